/*
 * Stores the Vert.x I/O thread detector for the blocking-operation step, which doStart runs right
 * after this one and which casts the value to IOThreadDetector.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

/** Puts the Vert.x I/O thread detector under proxykey24. */
public class VertxCoreProcessor$ioThreadDetector_1463825589 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.ioThreadDetector");
        context.putValue("proxykey24", new VertxCoreRecorder().detector());
    }
}
