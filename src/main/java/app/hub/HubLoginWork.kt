package app.hub

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.qualeza.hub.HubActivity

/**
 * The work of HubLoginJob ("check payment"): re-checks the module's licence with the server off the
 * main thread (LicenseRefresh.recheck, with the server device id of [deviceIdState] when it holds
 * one), puts the module with its new licence and purchased flag into the list, and clears [pending]
 * in any case (false for a Boolean flag, else null).
 */
suspend fun recheckModuleLicense(list: SnapshotStateList<Module>, module: Module, activity: HubActivity, deviceIdState: MutableState<*>?, pending: MutableState<Any?>?) {
    try {
        val deviceId = deviceIdState?.value as? String
        val updated = withContext(Dispatchers.IO) { LicenseRefresh.recheck(activity, module, deviceId) }
        if (updated != null) {
            saveModule(list, updated)
        }
    } finally {
        if (pending != null) {
            pending.value = if (pending.value is Boolean) false else null
        }
    }
}
