/*
 * Startup step that takes one value from the shared StartupContext and passes it, in a one-element
 * list, to BlockingOperationRecorder.control. It must run after the step that stores proxykey28.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;

/**
 * Hands the IO thread detector stored under proxykey28 to the blocking operation control.
 */
public class BlockingOperationControlBuildStep$blockingOP implements StartupTask {
    public BlockingOperationControlBuildStep$blockingOP() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
        this.deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        // Capacity 1 matches the single detector added next.
        ArrayList detectors = new ArrayList(1);
        detectors.add(startupContext.getValue("proxykey28"));
        (new BlockingOperationRecorder()).control(detectors);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
