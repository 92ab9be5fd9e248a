/*
 * Startup step that builds the Arc bean container and hands its bean container view to later steps
 * through the shared StartupContext. deploy sets the step name, then deploy_0 reads the
 * ShutdownContext from the context, gets the current context factory from the Vert.x event bus
 * recorder, and passes both to ArcRecorder.initContainer. Any throwable from these calls leaves
 * deploy unchanged by way of sneakyThrow.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxEventBusConsumerRecorder;

import java.util.ArrayList;

/**
 * Initializes Arc with the Vert.x current context factory, which createVertxContextHandlers requires, and stores
 * the bean container under proxykey85 for finalizeRouter.
 */
public class ArcProcessor$initializeContainer implements StartupTask {
    public ArcProcessor$initializeContainer() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ArcProcessor.initializeContainer");
        this.deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        try {
            ArcRecorder arcRecorder = new ArcRecorder();
            // The key is the fully qualified ShutdownContext class name, and the value is cast
            // without a check, so that entry must already be in the context.
            Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
            RuntimeValue currentContextFactory = (new VertxEventBusConsumerRecorder()).currentContextFactory();
            ArcContainer container = arcRecorder.initContainer((ShutdownContext)shutdownContext, currentContextFactory, false);
            startupContext.putValue("proxykey85", arcRecorder.initBeanContainer(container, new ArrayList()));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public Object[] $quarkus$createArray() {
        // This step takes no arguments, so deploy_0 gets an empty array and never reads it.
        return new Object[0];
    }

    // Rethrows any throwable unchanged, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T)thrown;
    }
}
