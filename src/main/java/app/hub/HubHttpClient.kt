/*
 * Sends one request to a mirror whose base URL is passed to invoke. The hello constructor POSTs
 * the JSON body, and the path constructor sends a signed request with HttpURLConnection's default
 * method. Both branches record the server's Date header, store a described error in
 * HubCatalog.lastError on a non-2xx status, and disconnect in finally.
 */
package app.hub

import android.util.Log
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/**
 * Запрос к зеркалу: приветствие устройства (POST с JSON на /v1/device/hello) или запрос по
 * заданному пути. Ответ 2xx разбирается как JSON, иначе null. Заодно запоминает
 * HubCatalog.serverTime по заголовку Date.
 */
class HubHttpClient private constructor(private val path: String, private val body: String, private val hello: Boolean) : (String) -> JSONObject? {
    constructor(body: String) : this("/v1/device/hello", body, true)

    constructor(path: String, body: String) : this(path, body, false)

    override fun invoke(base: String): JSONObject? {
        val url = URL(base + path)
        val connection = url.openConnection() as HttpURLConnection
        // In the path branch, reading the Date header is what opens the connection, so anything
        // signRequest sets on the connection must happen before that call. Here the body is only
        // handed to signRequest.
        if (!hello) {
            connection.connectTimeout = 15000
            connection.readTimeout = 15000
            HubCatalog.signRequest(connection, body)
            return try {
                val hubDate = connection.getHeaderFieldDate("Date", 0L)
                if (hubDate > 0) {
                    // Date comes in epoch milliseconds and is stored as seconds, so 1700000000123
                    // becomes 1700000000. A missing header yields the 0 default and leaves
                    // serverTime as it was.
                    HubCatalog.serverTime = hubDate / 1000
                }
                val status = connection.responseCode
                if (status !in 200..299) {
                    HubCatalog.lastError = HubCatalog.describeHttpError(connection, status)
                    Log.i("QualezaHub", "$base$path → $status")
                    null
                } else {
                    JSONObject(connection.inputStream.bufferedReader().readText())
                }
            } finally {
                connection.disconnect()
            }
        }
        connection.requestMethod = "POST"
        connection.connectTimeout = 15000
        connection.readTimeout = 15000
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        return try {
            // Writing the body sends the POST before any header is read. A 2xx body that isn't
            // valid JSON throws from JSONObject instead of returning null.
            connection.outputStream.use { stream ->
                stream.write(body.toByteArray(Charsets.UTF_8))
            }
            val hubDate = connection.getHeaderFieldDate("Date", 0L)
            if (hubDate > 0) {
                HubCatalog.serverTime = hubDate / 1000
            }
            val status = connection.responseCode
            if (status !in 200..299) {
                HubCatalog.lastError = HubCatalog.describeHttpError(connection, status)
                Log.i("QualezaHub", "$base$path → $status")
                null
            } else {
                JSONObject(connection.inputStream.bufferedReader().readText())
            }
        } finally {
            connection.disconnect()
        }
    }
}
