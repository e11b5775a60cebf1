package app.hub

import android.util.Log
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object ClockSync {
    /** The mirrors asked for the time (HEAD, the Date header); a setting, so a try may point it at a stand-in server. */
    @JvmField
    @Volatile
    var healthUrls = listOf("http://mirror1.hub.example/healthz", "http://mirror2.hub.example/healthz")
    @Volatile
    var synced = false

    /**
     * Выравнивает системные часы по заголовку Date зеркал (HEAD /healthz) командой date под root.
     * Срабатывает один раз за процесс. Возвращает true, если часы реально поправили.
     */
    @JvmStatic
    fun syncTime(): Boolean {
        if (synced) return false
        synced = true
        if (!RootPluginManager.isRooted()) {
            Log.w("QualezaHub", "часы сбиты, но без root их не поправить")
            return false
        }
        val serverMs = healthUrls.firstNotNullOfOrNull { base ->
            runCatching {
                val connection = (URL(base).openConnection() as HttpURLConnection).apply {
                    connectTimeout = 8000
                    readTimeout = 8000
                    instanceFollowRedirects = false
                    requestMethod = "HEAD"
                }
                try {
                    connection.responseCode
                    connection.date
                } finally {
                    connection.disconnect()
                }
            }.getOrNull()?.takeIf { it > 1_767_225_600_000L }
        }
        if (serverMs == null) {
            Log.w("QualezaHub", "часы сбиты, но время спросить не у кого")
            return false
        }
        val drift = kotlin.math.abs(serverMs - System.currentTimeMillis())
        if (drift < 60_000) return false
        val stamp = SimpleDateFormat("MMddHHmmyyyy.ss", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(serverMs))
        RootPluginManager.runRootCommand("date -u $stamp")
        val corrected = kotlin.math.abs(serverMs - System.currentTimeMillis()) < 60_000
        Log.i("QualezaHub", "часы: " + if (corrected) "поправили на $stamp UTC" else "поправить не вышло")
        return corrected
    }
}
