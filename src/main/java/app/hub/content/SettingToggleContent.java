/*
 * Replays a HubUtils.toggleSwitch call with the stored enabled state, change callback and
 * selection, once a composer and change value are supplied.
 */
package app.hub.content;

import app.hub.ui2.HubUtils;
import androidx.compose.runtime.Composer;

public final class SettingToggleContent implements B1.e_2 {
   public final boolean enabled;
   public final B1.c_2 onChange;
   public final boolean isSelected;
   public final int flags;

   public SettingToggleContent(boolean enabled, B1.c_2 onChange, boolean isSelected, int flags) {
      this.enabled = enabled;
      this.onChange = onChange;
      this.isSelected = isSelected;
      this.flags = flags;
   }

   @Override
   public final Object i(Object composerArg, Object changedArg) {
      this.invoke((Composer) composerArg, (Integer) changedArg);
      return o1.l_2.a;
   }

   public final void invoke(Composer composer, int changed) {
      // The parameter is overwritten at once: only the stored flags, with the lowest bit set,
      // reach F.d_2.R.
      changed = F.d_2.R(this.flags | 1);
      HubUtils.toggleSwitch(this.enabled, this.onChange, this.isSelected, composer, changed);
   }
}
