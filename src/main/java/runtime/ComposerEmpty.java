// Forwards to androidx.compose.runtime.Composer.Companion (invented holder; EMPTY = Composer.Companion.getEmpty()).
package runtime;

import androidx.compose.runtime.Composer;

public final class ComposerEmpty {
    public static final Object EMPTY = Composer.Companion.getEmpty();

    private ComposerEmpty() {
    }
}
