// Forwards to androidx.compose.ui.graphics.vector.ImageVector.Builder (invented name vector.VectorBuilder, used only
// by the inlined Filled.Extension icon builder in AboutScreenKt.NavRail; the real constructor and addPath take value
// classes, so Java cannot call them). The constructor keeps the $default mask: bit 32 leaves tintColor at its
// default; tintBlendMode always stays at its default (SrcIn). addPath = addPath(nodes, fill = brush), the rest default.
package vector

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import graphics.SolidColorPainter

class VectorBuilder(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    tintColor: Long,
    @Suppress("UNUSED_PARAMETER") tintBlendMode: Int,
    autoMirror: Boolean,
    mask: Int,
) {
    private val builder = ImageVector.Builder(
        name = name,
        defaultWidth = defaultWidth.dp,
        defaultHeight = defaultHeight.dp,
        viewportWidth = viewportWidth,
        viewportHeight = viewportHeight,
        tintColor = if (mask and 32 != 0) Color.Unspecified else Color(tintColor.toULong()),
        autoMirror = autoMirror,
    )

    fun build(): ImageVector = builder.build()

    companion object {
        @JvmStatic
        fun addPath(vectorBuilder: VectorBuilder, nodes: List<PathNode>, fill: SolidColorPainter) {
            vectorBuilder.builder.addPath(nodes, fill = fill.brush)
        }
    }
}
