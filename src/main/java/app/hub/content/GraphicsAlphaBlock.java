/*
 * graphicsLayer block that sets the layer's alpha from a State holding a Number; both mode values
 * take the same path.
 */
package app.hub.content;

import androidx.compose.runtime.State;
import kotlin.Unit;
import functions.ValueAction;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.jvm.internal.Intrinsics;

public final class GraphicsAlphaBlock implements ValueAction {
  public final int mode;
  public final State state;

  public GraphicsAlphaBlock(State state, int mode) {
    this.mode = mode;
    this.state = state;
  }

  @Override
  public final Object invoke(Object obj) {
    int mode = this.mode;
    GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
    switch (mode) {
      case 0:
        Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
        // The state is read each time the layer block runs, not when this object is built, so a
        // value of 0.5 at that moment becomes alpha 0.5 for that run.
        graphicsLayerScope.setAlpha(((Number) this.state.getValue()).floatValue());
        return Unit.INSTANCE;
      default:
        Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
        graphicsLayerScope.setAlpha(((Number) this.state.getValue()).floatValue());
        return Unit.INSTANCE;
    }
  }
}
