/*
 * Loads the hub's module catalog and drives the main screen from it. loadCatalog runs a root
 * check, takes the server's list (or, when there is none, the cached catalog file), resolves and
 * sorts the entries, and then replaces the contents of the shared module list and sets the root,
 * proven and fromNetwork flags. The HubScreen composable keeps every piece of screen state in
 * remembered MutableStates and starts the startup, hello and clock-sync work once. It routes a tap
 * on a module by its status to the purchase card, the install flow or a background job, whose
 * result comes back through finish. Dialogs are drawn after AboutScreen so they cover it, and only
 * one of error, reboot and done shows at a time, in that order.
 */
package app.hub

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.hub.content.AboutScreenKt
import app.hub.content.ActionDispatch
import app.hub.ui.CardShape
import app.hub.ui.ConfirmDialog
import app.hub.ui.DialogSurface
import app.hub.ui.DownloadProgress
import app.hub.ui.ModuleCard
import app.hub.ui.ErrorDialog
import app.hub.ui.asValueAction
import app.hub.ui.RetryDialog
import app.hub.ui.Scrim
import app.hub.ui.resolveModuleState
import app.hub.ui.showMessageDialog
import app.hub.ui2.licenseCard
import app.hub.ui2.linkCard
import app.locale.LocaleUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.qualeza.hub.HubActivity
import ru.qualeza.hub.R

/** The hub's main screen: its states, the catalog load and every action of the screen. */
object HubScreen {
    /** The server's id for this device from the hello answer; DeviceModuleLoader sends it as &device=. */
    @JvmField
    val deviceId: MutableState<String> = mutableStateOf("")

    /**
     * Writes a Float state for a caller that holds only the state object; every reader of that
     * state sees the new value on its next recomposition.
     */
    @JvmStatic
    fun setFloatValue(state: MutableState<Float>, value: Float) {
        state.value = value
    }

    /** The catalog file the last good network answer is kept in; the offline fallback reads it. */
    @JvmStatic
    fun cacheFile(activity: HubActivity): File = File(activity.filesDir, "catalog.json")

    /**
     * Takes the flags as MutableState<Any?>, the form the flags helper in HubScreen produces, and
     * casts them back to Boolean? states for loadCatalog; the load runs as a child of the given
     * scope, so it is cancelled with that scope.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun launchUpdate(scope: CoroutineScope, activity: HubActivity, prefs: LicenseStore, modules: SnapshotStateList<Module>, root: MutableState<Any?>, proven: MutableState<Any?>, fromNetwork: MutableState<Any?>) {
        scope.launch {
            loadCatalog(activity, prefs, modules, root as MutableState<Boolean?>, proven as MutableState<Boolean?>, fromNetwork as MutableState<Boolean?>)
        }
    }

    /**
     * Root check, the catalog from the server (or, without it, the installed modules of the cached
     * catalog), each entry resolved against the device, sorted pack first, then the hub, then the rest.
     */
    @JvmStatic
    suspend fun loadCatalog(activity: HubActivity, prefs: LicenseStore, modules: SnapshotStateList<Module>, root: MutableState<Boolean?>, proven: MutableState<Boolean?>, fromNetwork: MutableState<Boolean?>) {
        // The root check runs before any catalog request, and its result is written at once rather
        // than at the end of the load.
        root.value = run(ModuleCheckCoroutine(2, null)) as Boolean
        val file = cacheFile(activity)
        // A null list means the server gave no answer, and only then is the cached file read; a
        // failed cache read falls back to an empty list, so loaded is never null.
        @Suppress("UNCHECKED_CAST")
        val network = run(DeviceModuleLoader(file, deviceId, null)) as List<Module>?
        @Suppress("UNCHECKED_CAST")
        val loaded = network ?: run(ModuleCatalogLoader(file, activity, null)) as List<Module>? ?: emptyList()
        // Each entry is first resolved against the device, then sorted by PackageOrderComparator,
        // which the KDoc above describes as putting the pack first, then the hub, then the rest.
        @Suppress("UNCHECKED_CAST")
        val resolved = (run(ModuleItemMapper(loaded, activity, null)) as List<Module>).sortedWith(PackageOrderComparator(0))
        // modules is the SnapshotStateList the screen draws from, so it is cleared and refilled in
        // one pass only after all loading is done; a load that throws leaves the old list on
        // screen.
        modules.clear()
        modules.addAll(resolved)
        // Copied from the static HubCatalog.catalogProven once both loaders have returned.
        proven.value = HubCatalog.catalogProven
        // False marks the cache fallback, which is the case where the screen shows
        // HubCatalog.lastError as its banner; true means the server list was used.
        fromNetwork.value = network != null
    }

