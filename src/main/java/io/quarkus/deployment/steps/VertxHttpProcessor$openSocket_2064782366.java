/*
 * Starts the HTTP server by calling VertxHttpRecorder.startServer. It passes the supplier under
 * proxykey26, the runtime ShutdownContext, the build-time and runtime HTTP configs, NORMAL launch
 * mode, the flags false and true, the supplier under proxykey22 and an empty string. deploy_0 may
 * throw IOException, but deploy declares no checked exception, so deploy rethrows it wrapped.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.Supplier;

public class VertxHttpProcessor$openSocket_2064782366 implements StartupTask {

    public VertxHttpProcessor$openSocket_2064782366() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        try {
            deploy_0(context, new Object[3]);
        } catch (IOException e) {
            // The IOException is kept as the cause, so callers can still reach it through
            // getCause().
            throw new UncheckedIOException(e);
        }
    }

    public void deploy_0(StartupContext context, Object[] array) throws IOException {
        // The configs come from static fields of Config and sit in slots 1 and 2, while slot 0
        // holds the recorder.
        array[1] = Config.HttpBuildTimeConfig;
        array[2] = Config.HttpConfiguration;
        array[0] = new VertxHttpRecorder();
        ((VertxHttpRecorder) array[0]).startServer(
                (Supplier) context.getValue("proxykey26"),
                (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                (HttpBuildTimeConfig) array[1],
                (HttpConfiguration) array[2],
                LaunchMode.NORMAL,
                false,
                true,
                (Supplier) context.getValue("proxykey22"), "");
    }
}
