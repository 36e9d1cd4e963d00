/*
 * Holds one filled object per configuration root used at startup. Class initialization first
 * installs a SmallRye configuration built by ConfigUtils, then each field creates its root and
 * fills it from that configuration. Java runs static initializers in source order, so the static
 * block must stay above the fields.
 */
package io.quarkus.runtime.generated;

import io.quarkus.resteasy.runtime.ResteasyVertxConfig;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.configuration.ConfigInstantiator;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.HttpHostConfigSource;

/** The config roots that the startup tasks read. */
public final class Config {

    static {
        // Installed before any field below calls fill, so handleObject reads from this
        // configuration.
        QuarkusConfigFactory.setConfig(ConfigUtils.configBuilder(true, true)
                .withSources(new HttpHostConfigSource(0)).build());
    }

    public static final LiveReloadConfig LiveReloadConfig = fill(new LiveReloadConfig());
    public static final HttpConfiguration HttpConfiguration = fill(new HttpConfiguration());
    public static final ShutdownConfig ShutdownConfig = fill(new ShutdownConfig());
    public static final HttpBuildTimeConfig HttpBuildTimeConfig = fill(new HttpBuildTimeConfig());
    public static final VertxConfiguration VertxConfiguration = fill(new VertxConfiguration());
    public static final ThreadPoolConfig ThreadPoolConfig = fill(new ThreadPoolConfig());
    public static final LogConfig LogConfig = fill(new LogConfig());
    public static final LogBuildTimeConfig LogBuildTimeConfig = fill(new LogBuildTimeConfig());
    public static final ResteasyVertxConfig ResteasyVertxConfig = fill(new ResteasyVertxConfig());

    /**
     * Calling it triggers class initialization, which runs the static block and fills every field.
     */
    public static void ensureInitialized() {
    }

    /**
     * Fills the root's fields in place and returns the same object, so each field is assigned a
     * ready root.
     */
    private static <T> T fill(T root) {
        ConfigInstantiator.handleObject(root);
        return root;
    }
}
