/*
 * Captures the arguments of one HubUtils.labelledContent call, so the call can be replayed with a
 * new composer; label, enabled state, inner content and mask are passed on unchanged.
 */
package app.hub.content;

import app.hub.ui2.HubUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class LabeledSettingContent implements B1.e_2 {
    public final String label;
    public final boolean isEnabled;
    public final ComposableLambda content;
    public final int flags;
    public final int mask;

    public LabeledSettingContent(String label, boolean isEnabled, ComposableLambda content, int flags, int mask) {
        this.label = label;
        this.isEnabled = isEnabled;
        this.content = content;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Integer) changedArg).intValue());
        return o1.l_2.a;
    }

    public final void invoke(Composer composer, int i) {
        // The incoming i is ignored. The stored flags get the lowest bit set, so 384 becomes 385,
        // before they pass through F.d_2.R.
        int changed = F.d_2.R(flags | 1);
        HubUtils.labelledContent(label, isEnabled, content, composer, changed, mask);
    }
}
