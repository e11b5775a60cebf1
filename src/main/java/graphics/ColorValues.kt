// Forwards to androidx.compose.ui.graphics.Color (invented holder; the real members are mangled): Black =
// Color.Black as its packed Long, value(color) = Color.value of a boxed Color (such as State<Color>.getValue()).
package graphics

import androidx.compose.ui.graphics.Color

object ColorValues {
    @JvmField
    val Black: Long = Color.Black.value.toLong()

    @JvmStatic
    fun value(color: Any?): Long = (color as Color).value.toLong()
}
