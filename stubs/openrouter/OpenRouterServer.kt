// STAND-IN: the OpenRouter web API is not reachable here. This plain replacement is a small HTTP
// server on 127.0.0.1 (started by a test; the base-URL setting points at it). It lists the models
// it was started with at GET /models and answers POST /chat/completions, streamed as server-sent
// events, by restating the last user message word by word, within max_tokens; when that message
// names one of the request's tools, it streams a call of that tool instead, its arguments in pieces
// (built as the engine stand-in builds them). A wrong key gets 401.
package openrouter

import com.mp.ai_core.engine.GgufEngine
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import org.json.JSONArray
import org.json.JSONObject

class OpenRouterServer(
    private val apiKey: String,
    /** The models served: id, name and whether they take tools. */
    private val models: List<Triple<String, String, Boolean>>
) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The base URL to put in the settings, such as http://127.0.0.1:PORT/api/v1. */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/api/v1"

    /** The chat requests received, as JSON. */
    val requests = mutableListOf<JSONObject>()

    fun start(): OpenRouterServer {
        server.createContext("/api/v1/models") { exchange -> answer(exchange) { listModels(it) } }
        server.createContext("/api/v1/chat/completions") { exchange -> answer(exchange) { complete(it) } }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange, handler: (HttpExchange) -> Unit) {
        exchange.use {
            if (it.requestHeaders.getFirst("Authorization") != "Bearer $apiKey") {
                send(it, 401, "application/json", JSONObject().put("error", JSONObject().put("message", "No auth credentials found")).toString())
            } else {
                handler(it)
            }
        }
    }

    private fun listModels(exchange: HttpExchange) {
        val data = JSONArray()
        for ((id, name, tools) in models) {
            val parameters = JSONArray().put("max_tokens").put("temperature")
            if (tools) parameters.put("tools")
            data.put(JSONObject().put("id", id).put("name", name).put("supported_parameters", parameters))
        }
        send(exchange, 200, "application/json", JSONObject().put("data", data).toString())
    }

    /**
     * Always answers as a server-sent-event stream whatever the request's stream flag, unlike
     * OpenRouter, which returns one JSON completion unless stream is true; the whole stream is
     * built first and sent at once.
     */
    private fun complete(exchange: HttpExchange) {
        val request = JSONObject(exchange.requestBody.bufferedReader().readText())
        synchronized(requests) { requests.add(request) }
        val model = request.getString("model")
        if (models.none { it.first == model }) {
            send(exchange, 404, "application/json", JSONObject().put("error", JSONObject().put("message", "Model $model not found")).toString())
            return
        }
        val messages = request.getJSONArray("messages")
        val last = (messages.length() - 1 downTo 0).map { messages.getJSONObject(it) }
            .firstOrNull { it.getString("role") == "user" }?.getString("content").orEmpty()
        // Here max_tokens caps whitespace-split words, not the model's tokens as OpenRouter counts
        // them.
        val words = Regex("\\S+\\s*").findAll(last).map { it.value }.take(request.optInt("max_tokens", Int.MAX_VALUE)).toList()
        val body = StringBuilder()
        fun chunk(delta: JSONObject) = body.append("data: ")
            .append(JSONObject().put("model", model).put("choices", JSONArray().put(JSONObject().put("index", 0).put("delta", delta))))
            .append("\n\n")
        val tools = request.optJSONArray("tools") ?: JSONArray()
        val call = GgufEngine.toolCall(last, (0 until tools.length()).map { tools.getJSONObject(it).getJSONObject("function") }
            .associate { it.getString("name") to it.getJSONObject("parameters").getJSONObject("properties").keys().asSequence().toList() })
        if (call != null) {
            fun toolCall(function: JSONObject) = JSONObject().put("tool_calls", JSONArray().put(JSONObject().put("index", 0).put("function", function)))
            chunk(toolCall(JSONObject().put("name", call.first).put("arguments", "")))
            call.second.chunked(8).forEach { chunk(toolCall(JSONObject().put("arguments", it))) }
        } else {
            words.forEach { chunk(JSONObject().put("content", it)) }
        }
        // No chunk carries a finish_reason, which OpenRouter sends in its last chunk before
        // [DONE].
        body.append("data: [DONE]\n\n")
        send(exchange, 200, "text/event-stream", body.toString())
    }

    private fun send(exchange: HttpExchange, status: Int, type: String, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
