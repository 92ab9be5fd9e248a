/*
 * Startup step that builds a VertxHttpRecorder from the HTTP and management settings in Config and
 * puts the body handler it creates into the shared StartupContext. Config.readConfig must run
 * first, because until then the static fields read here are null.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

/**
 * Stores the body handler under proxykey53 for finalizeRouter.
 */
public class VertxHttpProcessor$bodyHandler implements StartupTask {
    public VertxHttpProcessor$bodyHandler() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.bodyHandler");
        this.deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        // The recorder's constructor takes the runtime settings wrapped in RuntimeValue and the
        // build-time settings as plain objects.
        RuntimeValue httpConfigurationValue = new RuntimeValue(Config.HttpConfiguration);
        RuntimeValue managementConfigurationValue = new RuntimeValue(Config.ManagementInterfaceConfiguration);
        VertxHttpRecorder vertxHttpRecorder = new VertxHttpRecorder(Config.HttpBuildTimeConfig, Config.ManagementInterfaceBuildTimeConfig, httpConfigurationValue, managementConfigurationValue);
        startupContext.putValue("proxykey53", vertxHttpRecorder.createBodyHandler());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
