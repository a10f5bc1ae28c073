// STAND-IN: the on-device GGUF inference engine (a native library in the real app) is not rebuilt
// here. This plain replacement reads a model's metadata from the real GGUF header of the file it is
// given, and answers by restating the prompt's last turn word by word, within the token limit; when
// that turn names one of the prompt's tools, it calls that tool instead.
package com.mp.ai_core.engine

import java.io.DataInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.json.JSONObject

class GgufEngine {
    private var metadata: Map<String, Any?>? = null

    /**
     * Opens the file and reads its GGUF header; returns the metadata as JSON with the keys
     * architecture, n_ctx_train and chat_template. A missing or non-GGUF file throws.
     */
    fun load(path: String): String {
        val file = File(path)
        if (!file.isFile) throw FileNotFoundException("Model file not found: $path")
        val values = readHeader(file)
        metadata = values
        val arch = values["general.architecture"] as? String ?: "unknown"
        return JSONObject()
            .put("architecture", arch)
            .put("n_ctx_train", (values["$arch.context_length"] as? Number)?.toLong() ?: 0L)
            .put("chat_template", values["tokenizer.chat_template"] ?: JSONObject.NULL)
            .put("name", values["general.name"] ?: file.nameWithoutExtension)
            .toString()
    }

    fun isLoaded(): Boolean = metadata != null

    fun unload() {
        metadata = null
    }

    /**
     * Streams the words of the prompt's last turn (after the last "User:" line, without the
     * trailing cue line such as "Assistant:"), one token each, and stops after maxTokens tokens or
     * when onToken returns false. When the turn names a tool of the prompt's "Tool name(args): ..."
     * lines, the tool is called through onToolCall instead, with no tokens.
     */
    fun generate(prompt: String, maxTokens: Int, onToolCall: (String, String) -> Unit = { _, _ -> }, onToken: (String) -> Boolean) {
        check(metadata != null) { "No model loaded" }
        val turn = prompt.substringAfterLast("User:").lines()
            .filterNot { it.trim().endsWith(":") && it.trim().split(" ").size == 1 }
            .joinToString("\n").trim()
        val tools = Regex("^Tool (\\S+?)\\(([^)]*)\\):", RegexOption.MULTILINE).findAll(prompt.substringBefore("User:"))
            .associate { it.groupValues[1] to it.groupValues[2].split(",").map(String::trim).filter(String::isNotEmpty) }
        toolCall(turn, tools)?.let { (name, arguments) -> return onToolCall(name, arguments) }
        val words = Regex("\\S+\\s*").findAll(turn).map { it.value }.toList()
        for (word in words.take(maxTokens.coerceAtLeast(0))) {
            if (!onToken(word)) return
        }
    }

    /**
     * A 512-value embedding computed from the text: each word adds to the slot its hash picks, and
     * the vector is scaled to unit length.
     */
    fun embed(text: String): FloatArray {
        val vector = FloatArray(512)
        Regex("[\\p{L}\\p{N}]+").findAll(text.lowercase()).forEach {
            vector[Math.floorMod(it.value.hashCode(), vector.size)] += 1f
        }
        val norm = Math.sqrt(vector.sumOf { (it * it).toDouble() }).toFloat()
        if (norm > 0f) for (i in vector.indices) vector[i] /= norm
        return vector
    }

    companion object {
        /**
         * The call of the first of [tools] (name to argument names) that [turn] names, as its name
         * and JSON arguments, or null. Each argument takes the text after its own name in the turn
         * ("city: Oslo"), else the text after the tool's name, up to a comma or the end.
         */
        fun toolCall(turn: String, tools: Map<String, List<String>>): Pair<String, String>? {
            val name = tools.keys.firstOrNull { Regex("\\b${Regex.escape(it)}\\b").containsMatchIn(turn) } ?: return null
            val rest = turn.substringAfter(name)
            val arguments = JSONObject()
            for (arg in tools.getValue(name)) {
                val value = Regex("\\b${Regex.escape(arg)}\\b\\s*[:=]?\\s*([^,]*)").find(rest)?.groupValues?.get(1) ?: rest.substringBefore(',')
                arguments.put(arg, value.trim().trimEnd('.', '?', '!'))
            }
            return name to arguments.toString()
        }
    }

    private fun readHeader(file: File): Map<String, Any?> =
        DataInputStream(file.inputStream().buffered()).use { input ->
            val magic = ByteArray(4)
            if (input.read(magic) != 4 || String(magic, Charsets.US_ASCII) != "GGUF") {
                throw IOException("Not a GGUF file: ${file.name}")
            }
            val reader = LittleEndian(input)
            reader.u32() // version
            reader.u64() // tensor count
            val count = reader.u64()
            val values = LinkedHashMap<String, Any?>()
            repeat(count.toInt()) {
                val key = reader.string()
                values[key] = reader.value(reader.u32())
            }
            values
        }

    private class LittleEndian(private val input: DataInputStream) {
        private fun bytes(n: Int): ByteBuffer {
            val array = ByteArray(n)
            input.readFully(array)
            return ByteBuffer.wrap(array).order(ByteOrder.LITTLE_ENDIAN)
        }

        fun u32(): Int = bytes(4).int
        fun u64(): Long = bytes(8).long
        fun string(): String = String(ByteArray(u64().toInt()).also { input.readFully(it) }, Charsets.UTF_8)

        // GGUF value types: 0-7 scalars, 8 string, 9 array, 10-12 wide scalars.
        fun value(type: Int): Any? = when (type) {
            0, 1 -> bytes(1).get().toInt()
            2, 3 -> bytes(2).short.toInt()
            4, 5 -> bytes(4).int
            6 -> bytes(4).float
            7 -> bytes(1).get().toInt() != 0
            8 -> string()
            9 -> {
                val itemType = u32()
                List(u64().toInt()) { value(itemType) }
            }
            10, 11 -> bytes(8).long
            12 -> bytes(8).double
            else -> throw IOException("Unknown GGUF value type $type")
        }
    }
}
