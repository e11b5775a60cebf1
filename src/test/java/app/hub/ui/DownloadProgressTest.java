/*
 * Checks that the download progress content shows its text in two cases: a known fraction, and a
 * negative fraction, which the class comment calls indeterminate. Each test builds a
 * SectionTextContent, shows it through ComposeScreen and looks for strings in the collected texts
 * list.
 */
package app.hub.ui;

import static org.junit.Assert.assertTrue;

import app.hub.content.SectionTextContent;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Download progress, with a known fraction and indeterminate (the sliding bar). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-mdpi")
public class DownloadProgressTest {

    @Test
    public void knownFractionShowsTitleStepAndBytes() {
        // The fraction 0.5f is half done. The step and byte strings are passed ready-made, so the
        // test only checks that they appear exactly as given.
        ComposeScreen screen = ComposeScreen.show(new SectionTextContent("Установка: Навигация", "Шаг 1 из 2", 0.5f, "512 КБ из 1 МБ", 0));
        List<String> texts = screen.texts();
        assertTrue(texts.toString(), texts.contains("Установка: Навигация"));
        assertTrue(texts.contains("Шаг 1 из 2"));
        assertTrue(texts.contains("512 КБ из 1 МБ"));
    }

    @Test
    public void indeterminateProgressShowsTheTitle() {
        // A fraction of -1f selects the indeterminate bar. The empty step and byte strings leave
        // the title as the only text asserted.
        ComposeScreen screen = ComposeScreen.show(new SectionTextContent("Сброс…", "", -1f, "", 0));
        assertTrue(screen.texts().contains("Сброс…"));
    }
}
