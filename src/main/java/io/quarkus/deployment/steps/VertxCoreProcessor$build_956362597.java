/*
 * Configures Vert.x from VertxConfiguration and stores three suppliers in the shared context. The
 * Vert.x one goes under proxykey26 and is read by the RESTEasy boot step; the main and boss event
 * loop group ones go under proxykey31 and proxykey32. One recorder object yields all three, and
 * both event loop suppliers are taken after configureVertx.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

import java.util.List;

/** Puts Vert.x under proxykey26, its event loop groups under 31 and 32. */
public class VertxCoreProcessor$build_956362597 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        VertxCoreRecorder recorder = new VertxCoreRecorder();
        context.putValue("proxykey26", recorder.configureVertx(Config.VertxConfiguration,
                LaunchMode.NORMAL, (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                List.of()));
        context.putValue("proxykey31", recorder.mainSupplier());
        context.putValue("proxykey32", recorder.bossSupplier());
    }
}
