package com.dordevex.neuroverse.testing

import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Writes a GGUF file header (version 3, no tensors) with string and uint32 metadata values.
 */
object Gguf {
    fun write(file: File, metadata: Map<String, Any>): File {
        val out = ByteArrayOutputStream()
        fun le(size: Int, put: ByteBuffer.() -> Unit) =
            out.write(ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN).apply(put).array())
        fun string(value: String) {
            val bytes = value.toByteArray()
            le(8) { putLong(bytes.size.toLong()) }
            out.write(bytes)
        }
        out.write("GGUF".toByteArray())
        le(4) { putInt(3) }
        le(8) { putLong(0) }
        le(8) { putLong(metadata.size.toLong()) }
        for ((key, value) in metadata) {
            string(key)
            when (value) {
                is Int -> { le(4) { putInt(4) }; le(4) { putInt(value) } }
                else -> { le(4) { putInt(8) }; string(value.toString()) }
            }
        }
        file.parentFile?.mkdirs()
        file.writeBytes(out.toByteArray())
        return file
    }

    fun model(file: File, arch: String = "llama", context: Int = 8192, template: String = "{{ messages }}") =
        write(file, mapOf("general.architecture" to arch, "$arch.context_length" to context, "tokenizer.chat_template" to template))
}
