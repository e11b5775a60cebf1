/*
 * No-argument action with two behaviours chosen by constructor. Mode 0 runs a VoidAction only when
 * enabled is false, and mode 1 passes the negation of enabled to a ValueAction.
 */
package app.hub.content;

import core.Action;
import kotlin.Unit;
import functions.ValueAction;
import functions.VoidAction;

public final class ToggleAction implements VoidAction {
  public final int mode;
  public final boolean enabled;
  public final Action callback;

  public ToggleAction(boolean enabled, VoidAction callback) {
    this.mode = 0;
    this.enabled = enabled;
    this.callback = callback;
  }

  public ToggleAction(ValueAction callback, boolean enabled) {
    this.mode = 1;
    this.callback = callback;
    this.enabled = enabled;
  }

  @Override
  public final Object invoke() {
    switch (this.mode) {
      case 0:
        if (!this.enabled) {
          ((VoidAction) this.callback).invoke();
        }
        return Unit.INSTANCE;
      default: {
        // For example, enabled = true sends Boolean false, so the callback receives the flipped
        // state.
        Boolean toggled = !this.enabled;
        ((ValueAction) this.callback).invoke(toggled);
        return Unit.INSTANCE;
      }
    }
  }
}
