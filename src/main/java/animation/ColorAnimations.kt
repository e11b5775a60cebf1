// Forwards to androidx.compose.animation.SingleValueAnimationKt (invented holder; animateColor = animateColorAsState,
// mangled as animateColorAsState-euL9pac, with finishedListener at its default). Java calls it as
// (target, spec, label, Composer, $changed).
package animation

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

object ColorAnimations {
    @JvmStatic
    @JvmName("animateColor")
    @Composable
    fun animateColor(targetValue: Color, animationSpec: AnimationSpec<Color>, label: String): State<Color> =
        animateColorAsState(targetValue, animationSpec, label)
}
