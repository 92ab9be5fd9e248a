// A stand-in for an Ollama server, for trying the program where no Ollama runs. It is not Ollama:
// it speaks only the non-streamed chat call (POST /api/chat) that the program's chat model makes,
// and answers from the request itself, naming the model asked for and the last user message.
// Start: java -cp "target/lib/*" stubs/OllamaStub.java PORT
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;

public class OllamaStub {
    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/api/chat", OllamaStub::chat);
        server.start();
        System.out.println("Ollama stand-in listening on http://127.0.0.1:" + server.getAddress().getPort());
    }

    private static void chat(HttpExchange exchange) throws IOException {
        JsonObject request = new JsonObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String model = request.getString("model");
        String question = "";
        JsonArray messages = request.getJsonArray("messages", new JsonArray());
        for (int i = 0; i < messages.size(); i++) {
            if ("user".equals(messages.getJsonObject(i).getString("role"))) {
                question = messages.getJsonObject(i).getString("content");
            }
        }
        System.out.println("chat: model=" + model + " question=" + question);
        int words = question.isBlank() ? 0 : question.trim().split("\\s+").length;
        String answer = model + " read your " + words + "-word question: " + question;
        JsonObject reply = new JsonObject()
                .put("model", model)
                .put("created_at", Instant.now().toString())
                .put("message", new JsonObject().put("role", "assistant").put("content", answer))
                .put("done", true)
                .put("done_reason", "stop")
                .put("prompt_eval_count", words)
                .put("eval_count", answer.split("\\s+").length);
        byte[] body = reply.encode().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
