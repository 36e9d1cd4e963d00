/*
 * Starts an application on port 8183 with quarkus.shutdown.timeout set to 10 and begins a slow
 * liveness request. While that request is in flight, the test stops the application on another
 * thread. A new request must then be refused with 503, while the in-flight one still completes
 * with 200.
 */
package io.quarkus.runner;

import org.eclipse.microprofile.health.HealthCheckResponse;
import org.junit.jupiter.api.Test;

import java.net.http.HttpResponse;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.locks.LockSupport;

import static io.quarkus.runner.ApplicationTest.*;
import static org.junit.jupiter.api.Assertions.*;

class GracefulShutdownTest {

    @Test
    void inFlightRequestCompletesWhileNewOnesGet503() throws Exception {
        start("8183", "quarkus.shutdown.timeout", "10");
        CountDownLatch started = new CountDownLatch(1);
        liveness().register("slow", () -> {
            started.countDown();
            // Holds the request for two seconds, longer than the 300 ms pause below.
            LockSupport.parkNanos(2_000_000_000L);
            return HealthCheckResponse.up("slow");
        });
        CompletableFuture<HttpResponse<String>> inFlight = send("GET", "/q/health/live");
        // Waits until the slow check runs, so the request is in flight before stop begins.
        started.await();
        CompletableFuture<Void> stop = CompletableFuture.runAsync(app::stop);
        // Gives stop time to begin shutting down before the new request is sent.
        Thread.sleep(300);
        assertEquals(503, send("GET", "/q/health/ready").join().statusCode());
        HttpResponse<String> response = inFlight.join();
        assertEquals(200, response.statusCode());
        assertTrue(response.body().contains("\"name\": \"slow\""));
        // Waits for stop to finish before the test returns.
        stop.join();
    }
}
