/*
 * Vert.x route handler that reads the whole body, runs answer on a worker thread and writes the
 * JSON object it returns. answer turns each kind of bad request into a JSON-RPC error object with
 * the standard code. The DocAssistant bean is looked up through Arc on every call.
 */
package org.tordetec;

import io.quarkus.arc.Arc;
import io.vertx.core.Future;
import io.vertx.core.Handler;
import io.vertx.core.buffer.Buffer;
import io.vertx.core.json.DecodeException;
import io.vertx.core.json.Json;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;
import io.vertx.ext.web.RoutingContext;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.tordetec.doc.DocAssistant;

/**
 * Answers JSON-RPC 2.0 requests at /quarkus/json-rpc: the method of DocAssistant named by the
 * request is called with the params in order, off the event loop, since the model call blocks.
 */
public class JsonRpcHandler implements Handler<RoutingContext> {
    @Override
    public void handle(RoutingContext ctx) {
        // The server pauses each request; the body is asked for before the request resumes, so no
        // data is lost.
        Future<Buffer> body = ctx.request().body();
        ctx.request().resume();
        // Passing false for ordered lets several requests run answer at once. If reading the body
        // or the worker fails, the reply is still a -32603 internal error with a null id.
        body.compose(buffer -> ctx.vertx().executeBlocking(() -> answer(buffer.toString()), false))
                .onComplete(reply -> ctx.response().putHeader("Content-Type", "application/json")
                        .end(reply.succeeded() ? reply.result().encode()
                                : error(null, -32603, String.valueOf(reply.cause())).encode()));
    }

    JsonObject answer(String body) {
        Object parsed;
        try {
            parsed = Json.decodeValue(body);
        } catch (DecodeException e) {
            return error(null, -32700, "Parse error");
        }
        if (!(parsed instanceof JsonObject)) {
            return error(null, -32600, "Invalid Request");
        }
        JsonObject request = (JsonObject) parsed;
        Object id = request.getValue("id");
        // A request with no params gets an empty array, so a call to a method with no arguments
        // may leave params out.
        Object params = request.getValue("params", new JsonArray());
        if (!"2.0".equals(request.getValue("jsonrpc")) || !(request.getValue("method") instanceof String)
                || !(params instanceof JsonArray || params instanceof JsonObject)) {
            return error(id, -32600, "Invalid Request");
        }
        Method method = null;
        // Overloads are not told apart: the last method with a matching name in getMethods order
        // is the one used.
        for (Method candidate : DocAssistant.class.getMethods()) {
            if (candidate.getName().equals(request.getString("method"))) {
                method = candidate;
            }
        }
        if (method == null) {
            return error(id, -32601, "Method not found");
        }
        // Named params (a JsonObject) pass the earlier check but are rejected here; only a
        // positional array whose size equals the method's parameter count goes on.
        if (!(params instanceof JsonArray) || ((JsonArray) params).size() != method.getParameterCount()) {
            return error(id, -32602, "Invalid params");
        }
        Object[] values = ((JsonArray) params).getList().toArray();
        for (int i = 0; i < values.length; i++) {
            // Each value is checked with isInstance against its parameter type, so a String
            // parameter takes a JSON string, but a primitive parameter type such as int matches no
            // value at all.
            if (!method.getParameterTypes()[i].isInstance(values[i])) {
                return error(id, -32602, "Invalid params");
            }
        }
        try {
            DocAssistant assistant = Arc.container().instance(DocAssistant.class).get();
            return new JsonObject().put("jsonrpc", "2.0").put("id", id).put("result", method.invoke(assistant, values));
        } catch (InvocationTargetException e) {
            // Exceptions thrown by the assistant method arrive wrapped, so the message of the
            // cause is sent, and a null message becomes the text null.
            return error(id, -32603, String.valueOf(e.getCause().getMessage()));
        } catch (ReflectiveOperationException | RuntimeException e) {
            return error(id, -32603, String.valueOf(e.getMessage()));
        }
    }

    private static JsonObject error(Object id, int code, String message) {
        return new JsonObject().put("jsonrpc", "2.0").put("id", id)
                .put("error", new JsonObject().put("code", code).put("message", message));
    }
}
