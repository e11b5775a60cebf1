/*
 * Uploads a log byte array to a mirror's /v1/logs/upload as a gzip-compressed POST tagged with
 * X-Device and X-Kind headers. invoke returns true on a 2xx status and null otherwise, never
 * false.
 */
package app.hub

import android.util.Log
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.GZIPOutputStream

class LogUploadTask(private val device: String, private val hub: String, private val text: ByteArray) : (String) -> Boolean? {
    override fun invoke(base: String): Boolean? {
        val url = URL(base + "/v1/logs/upload")
        val connection = (url.openConnection() as HttpURLConnection)
        connection.requestMethod = "POST"
        connection.connectTimeout = 15_000
        connection.readTimeout = 60_000
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("X-Device", device)
        connection.setRequestProperty("X-Kind", hub)
        return try {
            // Closing the GZIPOutputStream writes the gzip trailer, so the server has the complete
            // stream before responseCode is read.
            connection.outputStream.use { stream ->
                GZIPOutputStream(stream).use { zip -> zip.write(text) }
            }
            val status = connection.responseCode
            if (status in 200..299) true else {
                // Failure detail is kept in HubCatalog.lastError before null is returned.
                HubCatalog.lastError = HubCatalog.describeHttpError(connection, status)
                Log.i("QualezaHub", "журнал не ушёл: $base → $status")
                null
            }
        } finally {
            connection.disconnect()
        }
    }
}
