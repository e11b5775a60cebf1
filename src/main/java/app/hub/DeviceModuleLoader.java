/*
 * Coroutine body that loads a module catalog from a file and keeps only the modules whose device
 * list matches this device. i builds a fresh instance through create for each run and starts
 * invokeSuspend with Unit; create copies the file and state references into the new instance.
 */
package app.hub;

import app.hub.ui2.HubUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class DeviceModuleLoader extends SuspendLambda implements B1.e_2 {
    public final File file;
    public final MutableState state;

    public DeviceModuleLoader(File file, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.file = file;
        this.state = mutableState;
    }

    @Override
    public final Object i(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((DeviceModuleLoader) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeviceModuleLoader(this.file, this.state, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        HubUtils.throwIfFailure(obj);
        // The state is read once per run, so a later change to it needs a new run to take effect.
        String str = (String) this.state.getValue();
        Iterable iterableLoadCatalog = HubCatalog.loadCatalog(this.file, str);
        // A null catalog is passed through as null rather than an empty list, so callers can tell
        // a missing catalog from one with no matching modules.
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
