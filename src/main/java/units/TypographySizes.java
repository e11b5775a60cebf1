// Forwards to androidx.compose.ui.unit.TextUnitKt, kotlin.ranges.RangesKt and androidx.compose.ui.unit.IntOffsetKt (invented holder; sp = getSp, clamp = coerceIn, packInts = IntOffset).
package units;

import androidx.compose.ui.unit.TextUnitKt;

public final class TypographySizes {
    private TypographySizes() {
    }

    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }

    /** kotlin.ranges.RangesKt.coerceIn(int, int, int). */
    public static int clamp(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    /** androidx.compose.ui.unit.IntOffsetKt.IntOffset(int, int). */
    public static long packInts(int x, int y) {
        return androidx.compose.ui.unit.IntOffsetKt.IntOffset(x, y);
    }
}
