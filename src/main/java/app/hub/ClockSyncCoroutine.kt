/*
 * Thin suspend entry point that hands the activity, preferences, module list and the three
 * nullable flag states unchanged to HubScreen.loadCatalog.
 */
package app.hub

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import ru.qualeza.hub.HubActivity

suspend fun CoroutineScope.clockSyncCoroutine(activity: HubActivity, prefs: HubPrefs, settings: SnapshotStateList<Module>, assured: MutableState<Boolean?>, modified: MutableState<Boolean?>, root: MutableState<Boolean?>) {
    HubScreen.loadCatalog(activity, prefs, settings, assured, modified, root)
}
