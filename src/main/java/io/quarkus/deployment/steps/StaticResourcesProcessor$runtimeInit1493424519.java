/*
 * Stores the handler returned by StaticResourcesRecorder.start in the shared startup context; it
 * runs in doStart, after the matching staticInit step ran during static initialization.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.StaticResourcesRecorder;

/** Puts the default route handler under proxykey46. */
public class StaticResourcesProcessor$runtimeInit1493424519 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("StaticResourcesProcessor.runtimeInit");
        context.putValue("proxykey46", new StaticResourcesRecorder().start());
    }
}
