/*
 * Checks three settings-tab jobs of HubActivity: reset with its confirmation, the log switch with
 * its collector and upload, and the language choice. Setup only builds StandIns and a HubOnScreen
 * with installed modules. Each test starts the activity through settingsTab, so it can first
 * register a provider or write device files. Teardown also clears the static language that
 * SettingsProviderStandIn keeps, so one test's choice cannot reach the next.
 */
package app.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import ru.qualeza.common.SettingsContract;
import ru.qualeza.common.SettingsProviderStandIn;
import ru.qualeza.hub.HubActivity;
import ru.qualeza.hub.R;

/** The jobs of the settings tab, through HubActivity against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ru-w1280dp-h480dp-land-mdpi")
public class HubSettingsTest {
    private StandIns stand;
    private HubOnScreen screen;

    @Before
    public void openSettings() throws Exception {
        stand = new StandIns();
        screen = new HubOnScreen(stand).withInstalledModules();
    }

    private void settingsTab() throws Exception {
        screen.start().click(screen.text(R.string.tab_settings));
        // The log entry showing confirms the settings tab is drawn.
        screen.awaitText(screen.text(R.string.settings_log));
    }

    @After
    public void close() throws Exception {
        if (screen != null) screen.close();
        if (stand != null) stand.close();
        SettingsProviderStandIn.language = null;
    }

    @Test
    public void resetAsksFirstThenRemovesTheModulesAndReloads() throws Exception {
        settingsTab();
        screen.click(screen.text(R.string.action_reset));
        screen.awaitText(screen.text(R.string.reset_confirm));
        // Both presses use the same label: the first opens the confirmation and the second is its
        // button. Catalog requests are counted between them, so only the reload after the reset is
        // counted.
        int catalogs = screen.requests("/v1/catalog").size();
        screen.click(screen.text(R.string.action_reset)); // the dialog's button
        screen.awaitText(screen.text(R.string.reset_done));
        assertTrue(screen.suLog().toString(), screen.suLog().stream().anyMatch(c -> c.contains("qualeza_sound")));
        screen.await("the catalog loaded again", () -> screen.requests("/v1/catalog").size() > catalogs);
        screen.click(screen.text(R.string.btn_cancel));
        screen.click(screen.text(R.string.tab_modules));
        // what the hub installed is gone; the hub itself stays
        screen.await("the tiles after the reset", () -> screen.allTiles().equals(java.util.Collections.singletonList("Hub: " + screen.text(R.string.status_label_remove))));
    }

    @Test
    public void logSwitchStartsTheCollectorAndStoppingItUploadsTheLog() throws Exception {
        // A known line written here before the activity starts must later arrive in the uploaded
        // log.
        Path logcat = stand.device.resolve(".stub/logcat.txt");
        Files.createDirectories(logcat.getParent());
        Files.write(logcat, "12-16 10:00:00.000  1  1 I QualezaHub: a line for the upload\n".getBytes("UTF-8"));
        settingsTab();
        // The first toggle switches logging on: a logcat writer into the log folder must run, and
        // the log file must grow before the second toggle turns it off.
        screen.toggle();
        screen.await("the collector started", () -> screen.suLog().stream().anyMatch(c -> c.contains("logcat -v threadtime -f /data/misc/qualeza_log/qualeza.log")));
        screen.await("the collected log", () -> stand.onDevice("/data/misc/qualeza_log/qualeza.log").toFile().length() > 0);
        screen.toggle();
        // Switching off kills the collector, removes enabled.txt and posts the log; exactly one
        // file reaches the server's uploads, and it holds the known line.
        screen.await("the collector stopped", () -> screen.suLog().stream().anyMatch(c -> c.contains("kill") && c.contains("rm -f /data/misc/qualeza_log/enabled.txt")));
        screen.await("the upload", () -> !screen.requests("/v1/logs/upload").isEmpty());
        File[] uploads = stand.data("uploads").toFile().listFiles();
        assertEquals(1, uploads.length);
        assertTrue(new String(Files.readAllBytes(uploads[0].toPath()), "UTF-8").contains("a line for the upload"));
    }

    @Test
    public void languageChoiceRemakesTheScreenInThatLanguage() throws Exception {
        // The settings provider must be registered before start, so that the chosen language can
        // be written to it and read back from its static field.
        Robolectric.setupContentProvider(SettingsProviderStandIn.class, SettingsContract.AUTHORITY);
        settingsTab();
        HubActivity russian = screen.activity();
        screen.click("English");
        // Choosing English recreates the activity: the texts change, the instance differs from the
        // Russian one, and the catalog message shows in English.
        screen.await("the screen in English", () -> screen.texts().contains("Modules"));
        assertEquals("en", SettingsProviderStandIn.language);
        assertNotSame(russian, screen.activity());
        assertTrue(screen.texts().toString(), screen.texts().contains("Settings"));
        screen.awaitText("The catalog is not signed by the hub server and was refused");
    }
}
