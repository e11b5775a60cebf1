/*
 * Fills a LazyColumn with three items in a fixed order: an app card, a text block showing
 * subtitle, and the list of contact sections built from items.
 */
package app.hub.content;

import app.hub.Link;
import java.util.List;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function3;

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

   @Override
   public final Object j(Object scopeArg) {
      LazyListScope lazyColumn = (LazyListScope) scopeArg;
      C1.i_2.e(lazyColumn, "$this$LazyColumn");
      // The four-argument SettingsCardContent constructor is used, so this card's subtitle is
      // empty. onBack serves as the links click handler here and again for the contact sections
      // below.
      lazyColumn.item(null, null, (Function3) new ComposableLambdaImpl(-1565391941, true, new SettingsCardContent(this.title, this.icon, this.palette, this.onBack)));
      // Kind 1 selects the lazy-item path of SettingsTextContent, which in turn wraps the column
      // form.
      lazyColumn.item(null, null, (Function3) new ComposableLambdaImpl(1349722916, true, new SettingsTextContent(1, this.subtitle)));
      lazyColumn.item(null, null, (Function3) new ComposableLambdaImpl(1585892739, true, new SettingsCardListContent(1, onBack, items)));
      return o1.l_2.a;
   }
}
