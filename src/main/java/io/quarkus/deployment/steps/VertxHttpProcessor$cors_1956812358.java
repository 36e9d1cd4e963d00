/*
 * Builds the CORS handler from the runtime HTTP configuration and stores it in the shared context;
 * ApplicationTest turns quarkus.http.cors on and checks that a preflight request gets its Origin
 * echoed back.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;

/** Puts the CORS handler, null unless quarkus.http.cors, under proxykey20. */
public class VertxHttpProcessor$cors_1956812358 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.cors");
        context.putValue("proxykey20", new CORSRecorder().corsHandler(Config.HttpConfiguration));
    }
}
