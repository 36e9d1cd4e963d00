/*
 * Configures logging from the runtime and build-time log roots; doStart runs it before every other
 * runtime task.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

import java.util.List;

/** Sets up logging from the log configuration. */
public class LoggingResourceProcessor$setupLoggingRuntimeInit1765975849 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        // Both log roots were filled when Config was initialized during ApplicationImpl's static
        // block, before doStart.
        new LoggingSetupRecorder().initializeLogging(Config.LogConfig, Config.LogBuildTimeConfig,
                List.of(), List.of(), List.of(), null);
    }
}
