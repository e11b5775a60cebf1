// Forwards to androidx.compose.ui.graphics.vector.VectorKt (invented holder; DefaultFillType = getDefaultFillType()).
package vector;

import androidx.compose.ui.graphics.vector.VectorKt;

public final class IconsHolder {
    public static final int DefaultFillType = VectorKt.getDefaultFillType();

    private IconsHolder() {
    }
}
