package org.tordetec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.vertx.core.json.JsonObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class OllamaStubTest {
    private static final String QUESTION = "{\"jsonrpc\":\"2.0\",\"id\":9,\"method\":\"chat\",\"params\":[\"What does Arc do?\"]}";

    @Test
    void aQuestionIsAnsweredByTheOllamaStandIn() throws Exception {
        List<String> seen = askThroughTheStandIn(Map.of("chappie.ollama.model-name", "stub-model"), reply ->
                assertEquals("stub-model read your 4-word question: What does Arc do?", reply.getString("result")));
        assertEquals(List.of("chat: model=stub-model question=What does Arc do?"), seen);
    }

    @Test
    void withAnOpenAiKeyTheOllamaStandInIsNotAsked() throws Exception {
        // -32603 is JSON-RPC's internal-error code.
        List<String> seen = askThroughTheStandIn(Map.of("chappie.openai.api-key", "sk-test"), reply ->
                assertEquals(-32603, reply.getJsonObject("error").getInteger("code")));
        assertEquals(List.of(), seen);
    }

    /** Asks QUESTION with the stand-in started on a free port; returns the requests it saw. */
    private static List<String> askThroughTheStandIn(Map<String, String> settings, Consumer<JsonObject> check) throws Exception {
        Process standIn = TestProgram.launch("stubs/OllamaStub.java", "0");
        try {
            BufferedReader output = new BufferedReader(new InputStreamReader(standIn.getInputStream()));
            String listening = output.readLine();
            assertTrue(listening.startsWith("Ollama stand-in listening on "), listening);
            Map<String, String> all = new HashMap<>(settings);
            // The URL is the line's last space-separated token.
            all.put("chappie.ollama.base-url", listening.substring(listening.lastIndexOf(' ') + 1));
            try (TestProgram program = new TestProgram(all)) {
                check.accept(program.call(QUESTION));
            }
            // output.lines() reaches its end only once the process exits, so reading first would
            // block.
            standIn.toHandle().destroy();
            return output.lines().filter(line -> line.startsWith("chat:")).collect(Collectors.toList());
        } finally {
            standIn.destroyForcibly();
        }
    }
}
