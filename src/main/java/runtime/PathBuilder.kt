// Forwards to androidx.compose.ui.graphics.vector.PathBuilder (invented name runtime.PathBuilder, used only by the
// inlined Filled.Extension icon builder in AboutScreenKt.NavRail): horizontalTo = horizontalLineTo, verticalTo =
// verticalLineTo (and their Relative forms), nodes = getNodes(), the real builder's own node list.
package runtime

import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.PathBuilder as RealPathBuilder

class PathBuilder(@Suppress("UNUSED_PARAMETER") unused: Int) {
    private val builder = RealPathBuilder()

    @JvmField
    val nodes: ArrayList<PathNode> = builder.nodes as ArrayList<PathNode>

    fun moveTo(x: Float, y: Float) { builder.moveTo(x, y) }
    fun horizontalTo(x: Float) { builder.horizontalLineTo(x) }
    fun horizontalToRelative(dx: Float) { builder.horizontalLineToRelative(dx) }
    fun verticalTo(y: Float) { builder.verticalLineTo(y) }
    fun verticalToRelative(dy: Float) { builder.verticalLineToRelative(dy) }
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { builder.curveTo(x1, y1, x2, y2, x3, y3) }
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) { builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }
    fun reflectiveCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { builder.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
    fun close() { builder.close() }
}
