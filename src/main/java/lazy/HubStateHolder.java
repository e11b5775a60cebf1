// Forwards to androidx.compose.foundation.lazy.grid.LazyGridStateKt (invented holder; rememberHubState =
// rememberLazyGridState with both indexes at their defaults).
package lazy;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.runtime.Composer;

public final class HubStateHolder {
    private HubStateHolder() {
    }

    public static LazyGridState rememberHubState(Composer composer) {
        return LazyGridStateKt.rememberLazyGridState(0, 0, composer, 0, 3);
    }
}