    /**
     * Casts the job object to a suspend lambda with a CoroutineScope receiver and runs it on
     * Dispatchers.IO, so each loader or coroutine object passed here must be such a lambda; the
     * caller suspends until it returns.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun run(job: Any): Any? = withContext(Dispatchers.IO, job as suspend CoroutineScope.() -> Any?)

    /** The device's answer to hello: its server id goes into the catalog requests. */
    private suspend fun hello(activity: HubActivity) {
        // Any exception from the version request becomes null through runCatching, and deviceId is
        // only overwritten by a non-empty id, so a failed or empty answer keeps the previous value
        // (initially "").
        val answer = runCatching { run(AppVersionCoroutine(activity, null)) }.getOrNull() as Hello?
        if (answer != null && answer.deviceId.isNotEmpty()) deviceId.value = answer.deviceId
    }

    @JvmStatic
    @Composable
    fun HubScreen(activity: HubActivity) {
        val scope = rememberCoroutineScope()
        val prefs = remember { LicenseStore(activity) }
        val modules = remember { mutableStateListOf<Module>() }
        @Suppress("UNCHECKED_CAST")
        val tab = remember { DeviceInfoSupplier(2).a() as MutableState<HubTab> }
        val root = remember { mutableStateOf<Boolean?>(null) }
        val proven = remember { mutableStateOf<Boolean?>(null) }
        val fromNetwork = remember { mutableStateOf<Boolean?>(null) }
        // Kept apart from root: when true, the banner shows err_root_not_found in place of any
        // network error.
        val noRoot = remember { mutableStateOf<Boolean?>(null) }
        val status = remember { mutableStateOf<String?>(null) }
        val progress = remember { mutableStateOf(0f) }
        val progressState = remember { mutableStateOf<ProgressState?>(null) }
        val done = remember { mutableStateOf<String?>(null) }
        val reboot = remember { mutableStateOf<String?>(null) }
        val retryError = remember { mutableStateOf<String?>(null) }
        // The error dialog offers a retry button only while this holds an action; finish clears it
        // on every failure.
        val retryAction = remember { mutableStateOf<(() -> Unit)?>(null) }
        val afterError = remember { mutableStateOf<Any?>(null) }
        val screen = remember { mutableStateOf("hub") }
        val link = remember { mutableStateOf<Link?>(null) }
        val buy = remember { mutableStateOf<Module?>(null) }
        val details = remember { mutableStateOf<Module?>(null) }
        val confirmReset = remember { mutableStateOf(false) }
        val logEnabled = remember { mutableStateOf(false) }
        // Shared with each ScanLauncher this screen creates, from the licence callback and from
        // the purchase card alike.
        val pending = remember { mutableStateOf<Any?>(null) }
        val controller = remember { HubController(scope, activity) }
        val owner = activity

        // Re-types a state as MutableState<Any?> for the helpers that take untyped flags; it is
        // the same object, so writes made through it reach the typed readers here.
        @Suppress("UNCHECKED_CAST")
        fun <T> flags(state: MutableState<T>) = state as MutableState<Any?>

        // Runs once while the screen is in the composition. startupCoroutine is launched as a
        // child and runs alongside the rest, which are sequential: the log flag is read on IO,
        // then hello finishes before clockSyncCoroutine starts, so requests made after it can
        // carry the device id.
        LaunchedEffect(Unit) {
            launch { startupCoroutine(activity, noRoot) }
            logEnabled.value = withContext(Dispatchers.IO) { HubController.logEnabled() }
            hello(activity)
            clockSyncCoroutine(activity, prefs, modules, root, proven, fromNetwork)
        }
        // Keyed on the activity, so it is disposed and set up again only when a different activity
        // instance hosts the screen; the value it builds must be a DisposableEffectResult.
        DisposableEffect(owner) {
            LifecycleEffect(owner, scope, activity, prefs, modules, flags(root), flags(proven), flags(fromNetwork), flags(status)).j(this) as DisposableEffectResult
        }

        // Both branches first clear status and progressState so the progress overlay goes away. A
        // success stores the re-resolved module and sets done, and also sets reboot to the same
        // message when a reboot is needed. A failure sets retryError with no retry action, so only
        // the plain error dialog appears.
        fun finish(result: OperationResult, module: Module?) {
            status.value = null
            progressState.value = null
            if (result.ok) {
                if (module != null) saveModule(modules, resolveModuleState(activity, module))
                done.value = result.message
                reboot.value = if (result.needsReboot) result.message else null
            } else {
                retryError.value = result.message
                retryAction.value = null
            }
        }

        // status holds the id of the module being worked on. A ProgressState with steps 1,
        // fraction -1 and total 0 makes the overlay hide the step counter and the KB text and fall
        // back to progress.value for the bar.
        fun runJob(module: Module, job: Any) {
            status.value = module.id
            progressState.value = ProgressState(module.name, 0, 1, -1f, 0L, 0L)
            scope.launch { finish(run(job) as OperationResult, module) }
        }

        // BUY opens the purchase card, INSTALL and UPDATE run syncFlow in a new coroutine, ENABLE,
        // DISABLE and REMOVE go through runJob, and any other status does nothing.
        val onModule = B1.c_2 { item ->
            val module = item as Module
            when (module.status) {
                ModuleStatus.BUY -> buy.value = module
                ModuleStatus.INSTALL, ModuleStatus.UPDATE -> scope.launch {
                    syncFlow(status, progress, progressState, done, reboot, retryError, retryAction, afterError, screen, scope, modules, module, activity)
                }
                ModuleStatus.ENABLE -> runJob(module, ModuleToggleCoroutine(activity, module, true, null))
                ModuleStatus.DISABLE -> runJob(module, ModuleToggleCoroutine(activity, module, false, null))
                ModuleStatus.REMOVE -> runJob(module, ModuleRemoveCoroutine(activity, module, null))
                else -> Unit
            }
            Unit
        }
        val onDetails = B1.c_2 { item -> details.value = item as Module; Unit }
        val onLicense = B1.c_2 { item -> ScanLauncher(scope, modules, item as Module, activity, deviceId, pending).a() }
        // When this name is empty, a string resource is used as the title in its place, in the
        // AboutScreen call below.
        val title = LicenseChecker.`deviceName$delegate`.value as String
        // noRoot takes priority over a network error. While fromNetwork is still null (loading) or
        // true, the message is "", and the banner flag passed below (message.isNotEmpty()) is then
        // false.
        val message = when {
            noRoot.value == true -> activity.getString(R.string.err_root_not_found)
            fromNetwork.value == false -> HubCatalog.lastError
            else -> ""
        }

        // The arguments are positional: tab and its setter, the list, the module and details
        // callbacks, close (finishes the activity), the loading flag (fromNetwork still null), the
        // banner flag and text, the title, the reload action through launchUpdate, the settings
        // actions, the link handler and the licence callback.
        AboutScreenKt.AboutScreen(
            tab.value, modules, StateSetter(tab, 1), onModule, onDetails, B1.a_2 { activity.finish(); Unit },
            fromNetwork.value == null, message.isNotEmpty(), message,
            title.ifEmpty { activity.getString(2131296258) },
            B1.a_2 { launchUpdate(scope, activity, prefs, modules, flags(root), flags(proven), flags(fromNetwork)); Unit },
            ModuleActions(controller, LocaleUtils.getLanguage(activity), activity, logEnabled, confirmReset),
            HubLambda(activity, 0, link), onLicense, currentComposer, 0, 0,
        )

        // Back and a tap on the scrim both close the details. The empty tap detector on the card
        // takes its taps, so they never reach the scrim's clickable. The card's action closes the
        // details and then runs the same dispatch as the list; indexOf gives -1 when the list
        // holds no equal entry.
        details.value?.let { module ->
            BackHandler { details.value = null }
            Box(Modifier.fillMaxSize().background(Scrim).clickable { details.value = null }, contentAlignment = Alignment.Center) {
                ModuleCard(module, { details.value = null; onModule.invoke(module) },
                    Modifier.widthIn(max = 900.dp).padding(32.dp).verticalScroll(rememberScrollState()).pointerInput(Unit) { detectTapGestures { } }.clip(CardShape).background(DialogSurface),
                    modules.indexOf(module), modules.size)
            }
        }
        // The dispatcher only sets link.value, so whatever ActionDispatch hands it shows up as the
        // link dialog below. The pay link is PAY_BOT + "?start=" + payCode, while donate passes an
        // empty code and donateUrl.
        buy.value?.let { module ->
            val dispatcher = asValueAction { it: Link -> link.value = it }
            licenseCard(
                module,
                { ActionDispatch(dispatcher, module.name, module.payCode, HubActivity.PAY_BOT + "?start=" + module.payCode).invoke() },
                { ActionDispatch(dispatcher, module.name, "", module.donateUrl).invoke() },
                { buy.value = null },
                { ScanLauncher(scope, modules, it, activity, deviceId, pending).a(); buy.value = null },
            )
        }
        link.value?.let { target ->
            linkCard(target, {
                // runCatching keeps a failed start, for example when no app can open the URL, from
                // crashing the screen, and the dialog closes either way.
                runCatching { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(target.url))) }
                link.value = null
            }, { link.value = null }, true)
        }
        if (confirmReset.value) {
            // The confirm dialog is closed before the reset coroutine starts, so it cannot be
            // confirmed twice while the reset runs.
            ConfirmDialog(activity.getString(R.string.action_reset), activity.getString(R.string.reset_confirm), activity.getString(R.string.action_reset), {
                confirmReset.value = false
                scope.launch {
                    resetCoroutine(activity, status, progress, progressState, modules, done, reboot, scope, prefs, flags(root), flags(proven), flags(fromNetwork), retryError)
                }
            }, { confirmReset.value = false })
        }
        // For example, step 1 of 3 shows "2 / 3", and done 524288 of total 1048576 shows "512 /
        // 1024 KB" (integer division); a negative fraction falls back to progress.value.
        progressState.value?.let { p ->
            DownloadProgress(p.title, if (p.steps > 1) "${p.step + 1} / ${p.steps}" else "", if (p.fraction >= 0f) p.fraction else progress.value, if (p.total > 0) "${p.done / 1024} / ${p.total / 1024} KB" else "")
        }
        // Error wins over reboot and reboot wins over done. A success that needs a reboot sets
        // both done and reboot, and both reboot buttons clear done too, so the plain message does
        // not follow the reboot dialog.
        val error = retryError.value
        val retry = retryAction.value
        if (error != null) {
            if (retry != null) RetryDialog(error, { retryError.value = null }, { retryError.value = null; retry() })
            else ErrorDialog(error, { retryError.value = null }, { retryError.value = null })
        } else if (reboot.value != null) {
            ConfirmDialog(activity.getString(R.string.reboot_title), reboot.value!!, activity.getString(R.string.reboot_now), {
                reboot.value = null
                done.value = null
                // The confirmed action runs on the IO dispatcher, off the main thread.
                scope.launch(Dispatchers.IO) { DeviceInfoSupplier(3).a() }
            }, { reboot.value = null; done.value = null })
        } else if (done.value != null) {
            showMessageDialog("", done.value!!) { done.value = null }
        }
    }
}
