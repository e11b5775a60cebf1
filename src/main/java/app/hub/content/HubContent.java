/*
 * Stores a set of screen arguments and replays them as a two-argument composable call. When i is
 * invoked with a Composer, every field is read back and passed, in constructor order, to
 * AboutScreenKt.AboutScreen. The second argument of i is ignored. The changed flags sent on come
 * instead from maxWidth and maxHeight, each run through F.d_2.R.
 */
package app.hub.content;

import app.hub.HubTab;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.List;

public final class HubContent implements B1.e_2 {
    public final HubTab tab;
    public final List items;
    public final B1.c_2 onItemClick;
    public final B1.c_2 onTabSelect;
    public final B1.c_2 onLicenseClick;
    public final B1.a_2 onBack;
    public final boolean showProgress;
    public final boolean showBanner;
    public final String title;
    public final String subtitle;
    public final B1.a_2 onRetry;
    public final B1.e_2 onSettingsClick;
    public final B1.e_2 onAboutClick;
    public final B1.c_2 onAction;
    public final int maxWidth;
    public final int maxHeight;

    public HubContent(HubTab hubTab, SnapshotStateList dispatcherHolder, B1.c_2 valueAction, B1.c_2 valueAction2, B1.c_2 valueAction3, B1.a_2 voidAction, boolean z, boolean z2, String str, String str2, B1.a_2 voidAction2, B1.e_2 composeFunction2, B1.e_2 composeFunction22, B1.c_2 valueAction4, int i, int i2) {
        this.tab = hubTab;
        this.items = dispatcherHolder;
        this.onItemClick = valueAction;
        this.onTabSelect = valueAction2;
        this.onLicenseClick = valueAction3;
        this.onBack = voidAction;
        this.showProgress = z;
        this.showBanner = z2;
        this.title = str;
        this.subtitle = str2;
        this.onRetry = voidAction2;
        this.onSettingsClick = composeFunction2;
        this.onAboutClick = composeFunction22;
        this.onAction = valueAction4;
        this.maxWidth = i;
        this.maxHeight = i2;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The lowest bit of maxWidth is set before conversion, e.g. 6 becomes 7 and 7 stays 7.
        // maxHeight is converted as it is.
        int iUpdateChangedFlags = F.d_2.R(this.maxWidth | 1);
        int iUpdateChangedFlags2 = F.d_2.R(this.maxHeight);
        HubTab hubTab = this.tab;
        // The cast back cannot fail, because the constructor accepts only a SnapshotStateList for
        // this field.
        SnapshotStateList dispatcherHolder = (SnapshotStateList) this.items;
        B1.c_2 valueAction = this.onItemClick;
        B1.c_2 valueAction2 = this.onTabSelect;
        B1.c_2 valueAction3 = this.onLicenseClick;
        B1.a_2 voidAction = this.onBack;
        boolean z = this.showProgress;
        boolean z2 = this.showBanner;
        String str = this.title;
        String str2 = this.subtitle;
        B1.a_2 voidAction2 = this.onRetry;
        B1.e_2 composeFunction2 = this.onSettingsClick;
        B1.e_2 composeFunction22 = this.onAboutClick;
        B1.c_2 valueAction4 = this.onAction;
        AboutScreenKt.AboutScreen(hubTab, dispatcherHolder, valueAction, valueAction2, valueAction3, voidAction, z, z2, str, str2, voidAction2, composeFunction2, composeFunction22, valueAction4, composer, iUpdateChangedFlags, iUpdateChangedFlags2);
        return o1.l_2.a;
    }
}
