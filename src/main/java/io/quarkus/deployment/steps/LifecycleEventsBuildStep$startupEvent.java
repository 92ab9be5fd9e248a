/*
 * Startup step that passes the ShutdownContext from the shared StartupContext to
 * ArcRecorder.handleLifecycleEvents, with NORMAL launch mode and the last flag false.
 * ApplicationImpl runs it after finalizeRouter and just before openSocket, so the whole router is
 * set up when the event fires.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Fires the StartupEvent, whose observer creates ChappieService, and registers the ShutdownEvent.
 */
public class LifecycleEventsBuildStep$startupEvent implements StartupTask {
    public LifecycleEventsBuildStep$startupEvent() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("LifecycleEventsBuildStep.startupEvent");
        this.deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        (new ArcRecorder()).handleLifecycleEvents((ShutdownContext)shutdownContext, LaunchMode.NORMAL, false);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
