@file:JvmName("HubUtils")
@file:JvmMultifileClass

package app.hub.ui

import android.content.Context
import android.content.pm.PackageManager
import app.hub.InstallSource
import app.hub.Module
import app.hub.ModulePart

// How a catalog module stands on this device. Part of the app.hub.ui.HubUtils facade.

/**
 * A copy of the module as it is on this device. installedVersion: the version the hub recorded when
 * it installed the module (bundleVersion.<id> in the qualeza_hub prefs; SYSTEM and MAGISK parts only
 * show up in PackageManager after a reboot), else the versionName PackageManager reports for its id
 * or its APK / SYSTEM part packages, else "". disabled: the bundleOff.<id> pref. The catalog's
 * version, licence and purchase state stay as they are.
 */
fun resolveModuleState(context: Context, module: Module): Module {
    val prefs = context.applicationContext.getSharedPreferences("qualeza_hub", 0)
    val recorded = prefs.getString("bundleVersion." + module.id, "").orEmpty()
    val installed = recorded.ifEmpty { installedPackageVersion(context, module) }
    val disabled = prefs.getBoolean("bundleOff." + module.id, false)
    // mask 8: the version stays the catalog's; installedVersion and disabled are the device's
    return Module.copy(module, null, installed, disabled, 8)
}

private fun installedPackageVersion(context: Context, module: Module): String {
    val packages = if (module.hasParts()) {
        module.parts.map { it as ModulePart }.filter { it.install != InstallSource.MAGISK }.map { it.packageName }
    } else if (module.install != InstallSource.MAGISK) {
        listOf(module.id)
    } else {
        emptyList()
    }
    val pm = context.packageManager
    for (name in packages) {
        if (name.isNullOrEmpty()) continue
        val version = try {
            pm.getPackageInfo(name, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        if (!version.isNullOrEmpty()) return version
    }
    return ""
}
