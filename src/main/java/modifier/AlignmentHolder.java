// Forwards to androidx.compose.ui.Alignment.Companion (invented holder).
package modifier;

import androidx.compose.ui.Alignment;

public final class AlignmentHolder {
    /**
     * start and Start hold the same library value under two names, so either can be used where a
     * horizontal start alignment is expected.
     */
    public static final Alignment.Horizontal start = Alignment.Companion.getStart();
    public static final Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
    public static final Alignment.Horizontal Start = Alignment.Companion.getStart();
    public static final Alignment.Vertical Top = Alignment.Companion.getTop();
    /**
     * Center aligns on both axes, for Box, unlike the one-axis fields above.
     */
    public static final Alignment Center = Alignment.Companion.getCenter();

    private AlignmentHolder() {
    }
}
