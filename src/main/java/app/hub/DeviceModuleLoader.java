package app.hub;

import app.hub.ui2.HubUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Coroutine body that loads the catalog for this file and the current state string, then keeps
 * only the modules allowed on this device.
 */
public final class DeviceModuleLoader extends u1.i_2 implements B1.e_2 {
    public final File file;
    public final F.h0_2 state;

    public DeviceModuleLoader(File file, F.h0_2 mutableState, s1.d_2 continuation) {
        super(2, continuation);
        this.file = file;
        this.state = mutableState;
    }

    @Override
    public final Object i(Object obj, Object continuation) {
        L1.x_2 coroutineScope = (L1.x_2) obj;
        return ((DeviceModuleLoader) k(coroutineScope, (s1.d_2) continuation)).o(o1.l_2.a);
    }

    @Override
    public final s1.d_2 k(Object obj, s1.d_2 continuation) {
        return new DeviceModuleLoader(this.file, this.state, continuation);
    }

    @Override
    public final Object o(Object obj) {
        // Rethrows a failure passed in on resume before any work is done.
        HubUtils.throwIfFailure(obj);
        String str = (String) this.state.getValue();
        Iterable iterableLoadCatalog = HubCatalog.loadCatalog(this.file, str);
        // A null catalog comes back as null, not as an empty list, so callers can tell the two
        // apart.
        if (iterableLoadCatalog != null) {
            Iterable iterable = iterableLoadCatalog;
            // Keeps only the catalog entries meant for this device.
            ArrayList arrayList = new ArrayList();
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (LicenseChecker.isDeviceAllowed(((Module) next).devices)) {
                    arrayList.add(next);
                }
            }
            return arrayList;
        }
        return null;
    }
}
