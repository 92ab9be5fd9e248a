package org.tordetec;

import io.quarkus.runner.ApplicationImpl;
import io.quarkus.runtime.Application;
import io.vertx.core.json.JsonObject;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The program started in this JVM as ApplicationImpl joins it, on a free loopback port, with the
 * given settings as system properties; closing it stops the program and clears them.
 */
final class TestProgram implements AutoCloseable {
    private final Application application = new ApplicationImpl();

    private final Map<String, String> settings = new HashMap<>(Map.of("quarkus.http.host", "127.0.0.1", "quarkus.http.port", "0"));

    final URI jsonRpc;

    TestProgram(Map<String, String> settings) {
        this.settings.putAll(settings);
        this.settings.forEach(System::setProperty);
        try {
            application.start(new String[0]);
        } catch (RuntimeException e) {
            this.settings.keySet().forEach(System::clearProperty);
            throw e;
        }
        // The server puts the port it bound into quarkus.http.port.
        jsonRpc = URI.create("http://127.0.0.1:" + System.getProperty("quarkus.http.port") + "/quarkus/json-rpc");
    }

    /** Starts java with the tests' class path and the given arguments, its output merged. */
    static Process launch(String... arguments) throws IOException {
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path")));
        command.addAll(List.of(arguments));
        return new ProcessBuilder(command).redirectErrorStream(true).start();
    }

    static HttpResponse<String> send(HttpRequest request) throws IOException, InterruptedException {
        return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString());
    }

    /** Posts the body to /quarkus/json-rpc and returns the JSON reply. */
    JsonObject call(String body) throws IOException, InterruptedException {
        HttpResponse<String> response = send(HttpRequest.newBuilder(jsonRpc).POST(HttpRequest.BodyPublishers.ofString(body)).build());
        if (!response.headers().firstValue("Content-Type").orElse("").equals("application/json")) {
            throw new AssertionError("not JSON: " + response);
        }
        return new JsonObject(response.body());
    }

    @Override
    public void close() {
        application.stop();
        settings.keySet().forEach(System::clearProperty);
    }
}
