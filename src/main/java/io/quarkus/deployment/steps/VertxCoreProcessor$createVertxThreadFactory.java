/*
 * Startup step that asks VertxCoreRecorder for a thread factory for NORMAL launch mode and puts it
 * into the shared StartupContext. ApplicationImpl runs it just before
 * ThreadPoolSetup.createExecutor, the step that reads it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

/**
 * Stores the executor thread factory under proxykey35 for ThreadPoolSetup.createExecutor to read.
 */
public class VertxCoreProcessor$createVertxThreadFactory implements StartupTask {
    public VertxCoreProcessor$createVertxThreadFactory() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");
        this.deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        // NORMAL is the same launch mode that ApplicationImpl's lifecycle step passes.
        startupContext.putValue("proxykey35", (new VertxCoreRecorder()).createThreadFactory(LaunchMode.NORMAL));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
