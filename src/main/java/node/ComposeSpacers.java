// Forwards to androidx.compose.foundation.layout.BoxWithConstraintsKt and
// androidx.compose.foundation.lazy.grid.LazyGridDslKt (invented holder; Box = BoxWithConstraints, LazyList =
// LazyVerticalGrid with flingBehavior and userScrollEnabled at their defaults, the $default mask 384 folded).
package node;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ComposeSpacers {
    private ComposeSpacers() {
    }

    /**
     * The content is a Function3 that receives the constraints scope, the Composer and a $changed
     * int. changed and defaults are passed on untouched, so any set bit in defaults makes the
     * library use its own default for that argument.
     */
    public static void Box(Modifier modifier, Alignment alignment, boolean propagateMinConstraints, Function3 content, Composer composer, int changed, int defaults) {
        BoxWithConstraintsKt.BoxWithConstraints(modifier, alignment, propagateMinConstraints, content, composer, changed, defaults);
    }

    /**
     * Every argument except flingBehavior and userScrollEnabled counts as given, so callers must
     * supply real values for all the others, including state, contentPadding and both
     * arrangements.
     */
    public static void LazyList(GridCells columns, Modifier modifier, LazyGridState state, PaddingValues contentPadding, boolean reverseLayout, Arrangement.Vertical verticalArrangement, Arrangement.Horizontal horizontalArrangement, FlingBehavior flingBehavior, boolean userScrollEnabled, Function1 content, Composer composer, int changed) {
        // 384 is 128 | 256, which sets bits 7 and 8, the eighth and ninth parameters. The library
        // therefore replaces whatever flingBehavior and userScrollEnabled the caller passes with
        // its own defaults.
        LazyGridDslKt.LazyVerticalGrid(columns, modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalArrangement, flingBehavior, userScrollEnabled, content, composer, changed, 384);
    }
}
