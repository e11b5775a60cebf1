// Forwards to androidx.compose.runtime.Composer.Companion (invented holder; empty = Composer.Companion.getEmpty()).
package composition;

import androidx.compose.runtime.Composer;

public final class ComposerEmpty {
    public static final Object empty = Composer.Companion.getEmpty();

    private ComposerEmpty() {
    }
}
