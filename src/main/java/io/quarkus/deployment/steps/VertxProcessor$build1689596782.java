/*
 * Sets up the Vert.x event bus consumers. deploy_0 passes the Vert.x supplier from proxykey42 and
 * the shutdown context to VertxEventBusConsumerRecorder.configureVertx, with empty consumer, codec
 * and selector collections. It then stores the result of forceStart on the same supplier as
 * proxykey62. VertxCoreProcessor.build must have stored proxykey42 first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxEventBusConsumerRecorder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.Supplier;

public class VertxProcessor$build1689596782 implements StartupTask {
    public VertxProcessor$build1689596782() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxProcessor.build");
        this.deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        VertxEventBusConsumerRecorder vertxEventBusConsumerRecorder = new VertxEventBusConsumerRecorder();
        // Empty collections: no message consumers, codecs or selector types are handed to the
        // recorder.
        ArrayList messageConsumers = new ArrayList();
        HashMap codecByClass = new HashMap();
        ArrayList selectorTypes = new ArrayList();
        Object vertx = startupContext.getValue("proxykey42");
        Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        vertxEventBusConsumerRecorder.configureVertx((Supplier)vertx, messageConsumers, LaunchMode.NORMAL, (ShutdownContext)shutdownContext, codecByClass, selectorTypes);
        // forceStart runs after configureVertx and reads proxykey42 again instead of reusing the
        // local variable.
        startupContext.putValue("proxykey62", vertxEventBusConsumerRecorder.forceStart((Supplier)startupContext.getValue("proxykey42")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
