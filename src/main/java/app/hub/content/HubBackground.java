/*
 * Draws the hub's backdrop inside a BoxWithConstraints scope, then hands the rest of the screen to
 * HubTabContent. When imageRes is non-zero, it paints that resource cropped to fill. It then
 * decodes the same resource into a bitmap the box's pixel size: scaled to cover, centre-cropped
 * and blurred. That bitmap is remembered, keyed on the pixel size. The bitmap (or null) is
 * provided through BlurUtils.localValue to everything composed inside it. Every field except
 * imageRes is passed on to HubTabContent together with the scope.
 */
package app.hub.content;

import app.hub.HubTab;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Density;
import constraints.ConstraintsUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.List;

public final class HubBackground implements B1.f_2 {
    public final int imageRes;
    public final B1.a_2 onClick;
    public final int containerWidth;
    public final HubTab tabType;
    public final B1.c_2 contentAlignment;
    public final String contentDescription;
    public final B1.a_2 onRetry;
    public final boolean enabled;
    public final float density;
    public final String message;
    public final List tabItems;
    public final B1.c_2 onModuleClick;
    public final B1.c_2 onUpdateClick;
    public final boolean hasMoreItems;
    public final B1.c_2 onLicenseClick;
    public final B1.e_2 modulesContent;
    public final B1.e_2 aboutContent;

