/*
 * Decides whether a module's device list matches this device. The device id is probed once and
 * cached, normalizeDeviceId reduces ids to a model code, knownDevices maps codes to display names,
 * and isDeviceAllowed compares each module entry against the id both raw and normalized.
 */
package app.hub;

import app.hub.ui.HubUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class LicenseChecker {
    public static final Lazy deviceId$delegate;
    public static final Map knownDevices;
    /**
     * Runs without synchronization, so first reads from several threads are not coordinated; it is
     * created before knownDevices is assigned but reads that map only on first getValue, after
     * class initialization has finished.
     */
    public static final Lazy deviceName$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DeviceInfoSupplier(1));

    static {
        deviceId$delegate = HubUtils.unsafeLazy(new DeviceInfoSupplier(0));
        // Keys are already in normalized form, so lookups pass ids through normalizeDeviceId
        // first; several codes share one display name.
        knownDevices = MapsKt.mapOf(new Pair[]{new Pair("IHU717", "Geely Tugella"), new Pair("IHU718", "S50 Prestige / Emgrand NEW"), new Pair("IHU720", "Geely Okavango"), new Pair("IHU730", "BelGee X50"), new Pair("IHU733", "BelGee X70"), new Pair("IHU715", "Coolray SX11A3"), new Pair("IHU516", "Coolray SX11A3"), new Pair("IHU535", "Coolray SX11A3")});
    }

    public static final String getDeviceId() {
        return (String) deviceId$delegate.getValue();
    }

    public static final boolean isDeviceAllowed(List devices) {
        C1.i_2.e(devices, "devices");
        // An empty list means the module has no device restriction.
        if (devices.isEmpty()) {
            return true;
        }
        // An id that could not be probed allows every module rather than none.
        if (getDeviceId().length() == 0) {
            return true;
        }
        String strNormalizeDeviceId = normalizeDeviceId(getDeviceId());
        Iterator it = devices.iterator();
        while (it.hasNext()) {
            String strTrim = K1.i_2.u0((String) it.next()).toString();
            Locale locale = Locale.ROOT;
            String strUpperCase = strTrim.toUpperCase(locale);
            C1.i_2.d(strUpperCase, "toUpperCase(...)");
            // Entries are upper-cased with Locale.ROOT to match the upper-cased probed id, so a
            // lower-case entry still matches, either exactly or after both sides are normalized.
            if (strUpperCase.equals(getDeviceId()) || normalizeDeviceId(strUpperCase).equals(strNormalizeDeviceId)) {
                return true;
            }
        }
        return false;
    }

    // Cuts the id at the first non-alphanumeric char and drops a trailing "P";
    // the result is used only if it is an IHU model code.
    public static final String normalizeDeviceId(String str) {
        String strSubstring;
        // For "IHU720-1" the scan stops at '-' and gives "IHU720", returned as is unless K1.i_2.Z
        // accepts it with "P"; text without the IHU prefix, such as "X50-2", comes back unchanged,
        // and an empty input returns empty. Character.isLetter accepts any Unicode letter, not
        // only ASCII.
        int length = str.length();
        int index = 0;
        while (true) {
            if (index >= length) {
                strSubstring = str;
                break;
            }
            char cCharAt = str.charAt(index);
            if (!Character.isDigit(cCharAt) && !Character.isLetter(cCharAt)) {
                strSubstring = str.substring(0, index);
                C1.i_2.d(strSubstring, "substring(...)");
                break;
            }
            index++;
        }
        if (K1.i_2.Z(strSubstring, "P")) {
            strSubstring = strSubstring.substring(0, strSubstring.length() - "P".length());
            C1.i_2.d(strSubstring, "substring(...)");
        }
        if (!strSubstring.startsWith("IHU")) {
            return str;
        }
        return strSubstring;
    }
}
