/*
 * Covers three module views shown through ComposeScreen: the grid tile from PairLambda with a last
 * argument of 0, the update card from ScopedUpdate, and the updates list from SectionListLambda
 * with a last argument of 2. Texts are matched either literally or through screen.string with a
 * resource and its format arguments, so the assertions follow the current locale. Callbacks only
 * raise counters or collect modules, and the tests compare these after the clicks.
 */
package app.hub.ui;

import static app.hub.ui.UiModules.module;
import static app.hub.ui.UiModules.release;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.hub.Module;
import app.hub.content.PairLambda;
import app.hub.content.ScopedUpdate;
import app.hub.content.SectionListLambda;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import ru.qualeza.hub.R;

/** A module's grid tile (details), its update card and the UPDATES list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-mdpi")
public class ModuleCardsTest {

    @Test
    public void gridTileShowsTheModuleAndAnswersClickAndLongClick() {
        // Price 0 and an empty installed version mean the tile should show the install status
        // label. The summary is the one UiModules builds as "Кратко о " plus the name.
        Module module = module("Климат", "2.0", "", 0, false, Collections.emptyList());
        int[] calls = {0, 0};
        ComposeScreen screen = ComposeScreen.show(new PairLambda(module,
                () -> { calls[0]++; return Unit.INSTANCE; },
                () -> { calls[1]++; return Unit.INSTANCE; }, null, 0, 0));
        List<String> texts = screen.texts();
        assertTrue(texts.toString(), texts.contains("Климат"));
        assertTrue(texts.contains("Кратко о Климат"));
        assertTrue(texts.contains(screen.string(R.string.module_version, "2.0")));
        assertTrue(texts.contains(screen.string(R.string.status_label_install)));
        screen.click("Климат");
        // Click and long click are checked one at a time, so each counter is seen moving on its
        // own.
        assertArrayEquals(new int[]{1, 0}, calls);
        screen.longClick("Климат");
        assertArrayEquals(new int[]{1, 1}, calls);
    }

    @Test
    public void updateCardShowsVersionsNotesAndUpdates() {
        // Catalog 1.2 against installed 1.1 makes an update available. The single release note is
        // the text that the expand button reveals.
        Module module = module("Навигация", "1.2", "1.1", 0, false,
                Arrays.asList(release("1.2", "2026-05-01", "Исправлена карта")));
        int[] calls = {0};
        ComposeScreen screen = ComposeScreen.show(new ScopedUpdate(module, (functions.VoidAction) () -> {
            calls[0]++;
            return Unit.INSTANCE;
        }, 0, 2));
        assertTrue(screen.texts().toString(), screen.texts().contains(screen.string(R.string.module_update_versions, "1.1", "1.2")));
        // The notes start collapsed, so the note is absent until the expand string is clicked.
        assertFalse(screen.texts().contains("Исправлена карта"));
        screen.click(screen.string(R.string.expand));
        assertTrue(screen.texts().contains("Исправлена карта"));
        screen.click(screen.string(R.string.btn_update));
        assertEquals(1, calls[0]);
    }

    @Test
    public void updatesListShowsOnlyModulesWithAnUpdate() {
        // One module is installed at 1.1 with 1.2 in the catalog. The other is installed at its
        // catalog version 2.0, so only the first should be listed.
        Module old = module("Навигация", "1.2", "1.1", 0, false, Collections.emptyList());
        Module current = module("Климат", "2.0", "2.0", 0, false, Collections.emptyList());
        List<Module> chosen = new ArrayList<>();
        ComposeScreen screen = ComposeScreen.show(new SectionListLambda(Arrays.asList(old, current), m -> {
            chosen.add((Module) m);
            return Unit.INSTANCE;
        }, null, 0, 2));
        List<String> texts = screen.texts();
        assertTrue(texts.toString(), texts.contains("Навигация"));
        assertFalse(texts.contains("Климат"));
        // The only update button belongs to the outdated module, which the lambda receives as the
        // same instance.
        screen.click(screen.string(R.string.btn_update));
        assertEquals(1, chosen.size());
        assertSame(old, chosen.get(0));
    }
}
