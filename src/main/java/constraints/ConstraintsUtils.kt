// Forwards to androidx.compose.ui.unit.Constraints and the BoxWithConstraintsScope getters (invented holder;
// the real members are mangled: getHasBoundedWidth-impl, getMaxWidth-impl, getConstraints-msEJaDk,
// getMaxWidth-D9Ej5fM, getMaxHeight-D9Ej5fM).
package constraints

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

/**
 * Static entry points for Java code, which can't reach these Compose layout values through their
 * Kotlin inline-class accessors.
 */
object ConstraintsUtils {
    /**
     * False when the width is unbounded; maxWidth then holds Constraints.Infinity rather than a
     * real size.
     */
    @JvmStatic
    @JvmName("hasBoundedWidth")
    fun hasBoundedWidth(constraints: Constraints): Boolean = constraints.hasBoundedWidth

    @JvmStatic
    @JvmName("maxWidth")
    fun maxWidth(constraints: Constraints): Int = constraints.maxWidth

    @JvmStatic
    @JvmName("getConstraints")
    fun getConstraints(scope: BoxWithConstraintsScope): Constraints = scope.constraints

    /**
     * These return Dp, unlike the pixel Ints of Constraints, and maxWidth is Dp.Infinity when the
     * width is unbounded.
     */
    @JvmStatic
    @JvmName("getMaxWidth")
    fun getMaxWidth(scope: BoxWithConstraintsScope): Dp = scope.maxWidth

    @JvmStatic
    @JvmName("getMaxHeight")
    fun getMaxHeight(scope: BoxWithConstraintsScope): Dp = scope.maxHeight
}
