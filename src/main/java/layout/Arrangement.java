// Forwards to androidx.compose.foundation.layout.Arrangement (invented holder; top = Top, start = Start).
package layout;

/**
 * Reads the library's Top and Start arrangements once, when the class loads, so Java callers use
 * them as plain static fields.
 */
public final class Arrangement {
    public static final androidx.compose.foundation.layout.Arrangement.Vertical top = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
    public static final androidx.compose.foundation.layout.Arrangement.Horizontal start = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();

    private Arrangement() {
    }
}
