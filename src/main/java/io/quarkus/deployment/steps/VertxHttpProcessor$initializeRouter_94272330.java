package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.vertx.core.Handler;

import java.util.function.Function;
import java.util.function.Supplier;

public class VertxHttpProcessor$initializeRouter_94272330 implements StartupTask {

    public VertxHttpProcessor$initializeRouter_94272330() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        // The 25 slots break down as follows. Slot 0 holds the recorder. Each of the five health
        // paths uses four slots: route, alias, handler and alias, which makes 20. The two
        // catch-all routes use two slots each, so index 24 is the last one.
        deploy_0(context, new Object[25]);
    }

    public void deploy_0(StartupContext context, Object[] array) {
        array[0] = new VertxHttpRecorder();
        context.putValue("proxykey55", ((VertxHttpRecorder) array[0])
                .initializeRouter((Supplier) context.getValue("proxykey26")));
        context.putValue("proxykey56", ((VertxHttpRecorder) array[0])
                .initializeRouter((Supplier) context.getValue("proxykey26")));
        ((VertxHttpRecorder) array[0]).setNonApplicationRedirectHandler("/q", "/");
        array[1] = new BasicRoute();
        ((BasicRoute) array[1]).setPath("/health");
        array[2] = array[1];
        // The same BasicRoute object, in slot 2, serves as the route function for both routers.
        // This puts /health on each router: the health handler on proxykey56 and the redirect
        // handler on proxykey55, both with the BLOCKING type.
        array[3] = new SmallRyeHealthHandler();
        array[4] = array[3];
        ((VertxHttpRecorder) array[0]).addRoute(
                (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey56"),
                (java.util.function.Function) array[2],
                (Handler) array[4],
                HandlerType.BLOCKING);
        // The handler fetched here is stored under proxykey58 and read straight back for the
        // proxykey55 route. Every health path repeats this with its own key, proxykey58 through
        // proxykey62.
        context.putValue("proxykey58", ((VertxHttpRecorder) array[0]).getNonApplicationRedirectHandler());
        ((VertxHttpRecorder) array[0]).addRoute(
                (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey55"),
                (java.util.function.Function) array[2],
                (Handler) context.getValue("proxykey58"),
                HandlerType.BLOCKING);
        array[5] = new BasicRoute();
        ((BasicRoute) array[5]).setPath("/health/live");
        array[6] = array[5];
        // /health/live follows the same pattern, using slots 5 to 8 and the key proxykey59.
        array[7] = new SmallRyeLivenessHandler();
        array[8] = array[7];
        ((VertxHttpRecorder) array[0]).addRoute(
                (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey56"),
                (java.util.function.Function) array[6],
                (Handler) array[8],
                HandlerType.BLOCKING);
        context.putValue("proxykey59", ((VertxHttpRecorder) array[0]).getNonApplicationRedirectHandler());
        ((VertxHttpRecorder) array[0]).addRoute(
                (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey55"),
                (java.util.function.Function) array[6],
                (Handler) context.getValue("proxykey59"),
                HandlerType.BLOCKING);
        array[9] = new BasicRoute();
        ((BasicRoute) array[9]).setPath("/health/ready");
        array[10] = array[9];
        // /health/ready uses slots 9 to 12 and the key proxykey60.
        array[11] = new SmallRyeReadinessHandler();
        array[12] = array[11];
        ((VertxHttpRecorder) array[0]).addRoute(
                (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey56"),
                (java.util.function.Function) array[10],
                (Handler) array[12],
                HandlerType.BLOCKING);
        context.putValue("proxykey60", ((VertxHttpRecorder) array[0]).getNonApplicationRedirectHandler());
        ((VertxHttpRecorder) array[0]).addRoute(
                (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey55"),
                (java.util.function.Function) array[10],
                (Handler) context.getValue("proxykey60"),
                HandlerType.BLOCKING);
        array[13] = new BasicRoute();
        ((BasicRoute) array[13]).setPath("/health/group");
        array[14] = array[13];
        // /health/group uses slots 13 to 16 and the key proxykey61.
        array[15] = new SmallRyeHealthGroupHandler();
        array[16] = array[15];
        ((VertxHttpRecorder) array[0]).addRoute(
                (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey56"),
                (java.util.function.Function) array[14],
                (Handler) array[16],
                HandlerType.BLOCKING);
        context.putValue("proxykey61", ((VertxHttpRecorder) array[0]).getNonApplicationRedirectHandler());
        ((VertxHttpRecorder) array[0]).addRoute(
                (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey55"),
                (java.util.function.Function) array[14],
                (Handler) context.getValue("proxykey61"),
                HandlerType.BLOCKING);
        array[17] = new BasicRoute();
        ((BasicRoute) array[17]).setPath("/health/well");
        array[18] = array[17];
        // /health/well uses slots 17 to 20 and the key proxykey62.
        array[19] = new SmallRyeWellnessHandler();
        array[20] = array[19];
        ((VertxHttpRecorder) array[0]).addRoute(
                (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey56"),
                (java.util.function.Function) array[18],
                (Handler) array[20],
                HandlerType.BLOCKING);
        context.putValue("proxykey62", ((VertxHttpRecorder) array[0]).getNonApplicationRedirectHandler());
        ((VertxHttpRecorder) array[0]).addRoute(
                (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey55"),
                (java.util.function.Function) array[18],
                (Handler) context.getValue("proxykey62"),
                HandlerType.BLOCKING);
        // Only these last two routes set an order, 10001. They are registered only on the
        // proxykey55 router, with the NORMAL type rather than BLOCKING, and they point at the
        // handler another task stored under proxykey53.
        array[21] = new BasicRoute();
        ((BasicRoute) array[21]).setPath("/");
        ((BasicRoute) array[21]).setOrder(10001);
        array[22] = array[21];
        ((VertxHttpRecorder) array[0]).addRoute(
                (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey55"),
                (java.util.function.Function) array[22],
                (Handler) context.getValue("proxykey53"),
                HandlerType.NORMAL);
        array[23] = new BasicRoute();
        ((BasicRoute) array[23]).setPath("/*");
        ((BasicRoute) array[23]).setOrder(10001);
        array[24] = array[23];
        ((VertxHttpRecorder) array[0]).addRoute(
                (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey55"),
                (java.util.function.Function) array[24],
                (Handler) context.getValue("proxykey53"),
                HandlerType.NORMAL
        );
    }
}
