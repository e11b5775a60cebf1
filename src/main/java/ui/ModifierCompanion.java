// Forwards to androidx.compose.ui.Modifier.Companion (invented holder; its $$INSTANCE is not public).
package ui;

import androidx.compose.ui.Modifier;

public final class ModifierCompanion {
    public static final Modifier.Companion Companion = Modifier.Companion;

    private ModifierCompanion() {
    }
}
