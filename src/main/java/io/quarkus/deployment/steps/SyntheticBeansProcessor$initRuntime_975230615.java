/*
 * Gathers five values from the startup context into a map and hands that map to a new ArcRecorder
 * through initRuntimeSupplierBeans. deploy records the step name and then runs deploy_0 with a
 * three-slot scratch array. In that array, slot 1 and slot 2 both hold the map and slot 0 holds
 * the recorder.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initRuntime_975230615 implements StartupTask {

    public SyntheticBeansProcessor$initRuntime_975230615() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        // The array needs three slots, indexes 0 to 2, because deploy_0 writes to each of them.
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] array) {
        // Each getValue reads a value that another startup task stored under that key. That task
        // must therefore have run first, or this map gets whatever getValue yields for an absent
        // key.
        array[1] = new HashMap<>();
        Object map = array[1];
        ((Map<String, Object>) map).put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d",
                context.getValue("proxykey32"));
        ((Map<String, Object>) map).put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c",
                context.getValue("proxykey26"));
        ((Map<String, Object>) map).put(
                "io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c",
                context.getValue("proxykey28"));
        ((Map<String, Object>) map).put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707",
                context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args"));
        ((Map<String, Object>) map).put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0",
                context.getValue("proxykey31"));
        array[2] = map;
        array[0] = new ArcRecorder();
        ((ArcRecorder) array[0]).initRuntimeSupplierBeans((Map) array[2]);
    }
}
