/*
 * Startup step that creates one JsonRpcHandler and stores it in the shared StartupContext, so
 * every request routed to it uses that one instance.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import org.tordetec.JsonRpcHandler;

/**
 * Stores the handler of /quarkus/json-rpc under proxykey91 for initializeRouter.
 */
public class JsonRpcProcessor$createJsonRpcHandler implements StartupTask {
    public JsonRpcProcessor$createJsonRpcHandler() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("JsonRpcProcessor.createJsonRpcHandler");
        this.deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        // The handler has no fields, so one instance can serve every request.
        startupContext.putValue("proxykey91", new JsonRpcHandler());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
