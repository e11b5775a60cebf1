/*
 * Replays either HubUtils.appHeader (kind 0) or app.hub.ui.HubUtils.showMessageDialog (any other
 * kind), using the stored title, subtitle and icon.
 */
package app.hub.content;

import app.hub.ui2.HubUtils;
import androidx.compose.runtime.Composer;

public final class SettingsRowContent implements B1.e_2 {
   public final int kind;
   public final String title;
   public final String subtitle;
   public final B1.a_2 icon;
   public final int flags;

   public SettingsRowContent(String title, String subtitle, B1.a_2 icon, int flags, int kind) {
      this.kind = kind;
      this.title = title;
      this.subtitle = subtitle;
      this.icon = icon;
      this.flags = flags;
   }

   @Override
   public final Object i(Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0:
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).intValue();
            int changed = F.d_2.R(this.flags | 1);
            HubUtils.appHeader(this.title, this.subtitle, this.icon, composer, changed);
            return o1.l_2.a;
         default:
            composer = (Composer) composerArg;
            ((Integer) changedArg).intValue();
            changed = F.d_2.R(this.flags | 1);
            app.hub.ui.HubUtils.showMessageDialog(this.title, this.subtitle, this.icon, composer, changed);
            return o1.l_2.a;
      }
   }
}
