/*
 * Builds the runtime executor from an ExecutorRecorder configured with the static
 * ThreadPoolConfig. The recorder's setupRunTime gets the shutdown context, a thread factory from
 * proxykey35 and a context handler from proxykey32, and its result is stored as proxykey39. Tasks
 * that read proxykey39, including VertxCoreProcessor.build, need this one to run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;

import java.util.concurrent.ThreadFactory;

import org.jboss.threads.ContextHandler;

public class ThreadPoolSetup$createExecutor2117483448 implements StartupTask {
    public ThreadPoolSetup$createExecutor2117483448() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        this.deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        ThreadPoolConfig threadPoolConfig = Config.ThreadPoolConfig;
        ExecutorRecorder recorder = new ExecutorRecorder(threadPoolConfig);
        // The shutdown context is kept under its class name as the key rather than a proxykey.
        Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        Object threadFactory = startupContext.getValue("proxykey35");
        // proxykey32 is the handler createVertxContextHandlers stores, so that task must deploy
        // earlier.
        Object contextHandler = startupContext.getValue("proxykey32");
        startupContext.putValue("proxykey39", recorder.setupRunTime((ShutdownContext)shutdownContext, LaunchMode.NORMAL, (ThreadFactory)threadFactory, (ContextHandler)contextHandler));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
