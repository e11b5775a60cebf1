/*
 * Runs a settings reset on the IO dispatcher while publishing busy state, then reports the
 * outcome. Success fills done and notice and starts an update in activityscope; failure fills
 * retryError.
 */
package app.hub

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.qualeza.hub.HubActivity

suspend fun CoroutineScope.resetCoroutine(activity: HubActivity, status: MutableState<String?>, progress: MutableState<Float>, progressState: MutableState<ProgressState?>, settings: SnapshotStateList<Module>, done: MutableState<String?>, notice: MutableState<String?>, activityscope: CoroutineScope, prefs: HubPrefs, updateStatus: MutableState<Any?>, updateProgress: MutableState<Any?>, updateMessage: MutableState<Any?>, retryError: MutableState<String?>) {
    status.value = "reset"
    // Progress of -1f and a ProgressState counting 0 of 1 are set before the blocking work starts.
    HubScreen.setFloatValue(progress, -1f)
    val text = activity.getString(2131296464)
    progressState.value = ProgressState(text, 0, 1, -1f, 0L, 0L)
    val result = withContext(Dispatchers.IO) {
        ResetSettings(activity, settings, null).invokeSuspend(Unit) as OperationResult
    }
    // Busy status and progress are cleared whether or not the reset succeeded, before the result
    // is handled.
    status.value = null
    progressState.value = null
    val ok = result.ok
    val message = result.message
    if (ok) {
        done.value = message
        notice.value = message
        HubScreen.launchUpdate(activityscope, activity, prefs, settings, updateStatus, updateProgress, updateMessage)
    } else {
        retryError.value = message
    }
}
