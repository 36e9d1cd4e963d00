/*
 * Builds RESTEasy's Vert.x request handler from three values that earlier tasks stored, then
 * starts the deployment against the shared shutdown context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

/** Puts RESTEasy's request handler under proxykey53. */
public class ResteasyStandaloneBuildStep$boot1173861480 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyStandaloneBuildStep.boot");
        ResteasyStandaloneRecorder recorder = new ResteasyStandaloneRecorder();
        // proxykey26 holds the Vert.x supplier from VertxCoreProcessor$build, proxykey44 the bean
        // container from static init, and proxykey18 the worker executor from ThreadPoolSetup, so
        // all three must be stored before this runs.
        context.putValue("proxykey53", recorder.vertxRequestHandler(
                (Supplier) context.getValue("proxykey26"), (BeanContainer) context.getValue("proxykey44"),
                (Executor) context.getValue("proxykey18"), Config.HttpConfiguration, Config.ResteasyVertxConfig));
        // Runs only after the handler is stored under proxykey53.
        recorder.start((ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), false);
    }
}
