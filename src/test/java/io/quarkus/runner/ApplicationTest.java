/*
 * Starts one application on port 8181 with CORS turned on before all tests, keeps it in the static
 * app field, and checks its HTTP routes and container beans. GracefulShutdownTest also imports the
 * start, send and liveness helpers. The failing liveness check that one test registers stays
 * registered, so that test is ordered last.
 */
package io.quarkus.runner;

import io.netty.channel.EventLoopGroup;
import io.quarkus.arc.Arc;
import io.quarkus.netty.*;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.annotations.CommandLineArguments;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism;
import io.smallrye.health.registry.LivenessHealthRegistry;
import io.vertx.core.Vertx;
import org.eclipse.microprofile.health.HealthCheckResponse;
import org.eclipse.microprofile.health.Liveness;
import org.junit.jupiter.api.*;

import javax.enterprise.util.AnnotationLiteral;
import java.net.URI;
import java.net.http.*;
import java.util.concurrent.CompletableFuture;

import static org.junit.jupiter.api.Assertions.*;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ApplicationTest {

    static Application app;

    /**
     * Properties are set before the application object is made, since the configuration reads
     * system properties. The arguments "a" and "b" are what syntheticBeansServeRuntimeValues
     * expects back.
     */
    static void start(String port, String property, String value) {
        System.setProperty("quarkus.http.port", port);
        System.setProperty(property, value);
        app = new ApplicationImpl();
        app.start(new String[] { "a", "b" });
    }

    static CompletableFuture<HttpResponse<String>> send(String method, String path, String... headers) {
        // The port comes from the system property set by start, so requests go to whichever
        // application started last.
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://localhost:" + System.getProperty("quarkus.http.port") + path));
        // headers are name/value pairs as HttpRequest.Builder.headers expects; the request has no
        // body, and the caller joins the returned future.
        return HttpClient.newHttpClient().sendAsync((headers.length > 0 ? request.headers(headers) : request)
                .method(method, HttpRequest.BodyPublishers.noBody()).build(), HttpResponse.BodyHandlers.ofString());
    }

    static LivenessHealthRegistry liveness() {
        // The Liveness qualifier selects the liveness registry bean.
        return Arc.container().instance(LivenessHealthRegistry.class, Liveness.Literal.INSTANCE).get();
    }

    @BeforeAll
    static void startApplication() {
        start("8181", "quarkus.http.cors", "true");
    }

    @Test
    void healthRoutesAnswerUp() {
        for (String path : new String[] { "/q/health", "/q/health/live", "/q/health/ready", "/q/health/group", "/q/health/well" }) {
            HttpResponse<String> response = send("GET", path).join();
            assertEquals(200, response.statusCode(), path);
            // (?s) lets .* cross line breaks, because the JSON body spans several lines.
            assertTrue(response.body().matches("(?s).*\"status\": \"UP\",\\s*\"checks\": \\[.*"), path);
        }
    }

    @Test
    @Order(Integer.MAX_VALUE)
    void downLivenessCheckAnswers503() {
        // Registered on the live registry, so it stays for the rest of the run.
        liveness().register("broken", () -> HealthCheckResponse.down("broken"));
        HttpResponse<String> response = send("GET", "/q/health/live").join();
        assertEquals(503, response.statusCode());
        assertTrue(response.body().contains("\"name\": \"broken\""));
    }

    @Test
    void healthRedirectsToFrameworkPath() {
        HttpResponse<String> response = send("GET", "/health").join();
        assertEquals(301, response.statusCode());
        // The redirect must point at the health path under /q.
        assertTrue(response.headers().firstValue("location").orElseThrow().endsWith("/q/health"));
    }

    @Test
    void otherPathsGoToResteasy() {
        for (String path : new String[] { "/", "/no/such/path" }) {
            HttpResponse<String> response = send("GET", path).join();
            assertEquals(404, response.statusCode(), path);
            // RESTEasy answers paths it does not match with its own 404 message.
            assertTrue(response.body().startsWith("RESTEASY003210"), path);
        }
    }

    @Test
    void corsPreflightIsAnswered() {
        // The preflight carries Origin and Access-Control-Request-Method; the answer must echo
        // that origin.
        assertEquals("http://example.org", send("OPTIONS", "/q/health", "Origin", "http://example.org",
                "Access-Control-Request-Method", "GET").join().headers().firstValue("access-control-allow-origin").orElse(null));
    }

    @Test
    void syntheticBeansServeRuntimeValues() {
        // The container's Vert.x bean must be the very object the Vert.x recorder holds, which
        // exercises the keyed supplier path.
        assertSame(VertxCoreRecorder.getVertx().get(), Arc.container().instance(Vertx.class).get());
        EventLoopGroup main = Arc.container().instance(EventLoopGroup.class, MainEventLoopGroup.Literal.INSTANCE).get();
        EventLoopGroup boss = Arc.container().instance(EventLoopGroup.class, BossEventLoopGroup.Literal.INSTANCE).get();
        // Both qualified beans exist and are different objects.
        assertTrue(main != null && boss != null && main != boss);
        assertNotNull(Arc.container().instance(BasicAuthenticationMechanism.class).get());
        assertArrayEquals(new String[] { "a", "b" },
                Arc.container().instance(String[].class, new AnnotationLiteral<CommandLineArguments>() { }).get());
    }
}
