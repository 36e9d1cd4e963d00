/*
 * Builds the bean container during static initialization and stores it in the shared startup
 * context, where the RESTEasy boot step later reads it under proxykey44.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.List;

/** Starts the container; puts its BeanContainer under proxykey44. */
public class ArcProcessor$generateResources_1025303321 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.generateResources");
        ArcRecorder recorder = new ArcRecorder();
        try {
            // The ShutdownContext is read under its class name as the key; a checked exception
            // from either recorder call is rethrown unchecked, which stops the remaining startup
            // tasks.
            context.putValue("proxykey44", recorder.initBeanContainer(recorder.getContainer(
                    (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext")), List.of()));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
