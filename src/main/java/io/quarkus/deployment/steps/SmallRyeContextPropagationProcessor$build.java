/*
 * Startup step that makes a context-propagating executor from the shared thread pool. It reads one
 * value from the StartupContext, passes it through
 * SmallRyeContextPropagationRecorder.initializeManagedExecutor, and writes the result back for
 * later steps.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

/**
 * Stores the managed executor supplier under proxykey47. Needs the executor stored by ThreadPoolSetup.createExecutor.
 */
public class SmallRyeContextPropagationProcessor$build implements StartupTask {
    public SmallRyeContextPropagationProcessor$build() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        this.deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        Object executor = startupContext.getValue("proxykey39");
        // The stored value is cast to ExecutorService, so anything else under proxykey39 fails
        // here with a ClassCastException, which propagates out of deploy.
        startupContext.putValue("proxykey47", (new SmallRyeContextPropagationRecorder()).initializeManagedExecutor((ExecutorService)executor));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
