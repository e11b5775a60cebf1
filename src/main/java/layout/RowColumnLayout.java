// Forwards to androidx.compose.foundation.layout.BoxKt and SpacerKt (invented holder; box = Box(Modifier),
// measurePolicy = maybeCachedBoxMeasurePolicy).
package layout;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class RowColumnLayout {
    private RowColumnLayout() {
    }

    /**
     * Passes the modifier and the $changed bits straight to the library Box that takes only a
     * Modifier, so it lays out an empty box with no content.
     */
    public static void box(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }

    /**
     * Spacer gets its size only from the modifier, so a modifier with no size gives a Spacer that
     * takes up no room.
     */
    public static void Spacer(Modifier modifier, Composer composer, int changed) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(modifier, composer, changed);
    }

    /**
     * The library may return a shared cached policy for common alignments, so callers should not
     * expect a fresh instance.
     */
    public static androidx.compose.ui.layout.MeasurePolicy measurePolicy(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
