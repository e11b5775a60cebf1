/*
 * Draw-behind callback that paints a region of a backdrop image under a panel and then covers the
 * whole panel with a tint color. The crop origin comes from the shared offsets array and is read
 * at each draw, not at construction, so values stored there after this object was built are still
 * used.
 */
package app.hub.content;

import kotlin.Unit;
import drawing.DrawScope;
import functions.ValueAction;
import geometry.SizeUtils;
import androidx.compose.ui.graphics.ImageBitmap;
import size.IntSizeUtils;
import kotlin.jvm.internal.Intrinsics;
import units.TypographySizes;

public final class BlurredBackgroundDraw implements ValueAction {
  public final ImageBitmap painter;
  public final int[] offsets;
  public final long tint;

  public BlurredBackgroundDraw(ImageBitmap painter, int[] offsets, long tint) {
    this.painter = painter;
    this.offsets = offsets;
    this.tint = tint;
  }

  @Override
  public final Object invoke(Object obj) {
    androidx.compose.ui.graphics.drawscope.DrawScope drawBehind = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
    Intrinsics.checkNotNullParameter(drawBehind, "$this$drawBehind");
    // Sizes are truncated to whole pixels, so a width below 1 px becomes 0 and skips the image.
    int width = (int) SizeUtils.width(DrawScope.size(drawBehind));
    int height = (int) SizeUtils.height(DrawScope.size(drawBehind));
    ImageBitmap painter = this.painter;
    if (painter != null && width > 0 && height > 0) {
      // Each offset is clamped so the crop stays inside the image. A 1080 px wide image under a
      // 300 px panel at x = 900 uses x = 780. If the image is narrower than the panel, the range
      // collapses to 0.
      long offsetPacked = TypographySizes.packInts(TypographySizes.clamp(this.offsets[0], 0, Math.max(painter.getWidth() - width, 0)), TypographySizes.clamp(this.offsets[1], 0, Math.max(painter.getHeight() - height, 0)));
      int srcWidth = Math.min(width, painter.getWidth());
      int srcHeight = Math.min(height, painter.getHeight());
      // When the image is smaller than the panel, the smaller source region is drawn at the
      // panel's full width and height.
      DrawScope.drawImage(drawBehind, painter, offsetPacked, IntSizeUtils.of(srcWidth, srcHeight), IntSizeUtils.of(width, height), 0.0f, null, 0, 488);
    }
    // Runs even when painter is null or the size is zero, so the tint appears without an image.
    DrawScope.drawRect(drawBehind, this.tint, 0L, 126);
    return Unit.INSTANCE;
  }
}
