/*
 * Wraps a composable lambda and saved flags so they can be re-run later with a composer: kind 0
 * draws the lambda inside HubUtils.contentBox, and any other kind draws it inside
 * HubUtils.contentSlot.
 */
package app.hub.content;

import app.hub.ui2.HubUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ContentWrapper implements B1.e_2 {
    public final int kind;
    public final ComposableLambda content;
    public final int flags;

    public ContentWrapper(ComposableLambda content, int flags, int kind) {
        this.kind = kind;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        // Both cases are identical; the branching on kind takes place in invoke.
        switch (kind) {
            case 0:
                invoke((Composer) composerArg, ((Integer) changedArg).intValue());
                return o1.l_2.a;
            default:
                invoke((Composer) composerArg, ((Integer) changedArg).intValue());
                return o1.l_2.a;
        }
    }

    /**
     * The int passed in is not used; only the stored flags count, with the lowest bit forced on,
     * so flags 0 becomes 1 before F.d_2.R.
     */
    public final void invoke(Composer composer, int i) {
        switch (kind) {
            case 0:
                int changed = F.d_2.R(flags | 1);
                HubUtils.contentBox(content, composer, changed);
                break;
            default:
                int changed2 = F.d_2.R(flags | 1);
                HubUtils.contentSlot(content, composer, changed2);
                break;
        }
    }
}
