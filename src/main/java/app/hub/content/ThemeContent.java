/*
 * Replays a composable that takes only flags and a composer: mode 0 calls HubUtils.dividerLine,
 * and any other mode calls HubUtils.spacer.
 */
package app.hub.content;

import app.hub.ui2.HubUtils;
import composition.ComposeUtils;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import functions.ComposeFunction2;

public final class ThemeContent implements ComposeFunction2 {
  public final int mode;
  public final int changedFlags;

  public ThemeContent(int changedFlags, int mode) {
    this.mode = mode;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    int mode = this.mode;
    Composer composer = (Composer) obj;
    ((Integer) obj2).intValue();
    switch (mode) {
      case 0:
        // These helpers take the flags first and the composer second.
        HubUtils.dividerLine(ComposeUtils.updateChangedFlags(this.changedFlags | 1), composer);
        return Unit.INSTANCE;
      default:
        HubUtils.spacer(ComposeUtils.updateChangedFlags(this.changedFlags | 1), composer);
        return Unit.INSTANCE;
    }
  }
}
