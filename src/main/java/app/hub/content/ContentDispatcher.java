/*
 * Holds one target object plus saved change flags, and re-runs the composable chosen by kind when
 * given a composer: the update button, the empty state, skeleton loading, a section title, or a
 * rendered section. SectionContainers.renderSection registers an instance with kind 4 as its
 * restart scope, so replaying that section comes back through the default branch. The target must
 * have the type its branch casts to, or a ClassCastException is thrown.
 */
package app.hub.content;

import app.hub.HubTab;
import app.hub.ui2.HubUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

public final class ContentDispatcher implements B1.e_2 {
    public final int kind;
    public final Object target;
    public final int flags;

    /**
     * Takes kind as the last argument although it is the first field; renderSection passes
     * (content, flags, 4).
     */
    public ContentDispatcher(Object target, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.flags = flags;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        // Every case does the same thing; the real choice by kind happens in invoke.
        switch (kind) {
            case 0:
                invoke((Composer) composerArg, ((Integer) changedArg).intValue());
                return o1.l_2.a;
            case 1:
                invoke((Composer) composerArg, ((Integer) changedArg).intValue());
                return o1.l_2.a;
            case 2:
                invoke((Composer) composerArg, ((Integer) changedArg).intValue());
                return o1.l_2.a;
            case 3:
                invoke((Composer) composerArg, ((Integer) changedArg).intValue());
                return o1.l_2.a;
            default:
                invoke((Composer) composerArg, ((Integer) changedArg).intValue());
                return o1.l_2.a;
        }
    }

    /**
     * Ignores i. Each branch sets the lowest bit on the stored flags before passing them through
     * F.d_2.R, so flags 6 becomes 7.
     */
    public final void invoke(Composer composer, int i) {
        switch (kind) {
            case 0:
                int changed = F.d_2.R(flags | 1);
                HubUtils.updateButton((B1.a_2) target, composer, changed);
                break;
            case 1:
                int changed2 = F.d_2.R(flags | 1);
                AboutScreenKt.EmptyState((HubTab) target, composer, changed2);
                break;
            case 2:
                int changed3 = F.d_2.R(flags | 1);
                app.hub.ui.HubUtils.SkeletonLoading((Modifier) target, composer, changed3);
                break;
            case 3:
                int changed4 = F.d_2.R(flags | 1);
                HubUtils.sectionTitle((String) target, composer, changed4);
                break;
            default:
                int changed5 = F.d_2.R(flags | 1);
                SectionContainers.renderSection((ComposableLambda) target, composer, changed5);
                break;
        }
    }
}
