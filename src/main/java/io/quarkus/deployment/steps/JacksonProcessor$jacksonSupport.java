/*
 * Startup step that asks JacksonSupportRecorder for its supplier and puts it into the shared
 * StartupContext, with deploy setting the current step name first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.jackson.runtime.JacksonSupportRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.Optional;

/**
 * Stores the JacksonSupport supplier, with no naming strategy, under proxykey58 for SyntheticBeansProcessor.initStatic.
 */
public class JacksonProcessor$jacksonSupport implements StartupTask {
    public JacksonProcessor$jacksonSupport() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        // The name is set on the context before the work starts, so it is current for the whole of
        // deploy_0.
        startupContext.setCurrentBuildStepName("JacksonProcessor.jacksonSupport");
        this.deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        startupContext.putValue("proxykey58", (new JacksonSupportRecorder()).supplier(Optional.empty()));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
