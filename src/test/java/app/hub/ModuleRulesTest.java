/*
 * Plain JUnit tests, without Robolectric, of the statuses Module.getStatus picks, LicenseChecker's
 * device-code normalising and gating, and Module.copy. TestModules.module takes the id, the
 * catalog version and the installed version first. Its longer form adds a number and two flags
 * before the install source and parts.
 */
package app.hub;

import static app.hub.TestModules.module;
import static app.hub.TestModules.part;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

public class ModuleRulesTest {
    @Test
    public void unpaidModuleIsForSaleAndMissingOneInstalls() {
        // With the first flag off the module is unpaid, so BUY wins even though it is installed;
        // with that flag on and an empty installed version, the status is INSTALL.
        assertEquals(ModuleStatus.BUY, module("a.b", "1.0", "1.0", 100, false, false, InstallSource.APK, Collections.emptyList()).getStatus());
        assertEquals(ModuleStatus.INSTALL, module("a.b", "1.0", "", 100, true, false, InstallSource.APK, Collections.emptyList()).getStatus());
    }

    @Test
    public void updateComparesVersionPartsAsNumbers() {
        // Versions compare part by part as numbers, so 1.10 is newer than 1.9. An extra part makes
        // 1.2.1 newer than 1.2, and so does a trailing letter in 1.2b.
        assertEquals(ModuleStatus.UPDATE, module("a.b", "1.10", "1.9", InstallSource.APK, Collections.emptyList()).getStatus());
        assertEquals(ModuleStatus.UPDATE, module("a.b", "1.2.1", "1.2", InstallSource.APK, Collections.emptyList()).getStatus());
        assertEquals(ModuleStatus.UPDATE, module("a.b", "1.2b", "1.2", InstallSource.APK, Collections.emptyList()).getStatus());
        // An older catalog version is no update.
        assertEquals(ModuleStatus.REMOVE, module("a.b", "1.9", "1.10", InstallSource.APK, Collections.emptyList()).getStatus());
    }

    @Test
    public void installedStatusFollowsDisabledFlagAndInstallSource() {
        // A disabled MAGISK module offers ENABLE. An enabled one with only an APK part offers
        // REMOVE, and it offers DISABLE once a part is SYSTEM or the source itself is MAGISK.
        assertEquals(ModuleStatus.ENABLE, module("a.b", "1", "1", 0, false, true, InstallSource.MAGISK, Collections.emptyList()).getStatus());
        assertEquals(ModuleStatus.REMOVE, module("a.b", "1", "1", InstallSource.APK, Arrays.asList(part("a.c", InstallSource.APK))).getStatus());
        assertEquals(ModuleStatus.DISABLE, module("a.b", "1", "1", InstallSource.APK, Arrays.asList(part("a.c", InstallSource.APK), part("a.d", InstallSource.SYSTEM))).getStatus());
        assertEquals(ModuleStatus.DISABLE, module("a.b", "1", "1", InstallSource.MAGISK, Collections.emptyList()).getStatus());
    }

    @Test
    public void deviceGatingNormalizesIhuCodes() {
        // The IHU prefix and its digits are kept and any suffix is dropped; other codes pass
        // unchanged.
        assertEquals("IHU718", LicenseChecker.normalizeDeviceId("IHU718P-01"));
        assertEquals("IHU730", LicenseChecker.normalizeDeviceId("IHU730"));
        assertEquals("ABC_1", LicenseChecker.normalizeDeviceId("ABC_1"));
        // No IHU code on this device: every module shows.
        assertTrue(LicenseChecker.isDeviceAllowed(Arrays.asList("IHU999")));
        assertTrue(LicenseChecker.isDeviceAllowed(Collections.emptyList()));
    }

    @Test
    public void copyKeepsMaskedFieldsAndTakesTheOthers() {
        Module m = module("a.b", "2.0", "1.0", InstallSource.APK, Collections.emptyList());
        // Module.copy is given a field mask. With this one, the installed version becomes the
        // passed 2.0, version stays 2.0 and disabled reads false.
        Module installed = Module.copy(m, null, m.version, false, 0x3FFFFFF & ~0x800000);
        assertEquals("2.0", installed.installedVersion);
        assertEquals("2.0", installed.version);
        assertFalse(installed.disabled);
    }
}
