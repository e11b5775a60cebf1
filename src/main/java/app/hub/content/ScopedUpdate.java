/*
 * Replays one of three composables picked by mode. Mode 0 calls app.hub.ui2.HubUtils.imagePreview
 * and mode 1 calls languageSelector, both with a String and a ValueAction. Any other mode calls
 * app.hub.ui.HubUtils.ModuleUpdateCard with a Module and a VoidAction.
 */
package app.hub.content;

import app.hub.Module;
import composition.ComposeUtils;
import androidx.compose.runtime.Composer;
import core.Action;
import kotlin.Unit;
import functions.ComposeFunction2;
import functions.ValueAction;
import functions.VoidAction;

public final class ScopedUpdate implements ComposeFunction2 {
  public final int mode;
  public final Object subject;
  /**
   * Stored as Action and cast per mode, so subject and callback must match the mode or invoke
   * fails with ClassCastException.
   */
  public final Action callback;
  public final int changedFlags;

  public ScopedUpdate(Object subject, Action callback, int changedFlags, int mode) {
    this.mode = mode;
    this.subject = subject;
    this.callback = callback;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    int mode = this.mode;
    Composer composer = (Composer) obj;
    ((Integer) obj2).intValue();
    switch (mode) {
      case 0: {
        // Every branch sets the lowest bit of the stored flags before passing them on.
        int flags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
        app.hub.ui2.HubUtils.imagePreview((String) this.subject, (ValueAction) this.callback, composer, flags);
        return Unit.INSTANCE;
      }
      case 1: {
        int flags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
        app.hub.ui2.HubUtils.languageSelector((String) this.subject, (ValueAction) this.callback, composer, flags);
        return Unit.INSTANCE;
      }
      default: {
        int flags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
        app.hub.ui.HubUtils.ModuleUpdateCard((Module) this.subject, (VoidAction) this.callback, composer, flags);
        return Unit.INSTANCE;
      }
    }
  }
}
