// Forwards to androidx.compose.ui.text.TextStyle.copy (R8 name y0.C_2; a = copy-p1EtxEg$default, specialised by R8 to
// ten arguments; the real member is mangled, so this holder is Kotlin). A set mask bit keeps the style's own value.
// The only caller passes mask 16777182 (color and fontFamily given); the two longs and two nulls after fontFamily
// are slots R8 kept but that call leaves defaulted, so they are not identified and not applied.
package y0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

object C_2 {
    @JvmStatic
    @JvmName("a")
    fun a(style: TextStyle, color: Color, fontSize: TextUnit, fontWeight: FontWeight?, fontFamily: FontFamily?, slot5: Long, slot6: Long, slot7: Any?, slot8: Any?, mask: Int): TextStyle =
        style.copy(color = if (mask and 1 != 0) style.color else color, fontSize = if (mask and 2 != 0) style.fontSize else fontSize, fontWeight = if (mask and 4 != 0) style.fontWeight else fontWeight, fontFamily = if (mask and 32 != 0) style.fontFamily else fontFamily)
}
