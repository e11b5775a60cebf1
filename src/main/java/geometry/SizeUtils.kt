// Forwards to androidx.compose.ui.geometry.Size (invented holder; width/height = Size.getWidth-impl/getHeight-impl,
// which are mangled, so this holder is Kotlin).
package geometry

import androidx.compose.ui.geometry.Size

object SizeUtils {
    @JvmStatic
    @JvmName("width")
    fun width(size: Size): Float = size.width

    @JvmStatic
    @JvmName("height")
    fun height(size: Size): Float = size.height
}
