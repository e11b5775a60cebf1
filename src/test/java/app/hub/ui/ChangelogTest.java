/*
 * Renders a module card through ContentLambda and single release spoilers through ActionLambda,
 * then checks which release notes are visible and what the buttons call. UiModules builds the
 * module and its releases, newest first. ComposeScreen finds nodes by visible text, which lets the
 * test click arrows and buttons as a user would.
 */
package app.hub.ui;

import static app.hub.ui.UiModules.module;
import static app.hub.ui.UiModules.release;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.hub.Module;
import app.hub.content.ActionLambda;
import app.hub.content.ContentLambda;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import ru.qualeza.hub.R;

/** A module's changelog: the module card (ContentLambda) with several releases, and empty notes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h2000dp-mdpi")
public class ChangelogTest {

    @Test
    public void moduleCardShowsItsReleasesAndTheArrowOpensTheNotes() {
        // Version 1.2 over installed 1.1 gives a module with an update; release 1.0 has no notes.
        Module module = module("Навигация", "1.2", "1.1", 0, false, Arrays.asList(
                release("1.2", "2026-05-01", "Исправлена карта", "Быстрее старт"),
                release("1.1", "2026-04-01", "Первая версия"),
                release("1.0", "2026-03-01")));
        // A one-element array so the lambda can count calls.
        int[] clicks = {0};
        ComposeScreen screen = ComposeScreen.show(new ContentLambda(module, () -> {
            clicks[0]++;
            return Unit.INSTANCE;
        }, null, 0, 3, 0, 0));

        List<String> texts = screen.texts();
        assertTrue(texts.toString(), texts.contains("Навигация"));
        // The card is expected to read position 1 of 3.
        assertTrue(texts.contains(screen.string(R.string.module_position, 1, 3)));
        assertTrue(texts.contains(screen.string(R.string.module_release, "1.2", "2026-05-01")));
        assertTrue(texts.contains(screen.string(R.string.module_release, "1.1", "2026-04-01")));
        // The newest release is open, the others are closed.
        assertTrue(texts.contains("Исправлена карта"));
        assertTrue(texts.contains("Быстрее старт"));
        assertFalse(texts.toString(), texts.contains("Первая версия"));

        // The first closed arrow is the one of 1.1.
        screen.click(screen.string(R.string.expand));
        // click always takes the first node in tree order that shows the text, so repeated expand
        // clicks open the closed spoilers from the top.
        assertTrue(screen.texts().toString(), screen.texts().contains("Первая версия"));

        // 1.0 has no notes: its spoiler shows the empty-notes text.
        screen.click(screen.string(R.string.expand));
        assertTrue(screen.texts().toString(), screen.texts().contains(screen.string(R.string.changelog_empty)));

        // The status button (an update is available) reaches the callback.
        screen.click(screen.string(R.string.status_label_update));
        // One click on the update button gives one callback call.
        assertEquals(1, clicks[0]);
    }

    @Test
    public void releaseWithoutNotesShowsTheEmptyText() {
        // true opens the spoiler; 0 and 1 are the remaining arguments.
        ComposeScreen screen = ComposeScreen.show(new ActionLambda(release("1.0", "2026-03-01"), true, 0, 1));
        assertTrue(screen.texts().contains(screen.string(R.string.changelog_empty)));
    }

    @Test
    public void closedSpoilerShowsNothing() {
        ComposeScreen screen = ComposeScreen.show(new ActionLambda(release("1.0", "2026-03-01", "Заметка"), false, 0, 1));
        // false keeps the spoiler closed, so its note is not in the semantics tree.
        assertFalse(screen.texts().contains("Заметка"));
    }
}
