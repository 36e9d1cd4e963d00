/*
 * Computes the number of event loop threads from VertxConfiguration and stores it in the shared
 * context; doStart runs it just before the step that configures Vert.x.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

/** Puts the event loop count under proxykey22. */
public class VertxCoreProcessor$eventLoopCount1012482323 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        context.putValue("proxykey22", new VertxCoreRecorder().calculateEventLoopThreads(Config.VertxConfiguration));
    }
}
