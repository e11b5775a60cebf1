/*
 * Restart lambda for ShimmerBlock: it keeps the block's rows, columns, item size and alpha with
 * the original flags, and replays the call with the force bit set when the runtime invalidates the
 * scope.
 */
package app.hub.content;

import kotlin.Unit;
import functions.ComposeFunction2;
import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;

public final class SpacerLambda implements ComposeFunction2 {
    public final int rows;
    public final int columns;
    public final int itemSize;
    public final float alpha;
    public final int changed;

    public SpacerLambda(int i, int i2, int i3, float f, int i4) {
        this.rows = i;
        this.columns = i2;
        this.itemSize = i3;
        this.alpha = f;
        this.changed = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
        app.hub.ui.HubUtils.ShimmerBlock(this.rows, this.columns, this.itemSize, this.alpha, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
