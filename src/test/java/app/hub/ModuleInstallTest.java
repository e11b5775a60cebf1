/*
 * Runs LoadConfigFlow directly on a built but unstarted HubActivity for three sample modules, one
 * per install source, each resolved from the StandIns catalog. After each install it checks the
 * placed files, the bundleVersion preference and the final progress. The catalog JSON is then
 * edited to publish an update and a bad checksum, so later steps rely on the installs before them.
 * RecordingState captures every progress value the flow writes.
 */
package app.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.hub.ui.HubUtils;
import ru.qualeza.hub.HubActivity;
import ru.qualeza.hub.R;

/** Install and update modules of each source from the server stand-in onto the device stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ModuleInstallTest {
    private static final String NOTES = "ru.qualeza.sample.notes";
    private static final String PANEL = "ru.qualeza.sample.panel";
    private static final String TWEAKS = "ru.qualeza.sample.tweaks";

    @Test
    public void installsAndUpdatesApkSystemAndMagiskModulesWithProgressAndRefusesABadChecksum() throws Exception {
        HubActivity activity = Robolectric.buildActivity(HubActivity.class).get();
        SharedPreferences prefs = activity.getSharedPreferences("qualeza_hub", 0);
        try (StandIns s = new StandIns()) {
            // progress holds the fraction done; state keeps every ProgressState written, for the
            // step check below.
            RecordingState<Float> progress = new RecordingState<>(0f);
            RecordingState<ProgressState> state = new RecordingState<>(null);
            for (String id : new String[]{NOTES, PANEL, TWEAKS}) {
                Module module = HubUtils.resolveModuleState(activity, s.module(id));
                // Each module starts with no installed version on the fresh device side.
                assertFalse(module.hasInstalledVersion());
                OperationResult result = LoadConfigFlowKt.LoadConfigFlow(activity, module, progress, state);
                assertTrue(id + ": " + result.message, result.ok);
                // Only the notes APK needs no restart; the SYSTEM and MAGISK installs do.
                assertEquals(!id.equals(NOTES), result.needsReboot);
                // A successful install records the catalog version under bundleVersion plus the
                // id, and progress ends at exactly 1.
                assertEquals(module.version, prefs.getString("bundleVersion." + id, ""));
                assertEquals(1f, progress.getValue(), 0f);
            }
            assertTrue(Files.isRegularFile(s.onDevice("/data/app/ru.qualeza.sample.notes-1/base.apk")));
            assertTrue(Files.isRegularFile(s.onDevice("/system/priv-app/QualezaPanel/QualezaPanel.apk")));
            // The panel has two parts, each placed in its own priv-app folder, and both package
            // names appear in the shared privapp permissions file.
            assertTrue(Files.isRegularFile(s.onDevice("/system/priv-app/QualezaPanelservice/QualezaPanelservice.apk")));
            String permissions = new String(Files.readAllBytes(s.onDevice("/system/etc/permissions/privapp-permissions-qualeza.xml")), "UTF-8");
            assertTrue(permissions, permissions.contains("package=\"" + PANEL + "\"") && permissions.contains("package=\"ru.qualeza.sample.panelservice\""));
            assertTrue(Files.isRegularFile(s.onDevice("/data/adb/modules/qualeza_tweaks/module.prop")));
            // the two-part module reported its second file as step 2 of 2, with bytes
            boolean secondStep = false;
            for (ProgressState p : state.seen) {
                // Step 2 of 2 with a nonzero total and done equal to total means the second part
                // finished with a byte count.
                secondStep |= p.getSteps() == 2 && p.getStep() == 2 && p.getTotal() > 0 && p.getDone() == p.getTotal();
            }
            assertTrue(String.valueOf(state.seen), secondStep);

            // update: the server now has notes 1.1
            JSONObject notes = new JSONObject(s.read("modules/10-notes-apk.json")).put("version", "1.1");
            s.write("modules/10-notes-apk.json", notes.toString());
            Module update = HubUtils.resolveModuleState(activity, s.module(NOTES));
            assertEquals(ModuleStatus.UPDATE, update.getStatus());
            assertTrue(LoadConfigFlowKt.LoadConfigFlow(activity, update, progress, state).ok);
            assertEquals("1.1", HubUtils.resolveModuleState(activity, s.module(NOTES)).installedVersion);

            // a file whose sha256 is not the catalog's is refused and nothing is recorded
            JSONObject panel = new JSONObject(s.read("modules/20-panel-system.json")).put("version", "2.2");
            // The version becomes 2.2 and the second part's sha256 is replaced by a 64-digit hex
            // value that is not the file's hash. The flow fails with install_checksum_mismatch,
            // and the stored version stays at the earlier 2.1.
            panel.getJSONArray("parts").getJSONObject(1).put("sha256", "00" + "11".repeat(31));
            s.write("modules/20-panel-system.json", panel.toString());
            OperationResult refused = LoadConfigFlowKt.LoadConfigFlow(activity, s.module(PANEL), progress, state);
            assertFalse(refused.ok);
            assertEquals(activity.getString(R.string.install_checksum_mismatch), refused.message);
            assertEquals("2.1", prefs.getString("bundleVersion." + PANEL, ""));
        }
    }
}
