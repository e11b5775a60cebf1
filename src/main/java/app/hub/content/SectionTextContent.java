/*
 * Replays a HubUtils.DownloadProgress call with the stored title, subtitle, float and color
 * String, passing flags with the lowest bit set.
 */
package app.hub.content;

import app.hub.ui.HubUtils;
import composition.ComposeUtils;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import functions.ComposeFunction2;

public final class SectionTextContent implements ComposeFunction2 {
  public final String title;
  public final String subtitle;
  public final float lineSpacing;
  public final String color;
  public final int changedFlags;

  public SectionTextContent(String title, String subtitle, float lineSpacing, String color, int changedFlags) {
    this.title = title;
    this.subtitle = subtitle;
    this.lineSpacing = lineSpacing;
    this.color = color;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).getClass();
    int flags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
    HubUtils.DownloadProgress(this.title, this.subtitle, this.lineSpacing, this.color, composer, flags);
    return Unit.INSTANCE;
  }
}
