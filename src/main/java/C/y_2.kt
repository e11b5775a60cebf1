// Forwards to the androidx.compose.material3.Typography and androidx.compose.ui.text.TextStyle constructors (R8 name
// C.y_2 = Typography). R8 specialised new C.y_2(new y0.C_2(fontSize, fontFamily, mask), mask) so only bodyMedium, and
// in it only fontSize and fontFamily, are set; the real constructors take value classes, so this holder is Kotlin.
package C

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit

object y_2 {
    @JvmStatic
    @JvmName("create")
    fun create(fontSize: TextUnit, fontFamily: FontFamily?): Typography =
        Typography(bodyMedium = TextStyle(fontSize = fontSize, fontFamily = fontFamily))
}
