// Forwards to kotlin.io.FilesKt (R8 static-merge host; E = readText with the UTF-8 default folded) and
// androidx.compose.foundation.layout.SpacerKt (g = Spacer).
package q0;

import java.io.File;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.SpacerKt;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public final class m_2 {
    private m_2() {
    }

    public static String E(File file) {
        return FilesKt.readText(file, Charsets.UTF_8);
    }

    /** SpacerKt.Spacer(modifier, composer, 0): $changed folded, arguments reordered by R8. */
    public static void g(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
