// Forwards to androidx.compose.ui.text.font.FontKt (R8 name a.a_2; c = Font(resId, weight), mangled as Font-YpTlLL0,
// with style and loadingStrategy at their defaults).
package a

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

object a_2 {
    @JvmStatic
    fun c(resId: Int, weight: FontWeight): Font = Font(resId, weight)
}
