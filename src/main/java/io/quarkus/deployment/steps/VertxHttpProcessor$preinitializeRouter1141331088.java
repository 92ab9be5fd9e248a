/*
 * Creates the HTTP routers that later tasks share. From the Vert.x supplier in proxykey42 it asks
 * VertxHttpRecorder.initializeRouter for the main router, stored as proxykey51. It then wraps that
 * router with createMutinyRouter and stores the result as proxykey54. initializeRouter,
 * finalizeRouter and the runtime bean task all read these keys, so this task must deploy before
 * them and after VertxCoreProcessor.build.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceConfiguration;

import java.util.function.Supplier;

public class VertxHttpProcessor$preinitializeRouter1141331088 implements StartupTask {
    public VertxHttpProcessor$preinitializeRouter1141331088() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
        this.deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        HttpBuildTimeConfig httpBuildTimeConfig = Config.HttpBuildTimeConfig;
        ManagementInterfaceBuildTimeConfig managementBuildTimeConfig = Config.ManagementInterfaceBuildTimeConfig;
        HttpConfiguration httpConfiguration = Config.HttpConfiguration;
        ManagementInterfaceConfiguration managementConfiguration = Config.ManagementInterfaceConfiguration;
        RuntimeValue httpConfigurationValue = new RuntimeValue(httpConfiguration);
        RuntimeValue managementConfigurationValue = new RuntimeValue(managementConfiguration);
        VertxHttpRecorder vertxHttpRecorder = new VertxHttpRecorder(httpBuildTimeConfig, managementBuildTimeConfig, httpConfigurationValue, managementConfigurationValue);
        // proxykey42 must already hold the Vert.x supplier; a missing key is passed on as null.
        startupContext.putValue("proxykey51", vertxHttpRecorder.initializeRouter((Supplier)startupContext.getValue("proxykey42")));
        // Reads proxykey51 right after storing it, so the two puts must stay in this order.
        startupContext.putValue("proxykey54", vertxHttpRecorder.createMutinyRouter((RuntimeValue)startupContext.getValue("proxykey51")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
