/*
 * Stores the detector returned by VertxCoreRecorder.detector under proxykey28 in the startup
 * context; the task does nothing else.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$ioThreadDetector1463825589 implements StartupTask {
    public VertxCoreProcessor$ioThreadDetector1463825589() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.ioThreadDetector");
        this.deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        // No configuration is read; the recorder is created without arguments.
        startupContext.putValue("proxykey28", (new VertxCoreRecorder()).detector());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
