/*
 * Application that Quarkus drives through doStart and doStop. doStart sets up logging, fills the
 * Config statics, and creates the one StartupContext that all steps share. It then calls deploy on
 * each step in array order, and the steps pass values to one another only through string keys in
 * that context. A failed start and doStop both close that same context.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.logging.InitialConfigurator;
import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.ArcProcessor$initializeContainer;
import io.quarkus.deployment.steps.BlockingOperationControlBuildStep$blockingOP;
import io.quarkus.deployment.steps.CertificatesProcessor$initializeCertificate;
import io.quarkus.deployment.steps.JacksonProcessor$jacksonSupport;
import io.quarkus.deployment.steps.JsonRpcProcessor$createJsonRpcHandler;
import io.quarkus.deployment.steps.LifecycleEventsBuildStep$startupEvent;
import io.quarkus.deployment.steps.SmallRyeContextPropagationProcessor$build;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initRuntime975230615;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initStatic1190120725;
import io.quarkus.deployment.steps.ThreadPoolSetup$createExecutor2117483448;
import io.quarkus.deployment.steps.VertxCoreProcessor$build1754895780;
import io.quarkus.deployment.steps.VertxCoreProcessor$createVertxContextHandlers780169010;
import io.quarkus.deployment.steps.VertxCoreProcessor$createVertxThreadFactory;
import io.quarkus.deployment.steps.VertxCoreProcessor$eventLoopCount1012482323;
import io.quarkus.deployment.steps.VertxCoreProcessor$ioThreadDetector1463825589;
import io.quarkus.deployment.steps.VertxHttpProcessor$bodyHandler;
import io.quarkus.deployment.steps.VertxHttpProcessor$cors;
import io.quarkus.deployment.steps.VertxHttpProcessor$finalizeRouter1459739453;
import io.quarkus.deployment.steps.VertxHttpProcessor$initializeRouter938601780;
import io.quarkus.deployment.steps.VertxHttpProcessor$openSocket1753087980;
import io.quarkus.deployment.steps.VertxHttpProcessor$preinitializeRouter1141331088;
import io.quarkus.deployment.steps.VertxProcessor$build1689596782;
import io.quarkus.deployment.steps.VirtualThreadsProcessor$setup;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.Quarkus;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.List;
import java.util.logging.Handler;

import org.jboss.logmanager.LogContext;

/**
 * Starts the program: reads the config, then runs every startup step on one StartupContext, each
 * after the steps that store the values it reads. Stopping closes the context, which shuts down
 * the HTTP server, Vert.x, Arc and the executor.
 */
public class ApplicationImpl extends Application {
    /**
     * Set once in doStart, and closed either by doStop or by a start that fails.
     */
    private StartupContext startupContext;

    public ApplicationImpl() {
        super(false);
    }

    @Override
    protected void doStart(String[] args) {
        // Marks the start of static init for the startup time that Timing.printStartupTime prints
        // later.
        Timing.staticInitStarted(false);
        // The log context comes first: setting it up puts InitialConfigurator's delayed handler on the
        // root logger, which from here on hands records to the console.
        LogContext.getLogContext();
        InitialConfigurator.DELAYED_HANDLER.setHandlers(new Handler[] { InitialConfigurator.createDefaultHandler() });
        // Must come before the steps: several of them read Config's static fields, which stay null
        // until this call fills them.
        Config.readConfig();
        startupContext = new StartupContext();
        // The arguments are stored before any step runs, so every step can read them.
        startupContext.setCommandLineArguments(args);
        // Order matters because each step reads keys that earlier steps put. For example,
        // initializeContainer stores proxykey85 well before finalizeRouter, and createExecutor
        // comes before SmallRyeContextPropagationProcessor.build, which reads proxykey39. Moving a
        // step ahead of the one that stores its input leaves it reading a key that is not there
        // yet.
        StartupTask[] steps = {
                new ArcProcessor$initializeContainer(),
                new VertxCoreProcessor$ioThreadDetector1463825589(),
                new BlockingOperationControlBuildStep$blockingOP(),
                new VertxCoreProcessor$createVertxContextHandlers780169010(),
                new VertxCoreProcessor$createVertxThreadFactory(),
                new ThreadPoolSetup$createExecutor2117483448(),
                new VertxCoreProcessor$eventLoopCount1012482323(),
                new VertxCoreProcessor$build1754895780(),
                new VirtualThreadsProcessor$setup(),
                new SmallRyeContextPropagationProcessor$build(),
                new CertificatesProcessor$initializeCertificate(),
                new JacksonProcessor$jacksonSupport(),
                new SyntheticBeansProcessor$initStatic1190120725(),
                new VertxHttpProcessor$preinitializeRouter1141331088(),
                new SyntheticBeansProcessor$initRuntime975230615(),
                new VertxProcessor$build1689596782(),
                new VertxHttpProcessor$cors(),
                new VertxHttpProcessor$bodyHandler(),
                new JsonRpcProcessor$createJsonRpcHandler(),
                new VertxHttpProcessor$initializeRouter938601780(),
                new VertxHttpProcessor$finalizeRouter1459739453(),
                new LifecycleEventsBuildStep$startupEvent(),
                new VertxHttpProcessor$openSocket1753087980(),
        };
        try {
            for (StartupTask step : steps) {
                // Steps run one after another on the calling thread, and the first one that throws
                // ends the loop.
                step.deploy(startupContext);
            }
        } catch (Throwable thrown) {
            // Close the partly built context so that parts already started are shut down too, then
            // rethrow the original throwable unchanged.
            startupContext.close();
            throw thrown;
        }
        // Reached only when every step has deployed; the feature list and the prod profile are
        // printed as fixed text.
        Timing.printStartupTime(getName(), null, Quarkus.class.getPackage().getImplementationVersion(),
                "cdi, jackson, smallrye-context-propagation, vertx, vertx-http", List.of("prod"), false, false);
    }

    @Override
    protected void doStop() {
        // Same close as on a failed start; on a normal stop the context is released only here.
        startupContext.close();
    }

    @Override
    public String getName() {
        // The name shown in the startup line that doStart prints.
        return "chappie";
    }
}