    public HubBackground(int i, B1.a_2 voidAction, int i2, HubTab hubTab, B1.c_2 valueAction, String str, B1.a_2 voidAction2, boolean z, float f, String str2, SnapshotStateList dispatcherHolder, B1.c_2 valueAction2, B1.c_2 valueAction3, boolean z2, B1.c_2 valueAction4, B1.e_2 composeFunction2, B1.e_2 composeFunction22) {
        this.imageRes = i;
        this.onClick = voidAction;
        this.containerWidth = i2;
        this.tabType = hubTab;
        this.contentAlignment = valueAction;
        this.contentDescription = str;
        this.onRetry = voidAction2;
        this.enabled = z;
        this.density = f;
        this.message = str2;
        this.tabItems = dispatcherHolder;
        this.onModuleClick = valueAction2;
        this.onUpdateClick = valueAction3;
        this.hasMoreItems = z2;
        this.onLicenseClick = valueAction4;
        this.modulesContent = composeFunction2;
        this.aboutContent = composeFunction22;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        int i = ((Number) obj3).intValue();
        // If the caller left bits 6 of the changed flags clear, the composer is asked whether the
        // scope changed, and 4 (changed) or 2 (same) is recorded.
        int r5 = (i & 6) == 0 ? i | (composer.changed(boxWithConstraintsScope) ? 4 : 2) : i;
        // Skips only when r5 & 19 equals 18 and the composer is skipping. Example: r5 = 18 skips,
        // while r5 = 20 masks to 16 and recomposes.
        if ((r5 & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return o1.l_2.a;
        }
        composer.startReplaceGroup(75960312);
        int i2 = this.imageRes;
        // A zero resource id paints nothing here, but the group still opens and closes, so the
        // slot layout is the same either way.
        if (i2 != 0) {
            Painter painterD = PainterResources_androidKt.painterResource(i2, composer, 6);
            ContentScale contentScale = ContentScale.Companion.getCrop();
            U.d_2.k(painterD, null, androidx.compose.foundation.layout.b_2.c, null, contentScale, 0.0f, null, composer, 25008, 104);
        }
        composer.endReplaceGroup();
        Density densityScope = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
        // maxWidth / maxHeight of the scope in dp (Dp.Infinity when unbounded), then Dp.toPx() = value * density.
        float maxWidthDp = ConstraintsUtils.getMaxWidth(boxWithConstraintsScope);
        float maxHeightDp = ConstraintsUtils.getMaxHeight(boxWithConstraintsScope);
        // Truncated to whole pixels. Example: 360 dp at density 2.75 gives 990 px. An infinite dp
        // value casts to Integer.MAX_VALUE.
        int widthPx = (int) (maxWidthDp * densityScope.getDensity());
        int heightPx = (int) (maxHeightDp * densityScope.getDensity());
        StaticProvidableCompositionLocal blurSpec = BlurUtils.localValue;
        composer.startReplaceGroup(-1272891578);
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        composer.startReplaceGroup(-1948813945);
        // The bitmap is rebuilt only when widthPx or heightPx changes, or when nothing has been
        // remembered yet.
        boolean zChanged = composer.changed(widthPx) | composer.changed(heightPx);
        Object objRememberedValue = composer.rememberedValue();
        if (zChanged || objRememberedValue == F.m_2.a) {
            // Starts as null, so each of these remembers null: a zero resource, a non-positive
            // size, a null decode, or any thrown error.
            objRememberedValue = null;
            if (i2 != 0 && widthPx > 0 && heightPx > 0) {
                Object result;
                try {
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), i2);
                    if (bitmap != null) {
                        // scale to cover the box, then crop the centre
                        float scale = Math.max((float) widthPx / bitmap.getWidth(), (float) heightPx / bitmap.getHeight());
                        int scaledWidth = (int) (bitmap.getWidth() * scale);
                        int scaledHeight = (int) (bitmap.getHeight() * scale);
                        // Each side is clamped to at least 1 px, because createScaledBitmap
                        // rejects zero sizes.
                        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, scaledWidth < 1 ? 1 : scaledWidth, scaledHeight < 1 ? 1 : scaledHeight, true);
                        // Continuing the example, left = (4000 - 990) / 2 = 1505 and top = 0, so
                        // the crop keeps the middle 990x2000.
                        int left = (scaled.getWidth() - widthPx) / 2;
                        int top = (scaled.getHeight() - heightPx) / 2;
                        int width = scaled.getWidth();
                        int height = scaled.getHeight();
                        // Offsets are clamped at 0 and the crop size at the scaled size, since
                        // truncation while scaling can leave a side one pixel short of the box.
                        Bitmap cropped = Bitmap.createBitmap(scaled, left < 0 ? 0 : left, top < 0 ? 0 : top, widthPx <= width ? widthPx : width, heightPx <= height ? heightPx : height);
                        Object blurred;
                        try {
                            // blur a downscaled copy, then scale it back up
                            int smallWidth = widthPx / 12;
                            int smallHeight = heightPx / 12;
                            Bitmap small = Bitmap.createScaledBitmap(cropped, smallWidth < 1 ? 1 : smallWidth, smallHeight < 1 ? 1 : smallHeight, true);
                            for (int pass = 0; pass < 3; pass++) {
                                small = BlurUtils.boxBlur(small);
                            }
                            // Scaled back to exactly widthPx by heightPx, so the result matches
                            // the box.
                            blurred = Bitmap.createScaledBitmap(small, widthPx, heightPx, true);
                        } catch (Throwable e) {
                            // The caught error becomes a value through V.d_2.J. The next step
                            // treats any kotlin.Result.Failure as no bitmap, so a blur error
                            // leaves result null instead of propagating.
                            blurred = V.d_2.J(e);
                        }
                        Bitmap blurredBitmap = (Bitmap) (blurred instanceof kotlin.Result.Failure ? null : blurred);
                        if (blurredBitmap != null) {
                            result = AndroidImageBitmap_androidKt.asImageBitmap(blurredBitmap);
                        } else {
                            result = null;
                        }
                    } else {
                        result = null;
                    }
                } catch (Throwable e) {
                    // Errors from decoding, scaling or cropping land here. A Failure is never
                    // copied into objRememberedValue, so it stays null.
                    result = V.d_2.J(e);
                }
                if (!(result instanceof kotlin.Result.Failure)) {
                    objRememberedValue = result;
                }
                objRememberedValue = (ImageBitmap) objRememberedValue;
            }
            // Written even when null, so a null result is kept until the pixel size changes.
            composer.updateRememberedValue(objRememberedValue);
        }
        ImageBitmap bitmapPainter = (ImageBitmap) objRememberedValue;
        composer.endReplaceGroup();
        composer.endReplaceGroup();
        // bitmapPainter may be null, and readers of BlurUtils.localValue under this provider then
        // get null.
        ProvidedValue providedBlur = BlurUtils.localValue.provides(bitmapPainter);
        HubTab hubTab = this.tabType;
        B1.e_2 composeFunction2Lambda = this.modulesContent;
        B1.e_2 composeFunction2Lambda2 = this.aboutContent;
        // containerWidth arrives in HubTabContent as its tabIndex, and the BoxWithConstraintsScope
        // is passed along as widthInfo.
        F.d_2.a(providedBlur, N.g_2.b(1323801698, new HubTabContent(this.onClick, this.containerWidth, hubTab, this.contentAlignment, this.contentDescription, this.onRetry, boxWithConstraintsScope, this.enabled, this.density, this.message, this.tabItems, this.onModuleClick, this.onUpdateClick, this.hasMoreItems, this.onLicenseClick, composeFunction2Lambda, composeFunction2Lambda2), composer), composer, 56);
        return o1.l_2.a;
    }
}
