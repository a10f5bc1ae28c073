/*
 * Hashes at most limitBytes from the start of a file with SHA-256 and returns lowercase hex, or
 * null if any step throws.
 */
package com.dordevex.neuroverse.ui.screens.picker

import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

internal fun computeSha256Prefix(
    file: File,
    limitBytes: Long,
): String? = runCatching {
    val md = MessageDigest.getInstance("SHA-256")
    val buf = ByteArray(8 * 1024)
    var remaining = limitBytes
    FileInputStream(file).use { input ->
        while (remaining > 0) {
            // Each read asks for at most 8 KiB: a limit of 10000 reads 8192 bytes, then at most
            // 1808.
            val read = input.read(buf, 0, minOf(buf.size.toLong(), remaining).toInt())
            // Stops at end of file, so a shorter file is hashed whole.
            if (read <= 0) break
            md.update(buf, 0, read)
            remaining -= read
        }
    }
    md.digest().joinToString("", transform = { b -> "%02x".format(b) })
}.getOrNull()
