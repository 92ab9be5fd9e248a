/*
 * Turns values that earlier startup tasks left in the shared StartupContext into bean functions
 * and registers them with ArcRecorder. deploy_0 passes each source value through
 * ArcRecorder.createFunction and stores each result under a new key, proxykey69 to proxykey78. It
 * then reads those keys back into a map keyed by bean identifier and hands the map to
 * initRuntimeSupplierBeans in one call. Before this task deploys, the context must already hold
 * proxykey33, 39, 42, 43, 44, 47, 51, 54 and 65. So the tasks that write them, such as
 * ThreadPoolSetup, VertxCoreProcessor.build and VertxHttpProcessor.preinitializeRouter, must run
 * first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.function.Supplier;

public class SyntheticBeansProcessor$initRuntime975230615 implements StartupTask {
    public SyntheticBeansProcessor$initRuntime975230615() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        this.deploy_0(startupContext, this.$quarkus$createArray());
    }

    /**
     * args comes from $quarkus$createArray and is empty; the body reads only the context.
     */
    public void deploy_0(StartupContext startupContext, Object[] args) {
        ArcRecorder arcRecorder = new ArcRecorder();
        // The raw command-line arguments sit in the context under
        // StartupContext.RAW_COMMAND_LINE_ARGS, not under a proxykey written by another task.
        startupContext.putValue("proxykey69", arcRecorder.createFunction((Supplier)startupContext.getValue(StartupContext.RAW_COMMAND_LINE_ARGS)));
        startupContext.putValue("proxykey70", arcRecorder.createFunction((Supplier)startupContext.getValue("proxykey33")));
        // proxykey39 is the executor ThreadPoolSetup stores; unlike its neighbours it is passed as
        // a plain Object with no cast.
        startupContext.putValue("proxykey71", arcRecorder.createFunction(startupContext.getValue("proxykey39")));
        startupContext.putValue("proxykey72", arcRecorder.createFunction((Supplier)startupContext.getValue("proxykey42")));
        startupContext.putValue("proxykey73", arcRecorder.createFunction((Supplier)startupContext.getValue("proxykey47")));
        startupContext.putValue("proxykey74", arcRecorder.createFunction((Supplier)startupContext.getValue("proxykey44")));
        startupContext.putValue("proxykey75", arcRecorder.createFunction((Supplier)startupContext.getValue("proxykey43")));
        // proxykey51 and proxykey54 are the router RuntimeValues from preinitializeRouter, hence
        // the RuntimeValue casts instead of Supplier.
        startupContext.putValue("proxykey76", arcRecorder.createFunction((RuntimeValue)startupContext.getValue("proxykey51")));
        startupContext.putValue("proxykey77", arcRecorder.createFunction((RuntimeValue)startupContext.getValue("proxykey54")));
        startupContext.putValue("proxykey78", arcRecorder.createFunction((Supplier)startupContext.getValue("proxykey65")));
        HashMap beans = new HashMap();
        // Each lookup below reads a key written a few lines above, so those puts must stay before
        // the map is built or the map would get null values.
        Object managedExecutor = startupContext.getValue("proxykey73");
        beans.put("io_smallrye_context_SmallRyeManagedExecutor_c8a6ee336643116a9fee059a268fd28fbb8024a8", managedExecutor);
        Object bossEventLoop = startupContext.getValue("proxykey74");
        beans.put("io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3", bossEventLoop);
        Object mainEventLoop = startupContext.getValue("proxykey75");
        beans.put("io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8", mainEventLoop);
        Object tlsRegistry = startupContext.getValue("proxykey78");
        beans.put("io_quarkus_tls_TlsConfigurationRegistry_c3690e7f4866a79befda78c4c24a5b11fe6d5e3a", tlsRegistry);
        Object commandLineArgs = startupContext.getValue("proxykey69");
        beans.put("java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a", commandLineArgs);
        Object scheduledExecutor = startupContext.getValue("proxykey71");
        beans.put("java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51", scheduledExecutor);
        Object router = startupContext.getValue("proxykey76");
        beans.put("io_vertx_ext_web_Router_c4b5b978284772a5145c279f1fc79bbfdf406675", router);
        Object executorService = startupContext.getValue("proxykey70");
        beans.put("java_util_concurrent_ExecutorService_5c890da2586422cd5c2dcc05d69bab75eda938b4", executorService);
        Object mutinyRouter = startupContext.getValue("proxykey77");
        beans.put("io_vertx_mutiny_ext_web_Router_699a59409fb0af34fca1a238b17f88f025b00790", mutinyRouter);
        Object vertx = startupContext.getValue("proxykey72");
        beans.put("io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185", vertx);
        arcRecorder.initRuntimeSupplierBeans(beans);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
