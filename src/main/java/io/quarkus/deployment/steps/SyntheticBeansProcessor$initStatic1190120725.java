/*
 * Wraps the value under proxykey58 with ArcRecorder.createFunction and stores it as proxykey67. It
 * then reads it back into a one-entry bean map passed to initStaticSupplierBeans.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.function.Supplier;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {
    public SyntheticBeansProcessor$initStatic1190120725() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        this.deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] args) {
        ArcRecorder arcRecorder = new ArcRecorder();
        startupContext.putValue("proxykey67", arcRecorder.createFunction((Supplier)startupContext.getValue("proxykey58")));
        HashMap beans = new HashMap();
        // Reads back the key written just above, so that put has to come first.
        Object jacksonSupport = startupContext.getValue("proxykey67");
        beans.put("io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da", jacksonSupport);
        // Uses the static-init registration, unlike the runtime task that calls
        // initRuntimeSupplierBeans.
        arcRecorder.initStaticSupplierBeans(beans);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
