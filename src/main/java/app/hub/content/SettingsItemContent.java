/*
 * Replays one of four composables chosen by kind: a links section (0), the navigation rail (1),
 * device id info (2), or license details (any other value). It uses three untyped slots, target,
 * callback and extra, whose meaning depends on kind. Each branch casts the slots to the types its
 * composable expects, so the caller must place matching objects or a ClassCastException follows.
 */
package app.hub.content;

import app.hub.HubTab;
import app.hub.Module;
import app.hub.ui2.HubUtils;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

public final class SettingsItemContent implements B1.e_2 {
    public final int kind;

    public final Object target;

    public final Object callback;

    public final Object extra;

    public final int flags;

    /**
     * This constructor puts its Modifier into extra; kind 1 and the default branch read extra as
     * the modifier and callback as a one-argument callback.
     */
    public SettingsItemContent(Object target, Function1 callback, Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
        this.extra = modifier;
        this.flags = flags;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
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
            default:
                invoke((Composer) composerArg, ((Integer) changedArg).intValue());
                return o1.l_2.a;
        }
    }

    private final void invoke(Composer composer, int i) {
        switch (kind) {
            case 0:
                {
                    int changed = F.d_2.R(flags | 1);
                    HubUtils.linksSection((String) target, (List) extra, (B1.c_2) callback, composer, changed);
                }
                break;
            case 1:
                {
                    int changed2 = F.d_2.R(flags | 1);
                    AboutScreenKt.NavRail((HubTab) target, (B1.c_2) callback, (Modifier) extra, composer, changed2);
                }
                break;
            case 2:
                {
                    int changed3 = F.d_2.R(flags | 1);
                    // Kind 2 reads the slots the other way round: callback is cast to Modifier and
                    // extra to a no-argument callback.
                    HubUtils.deviceIdInfo((String) target, (B1.a_2) extra, (Modifier) callback, composer, changed3);
                }
                break;
            default:
                {
                    int changed4 = F.d_2.R(flags | 1);
                    HubUtils.licenseDetails((Module) target, (B1.c_2) callback, (Modifier) extra, composer, changed4);
                }
                break;
        }
    }

    /**
     * Unlike the first constructor, here the second argument goes to extra and the third to
     * callback; for kind 0, extra must hold the List of links and callback the click handler.
     */
    public SettingsItemContent(String title, Object extra, Object callback, int flags, int kind) {
        this.kind = kind;
        this.target = title;
        this.extra = extra;
        this.callback = callback;
        this.flags = flags;
    }
}
