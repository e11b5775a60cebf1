/*
 * Composition-time body of glassPanel. It remembers a two-int offsets array, a
 * WindowPositionCallback built on that same array, and a BlurredBackgroundDraw keyed on painter,
 * offsets and tint. It then chains onGloballyPositioned, withLayer with the shape, and drawBehind
 * onto the incoming modifier. Because one array is shared, whatever the position callback stores
 * in it is what the draw step reads.
 */
package app.hub.content;

import app.hub.ui2.HubUtils;
import androidx.compose.runtime.Composer;
import functions.BoxConstraintsContent;
import functions.ValueAction;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.shape.RoundedCornerShape;
import kotlin.jvm.internal.Intrinsics;

public final class BlurredBackgroundModifier implements BoxConstraintsContent {
  public final Shape shape;
  public final ImageBitmap painter;
  public final long tint;

  public BlurredBackgroundModifier(RoundedCornerShape shape, ImageBitmap painter, long tint) {
    this.shape = shape;
    this.painter = painter;
    this.tint = tint;
  }

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    Composer composer;
    Modifier modifier = (Modifier) obj;
    composer = (Composer) obj2;
    ((Number) obj3).intValue();
    Intrinsics.checkNotNullParameter(modifier, "$this$composed");
    // Every startReplaceGroup is closed by an endReplaceGroup in nesting order. Group keys and
    // their order must stay the same across recompositions, or remembered values get matched to
    // the wrong slots.
    composer.startReplaceGroup(2055591793);
    composer.startReplaceGroup(2004309219);
    Object holder = composer.rememberedValue();
    Object empty = Composer.Companion.getEmpty();
    // Created only on first composition. Later passes get the same array back, which is what keeps
    // both callbacks pointing at one instance.
    if (holder == empty) {
      holder = new int[2];
      composer.updateRememberedValue(holder);
    }
    int[] offsets = (int[]) holder;
    composer.endReplaceGroup();
    composer.startReplaceGroup(2004311400);
    // Arrays compare by identity, and this is always the remembered instance, so this is true only
    // when the group is first seen. Changes to the array's contents never rebuild the callback.
    boolean shouldRecompute = composer.changed(offsets);
    holder = composer.rememberedValue();
    if (shouldRecompute || holder == empty) {
      WindowPositionCallback mapper = new WindowPositionCallback(2, offsets);
      holder = mapper;
      composer.updateRememberedValue(mapper);
    }
    ValueAction placementCallback = (ValueAction) holder;
    composer.endReplaceGroup();
    Modifier layered = HubUtils.withLayer(androidx.compose.ui.layout.OnGloballyPositionedModifierKt.onGloballyPositioned(modifier, placementCallback), this.shape);
    composer.startReplaceGroup(2004317318);
    ImageBitmap painter = this.painter;
    // The draw callback is rebuilt when painter, offsets or tint differs from the last pass. tint
    // is a packed long compared by value.
    boolean shouldRecompute2 = composer.changed(painter) | composer.changed(offsets);
    long tint = this.tint;
    boolean shouldRecompute3 = shouldRecompute2 | composer.changed(tint);
    holder = composer.rememberedValue();
    if (shouldRecompute3 || holder == empty) {
      BlurredBackgroundDraw draw = new BlurredBackgroundDraw(painter, offsets, tint);
      holder = draw;
      composer.updateRememberedValue(draw);
    }
    ValueAction drawCallback = (ValueAction) holder;
    composer.endReplaceGroup();
    Modifier result = androidx.compose.ui.draw.DrawModifierKt.drawBehind(layered, drawCallback);
    composer.endReplaceGroup();
    return result;
  }
}
