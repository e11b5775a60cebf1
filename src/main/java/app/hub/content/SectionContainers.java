/*
 * Builds a font family from three bundled fonts once, when the class loads. renderSection wraps
 * the given content in MaterialTheme, using typography made from that family at size 16. It
 * follows the restart-group pattern: it records whether content changed, skips the body when
 * nothing did, and registers a ContentDispatcher of kind 4 so that the same call can be replayed.
 */
package app.hub.content;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function2;

public abstract class SectionContainers {

   public static final FontFamily cardTypography;

   public static final void renderSection(ComposableLambda content, Composer composer, int flags) {
      int changed = flags;
      composer.startRestartGroup(456153074);
      // If the caller set neither 4 nor 2 (mask 6), one of them is filled in here: 4 if content is
      // a different instance, 2 if it is the same. For example, flags 0 with the same instance
      // gives 2, which the skip test below accepts.
      if ((flags & 6) == 0) {
         changed = flags | (composer.changedInstance(content) ? 4 : 2);
      }

      if ((changed & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         long fontSize = E1.a_2.D(16);
         Typography params = C.y_2.create(fontSize, cardTypography);
         androidx.compose.material3.MaterialThemeKt.MaterialTheme(null, null, params, (Function2) N.g_2.b(1035315870, new SettingsButtonContent(content, 1), composer), composer, 3072, 3);
      }

      ScopeUpdateScope restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         restartScope.updateScope((Function2) new ContentDispatcher(content, flags, 4));
      }
   }

   static {
      // The three fonts are paired with normal, medium and bold weights, in that order.
      Font[] fontSpecs = new Font[]{a.a_2.c(2131034114, FontWeight.Companion.getNormal()), a.a_2.c(2131034113, FontWeight.Companion.getMedium()), a.a_2.c(2131034112, FontWeight.Companion.getBold())};
      cardTypography = FontFamilyKt.FontFamily(fontSpecs);
   }
}
