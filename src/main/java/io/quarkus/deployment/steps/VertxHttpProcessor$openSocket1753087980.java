/*
 * Starts the HTTP server. deploy_0 builds a VertxHttpRecorder from the static config and calls
 * startServer with the Vert.x supplier from proxykey42, the shutdown context and the I/O thread
 * supplier from proxykey31. The call also gets an empty WebSocket subprotocol list and fixed
 * flags. Any Throwable from that work is rethrown unchanged through sneakyThrow, so checked
 * exceptions escape deploy without being declared or wrapped.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceConfiguration;

import java.util.ArrayList;
import java.util.function.Supplier;

public class VertxHttpProcessor$openSocket1753087980 implements StartupTask {
    public VertxHttpProcessor$openSocket1753087980() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        this.deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        // The try covers the recorder setup too, so failures while reading config are rethrown the
        // same way.
        try {
            HttpBuildTimeConfig httpBuildTimeConfig = Config.HttpBuildTimeConfig;
            ManagementInterfaceBuildTimeConfig managementBuildTimeConfig = Config.ManagementInterfaceBuildTimeConfig;
            HttpConfiguration httpConfiguration = Config.HttpConfiguration;
            ManagementInterfaceConfiguration managementConfiguration = Config.ManagementInterfaceConfiguration;
            RuntimeValue httpConfigurationValue = new RuntimeValue(httpConfiguration);
            RuntimeValue managementConfigurationValue = new RuntimeValue(managementConfiguration);
            VertxHttpRecorder vertxHttpRecorder = new VertxHttpRecorder(httpBuildTimeConfig, managementBuildTimeConfig, httpConfigurationValue, managementConfigurationValue);
            ArrayList websocketSubProtocols = new ArrayList();
            Object vertx = startupContext.getValue("proxykey42");
            Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
            // proxykey31 comes from eventLoopCount; casting a missing value yields null here
            // rather than an error.
            Object ioThreads = startupContext.getValue("proxykey31");
            vertxHttpRecorder.startServer((Supplier)vertx, (ShutdownContext)shutdownContext, LaunchMode.NORMAL, false, true, (Supplier)ioThreads, websocketSubProtocols, false, true);
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only lets the compiler see that the
            // block ends here.
            throw sneakyThrow(thrown);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    // Rethrows any throwable unchanged, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never fails; T is inferred as RuntimeException
        // at the call, so callers declare nothing.
        throw (T)thrown;
    }
}
