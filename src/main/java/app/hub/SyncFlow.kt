/*
 * Loads a module's configuration on the IO dispatcher while status holds the module id. On success
 * it saves the updated module; on failure it installs a retry action.
 */
package app.hub

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.hub.ui.resolveModuleState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.qualeza.hub.HubActivity

suspend fun CoroutineScope.syncFlow(status: MutableState<String?>, progress: MutableState<Float>, progressState: MutableState<ProgressState?>, done: MutableState<String?>, retryDone: MutableState<String?>, retryError: MutableState<String?>, retryAction: MutableState<(() -> Unit)?>, afterError: MutableState<Any?>, screen: MutableState<String>, cellular: CoroutineScope, prefs: SnapshotStateList<Module>, module: Module, activity: HubActivity) {
    status.value = module.id
    HubScreen.setFloatValue(progress, 0f)
    val result = withContext(Dispatchers.IO) {
        LoadConfigFlow(activity, module, progress, progressState)
    }
    status.value = null
    progressState.value = null
    val ok = result.ok
    val message = result.message
    if (ok) {
        // The saved copy keeps the module's version and goes through resolveModuleState before
        // saveModule writes it into the list.
        val saved = Module.copy(module, null, module.version, false, 0x3FFFFFF and 0x800000.inv())
        saveModule(prefs, resolveModuleState(activity, saved))
        done.value = message
        // retryDone gets the message only when a reboot is needed; otherwise it is reset to null.
        val needReboot = if (result.needsReboot) message else null
        retryDone.value = needReboot
    } else {
        retryError.value = message
        // Retry switches the screen to download and reruns this flow with the same arguments in
        // the cellular scope. Another failure installs a fresh retry action.
        retryAction.value = retry@ {
            screen.value = "download"
            cellular.launch {
                syncFlow(status, progress, progressState, done, retryDone, retryError, retryAction, afterError, screen, cellular, prefs, module, activity)
            }
        }
    }
}
