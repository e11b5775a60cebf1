/*
 * Holds the arguments of one app.hub.ui2.HubUtils.settingsPanel call and replays that call with
 * them whenever it is invoked with a composer.
 */
package app.hub.content;

import app.hub.ui2.HubUtils;
import composition.ComposeUtils;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import functions.ComposeFunction2;
import functions.ValueAction;
import functions.VoidAction;
import androidx.compose.ui.Modifier;

public final class ButtonContent implements ComposeFunction2 {
  public final boolean enabled;
  public final ValueAction onAction;
  public final String title;
  public final ValueAction description;
  public final VoidAction bottomButton;
  public final Modifier modifier;
  public final int changedFlags;

  public ButtonContent(boolean enabled, ValueAction onAction, String title, ValueAction description, VoidAction bottomButton, Modifier modifier, int changedFlags) {
    this.enabled = enabled;
    this.onAction = onAction;
    this.title = title;
    this.description = description;
    this.bottomButton = bottomButton;
    this.modifier = modifier;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).getClass();
    // The stored flags get their lowest bit set before the call. The Integer argument is only
    // checked, not used: getClass makes a null argument throw NullPointerException.
    int flags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
    HubUtils.settingsPanel(this.enabled, this.onAction, this.title, this.description, this.bottomButton, this.modifier, composer, flags);
    return Unit.INSTANCE;
  }
}
