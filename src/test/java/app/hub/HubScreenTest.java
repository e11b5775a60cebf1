/*
 * Drives HubActivity under Robolectric in a Russian landscape configuration, with one test per job
 * of the main screen. openHub builds fresh StandIns and a HubOnScreen over them, then starts the
 * activity with installed modules, and close tears both down after each test. Tests act through
 * HubOnScreen clicks, then poll with await or awaitText until the screen settles. They then check
 * the visible texts, the tile labels, the su command log and the HTTP requests that StandIns
 * recorded.
 */
package app.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import ru.qualeza.hub.R;

/**
 * The jobs of the main screen, through HubActivity as a new user meets it: the server stand-in
 * answers with its unsigned catalog (so the hub falls back to its cached catalog), the head unit
 * stand-in holds the installed modules.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ru-w1280dp-h480dp-land-mdpi")
public class HubScreenTest {
    /**
     * Holds both the server side and the device side; onDevice maps a device path to a host Path,
     * so tests can check files that a job wrote or removed.
     */
    private StandIns stand;
    private HubOnScreen screen;

    @Before
    public void openHub() throws Exception {
        stand = new StandIns();
        screen = new HubOnScreen(stand);
        // Installed modules are laid out before start, so the first tile list already shows them
        // with their statuses.
        screen.withInstalledModules().start();
    }

    @After
    public void close() throws Exception {
        // The null checks keep teardown from throwing a second error when setup failed early;
        // screen closes first because it was built over stand.
        if (screen != null) screen.close();
        if (stand != null) stand.close();
    }

    @Test
    public void opensOnModulesTabWithDeviceTitleAndCatalogMessage() {
        // The title is the device name read through its lazy delegate, or about_unknown_unit when
        // that name is empty, the same choice the assertion makes.
        String name = (String) LicenseChecker.deviceName$delegate.getValue();
        List<String> texts = screen.texts();
        assertTrue(texts.toString(), texts.contains(name.isEmpty() ? screen.text(R.string.about_unknown_unit) : name));
        assertTrue(texts.contains(screen.text(R.string.hub_catalog_unsigned)));
        assertTrue(texts.toString(), screen.tiles().contains("Pack: " + screen.text(R.string.status_label_remove)));
    }

    @Test
    public void eachTabOpensByItsLabel() throws Exception {
        String message = screen.text(R.string.hub_catalog_unsigned);
        // without a catalog the server vouches for, the update and licence lists show why
        for (int tab : new int[] {R.string.tab_updates, R.string.tab_licenses}) {
            // Tabs are clicked by their localized labels. The catalog message also shows on the
            // modules tab, so waiting for an empty tile list is what proves the tab really changed
            // before the message is checked.
            screen.click(screen.text(tab));
            screen.await("no tiles", () -> screen.tiles().isEmpty());
            assertTrue(screen.texts().contains(message));
        }
        screen.click(screen.text(R.string.tab_settings));
        // The settings tab counts as drawn once its log entry shows; only then is the language
        // entry looked for.
        screen.awaitText(screen.text(R.string.settings_log));
        assertTrue(screen.texts().contains(screen.text(R.string.settings_language)));
        screen.click(screen.text(R.string.tab_about));
        // The about tab is recognised by the version string the activity reports, shown with the
        // about_version label.
        screen.awaitText(screen.activity().appVersion());
        assertTrue(screen.texts().contains(screen.text(R.string.about_version)));
        screen.click(screen.text(R.string.tab_modules));
        screen.await("the tiles", () -> !screen.tiles().isEmpty());
    }

    @Test
    public void installedModulesShowWithStatusesPackFirstThenHub() {
        String remove = screen.text(R.string.status_label_remove);
        // Order matters: pack, hub, then the samples. Each label is the name, a colon and the
        // status label: pack, hub and notes offer remove, the enabled sound module offers disable
        // and the unpaid tweaks module offers buy.
        assertEquals(Arrays.asList("Pack: " + remove, "Hub: " + remove, "Sample Sound: " + screen.text(R.string.status_label_disable),
                "Sample Notes: " + remove, "Sample Tweaks: " + screen.text(R.string.status_label_buy)), screen.allTiles());
    }

    /** Clicks the module's tile; waits for its progress, then for [message]. */
    private void runJob(String name, int message) throws Exception {
        screen.showTile(name);
        screen.click(name);
        // The flag lives in a one-element array because the lambda can only capture effectively
        // final locals. Progress may show only briefly, so each poll ORs in whether it is visible
        // rather than checking once at the end.
        boolean[] progress = {false};
        screen.await(screen.text(message), () -> {
            progress[0] |= screen.progressShows(name);
            return screen.texts().contains(screen.text(message));
        });
        assertTrue("no progress for " + name, progress[0]);
    }

    @Test
    public void moduleDisablesFromItsTile() throws Exception {
        // Disabling touches the module's disable file and ends on the action_freeze message;
        // cancel closes that dialog without a restart, and the tile then offers enable.
        runJob("Sample Sound", R.string.action_freeze);
        assertTrue(screen.suLog().toString(), screen.suLog().contains("touch '/data/adb/modules/qualeza_sound/disable'"));
        screen.click(screen.text(R.string.btn_cancel));
        assertTrue(screen.tiles().toString(), screen.tiles().contains("Sample Sound: " + screen.text(R.string.status_label_enable)));
    }

    @Test
    public void moduleEnablesFromItsTile() throws Exception {
        // Enabling needs the module disabled first, so the disable job runs and its dialog is
        // cancelled; the enable job then removes the disable file with rm -f.
        runJob("Sample Sound", R.string.action_freeze);
        screen.click(screen.text(R.string.btn_cancel));
        runJob("Sample Sound", R.string.status_go_reboot);
        assertTrue(screen.suLog().toString(), screen.suLog().contains("rm -f '/data/adb/modules/qualeza_sound/disable'"));
        screen.click(screen.text(R.string.btn_cancel));
        assertTrue(screen.tiles().contains("Sample Sound: " + screen.text(R.string.status_label_disable)));
    }

    @Test
    public void moduleIsRemovedFromItsTile() throws Exception {
        runJob("Sample Notes", R.string.status_module_on);
        assertTrue(screen.suLog().toString(), screen.suLog().stream().anyMatch(c -> c.contains("pm uninstall ru.qualeza.sample.notes")));
        assertFalse(stand.onDevice("/data/app/ru.qualeza.sample.notes-1/base.apk").toFile().exists());
    }

    @Test
    public void longPressShowsTheModuleCardWhoseButtonRunsTheTileJob() throws Exception {
        // A long press opens the module card instead of running the job, so no uninstall is logged
        // until the card's remove button is pressed. The card closes afterwards, taking its
        // release notes off the screen.
        screen.showTile("Sample Notes");
        screen.longClick("Sample Notes");
        // module_release is formatted with the version and the release day; that line marks the
        // card as open.
        screen.awaitText(screen.activity().getString(R.string.module_release, "1.0", "2026-01-10"));
        assertTrue(screen.texts().toString(), screen.texts().contains("First release"));
        assertFalse(screen.suLog().stream().anyMatch(c -> c.contains("pm uninstall")));
        screen.click(screen.text(R.string.status_label_remove));
        screen.await("the removal", () -> screen.suLog().stream().anyMatch(c -> c.contains("pm uninstall ru.qualeza.sample.notes")));
        assertFalse(screen.texts().contains("First release"));
    }

    /**
     * The update job (syncFlow: download, checks, pm install). Offline no cached module is an update
     * (ModuleCatalogLoader shows each at its installed version), so it runs here as the install of a
     * module just removed: the same job for INSTALL and UPDATE.
     */
    @Test
    public void moduleIsInstalledAgainFromItsTileAfterRemoval() throws Exception {
        // The module is removed first so that its tile offers install. The second run then
        // downloads the apk exactly once, installs it with pm install -r from the temporary
        // download folder and puts base.apk back, and OK closes the dialog.
        runJob("Sample Notes", R.string.status_module_on);
        screen.click(screen.text(R.string.btn_cancel)); // no restart now
        assertTrue(screen.tiles().toString(), screen.tiles().contains("Sample Notes: " + screen.text(R.string.status_label_install)));
        runJob("Sample Notes", R.string.status_module_on);
        assertEquals(1, screen.requests("/files/notes-1.0.apk").size());
        assertTrue(screen.suLog().toString(), screen.suLog().stream().anyMatch(c -> c.startsWith("pm install -r '/data/local/tmp/qualeza_dl/")));
        assertTrue(stand.onDevice("/data/app/ru.qualeza.sample.notes-1/base.apk").toFile().exists());
        screen.click(screen.text(R.string.btn_ok));
        assertTrue(screen.tiles().contains("Sample Notes: " + screen.text(R.string.status_label_remove)));
    }

    @Test
    public void paidModulesLicenceIsCheckedAgainFromItsCard() throws Exception {
        // Counting catalog requests first separates the licence check's request from earlier
        // loads: the request at index before is the first new one, and it must carry this device's
        // id.
        int before = screen.requests("/v1/catalog").size();
        screen.showTile("Sample Tweaks");
        screen.click("Sample Tweaks");
        screen.awaitText(screen.text(R.string.license_check));
        screen.click(screen.text(R.string.license_check));
        screen.await("a catalog request for this device", () -> screen.requests("/v1/catalog").size() > before);
        assertTrue(screen.requests("/v1/catalog").get(before).contains("&device=" + HubScreen.deviceId.getValue()));
    }

    @Test
    public void resumeLoadsTheCatalogAgain() throws Exception {
        int before = screen.requests("/v1/catalog").size();
        // Pausing and resuming through the Robolectric controller must trigger a new catalog
        // request.
        screen.controller.pause().resume();
        screen.await("a catalog request", () -> screen.requests("/v1/catalog").size() > before);
    }
}
