/*
 * Replays one of two composables from stored arguments. The constructor taking a Module sets mode
 * 0 and later calls app.hub.ui2.HubUtils.licenseCard. The String constructor sets mode 1 and calls
 * app.hub.ui.HubUtils.ConfirmDialog. The shared fields hold different types in each mode, and
 * invoke casts them back according to mode.
 */
package app.hub.content;

import app.hub.Module;
import composition.ComposeUtils;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import functions.ComposeFunction2;
import functions.ValueAction;
import functions.VoidAction;

public final class DeferredContent implements ComposeFunction2 {
  /**
   * Set only by the constructors, which is what keeps each branch's casts in invoke matching the
   * stored types.
   */
  public final int mode;
  public final Object subject;
  public final VoidAction firstAction;
  public final VoidAction secondAction;
  public final Object thirdArgument;
  public final Object fourthArgument;
  public final int changedFlags;

  public DeferredContent(String title, String message, String label, VoidAction onAction, VoidAction onAction2, int changedFlags) {
    this.mode = 1;
    this.subject = title;
    // In this mode thirdArgument and fourthArgument hold the message and label Strings, read back
    // in the default branch.
    this.thirdArgument = message;
    this.fourthArgument = label;
    this.firstAction = onAction;
    this.secondAction = onAction2;
    this.changedFlags = changedFlags;
  }

  public DeferredContent(Module module, VoidAction onSettingsChanged, VoidAction onLicenseClicked, VoidAction callbackOnDismiss, ValueAction callbackOnConfirm, int changedFlags) {
    this.mode = 0;
    this.subject = module;
    this.firstAction = onSettingsChanged;
    this.secondAction = onLicenseClicked;
    // Here they hold a VoidAction and a ValueAction instead, passed to licenseCard after the two
    // actions, in that order.
    this.thirdArgument = callbackOnDismiss;
    this.fourthArgument = callbackOnConfirm;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (this.mode) {
      case 0: {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Both branches set the lowest bit of the stored flags and pass the result after the
        // composer.
        int flags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
        VoidAction third = (VoidAction) this.thirdArgument;
        ValueAction fourth = (ValueAction) this.fourthArgument;
        app.hub.ui2.HubUtils.licenseCard((Module) this.subject, this.firstAction, this.secondAction, third, fourth, composer, flags);
        return Unit.INSTANCE;
      }
      default: {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int flags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
        app.hub.ui.HubUtils.ConfirmDialog((String) this.subject, (String) this.thirdArgument, (String) this.fourthArgument, this.firstAction, this.secondAction, composer, flags);
        return Unit.INSTANCE;
      }
    }
  }
}
