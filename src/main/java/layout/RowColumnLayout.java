// Forwards to androidx.compose.foundation.layout.BoxKt (invented holder; box = Box(Modifier)).
package layout;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class RowColumnLayout {
    private RowColumnLayout() {
    }

    public static void box(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }
}
