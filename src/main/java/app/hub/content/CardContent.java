/*
 * Replays one app.hub.ui.HubUtils.ActionButton call with the title, enabled state, action,
 * modifier, pressed state and flags captured at construction, using whichever composer it is
 * invoked with.
 */
package app.hub.content;

import app.hub.ui.HubUtils;
import composition.ComposeUtils;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import functions.ComposeFunction2;
import functions.VoidAction;
import androidx.compose.ui.Modifier;

public final class CardContent implements ComposeFunction2 {
  public final String title;
  public final boolean enabled;
  public final VoidAction onAction;
  public final Modifier modifier;
  public final boolean pressed;
  public final int changedFlags;
  public final int defaultFlags;

  public CardContent(String title, boolean enabled, VoidAction onAction, Modifier modifier, boolean pressed, int changedFlags, int defaultFlags) {
    this.title = title;
    this.enabled = enabled;
    this.onAction = onAction;
    this.modifier = modifier;
    this.pressed = pressed;
    this.changedFlags = changedFlags;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).intValue();
    // Only changedFlags gets its lowest bit set. defaultFlags passes through as stored, and the
    // Integer argument is read and discarded.
    int flags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
    HubUtils.ActionButton(this.title, this.enabled, this.onAction, this.modifier, this.pressed, composer, flags, this.defaultFlags);
    return Unit.INSTANCE;
  }
}
