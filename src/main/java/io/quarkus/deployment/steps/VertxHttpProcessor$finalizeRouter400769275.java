/*
 * Finishes HTTP router setup at startup, using routers read from the context under proxykey55 and
 * proxykey56. The initializeRouter task stores both of those routers, so it must run before this
 * task. deploy_0 creates a graceful-shutdown handler and passes both routers with the "/q" prefix
 * to mountFrameworkRouter. It then calls finalizeRouter with a one-element filter list, three
 * config objects and further context values. The shutdown handler is put under proxykey64 before
 * finalizeRouter reads it back under that key, so that order inside deploy_0 must be kept.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter400769275 implements StartupTask {

    public VertxHttpProcessor$finalizeRouter400769275() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        // Eight slots are used: 0 holds the recorder, 1 and 2 the filter, 3 and 4 the filter list,
        // and 5 to 7 the configs.
        deploy_0(context, new Object[8]);
    }

    public void deploy_0(StartupContext context, Object[] array) {
        array[0] = new VertxHttpRecorder();
        // Storing the handler in the context here, rather than only in a local, is what lets the
        // finalizeRouter call below fetch it by key.
        context.putValue("proxykey64", ((VertxHttpRecorder) array[0]).createGracefulShutdownHandler());
        ((VertxHttpRecorder) array[0]).mountFrameworkRouter(
                (RuntimeValue) context.getValue("proxykey55"),
                (RuntimeValue) context.getValue("proxykey56"), "/q");
        array[3] = new ArrayList<>();
        // The list gets exactly one SimpleFilter: the handler stored under proxykey20, with
        // priority 300.
        array[1] = new Filters.SimpleFilter();
        ((Filters.SimpleFilter) array[1])
                .setHandler((Handler) context.getValue("proxykey20"));
        ((Filters.SimpleFilter) array[1])
                .setPriority(300);
        array[2] = array[1];
        ((Collection) array[3]).add(array[2]);
        array[4] = array[3];
        // These three configs come from static fields of Config, not from the context. The literal
        // arguments below fix the root path "/", the NORMAL launch mode, false and null for this
        // call.
        array[5] = Config.LiveReloadConfig;
        array[6] = Config.HttpConfiguration;
        array[7] = Config.ShutdownConfig;
        ((VertxHttpRecorder) array[0]).finalizeRouter(
                (BeanContainer) context.getValue("proxykey44"),
                (Consumer) context.getValue("proxykey46"),
                (List) array[4],
                (Supplier) context.getValue("proxykey26"),
                (LiveReloadConfig) array[5],
                (RuntimeValue) context.getValue("proxykey55"),
                "/",
                LaunchMode.NORMAL,
                false,
                null,
                (HttpConfiguration) array[6],
                (GracefulShutdownFilter) context.getValue("proxykey64"),
                (ShutdownConfig) array[7],
                (Executor) context.getValue("proxykey18")
        );
    }
}
