/*
 * Runs ToggleStateCoroutine against the screen flag state on the IO dispatcher and suspends until
 * it finishes.
 */
package app.hub

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.qualeza.hub.HubActivity

suspend fun CoroutineScope.startupCoroutine(activity: HubActivity, screen: MutableState<Boolean?>) {
    withContext(Dispatchers.IO) {
        ToggleStateCoroutine(screen, null).invokeSuspend(Unit)
    }
}
