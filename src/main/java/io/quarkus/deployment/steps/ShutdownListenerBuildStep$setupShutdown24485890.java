/*
 * Hands the shutdown listener stored under proxykey64 and the shutdown configuration to the
 * shutdown recorder; doStart runs this step last, after the socket step.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownListener;
import io.quarkus.runtime.shutdown.ShutdownRecorder;

import java.util.List;

/** Hands the proxykey64 filter to the shutdown listeners. */
public class ShutdownListenerBuildStep$setupShutdown24485890 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        // The value is cast to ShutdownListener, so whichever task stores proxykey64 must store
        // one.
        new ShutdownRecorder().setListeners(List.of((ShutdownListener) context.getValue("proxykey64")),
                Config.ShutdownConfig);
    }
}
