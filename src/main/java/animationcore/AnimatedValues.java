// Forwards to androidx.compose.animation.core.AnimateAsStateKt (invented holder; animateFloat = animateFloatAsState
// with visibilityThreshold and finishedListener at their defaults, $default mask 20).
package animationcore;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public final class AnimatedValues {
    private AnimatedValues() {
    }

    public static State<Float> animateFloat(float targetValue, AnimationSpec<Float> animationSpec, String label, Composer composer) {
        return AnimateAsStateKt.animateFloatAsState(targetValue, animationSpec, 0.01f, label, null, composer, 0, 20);
    }
}
