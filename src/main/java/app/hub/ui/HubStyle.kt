package app.hub.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.hub.content.HubColors
import functions.ValueAction

// Shared look of the app composables (both HubUtils classes), and the project callback types
// that the content classes take, made from Kotlin functions.

internal val Ink = Color(HubColors.primaryText.toULong())
internal val SubInk = Color(HubColors.secondaryText.toULong())
internal val Accent = Color(HubColors.surfaceColor.toULong())
internal val Danger = Color(0xFFE5484D)
internal val Glass = Color(0x33FFFFFF)
internal val Scrim = Color(0xB3000000)
internal val DialogSurface = Color(0xFF1C222B)
internal val CardShape = RoundedCornerShape(16.dp)

/** A glass card around a column. */
internal fun Modifier.hubCard(): Modifier =
    fillMaxWidth().clip(CardShape).background(Glass).padding(24.dp)

/** A B1.a_2 (Function0) for a Kotlin function. */
internal fun asA2(f: () -> Unit): B1.a_2 = f as? B1.a_2 ?: B1.a_2 { f(); Unit }

/** A B1.c_2 (Function1) for a Kotlin function. */
@Suppress("UNCHECKED_CAST")
internal fun <T> asC2(f: (T) -> Unit): B1.c_2 = f as? B1.c_2 ?: B1.c_2 { f(it as T); Unit }

/** A functions.ValueAction (Function1) for a Kotlin function. */
@Suppress("UNCHECKED_CAST")
internal fun <T> asValueAction(f: (T) -> Unit): ValueAction = f as? ValueAction ?: object : ValueAction {
    override fun invoke(p1: Any?): Any? {
        f(p1 as T)
        return Unit
    }
}
