/*
 * Wraps a one-argument callback as a no-argument action: each invoke packs the stored title,
 * message and target into a Link and hands it to the dispatcher.
 */
package app.hub.content;

import app.hub.Link;
import kotlin.Unit;
import functions.ValueAction;
import functions.VoidAction;

public final class ActionDispatch implements VoidAction {
  public final String title;
  public final String message;
  public final String target;
  public final ValueAction dispatcher;

  public ActionDispatch(ValueAction dispatcher, String title, String message, String target) {
    this.title = title;
    this.message = message;
    this.target = target;
    this.dispatcher = dispatcher;
  }

  /**
   * Executes this action.
   */
  @Override
  public final Object invoke() {
    ValueAction dispatcher = this.dispatcher;
    // A new Link is built on every call, so the dispatcher never gets the same Link instance
    // twice.
    Link link = new Link(this.title, this.message, this.target);
    dispatcher.invoke(link);
    return Unit.INSTANCE;
  }
}
