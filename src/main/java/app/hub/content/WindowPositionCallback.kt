package app.hub.content

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import functions.ValueAction

/**
 * An onGloballyPositioned callback of the glass panel (BlurredBackgroundModifier uses kind 2): it
 * writes the element's position in the window into [offsets] (x at 0, y at 1), which
 * BlurredBackgroundDraw reads to crop the blurred wallpaper. No other kind is used; those write nothing.
 */
class WindowPositionCallback(@JvmField val kind: Int, @JvmField val offsets: IntArray) : ValueAction {
    override fun invoke(p1: Any?): Any? {
        if (kind == 2) {
            val position = (p1 as LayoutCoordinates).positionInWindow()
            offsets[0] = position.x.toInt()
            offsets[1] = position.y.toInt()
        }
        return Unit
    }
}
