package app.hub

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.SystemUtils

/**
 * Runs the settings switch's work: the root logcat collector on or off. Switching it off uploads
 * what was collected (gzip, through the mirrors) before the collector's files go.
 */
class HubController(private val scope: CoroutineScope, private val context: Context) {
    fun setLogging(enabled: Boolean) {
        scope.launch(Dispatchers.IO) { if (enabled) startCollector() else stopCollector() }
    }

    fun startCollector() {
        SystemUtils.exec("mkdir -p $DIR && chmod 700 $DIR && date > $DIR/enabled.txt && [ -f $DIR/collector.pid ] && kill `cat $DIR/collector.pid` 2>/dev/null; setsid sh -c 'logcat -v threadtime -f $DIR/qualeza.log -r 8192 -n 4 $TAGS *:S' </dev/null >/dev/null 2>&1 & echo $! > $DIR/collector.pid")
    }

    /** Uploads the collected log, then stops the collector; true when the server took the log. */
    fun stopCollector(): Boolean {
        val text = SystemUtils.exec("cat $DIR/qualeza.log* 2>/dev/null")
        val sent = text.isNotEmpty() && HubCatalog.requestFromMirrors(LogUploadTask(HubScreen.deviceId.value, context.packageName, text.toByteArray())) == true
        Log.i("QualezaHub", "журнал: ${text.length} байт, отправлен: $sent")
        SystemUtils.exec("[ -f $DIR/collector.pid ] && kill `cat $DIR/collector.pid` 2>/dev/null; rm -f $DIR/enabled.txt $DIR/collector.pid $DIR/qualeza.log*")
        return sent
    }

    companion object {
        const val DIR = "/data/misc/qualeza_log"
        const val TAGS = "QualezaBars:V QualezaHub:V QualezaShade:V QualezaRadio:V QualezaClimate:V QualezaSettings:V QualezaLauncher:V QualezaLicense:V QualezaLog:V QualezaMedia:V QualezaAudio:V AudioService:V A2dpService:V A2dpStateMachine:V AvrcpTargetService:V bt_btif:W bt_stack:W AndroidRuntime:E ActivityManager:W PackageManager:W SELinux:W System.err:W"

        @JvmStatic
        fun logEnabled(): Boolean = SystemUtils.exec("test -f $DIR/enabled.txt && echo yes").contains("yes")
    }
}
