/*
 * Startup step that puts VirtualThreadsRecorder's current executor supplier into the shared
 * StartupContext. It reads nothing from the context, so only the steps that read its value limit
 * where it can run.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.virtual.threads.VirtualThreadsRecorder;

/**
 * Stores the virtual thread executor supplier under proxykey33 for SyntheticBeansProcessor.initRuntime.
 */
public class VirtualThreadsProcessor$setup implements StartupTask {
    public VirtualThreadsProcessor$setup() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VirtualThreadsProcessor.setup");
        this.deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        startupContext.putValue("proxykey33", (new VirtualThreadsRecorder()).getCurrentSupplier());
    }

    public Object[] $quarkus$createArray() {
        // Nothing is passed in, and deploy_0 ignores the empty array.
        return new Object[0];
    }
}
