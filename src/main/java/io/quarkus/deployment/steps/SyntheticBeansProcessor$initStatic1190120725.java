/*
 * Runs first in ApplicationImpl's static block, before the bean container is built; a HashMap is
 * passed so entries can be added later.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;

/** Gives ArcRecorder the supplier map that initRuntime adds to. */
public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        new ArcRecorder().initStaticSupplierBeans(new HashMap<>());
    }
}
