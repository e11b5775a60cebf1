package app.hub.content

import androidx.compose.ui.graphics.Color

/**
 * The app palette (dark UI). Java reads each colour as a `static final long` (the packed value of a
 * Compose [Color]); Kotlin code uses the [Color] twins below.
 */
object HubColors {
    /** Fills the root box under the wallpaper. */
    @JvmField val background: Long = packed(0xFF0E1116)

    /** Ink of the selected tab in the nav rail. */
    @JvmField val selected: Long = packed(0xFFFFFFFF)

    /** Ink of the other tabs, and of the empty-section text. */
    @JvmField val unselected: Long = packed(0xFF8A93A3)

    /** Changelog text. */
    @JvmField val textColor: Long = packed(0xFFDDE2EA)

    /** Progress-bar indicator. */
    @JvmField val surfaceColor: Long = packed(0xFF4C8DFF)

    @JvmField val primaryText: Long = packed(0xFFFFFFFF)

    @JvmField val secondaryText: Long = packed(0xFFA7AFBC)

    private fun packed(argb: Long): Long = Color(argb).value.toLong()
}
