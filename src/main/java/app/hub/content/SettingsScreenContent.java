package app.hub.content;

import app.hub.Link;
import java.util.List;

public final class SettingsScreenContent implements B1.c_2 {

   public final String subtitle;
   public final Link palette;
   public final List items;
   public final String title;
   public final B1.a_2 icon;
   public final B1.c_2 onBack;

   public SettingsScreenContent(String title, B1.a_2 icon, Link palette, B1.c_2 onBack, String subtitle, List items) {
      this.title = title;
      this.icon = icon;
      this.palette = palette;
      this.onBack = onBack;
      this.subtitle = subtitle;
      this.items = items;
   }

   /**
    * Adds three items in a fixed order: the card built from title, icon and palette, then the
    * subtitle text, then the card list. onBack goes to both the first and the last.
    */
   @Override
   public final Object j(Object scopeArg) {
      s.h_2 lazyColumn = (s.h_2) scopeArg;
      C1.i_2.e(lazyColumn, "$this$LazyColumn");
      s.h_2.J(lazyColumn, new N.b_2(-1565391941, new SettingsCardContent(this.title, this.icon, this.palette, this.onBack), true));
      s.h_2.J(lazyColumn, new N.b_2(1349722916, new SettingsTextContent(1, this.subtitle), true));
      s.h_2.J(lazyColumn, new N.b_2(1585892739, new SettingsCardListContent(1, onBack, items), true));
      return o1.l_2.a;
   }
}
