/*
 * Startup step that creates the CORS handler from the HTTP runtime settings in Config and stores
 * it in the shared StartupContext.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;

/**
 * Stores the CORS handler under proxykey29; finalizeRouter installs it as a filter.
 */
public class VertxHttpProcessor$cors implements StartupTask {
    public VertxHttpProcessor$cors() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.cors");
        this.deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        // Config.HttpConfiguration is set only by Config.readConfig, which ApplicationImpl calls
        // before any step runs.
        startupContext.putValue("proxykey29", (new CORSRecorder(Config.HttpConfiguration)).corsHandler());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
