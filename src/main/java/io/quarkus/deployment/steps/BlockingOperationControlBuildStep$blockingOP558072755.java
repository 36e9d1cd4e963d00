/*
 * Passes the I/O thread detector stored by the ioThreadDetector step to the blocking-operation
 * control, so that step must run first, as it does in doStart.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.IOThreadDetector;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.List;

/** Hands the proxykey24 detector to BlockingOperationControl. */
public class BlockingOperationControlBuildStep$blockingOP558072755 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
        new BlockingOperationRecorder().control(List.of((IOThreadDetector) context.getValue("proxykey24")));
    }
}
