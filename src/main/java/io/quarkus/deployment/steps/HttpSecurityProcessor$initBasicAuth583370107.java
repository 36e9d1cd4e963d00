/*
 * Builds the basic authentication setup from the build-time HTTP configuration during runtime
 * startup and stores it in the shared startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

/** Puts the basic authentication supplier under proxykey28. */
public class HttpSecurityProcessor$initBasicAuth583370107 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.initBasicAuth");
        // Reads Config.HttpBuildTimeConfig, which is filled when ApplicationImpl's static block
        // forces Config to initialize.
        context.putValue("proxykey28", new HttpSecurityRecorder().setupBasicAuth(Config.HttpBuildTimeConfig));
    }
}
