// Forwards to androidx.compose.ui.platform.CompositionLocalsKt (invented holder; INSTANCE = LocalDensity).
package platform;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

public final class LocalDensity {
    /**
     * Consumed through a Composer to get the hosting view's Density, which converts between dp and
     * pixels during composition and drawing.
     */
    public static final ProvidableCompositionLocal<Density> INSTANCE = CompositionLocalsKt.getLocalDensity();

    private LocalDensity() {
    }
}
