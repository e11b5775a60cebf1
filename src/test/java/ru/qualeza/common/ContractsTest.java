/*
 * Checks plain helpers of SettingsContract and its Keys object: decimal parsing, content URIs per
 * key, the formatted navbar and split key names, and the defaults map. The Kotlin objects are
 * reached through INSTANCE and their properties through getters.
 */
package ru.qualeza.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContractsTest {
    private final SettingsContract contract = SettingsContract.INSTANCE;
    private final SettingsContract.Keys keys = SettingsContract.Keys.INSTANCE;

    @Test
    public void decimalTakesPointOrCommaAndRefusesOthers() {
        // A delta of 0f demands an exact float match. The calls show that surrounding spaces are
        // accepted and a comma is read as the decimal point, while trailing text or null gives
        // null.
        assertEquals(11.8f, contract.decimal("11.8"), 0f);
        assertEquals(11.8f, contract.decimal(" 11,8 "), 0f);
        assertNull(contract.decimal("11.8 V"));
        assertNull(contract.decimal(null));
    }

    @Test
    public void uriForNamesTheKeyUnderTheSettingsAuthority() {
        assertEquals("content://ru.qualeza.x50.settings/key/ui.language",
                contract.uriFor(SettingsContract.Keys.UI_LANGUAGE).toString());
        assertEquals("content://ru.qualeza.climate.state/state", ClimateContract.INSTANCE.getURI_STATE().toString());
    }

    @Test
    public void navbarAndSplitKeysCarryLevelSlotAndIndex() {
        // The level comes first and the index follows the underscore, so navbarApp(1, 2) gives
        // "navbar.1.app_2".
        assertEquals("navbar.1.app_2", keys.navbarApp(1, 2));
        assertEquals("navbar.0.icon_4", keys.navbarIcon(0, 4));
        assertEquals("navbar.2.use_icon_3", keys.navbarUseAppIcon(2, 3));
        assertEquals("split.pair_2_left", keys.splitPairLeft(2));
        assertEquals("split.pair_0_right", keys.splitPairRight(0));
    }

    @Test
    public void defaultsFollowTheSystemLanguageAndTheIconPack() {
        // The language default is the empty string. The navbar items default is the icon pack
        // joined with semicolons.
        assertEquals("", keys.getDEFAULTS().get(SettingsContract.Keys.UI_LANGUAGE));
        assertEquals("11.8", keys.getDEFAULTS().get(SettingsContract.Keys.STATUS_VOLTAGE_ALERT));
        assertEquals(String.join(";", contract.getNAVBAR_ICON_PACK()),
                keys.getDEFAULTS().get(SettingsContract.Keys.NAVBAR_ITEMS));
    }
}
