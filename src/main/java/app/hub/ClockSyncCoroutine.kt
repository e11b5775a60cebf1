package app.hub

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import ru.qualeza.hub.HubActivity

suspend fun CoroutineScope.clockSyncCoroutine(activity: HubActivity, prefs: HubPrefs, settings: P.t_2, assured: MutableState<Boolean?>, modified: MutableState<Boolean?>, root: MutableState<Boolean?>) {
    HubScreen.loadCatalog(activity, prefs, settings, assured, modified, root)
}
