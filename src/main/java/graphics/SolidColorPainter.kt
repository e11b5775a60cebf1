// Forwards to androidx.compose.ui.graphics.SolidColor (invented name graphics.SolidColorPainter, used only by the
// inlined Filled.Extension icon builder in AboutScreenKt.NavRail; the real constructor takes a Color and so cannot
// be called from Java). brush is the real SolidColor that vector.VectorBuilder.addPath fills with.
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

class SolidColorPainter(color: Long) {
    @JvmField
    val brush: SolidColor = SolidColor(Color(color.toULong()))
}
