/*
 * Registers one route on the HTTP router. deploy_0 builds a VertxHttpRecorder from the static HTTP
 * and management config and creates a BasicRoute for path /quarkus/json-rpc. It then calls
 * addRoute with the router RuntimeValue from proxykey51 and the handler from proxykey91 as a
 * normal handler. preinitializeRouter has to have stored proxykey51 first, and whatever writes
 * proxykey91 must also deploy earlier.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceConfiguration;
import io.vertx.core.Handler;


public class VertxHttpProcessor$initializeRouter938601780 implements StartupTask {
    public VertxHttpProcessor$initializeRouter938601780() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        this.deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        HttpBuildTimeConfig httpBuildTimeConfig = Config.HttpBuildTimeConfig;
        ManagementInterfaceBuildTimeConfig managementBuildTimeConfig = Config.ManagementInterfaceBuildTimeConfig;
        HttpConfiguration httpConfiguration = Config.HttpConfiguration;
        ManagementInterfaceConfiguration managementConfiguration = Config.ManagementInterfaceConfiguration;
        // Each config is wrapped in a RuntimeValue to match the recorder constructor, the same
        // setup the other HTTP tasks use.
        RuntimeValue httpConfigurationValue = new RuntimeValue(httpConfiguration);
        RuntimeValue managementConfigurationValue = new RuntimeValue(managementConfiguration);
        VertxHttpRecorder vertxHttpRecorder = new VertxHttpRecorder(httpBuildTimeConfig, managementBuildTimeConfig, httpConfigurationValue, managementConfigurationValue);
        BasicRoute route = new BasicRoute();
        route.setPath("/quarkus/json-rpc");
        Object router = startupContext.getValue("proxykey51");
        Object handler = startupContext.getValue("proxykey91");
        // Both lookups are cast without null checks, so a missing key reaches addRoute as null.
        vertxHttpRecorder.addRoute((RuntimeValue)router, route, (Handler)handler, HandlerType.NORMAL);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
