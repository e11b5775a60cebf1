/*
 * Provides a 3×3 box blur for bitmaps and a Compose modifier that paints a supplied image, cropped
 * and tinted, behind content. glassPanel does none of the drawing itself: it hands the shape,
 * image and tint to a BlurredBackgroundModifier, which Compose runs inside composition through
 * composed.
 */
package app.hub.content;

import android.graphics.Bitmap;
import app.hub.DeviceInfoSupplier;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.platform.InspectableValueKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import kotlin.jvm.internal.Intrinsics;
import units.TypographySizes;

public abstract class BlurUtils {
  /**
   * Static composition local whose default-value source is a DeviceInfoSupplier(5) instance.
   */
  public static final StaticProvidableCompositionLocal localValue = new StaticProvidableCompositionLocal(new DeviceInfoSupplier(5));

  /**
   * Each output pixel is the per-channel integer mean of the 3×3 block around it. Neighbours past
   * an edge are clamped back onto the border, so count is always 9 and border pixels are counted
   * more than once at the edges.
   */
  public static final Bitmap boxBlur(Bitmap sourceBitmap) {
    int w = sourceBitmap.getWidth();
    int h = sourceBitmap.getHeight();
    // Pixels are read row-major with stride w, so pixel (x, y) sits at y * w + x in both arrays.
    int[] pixels = new int[w * h];
    sourceBitmap.getPixels(pixels, 0, w, 0, 0, w, h);
    int[] result = new int[w * h];
    int y = 0;
    while (y < h) {
      int x = 0;
      while (x < w) {
        int sumA = 0;   // used to average out the colors of adjacent pixels
        int sumR = 0;
        int sumG = 0;
        int sumB = 0;
        int count = 0;
        int dy = -1;
        while (dy < 2) {
          int py = TypographySizes.clamp(y + dy, 0, h - 1);
          int dx = -1;
          while (dx < 2) {
            int px = TypographySizes.clamp(x + dx, 0, w - 1);
            int c = pixels[(py * w) + px];
            sumA += (c >>> 24)        & 0xFF;
            sumR += (c >> 16)         & 0xFF;
            sumG += (c >> 8)          & 0xFF;
            sumB +=  c                & 0xFF;
            count++;
            dx++;
          }
          dy++;
        }
        // Integer division truncates: nine red samples summing to 724 give 80. Each mean is at
        // most 255 because every sample was masked, so no shifted channel spills into its
        // neighbour.
        result[y * w + x] = (sumA / count) << 24 | (sumR / count) << 16 | (sumG / count) << 8 | (sumB / count);
        x++;
      }
      y++;
    }
    Bitmap output = Bitmap.createBitmap(result, w, h, Bitmap.Config.ARGB_8888);
    Intrinsics.checkNotNullExpressionValue(output, "createBitmap(...)");
    return output;
  }

  /**
   * The modifier is built lazily through composed. painter may be null, in which case only the
   * tint is drawn.
   */
  public static final Modifier glassPanel(Modifier modifier, ImageBitmap painter, long tint, RoundedCornerShape shape) {
    Intrinsics.checkNotNullParameter(modifier, "$this$glassPanel");
    BlurredBackgroundModifier factory = new BlurredBackgroundModifier(shape, painter, tint);
    return ComposedModifierKt.composed(modifier, InspectableValueKt.getNoInspectorInfo(), factory);
  }
}
