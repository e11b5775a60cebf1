// Forwards to androidx.compose.ui.unit.TextUnitKt (invented holder; toSp = getSp). cachedIcon is the lazy cache
// of the inlined Filled.Extension icon that AboutScreenKt.NavRail builds once.
package typography;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.TextUnitKt;

public final class TypographySizes {
    public static ImageVector cachedIcon;

    private TypographySizes() {
    }

    public static long toSp(int value) {
        return TextUnitKt.getSp(value);
    }
}
