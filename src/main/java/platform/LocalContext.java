// Forwards to androidx.compose.ui.platform.AndroidCompositionLocals_androidKt (invented holder; INSTANCE = LocalContext).
package platform;

import android.content.Context;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class LocalContext {
    /**
     * Composables read the Context of the view hosting the composition by consuming this through a
     * Composer. The field holds only the key.
     */
    public static final ProvidableCompositionLocal<Context> INSTANCE = AndroidCompositionLocals_androidKt.getLocalContext();

    private LocalContext() {
    }
}
