/*
 * Lists the beans the container is built from. Unkeyed ComponentBeans are constructed by
 * reflection, while keyed ones get their instances from ArcRecorder.supplierMap. One
 * CurrentVertxRequest bean hands out a single forwarding object from get. That object looks up the
 * real CurrentVertxRequest in its scope's active context on every call, so a holder of it always
 * reaches the instance for the current context.
 */
package io.quarkus.arc.setup;

import io.netty.channel.EventLoopGroup;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.netty.BossEventLoopGroup;
import io.quarkus.netty.MainEventLoopGroup;
import io.quarkus.runtime.annotations.CommandLineArguments;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest;
import io.quarkus.vertx.http.runtime.RouterProducer;
import io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism;
import io.smallrye.health.AsyncHealthCheckFactory;
import io.smallrye.health.SmallRyeHealthReporter;
import io.smallrye.health.registry.LivenessHealthRegistry;
import io.smallrye.health.registry.ReadinessHealthRegistry;
import io.vertx.core.Vertx;
import io.vertx.ext.web.RoutingContext;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.util.AnnotationLiteral;
import java.util.List;
import java.util.Map;

/** The container's beans. */
public class Default_ComponentsProvider implements ComponentsProvider {

    public Components getComponents() {
        // Each key string must equal the key of a supplier in ArcRecorder.supplierMap, or creating
        // that bean fails. Keyed beans given a qualifier do not get Default and are found only by
        // naming that qualifier. These are the main and boss event loop groups and the String[] of
        // command line arguments.
        return new Components(List.of(new ComponentBean(CurrentVertxRequest.class) {
            // Built once per bean; every method forwards to the instance found by active(), so
            // nothing is stored in this object itself.
            private final CurrentVertxRequest proxy = new CurrentVertxRequest() {
                public RoutingContext getCurrent() {
                    return active().getCurrent();
                }

                public CurrentVertxRequest setCurrent(RoutingContext current) {
                    return active().setCurrent(current);
                }

                public CurrentVertxRequest setCurrent(RoutingContext current, Object otherHttpContextObject) {
                    return active().setCurrent(current, otherHttpContextObject);
                }

                public Object getOtherHttpContextObject() {
                    return active().getOtherHttpContextObject();
                }

                public void setOtherHttpContextObject(Object otherHttpContextObject) {
                    active().setOtherHttpContextObject(otherHttpContextObject);
                }
            };

            CurrentVertxRequest active() {
                // Uses the inherited get, which reaches the active context of the scope read from
                // CurrentVertxRequest's annotations; a new CreationalContextImpl is made on each
                // call.
                return (CurrentVertxRequest) super.get(new CreationalContextImpl<>(this));
            }

            public Object get(CreationalContext<Object> context) {
                // Overrides the context lookup so every injection and lookup receives this same
                // forwarding object instead of a context-bound instance.
                return proxy;
            }
        }, new ComponentBean(RouterProducer.class),
                new ComponentBean(SmallRyeHealthReporter.class), new ComponentBean(AsyncHealthCheckFactory.class),
                new ComponentBean(LivenessHealthRegistry.class), new ComponentBean(ReadinessHealthRegistry.class),
                new ComponentBean(Vertx.class, "io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c"),
                new ComponentBean(BasicAuthenticationMechanism.class,
                        "io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c"),
                new ComponentBean(EventLoopGroup.class, "io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d",
                        BossEventLoopGroup.Literal.INSTANCE),
                new ComponentBean(EventLoopGroup.class, "io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0",
                        MainEventLoopGroup.Literal.INSTANCE),
                new ComponentBean(String[].class, "java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707",
                        new AnnotationLiteral<CommandLineArguments>() { })), List.of(), List.of(), Map.of());
    }
}
