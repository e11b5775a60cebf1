// Forwards to androidx.compose.foundation.BackgroundKt (R8 name a_2; a = background, mangled as background-bw27NRU)
// and ClickableKt (clickable = clickable-O2vRcR0 with no indication; enabled, onClickLabel and role at their defaults,
// the $default mask 28 that AboutScreenKt.NavRail passed as BackgroundKt.clickable).
package androidx.compose.foundation

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object a_2 {
    @JvmStatic
    @JvmName("a")
    fun a(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

    @JvmStatic
    fun clickable(modifier: Modifier, interactionSource: InteractionSource, onClick: () -> Unit): Modifier =
        modifier.clickable(interactionSource as MutableInteractionSource, null, onClick = onClick)
}
