// R8 static-merge host V.d_2: J and d0 forward to kotlin.Result (createFailure, throwOnFailure); X
// schedules the licence job; h and n are the app's own composables of the hub screen.
package V

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import app.hub.Module
import app.hub.ui2.deviceIdInfo
import app.hub.ui2.moduleList
import ru.qualeza.hub.LicenseJob
import java.util.concurrent.TimeUnit

object d_2 {
    /** kotlin.createFailure: the failed-result value of [t]. */
    @JvmStatic
    @JvmName("J")
    fun J(t: Throwable): Result<Any?> = Result.failure(t)

    /** kotlin.Result's throwOnFailure. */
    @JvmStatic
    fun d0(result: Any?) {
        Result.success(result).getOrThrow()
    }

    // The id and the period are this file's choice; nothing else in the code names them.
    private const val LICENSE_JOB_ID = 4201
    private val LICENSE_JOB_PERIOD = TimeUnit.HOURS.toMillis(12)

    /**
     * Schedules LicenseJob: periodic (12 h), with any network, kept across reboots. A job that is
     * already pending is left as it is, so opening the hub does not restart its period.
     */
    @JvmStatic
    fun X(context: Context) {
        val scheduler = context.getSystemService(JobScheduler::class.java) ?: return
        if (scheduler.getPendingJob(LICENSE_JOB_ID) != null) return
        val job = JobInfo.Builder(LICENSE_JOB_ID, ComponentName(context, LicenseJob::class.java))
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            .setPersisted(true)
            .setPeriodic(LICENSE_JOB_PERIOD)
            .build()
        scheduler.schedule(job)
    }

    /** The device id line: deviceIdInfo. */
    @JvmStatic
    @Composable
    @NonRestartableComposable
    fun h(text: String, onClick: () -> Unit, modifier: Modifier?) = deviceIdInfo(text, onClick, modifier)

    /** The LICENSES list: moduleList. */
    @JvmStatic
    @Composable
    @NonRestartableComposable
    fun n(modules: List<Module>, onClick: (Module) -> Unit, modifier: Modifier?) = moduleList(modules, onClick, modifier)
}
