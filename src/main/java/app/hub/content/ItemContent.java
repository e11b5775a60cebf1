/*
 * Replays a dialog call from stored arguments. Mode 0 calls HubUtils.RetryDialog and every other
 * mode calls HubUtils.ErrorDialog, each with the message, the two actions and the flags.
 */
package app.hub.content;

import app.hub.ui.HubUtils;
import composition.ComposeUtils;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import functions.ComposeFunction2;
import functions.VoidAction;

public final class ItemContent implements ComposeFunction2 {
  public final String message;
  public final VoidAction onCancel;
  public final VoidAction onPressed;
  public final int changedFlags;
  public final int mode;

  public ItemContent(String message, VoidAction onCancel, VoidAction onPressed, int changedFlags, int mode) {
    this.mode = mode;
    this.message = message;
    this.onCancel = onCancel;
    this.onPressed = onPressed;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    int mode = this.mode;
    Composer composer = (Composer) obj;
    ((Integer) obj2).intValue();
    switch (mode) {
      case 0: {
        int flags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
        HubUtils.RetryDialog(this.message, this.onCancel, this.onPressed, composer, flags);
        return Unit.INSTANCE;
      }
      default: {
        int flags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
        HubUtils.ErrorDialog(this.message, this.onCancel, this.onPressed, composer, flags);
        return Unit.INSTANCE;
      }
    }
  }
}
