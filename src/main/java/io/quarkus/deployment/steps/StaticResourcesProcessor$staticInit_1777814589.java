/*
 * Registers an empty set of resource paths during static initialization, ahead of the runtime step
 * that stores the route handler.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.StaticResourcesRecorder;

import java.util.Collections;

/** Names the files under META-INF/resources: none. */
public class StaticResourcesProcessor$staticInit_1777814589 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("StaticResourcesProcessor.staticInit");
        new StaticResourcesRecorder().staticInit(Collections.emptySet());
    }
}
