// Forwards to androidx.compose.foundation.lazy.grid.GridCells.Adaptive (invented name lazy.ListConfig; new
// ListConfig(n) = GridCells.Adaptive(n.dp), whose constructor takes a Dp and so cannot be called from Java).
package lazy

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.ui.unit.Dp

object ListConfig {
    @JvmStatic
    @JvmName("adaptive")
    fun adaptive(minSize: Dp): GridCells = GridCells.Adaptive(minSize)
}
