/*
 * Supplies one value per a() call, chosen by kind: kind 0 probes system properties for the device
 * id, kind 1 turns that id into a display name, kind 2 passes HubTab.MODULES with structural
 * equality to F.d_2.I, kind 3 asks for a root reboot, kind 4 returns the Unit value and any other
 * kind returns null.
 */
package app.hub;

import androidx.compose.runtime.ProvidableCompositionLocal;
import app.hub.content.BlurUtils;

import java.util.Iterator;

public final class DeviceInfoSupplier implements B1.a_2 {
    public DeviceInfoSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object a() {
        Object match = null;
        String name;
        switch (this.kind) {
            case 0:
                // First device property that carries an IHU model code.
                Iterable listOf = p1.l_2.g0(new String[]{"ro.product.device", "ro.build.product", "ro.product.name"});
                // Each property is read through ShellCommandFunction kind 1, so candidates arrive
                // upper-cased and a missing or unreadable property becomes an empty string; the
                // first one K1.p.U accepts with "IHU" wins.
                ShellCommandFunction shellCommandFunction = new ShellCommandFunction(1);
                Iterator it = listOf.iterator();
                while (it.hasNext()) {
                    Object candidate = shellCommandFunction.j(it.next());
                    if (K1.p.U((String) candidate, "IHU")) {
                        match = candidate;
                        break;
                    }
                }
                String deviceId = (String) match;
                // No match yields an empty id, which isDeviceAllowed treats as allowing every
                // module.
                return deviceId == null ? "" : deviceId;
            case 1:
                // The lookup uses the normalized id, and an id missing from knownDevices falls
                // back to the raw id.
                String knownName = (String) LicenseChecker.knownDevices.get(LicenseChecker.normalizeDeviceId(LicenseChecker.getDeviceId()));
                if (knownName == null) {
                    name = LicenseChecker.getDeviceId();
                } else {
                    name = knownName;
                }
                return name;
            case 2:
                return F.d_2.I(HubTab.MODULES, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 3:
                // The shell's || runs plain reboot only when svc power reboot fails.
                RootPluginManager.runRootCommand("svc power reboot || reboot");
                return o1.l_2.a;
            case 4:
                return o1.l_2.a;
            default:
                ProvidableCompositionLocal blurSpec = BlurUtils.localValue;
                return null;
        }
    }

    public final int kind;
}
