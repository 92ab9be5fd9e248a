/*
 * Configures the Vert.x instance and publishes it with its event-loop suppliers. configureVertx
 * receives the quarkus.vertx config mapping, the thread-pool config, the shutdown context and the
 * executor ThreadPoolSetup stored as proxykey39. Its result becomes proxykey42, and mainSupplier
 * and bossSupplier become proxykey43 and proxykey44.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxCoreProcessor$build1754895780 implements StartupTask {
    public VertxCoreProcessor$build1754895780() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.build");
        this.deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        VertxCoreRecorder vertxCoreRecorder = new VertxCoreRecorder();
        // The mapping is read from the live config under prefix quarkus.vertx; the cast throws
        // ClassCastException if the active Config is not a SmallRyeConfig.
        VertxConfiguration vertxConfiguration = ((SmallRyeConfig)ConfigProvider.getConfig()).getConfigMapping(VertxConfiguration.class, "quarkus.vertx");
        ThreadPoolConfig threadPoolConfig = Config.ThreadPoolConfig;
        // No customizers are passed; the list stays empty.
        ArrayList customizers = new ArrayList();
        Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        Object executor = startupContext.getValue("proxykey39");
        // proxykey42 is read by the router, socket, event-bus and bean tasks, so this put must
        // happen before those deploy.
        startupContext.putValue("proxykey42", vertxCoreRecorder.configureVertx(vertxConfiguration, threadPoolConfig, LaunchMode.NORMAL, (ShutdownContext)shutdownContext, customizers, (ExecutorService)executor));
        startupContext.putValue("proxykey43", vertxCoreRecorder.mainSupplier());
        startupContext.putValue("proxykey44", vertxCoreRecorder.bossSupplier());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
