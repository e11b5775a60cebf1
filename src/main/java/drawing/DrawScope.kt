// Forwards to androidx.compose.ui.graphics.drawscope.DrawScope (invented holder of its static $default forms, which
// are mangled, so this holder is Kotlin): drawImage = drawImage-AZ2fEMs$default, drawRect = drawRect-n-J9OG0$default,
// size = getSize-NH-jbRc. The masks are the real $default masks; R8 dropped the constant arguments they cover.
package drawing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

object DrawScope {
    @JvmStatic
    @JvmName("size")
    fun size(scope: androidx.compose.ui.graphics.drawscope.DrawScope): Size = scope.size

    /** drawImage(image, srcOffset, srcSize, dstSize = dstSize, filterQuality); mask bits 5 and 7 leave alpha and colorFilter at their defaults. */
    @JvmStatic
    @JvmName("drawImage")
    fun drawImage(scope: androidx.compose.ui.graphics.drawscope.DrawScope, image: ImageBitmap, srcOffset: IntOffset, srcSize: IntSize, dstSize: IntSize, alpha: Float, colorFilter: ColorFilter?, filterQuality: FilterQuality, mask: Int) =
        scope.drawImage(image, srcOffset, srcSize, dstSize = dstSize, alpha = if (mask and 32 != 0) DefaultAlpha else alpha, colorFilter = if (mask and 128 != 0) null else colorFilter, filterQuality = filterQuality)

    /** drawRect(color); mask bit 1 leaves topLeft at its default. */
    @JvmStatic
    @JvmName("drawRect")
    fun drawRect(scope: androidx.compose.ui.graphics.drawscope.DrawScope, color: Color, topLeft: Offset, mask: Int) =
        if (mask and 2 != 0) scope.drawRect(color) else scope.drawRect(color, topLeft)
}
