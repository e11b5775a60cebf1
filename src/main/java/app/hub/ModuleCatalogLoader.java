/*
 * Coroutine body that reads a module catalog from a JSON file and returns the modules installed on
 * this device. It parses each entry of the "modules" array with HubCatalog.parseModule, keeps
 * those whose device list LicenseChecker allows, resolves each one's state against the activity,
 * keeps those that report an installed version, and copies each with that version. i and create
 * build a fresh instance per run, as in the other coroutine bodies.
 */
package app.hub;

import android.util.Log;

import app.hub.ui2.HubUtils;
import ru.qualeza.hub.HubActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.IntIterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;

public final class ModuleCatalogLoader extends SuspendLambda implements B1.e_2 {
    public final HubActivity $hubActivity;
    public final File $file;

    public ModuleCatalogLoader(File file, HubActivity hubActivity, Continuation continuation) {
        super(2, continuation);
        this.$file = file;
        this.$hubActivity = hubActivity;
    }

    @Override
    public final Object i(Object obj, Object continuation) {
        return ((ModuleCatalogLoader) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ModuleCatalogLoader(this.$file, this.$hubActivity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ArrayList arrayList = null;
        HubUtils.throwIfFailure(obj);
        File file = this.$file;
        Object catalogResult;
        try {
            // A missing file or a directory yields null without logging.
            if (!file.isFile()) {
                catalogResult = null;
            } else {
                // The file text comes from q0.m_2.E; a missing "modules" key or malformed JSON
                // throws and is caught below.
                JSONArray jSONArray = new JSONObject(q0.m_2.E(file)).getJSONArray("modules");
                IntRange indices = RangesKt.until(0, jSONArray.length());
                ArrayList modules = new ArrayList(p1.m_2.j0(indices));
                // The list is stored as the result before it is filled; if parsing fails midway,
                // the catch replaces it with a failure, so no partial catalog is returned.
                catalogResult = modules;
                Iterator it = indices.iterator();
                while (it.hasNext()) {
                    JSONObject jSONObject = jSONArray.getJSONObject(((IntIterator) it).nextInt());
                    C1.i_2.d(jSONObject, "getJSONObject(...)");
                    modules.add(HubCatalog.parseModule(jSONObject));
                }
            }
        } catch (Throwable failure) {
            catalogResult = HubUtils.toFailure(failure);
        }
        Throwable th = core.ResultUtils.errorOf(catalogResult);
        if (th != null) {
            // Only failures are logged, at info level with the exception message.
            Log.i("ExampleApp", "память каталога: " + th.getMessage());
        }
        // A failure and the no-file case both end as a null list, so the method returns null
        // instead of an empty list; an empty "modules" array gives an empty list.
        List list = (List) (catalogResult instanceof Result.Failure ? null : catalogResult);
        if (list != null) {
            final HubActivity hubActivity = this.$hubActivity;
            ArrayList allowedModules = new ArrayList();
            for (Object item : list) {
                if (LicenseChecker.isDeviceAllowed(((Module) item).devices)) {
                    allowedModules.add(item);
                }
            }
            // State is resolved only after the device filter, so modules for other devices never
            // reach resolveModuleState.
            ArrayList resolvedModules = new ArrayList(p1.m_2.j0(allowedModules));
            for (Module module : (ArrayList<Module>) allowedModules) {
                resolvedModules.add(app.hub.ui.HubUtils.resolveModuleState(hubActivity, module));
            }
            ArrayList installedModules = new ArrayList();
            for (Object item : resolvedModules) {
                if (((Module) item).hasInstalledVersion()) {
                    installedModules.add(item);
                }
            }
            arrayList = new ArrayList(p1.m_2.j0(installedModules));
            for (Module installed : (ArrayList<Module>) installedModules) {
                // Each copy receives the module's installedVersion as its first value argument,
                // with the remaining arguments as written.
                arrayList.add(Module.copy(installed, installed.installedVersion, null, false, 67108855));
            }
        }
        return arrayList;
    }
}
