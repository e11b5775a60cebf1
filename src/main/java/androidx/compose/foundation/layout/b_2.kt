// Forwards to androidx.compose.foundation.layout PaddingKt, SizeKt and OffsetKt (R8 static-merge host b_2;
// the real members are mangled): j = padding(start, top, end, bottom) with the $default mask, h = padding(horizontal,
// vertical), d = fillMaxWidth, e = height, m = width, f = Modifier.offset(x), c = fillMaxSize(); paddingValues =
// PaddingValues(top, end, bottom), mangled as PaddingValues-a9UjIt4, the SizeKt.paddingValues(90, 24, 18) of
// AboutScreenKt.ItemList (unverified which three sides: read as top, end and bottom with start 0).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object b_2 {
    @JvmStatic
    @JvmName("j")
    fun j(modifier: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp, mask: Int): Modifier =
        modifier.padding(if (mask and 1 != 0) 0.dp else start, if (mask and 2 != 0) 0.dp else top, if (mask and 4 != 0) 0.dp else end, if (mask and 8 != 0) 0.dp else bottom)

    @JvmStatic
    @JvmName("h")
    fun h(modifier: Modifier, horizontal: Dp, vertical: Dp): Modifier = modifier.padding(horizontal, vertical)

    @JvmStatic
    fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    @JvmName("e")
    fun e(modifier: Modifier, height: Dp): Modifier = modifier.height(height)

    @JvmStatic
    @JvmName("m")
    fun m(modifier: Modifier, width: Dp): Modifier = modifier.width(width)

    @JvmStatic
    @JvmName("f")
    fun f(x: Dp): Modifier = Modifier.offset(x = x)

    @JvmStatic
    @JvmName("paddingValues")
    fun paddingValues(top: Dp, end: Dp, bottom: Dp): PaddingValues = PaddingValues(start = 0.dp, top = top, end = end, bottom = bottom)

    /** c = SizeKt's FillWholeMaxSize (Modifier.fillMaxSize()). */
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()
}
