/*
 * Startup step that reads nothing from the context and puts CertificateRecorder's supplier into
 * the shared StartupContext; deploy names the step before delegating to deploy_0.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.tls.runtime.CertificateRecorder;

/**
 * Stores the TLS configuration registry supplier under proxykey65 for SyntheticBeansProcessor.initRuntime.
 */
public class CertificatesProcessor$initializeCertificate implements StartupTask {
    public CertificatesProcessor$initializeCertificate() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("CertificatesProcessor.initializeCertificate");
        this.deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        startupContext.putValue("proxykey65", (new CertificateRecorder()).getSupplier());
    }

    public Object[] $quarkus$createArray() {
        // The array is always empty, and deploy_0 ignores it.
        return new Object[0];
    }
}
