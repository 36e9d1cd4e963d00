/*
 * Drives startup in two phases that share one StartupContext. The static initializer builds Config
 * and runs the static tasks, including building the bean container. doStart then runs the runtime
 * tasks, which pass values to each other under string keys in that context. A task must come after
 * every task whose key it reads; for example, ThreadPoolSetup (proxykey18) and
 * VertxCoreProcessor$build (proxykey26) run before the RESTEasy boot step. doStop closes the
 * context.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.*;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

/** Runs the startup tasks, each after those whose values it reads. */
public class ApplicationImpl extends Application {

    /**
     * Static so values stored during static initialization, such as the container under
     * proxykey44, are still there when doStart runs.
     */
    static final StartupContext STARTUP_CONTEXT = new StartupContext();

    static {
        Timing.staticInitStarted();
        // The method body is empty; calling it only forces Config's static initialization, which
        // builds the configuration before any task reads it.
        Config.ensureInitialized();
        run(new SyntheticBeansProcessor$initStatic1190120725(), new ArcProcessor$generateResources_1025303321(),
                new StaticResourcesProcessor$staticInit_1777814589(), new ResteasyStandaloneBuildStep$staticInit_210558872());
    }

    private static void run(StartupTask... tasks) {
        // Tasks run one after another in argument order on the calling thread; an exception stops
        // the rest.
        for (StartupTask task : tasks) {
            task.deploy(STARTUP_CONTEXT);
        }
    }

    protected void doStart(String[] args) {
        // Stored before any runtime task runs.
        STARTUP_CONTEXT.setCommandLineArguments(args);
        run(new LoggingResourceProcessor$setupLoggingRuntimeInit1765975849(),
                new ThreadPoolSetup$createExecutor_168269452(), new VertxCoreProcessor$eventLoopCount1012482323(),
                new VertxCoreProcessor$build_956362597(), new VertxHttpProcessor$cors_1956812358(),
                new HttpSecurityProcessor$initBasicAuth583370107(), new SyntheticBeansProcessor$initRuntime_975230615(),
                new StaticResourcesProcessor$runtimeInit1493424519(), new VertxCoreProcessor$ioThreadDetector_1463825589(),
                new BlockingOperationControlBuildStep$blockingOP558072755(), new ResteasyStandaloneBuildStep$boot1173861480(),
                new VertxHttpProcessor$initializeRouter_94272330(), new VertxHttpProcessor$finalizeRouter400769275(),
                new VertxHttpProcessor$openSocket_2064782366(), new ShutdownListenerBuildStep$setupShutdown24485890());
        // Reports startup time with fixed application details once every runtime task has
        // returned.
        Timing.printStartupTime(getName(), "1.0.0", "1.11.3.Final", "cdi, resteasy, smallrye-health, vertx-web", "prod",
                false);
    }

    protected void doStop() {
        STARTUP_CONTEXT.close();
    }

    public String getName() {
        return "http-service";
    }
}
