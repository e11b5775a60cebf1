// Forwards to androidx.compose.animation.core.AnimationSpecKt (invented holder; tweenSpec(duration, mask, easing) =
// tween$default, which Java cannot call: mask bit 2 defaults delayMillis to 0, bit 4 easing to FastOutSlowInEasing).
package animationcore;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TweenSpec;

public final class SpringSpecs {
    private SpringSpecs() {
    }

    public static <T> TweenSpec<T> tweenSpec(int durationMillis, int mask, Easing easing) {
        return AnimationSpecKt.tween(durationMillis, 0, (mask & 4) != 0 ? EasingKt.getFastOutSlowInEasing() : easing);
    }
}
