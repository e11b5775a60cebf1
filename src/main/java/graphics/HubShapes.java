// Forwards to androidx.compose.ui.graphics.RectangleShapeKt (invented holder; rounded = RectangleShape,
// the default shape of Modifier.background, which R8 inlined).
package graphics;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

public final class HubShapes {
    public static final Shape rounded = RectangleShapeKt.getRectangleShape();
    public static final Shape shape = RectangleShapeKt.getRectangleShape();

    private HubShapes() {
    }
}
