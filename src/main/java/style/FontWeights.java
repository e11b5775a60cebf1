// Forwards to androidx.compose.ui.text.font.FontWeight.Companion (invented holder; Normal = W400, Bold = W700).
package style;

import androidx.compose.ui.text.font.FontWeight;

public final class FontWeights {
    public static final FontWeight Normal = FontWeight.Companion.getNormal();
    public static final FontWeight Bold = FontWeight.Companion.getBold();

    private FontWeights() {
    }
}
