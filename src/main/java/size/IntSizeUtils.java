// Forwards to androidx.compose.ui.unit.IntSizeKt (invented holder; of = IntSize).
package size;

import androidx.compose.ui.unit.IntSizeKt;

public final class IntSizeUtils {
    private IntSizeUtils() {
    }

    public static long of(int width, int height) {
        return IntSizeKt.IntSize(width, height);
    }
}
