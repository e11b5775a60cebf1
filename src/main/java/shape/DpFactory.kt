// Forwards to androidx.compose.foundation.shape.RoundedCornerShapeKt (invented holder; create = RoundedCornerShape(size),
// mangled as RoundedCornerShape-0680j_4).
package shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

object DpFactory {
    @JvmStatic
    @JvmName("create")
    fun create(size: Dp): RoundedCornerShape = RoundedCornerShape(size)
}
