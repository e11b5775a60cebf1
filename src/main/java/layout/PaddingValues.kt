// Forwards to androidx.compose.foundation.layout.Arrangement (invented name layout.PaddingValues; new
// PaddingValues(x) = Arrangement.spacedBy(x.dp), mangled as spacedBy-0680j_4).
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp

object PaddingValues {
    @JvmStatic
    @JvmName("spacedBy")
    fun spacedBy(space: Dp): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space)
}
