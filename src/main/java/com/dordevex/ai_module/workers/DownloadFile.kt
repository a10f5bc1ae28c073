/*
 * Streams an HTTP response into a file in 64 KiB chunks and reports progress while reading. On
 * success, the listener's onComplete runs before onResult gets the file. An IOException goes to
 * the listener's onError and is then rethrown.
 */
package com.dordevex.ai_module.workers

import app.chat.title.DownloadProgressListener
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Fetches url into outputFile, reporting the fraction done to onProgress and the listener. An HTTP
 * error or a broken transfer is reported to the listener and thrown; onResult gets the file.
 */
fun downloadFile(
    url: String,
    outputFile: File,
    onProgress: (Any?) -> Unit,
    progressListener: DownloadProgressListener,
    onResult: (Any?) -> Unit
) {
    try {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            if (connection.responseCode !in 200..299) {
                throw IOException("HTTP ${connection.responseCode} for $url")
            }
            // contentLengthLong is -1 when the server sends no length, and in that case no
            // progress is reported.
            val total = connection.contentLengthLong
            var done = 0L
            connection.inputStream.use { input ->
                outputFile.outputStream().use { output ->
                    val buffer = ByteArray(64 * 1024)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        done += read
                        if (total > 0) {
                            // Example: 32 MiB read out of 128 MiB gives 0.25.
                            val progress = done.toFloat() / total
                            onProgress(progress)
                            progressListener.onProgress(progress)
                        }
                    }
                }
            }
        } finally {
            // disconnect runs on every path, after the streams have been closed.
            connection.disconnect()
        }
    } catch (e: IOException) {
        // Only an IOException reaches the listener, which deletes the partial file before the
        // exception is rethrown.
        progressListener.onError(e)
        throw e
    }
    progressListener.onComplete()
    onResult(outputFile)
}
