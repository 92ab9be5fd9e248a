/*
 * Starts one shared in-JVM program with an unreachable Ollama address and one allowed CORS origin,
 * then exercises its /quarkus/json-rpc endpoint over HTTP. The tests check four things: settings
 * reach the ChappieService created at startup, bad requests get JSON-RPC 2.0 error codes, a failed
 * model call is an internal error the program survives, and CORS preflights are answered by
 * origin. One test stops the shared program and rebuilds it through start(), which reassigns both
 * static fields.
 */
package org.tordetec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import io.quarkus.arc.Arc;
import io.vertx.core.json.JsonObject;

import jakarta.inject.Singleton;

import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.format.DateTimeParseException;
import java.util.Map;
import java.util.Optional;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class JsonRpcTest {
    static TestProgram program;

    static ChappieService createdAtStartup;

    @BeforeAll
    static void start() {
        // No model listens on port 1 of this machine. chappie.openai.model-name comes from the test
        // application.properties.
        program = new TestProgram(Map.of("chappie.ollama.base-url", "http://127.0.0.1:1",
                "chappie.ollama.model-name", "from-option",
                "quarkus.http.cors", "true", "quarkus.http.cors.origins", "http://example.org"));
        // Reads the instance the Singleton context already holds instead of asking the container
        // to create one, so a non-null value shows the service was built during startup.
        createdAtStartup = (ChappieService) Arc.container().getActiveContext(Singleton.class)
                .get(Arc.container().bean("YsKLgvH-u30eAEugL6fOoTB0oF8"));
    }

    @AfterAll
    static void stop() {
        program.close();
    }

    @Test
    void chappieServiceIsCreatedAtStartupFromTheSettings() {
        assertNotNull(createdAtStartup);
        assertEquals("http://127.0.0.1:1", createdAtStartup.baseUrl);
        assertEquals("from-option", createdAtStartup.ollamaModelName);
        assertFalse(createdAtStartup.logRequest);
        assertFalse(createdAtStartup.logResponse);
        assertEquals("from-file", createdAtStartup.openAiModelName);
        assertEquals(Optional.empty(), createdAtStartup.openaiKey);
        // The timeout is kept as ISO-8601 text, and none of the options passed in start() set it.
        assertEquals("PT60S", createdAtStartup.timeout);
    }

    @Test
    void badRequestsGetTheirErrorCodes() throws Exception {
        // Codes follow JSON-RPC 2.0: -32700 parse error, -32600 invalid request, -32601 method not
        // found, -32602 invalid params. Broken JSON and a batch array both reply with a null id. A
        // missing jsonrpc member or string params make an invalid request.
        assertError(null, -32700, program.call("{\"jsonrpc\":"));
        assertError(null, -32600, program.call("[{\"jsonrpc\":\"2.0\",\"id\":1,\"method\":\"chat\",\"params\":[\"a\"]}]"));
        assertError(2, -32600, program.call("{\"id\":2,\"method\":\"chat\",\"params\":[\"a\"]}"));
        assertError(3, -32600, program.call("{\"jsonrpc\":\"2.0\",\"id\":3,\"method\":\"chat\",\"params\":\"a\"}"));
        // hashCode exists on every object but is not callable as a method.
        assertError(4, -32601, program.call("{\"jsonrpc\":\"2.0\",\"id\":4,\"method\":\"hashCode\",\"params\":[]}"));
        // Only positional params pass: an empty array, a number as the question and named params
        // all fail as invalid params.
        assertError(5, -32602, program.call("{\"jsonrpc\":\"2.0\",\"id\":5,\"method\":\"chat\",\"params\":[]}"));
        assertError(6, -32602, program.call("{\"jsonrpc\":\"2.0\",\"id\":6,\"method\":\"chat\",\"params\":[42]}"));
        assertError(7, -32602, program.call("{\"jsonrpc\":\"2.0\",\"id\":7,\"method\":\"chat\",\"params\":{\"question\":\"a\"}}"));
    }

    @Test
    void anUnreachableModelIsAnInternalErrorAndTheProgramGoesOn() throws Exception {
        String question = "{\"jsonrpc\":\"2.0\",\"id\":\"q\",\"method\":\"chat\",\"params\":[\"What is Arc?\"]}";
        assertError("q", -32603, program.call(question));
        // The identical second call shows that the first failure left the endpoint working.
        assertError("q", -32603, program.call(question));
    }

    @Test
    void aPreflightFromAnAllowedOriginGetsTheCorsHeaders() throws Exception {
        HttpResponse<String> allowed = TestProgram.send(preflight("http://example.org"));
        assertEquals(200, allowed.statusCode());
        assertEquals("http://example.org", allowed.headers().firstValue("Access-Control-Allow-Origin").orElse(null));
        assertEquals("POST", allowed.headers().firstValue("Access-Control-Allow-Methods").orElse(null));
        HttpResponse<String> other = TestProgram.send(preflight("http://elsewhere.example"));
        assertEquals(403, other.statusCode());
        assertNull(other.headers().firstValue("Access-Control-Allow-Origin").orElse(null));
    }

    @Test
    void aTimeoutThatIsNoDurationStopsTheStart() {
        program.close();
        try {
            // TestProgram clears the properties it set before rethrowing, so the bad timeout does
            // not leak into the restart below.
            assertThrows(DateTimeParseException.class, () -> new TestProgram(Map.of("chappie.ollama.timeout", "soon")));
        } finally {
            // Restarts the shared program so that tests run afterwards still find it, in whatever
            // order JUnit runs them.
            start();
        }
    }

    private static HttpRequest preflight(String origin) {
        return HttpRequest.newBuilder(program.jsonRpc).method("OPTIONS", HttpRequest.BodyPublishers.noBody())
                .header("Origin", origin).header("Access-Control-Request-Method", "POST").build();
    }

    private static void assertError(Object id, int code, JsonObject reply) {
        assertEquals("2.0", reply.getString("jsonrpc"));
        assertEquals(id, reply.getValue("id"));
        // The encoded reply is the failure message, so a wrong code shows the whole error object.
        assertEquals(code, reply.getJsonObject("error").getInteger("code"), reply.encode());
    }
}
