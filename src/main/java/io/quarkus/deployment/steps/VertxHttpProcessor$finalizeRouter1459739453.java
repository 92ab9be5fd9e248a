/*
 * Completes the HTTP router setup once earlier tasks have published their pieces. deploy_0 first
 * stores a graceful-shutdown handler as proxykey93 and builds one filter around the handler in
 * proxykey29. It then gathers the bean container (proxykey85), Vert.x supplier (proxykey42), both
 * routers (proxykey51, proxykey54), body handler (proxykey53), the graceful-shutdown handler and
 * the executor (proxykey39). All of these go to VertxHttpRecorder.finalizeRouter. Each key must
 * already be set, so the Vert.x, thread-pool and preinitializeRouter tasks deploy earlier.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceConfiguration;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter1459739453 implements StartupTask {
    public VertxHttpProcessor$finalizeRouter1459739453() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        this.deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        HttpBuildTimeConfig httpBuildTimeConfig = Config.HttpBuildTimeConfig;
        ManagementInterfaceBuildTimeConfig managementBuildTimeConfig = Config.ManagementInterfaceBuildTimeConfig;
        HttpConfiguration httpConfiguration = Config.HttpConfiguration;
        ManagementInterfaceConfiguration managementConfiguration = Config.ManagementInterfaceConfiguration;
        // The configuration objects are wrapped in RuntimeValue because the recorder constructor
        // takes them in that form.
        RuntimeValue httpConfigurationValue = new RuntimeValue(httpConfiguration);
        RuntimeValue managementConfigurationValue = new RuntimeValue(managementConfiguration);
        VertxHttpRecorder vertxHttpRecorder = new VertxHttpRecorder(httpBuildTimeConfig, managementBuildTimeConfig, httpConfigurationValue, managementConfigurationValue);
        // Stored first because it is read back as proxykey93 below; moving this put after that
        // lookup would pass null.
        startupContext.putValue("proxykey93", vertxHttpRecorder.createGracefulShutdownHandler());
        // Capacity 1 matches the single filter added.
        ArrayList filters = new ArrayList(1);
        Filters.SimpleFilter filter = new Filters.SimpleFilter();
        // Registered as a plain filter, not a failure handler, at priority 300.
        filter.setFailureHandler(false);
        filter.setHandler((Handler)startupContext.getValue("proxykey29"));
        filter.setPriority(300);
        filters.add(filter);
        ArrayList managementFilters = new ArrayList();
        LiveReloadConfig liveReloadConfig = Config.LiveReloadConfig;
        // No separate main router is supplied, so Optional.empty() is passed.
        Optional mainRouter = Optional.empty();
        // An empty array is passed for the body-handler conditions.
        BooleanSupplier[] bodyHandlerConditions = new BooleanSupplier[0];
        ShutdownConfig shutdownConfig = Config.ShutdownConfig;
        LogBuildTimeConfig logBuildTimeConfig = Config.LogBuildTimeConfig;
        ArrayList errorPageActions = new ArrayList();
        Object beanContainer = startupContext.getValue("proxykey85");
        Object vertx = startupContext.getValue("proxykey42");
        Object httpRouter = startupContext.getValue("proxykey51");
        Object mutinyRouter = startupContext.getValue("proxykey54");
        Object bodyHandler = startupContext.getValue("proxykey53");
        Object gracefulShutdownFilter = startupContext.getValue("proxykey93");
        Object executor = startupContext.getValue("proxykey39");
        // Apart from the context lookups, every argument is fixed here: several nulls, the path
        // strings "/" and "/q/", LaunchMode.NORMAL and the empty lists built above.
        vertxHttpRecorder.finalizeRouter((BeanContainer)beanContainer, null, filters, managementFilters, (Supplier)vertx, liveReloadConfig, mainRouter, (RuntimeValue)httpRouter, (RuntimeValue)mutinyRouter, null, null, "/", "/q/", LaunchMode.NORMAL, bodyHandlerConditions, (Handler)bodyHandler, (GracefulShutdownFilter)gracefulShutdownFilter, shutdownConfig, (Executor)executor, logBuildTimeConfig, null, null, errorPageActions);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
