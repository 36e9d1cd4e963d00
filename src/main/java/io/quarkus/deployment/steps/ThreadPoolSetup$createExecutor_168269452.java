/*
 * Creates the worker executor from the thread pool configuration in normal launch mode and stores
 * it under proxykey18, which the RESTEasy boot step casts to Executor. It receives the shared
 * ShutdownContext, read under its class name.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

/** Puts the worker executor under proxykey18. */
public class ThreadPoolSetup$createExecutor_168269452 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        context.putValue("proxykey18", new ExecutorRecorder().setupRunTime(
                (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                Config.ThreadPoolConfig, LaunchMode.NORMAL));
    }
}
