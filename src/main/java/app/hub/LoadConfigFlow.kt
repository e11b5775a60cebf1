/*
 * Installs or updates one module as a blocking pipeline that returns an OperationResult.
 * moduleFiles turns the module into a list of files, and download streams each one into the app
 * cache while hashing it; then the sha256 and signer checks run. After that come either the
 * non-root PackageInstaller path or installAsRoot, which stages every file through su and runs a
 * single shell script in which each step echoes an OK mark that the output must contain. Failures
 * raised as InstallFailure carry an already localized message, and any other exception is
 * described through HubCatalog.describeError. Downloaded files are deleted in every case, and the
 * hub prefs change only after a root install succeeds.
 */
@file:JvmName("LoadConfigFlowKt")

package app.hub

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.util.Log
import androidx.compose.runtime.MutableState
import app.locale.IntentUtils
import install.Installer
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import ru.qualeza.hub.R

// Install or update one module: download each of its files from the server (the catalog's URLs,
// already rebased to HubCatalog.baseUrl), check each file's sha256 and, for an APK with a given
// certSha256, its signing certificate, then install by InstallSource through the root shell:
//   APK     pm install -r (as root); without root the PackageInstaller session of install.Installer
//   SYSTEM  copied into /system/priv-app/<RootPluginManager.privAppDir(pkg)>/ through the
//           /mnt/qualeza_system mount, with its privileged permissions in
//           /system/etc/permissions/privapp-permissions-qualeza.xml
//   MAGISK  unpacked as /data/adb/modules/qualeza_<last segment of the package>
// and record the installed version as bundleVersion.<id> in the qualeza_hub prefs.

private const val TAG = "QualezaHub"
/**
 * Staging directory the root shell writes to; installAsRoot removes it whether the install
 * succeeds or fails.
 */
private const val STAGE = "/data/local/tmp/qualeza_dl"
/**
 * Temporary rw mount point of the /system block device, created and removed by the same script.
 */
private const val SYSTEM_MOUNT = "/mnt/qualeza_system"
/**
 * Relative path, used both under the mount (for writing) and under /system (for reading the
 * current file).
 */
private const val PRIVAPP_XML = "etc/permissions/privapp-permissions-qualeza.xml"

/** One file of a module: the module's own file, or one of its parts. */
private class ModuleFile(val url: String, val packageName: String, val install: InstallSource, val title: String, val sha256: String, val certSha256: String)

/**
 * Its message is already localized and is shown to the user as is; the catch order in
 * LoadConfigFlow keeps it apart from other exceptions.
 */
private class InstallFailure(message: String) : Exception(message)

/**
 * Downloads, checks and installs the module; reports the download in [progress] (0..1) and
 * [progressState] when they are given. Blocking: call it off the main thread.
 */
fun LoadConfigFlow(activity: Context, module: Module, progress: MutableState<Float>?, progressState: MutableState<ProgressState?>?): OperationResult {
    val files = moduleFiles(module)
    if (files.isEmpty()) {
        return OperationResult(false, text(activity, R.string.install_no_files), false)
    }
    val rooted = RootPluginManager.isRooted()
    /**
     * Without root only APK files can be installed, so a single SYSTEM or MAGISK part rejects the
     * whole module before anything is downloaded.
     */
    if (!rooted && files.any { it.install != InstallSource.APK }) {
        return OperationResult(false, text(activity, R.string.err_root_not_found), false)
    }
    val dir = File(activity.cacheDir, "qualeza_dl")
    dir.mkdirs()
    val downloaded = ArrayList<File>()
    try {
        // For example, a module id "a/b" gives the files "a_b-0.bin", "a_b-1.bin" and so on; the
        // index keeps the parts of one module apart.
        files.forEachIndexed { index, file ->
            val target = File(dir, safeName(module.id) + "-" + index + ".bin")
            // Added before the download starts, so the finally below also deletes a partly written
            // file.
            downloaded.add(target)
            val title = file.title.ifEmpty { module.name.orEmpty() }
            // Overall progress is spread evenly over the files: with three files, half of the
            // second one (index 1) gives (1 + 0.5) / 3 = 0.5.
            val sha256 = download(file.url, target) { done, total ->
                val part = if (total > 0) done.toFloat() / total else 0f
                val fraction = (index + part) / files.size
                progress?.value = fraction
                progressState?.value = ProgressState(title, index + 1, files.size, fraction, done, total)
            }
            // Checked only when the catalog gives a hash, and compared ignoring case; download
            // returns lowercase hex.
            if (file.sha256.isNotEmpty() && !file.sha256.equals(sha256, ignoreCase = true)) {
                Log.w(TAG, "install ${module.id}: sha256 of ${file.url} is $sha256, the catalog says ${file.sha256}")
                throw InstallFailure(text(activity, R.string.install_checksum_mismatch))
            }
            // Skipped for MAGISK zips and when no certificate is given. It passes if any signer
            // digest matches, and an APK that can't be read yields no digests, so it fails.
            if (file.certSha256.isNotEmpty() && file.install != InstallSource.MAGISK
                    && signerDigests(activity, target).none { it.equals(file.certSha256, ignoreCase = true) }) {
                Log.w(TAG, "install ${module.id}: ${file.url} is not signed with ${file.certSha256}")
                throw InstallFailure(text(activity, R.string.install_cert_mismatch))
            }
        }
        progress?.value = 1f
        // The non-root path only hands the files to the package installer and returns; this return
        // skips the bundleVersion record and the flags written below.
        if (!rooted) {
            Installer.installPackages(activity, downloaded)
            return OperationResult(true, text(activity, R.string.install_confirm), false)
        }
        installAsRoot(activity, module, files, downloaded)
    } catch (e: InstallFailure) {
        return OperationResult(false, e.message.orEmpty(), false)
    } catch (e: Exception) {
        Log.w(TAG, "install ${module.id}: ${e.javaClass.simpleName}: ${e.message}")
        val message = HubCatalog.describeError(e)
        return OperationResult(false, message.ifEmpty { text(activity, R.string.err_root_denied) }, false)
    } finally {
        downloaded.forEach { it.delete() }
    }
    /**
     * commit writes synchronously. Clearing bundleOff.<id> along with the version record marks the
     * freshly installed module as enabled.
     */
    val edit = activity.applicationContext.getSharedPreferences(RootPluginManager.PREFS, 0).edit()
    edit.putString("bundleVersion." + module.id, module.version).remove("bundleOff." + module.id).commit()
    if (module.freeze.isNotEmpty()) {
        RootPluginManager.saveFrozenPackages(activity, module)
    }
    if (module.id == RootPluginManager.PACK) {
        RootPluginManager.setPackFlag(activity, true)
    }
    /**
     * Any SYSTEM or MAGISK file needs a reboot; plain APKs take effect at once.
     */
    val reboot = files.any { it.install != InstallSource.APK }
    return OperationResult(true, text(activity, if (reboot) R.string.install_done_reboot else R.string.status_module_on), reboot)
}

private fun moduleFiles(module: Module): List<ModuleFile> {
    // Parts, when present, replace the module's own file. Parts without a URL are dropped, so a
    // module whose parts all lack URLs gives an empty list and install_no_files.
    if (module.hasParts()) {
        return module.parts.map { it as ModulePart }.filter { it.url.orEmpty().isNotEmpty() }.map {
            ModuleFile(it.url, it.packageName.orEmpty(), it.install, it.title.orEmpty(), it.sha256.orEmpty(), it.certSha256.orEmpty())
        }
    }
    if (module.fileUrl.isEmpty()) return emptyList()
    // The single-file case uses the module id as the package name for the root steps.
    return listOf(ModuleFile(module.fileUrl, module.id.orEmpty(), module.install, module.name.orEmpty(), module.sha256, module.certSha256))
}

/**
 * A non-empty localized string from IntentUtils wins; otherwise the app's own resource is used.
 */
private fun text(context: Context, id: Int): String = IntentUtils.getLocalizedString(id).ifEmpty { context.getString(id) }

/**
 * Every character outside letters, digits, '.', '_' and '-' becomes '_', so the name is fit for a
 * file or shell path; a null or empty id becomes "module".
 */
private fun safeName(name: String?): String = name.orEmpty().replace(Regex("[^A-Za-z0-9._-]"), "_").ifEmpty { "module" }

/** Downloads [url] into [target]; returns the lowercase hex sha256 of what arrived. */
private fun download(url: String, target: File, onProgress: (Long, Long) -> Unit): String {
    // The URL is passed through rebaseUrl here as well; the read timeout applies to each read, not
    // to the whole download.
    val connection = URL(HubCatalog.rebaseUrl(url)).openConnection() as HttpURLConnection
    connection.connectTimeout = 15_000
    connection.readTimeout = 60_000
    try {
        val status = connection.responseCode
        // Any status outside 2xx ends the install with HubCatalog's description of the HTTP error.
        if (status !in 200..299) {
            Log.i(TAG, "$url → $status")
            throw InstallFailure(HubCatalog.describeHttpError(connection, status))
        }
        // -1 when the server sends no length; the code below then counts progress in 256 KiB steps
        // and skips the length check.
        val total = connection.contentLengthLong
        val digest = MessageDigest.getInstance("SHA-256")
        var done = 0L
        var shown = -1L
        onProgress(0L, total)
        connection.inputStream.use { input ->
            target.outputStream().use { output ->
                val buffer = ByteArray(64 * 1024)
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    digest.update(buffer, 0, n)
                    output.write(buffer, 0, n)
                    done += n
                    // about a hundred updates per file are enough for the bar
                    val step = if (total > 0) done * 100 / total else done / (256 * 1024)
                    if (step != shown) {
                        shown = step
                        onProgress(done, total)
                    }
                }
            }
        }
        // A stream that ends early with a known length is an IOException, so a truncated file
        // never reaches the hash check.
        if (total > 0 && done != total) throw IOException("download of $url ended at $done of $total bytes")
        // With an unknown length, done is reported as the total, so the bar reaches its end.
        onProgress(done, if (total > 0) total else done)
        return hex(digest.digest())
    } finally {
        connection.disconnect()
    }
}

/**
 * %02x on a Byte formats it as unsigned 8 bits, so -1 becomes "ff" and each byte gives exactly two
 * lowercase digits.
 */
private fun hex(bytes: ByteArray): String = bytes.joinToString("") { String.format("%02x", it) }

/** sha256 of each certificate the APK is signed with (none if it can't be read). */
@Suppress("DEPRECATION")
private fun signerDigests(context: Context, apk: File): List<String> {
    // GET_SIGNATURES alone on older releases; from API 28 the signing certificates are requested
    // too.
    var flags = PackageManager.GET_SIGNATURES
    if (Build.VERSION.SDK_INT >= 28) flags = flags or PackageManager.GET_SIGNING_CERTIFICATES
    val info = context.packageManager.getPackageArchiveInfo(apk.path, flags) ?: return emptyList()
    val signatures = ArrayList<Signature>()
    info.signatures?.let { signatures.addAll(it) }
    if (Build.VERSION.SDK_INT >= 28) {
        info.signingInfo?.let { signing ->
            val current = if (signing.hasMultipleSigners()) signing.apkContentsSigners else signing.signingCertificateHistory
            current?.let { signatures.addAll(it) }
        }
    }
    val sha = MessageDigest.getInstance("SHA-256")
    // digest() resets the MessageDigest, so one instance serves every certificate; the legacy and
    // API 28 lists may hold the same certificate twice, which does not change the match.
    return signatures.map { hex(sha.digest(it.toByteArray())) }
}

/** Writes [source] to [devicePath] on the device as root (through su's standard input). */
private fun stageAsRoot(source: File, devicePath: String): Boolean {
    val path = RootPluginManager.quote(devicePath)
    // STAGED is echoed only when mkdir, cat and chmod all succeed; stderr is merged into the
    // output that is read below.
    val process = ProcessBuilder(RootPluginManager.shell.value, "-c",
            "mkdir -p '$STAGE' && cat > $path && chmod 644 $path && echo STAGED").redirectErrorStream(true).start()
    try {
        try {
            // A write error (su closing its input, for example when root is refused) is only
            // logged; the output still decides the result.
            process.outputStream.use { out -> source.inputStream().use { it.copyTo(out) } }
        } catch (e: IOException) {
            Log.w(TAG, "su did not take $devicePath: ${e.message}")
        }
        val output = process.inputStream.readBytes().toString(Charsets.UTF_8)
        process.waitFor()
        // The file counts as staged only when some output line is exactly STAGED.
        return output.lines().any { it.trim() == "STAGED" }
    } finally {
        process.destroy()
    }
}

private fun installAsRoot(context: Context, module: Module, files: List<ModuleFile>, downloaded: List<File>) {
    val staged = ArrayList<String>()
    // Every file is staged before any install step runs, so a refused or failed stage removes the
    // staging directory and aborts with nothing on the device changed.
    files.forEachIndexed { index, file ->
        val extension = if (file.install == InstallSource.MAGISK) ".zip" else ".apk"
        val path = "$STAGE/" + safeName(module.id) + "-" + index + extension
        if (!stageAsRoot(downloaded[index], path)) {
            RootPluginManager.runRootCommand("rm -rf '$STAGE'")
            throw InstallFailure(text(context, R.string.err_root_denied))
        }
        staged.add(path)
    }
    try {
        val steps = ArrayList<String>()
        val expected = ArrayList<String>()
        val system = ArrayList<String>()
        files.forEachIndexed { index, file ->
            val apk = RootPluginManager.quote(staged[index])
            val name = RootPluginManager.validatePackageName(file.packageName)
            when (file.install) {
                InstallSource.APK -> {
                    // OK:<index> is echoed only when pm's output has a line starting with Success;
                    // pm's exit status is not used.
                    var step = "pm install -r $apk 2>&1 | grep -q '^Success' && echo OK:$index"
                    if (name == RootPluginManager.PLUGIN) {
                        // the copy the toggle and the boot restore of our system UI plugin install again
                        val bars = RootPluginManager.quote(RootPluginManager.BARS_TMP)
                        step += "; cp $apk $bars && chmod 644 $bars"
                    }
                    steps.add(step)
                }
                InstallSource.SYSTEM -> {
                    // A SYSTEM part needs a valid package name, because it names the priv-app
                    // directory.
                    if (name == null) throw InstallFailure(text(context, R.string.err_root_denied))
                    val dir = RootPluginManager.privAppDir(name)
                    val target = RootPluginManager.quote("$SYSTEM_MOUNT/priv-app/$dir")
                    val parked = RootPluginManager.quote(RootPluginManager.OFF_DIR + "/" + dir)
                    // The current copy and any parked copy in OFF_DIR are removed first. chcon
                    // comes after the OK mark, so a chcon failure does not fail the step.
                    system.add("rm -rf $target $parked; mkdir -p $target && cp $apk $target/$dir.apk && chmod 755 $target"
                            + " && chmod 644 $target/$dir.apk && echo OK:$index; chcon -R u:object_r:system_file:s0 $target 2>/dev/null")
                }
                InstallSource.MAGISK -> {
                    // The part's package name, or else the module id, names the directory: for
                    // example "a.b.bars" gives MODULES_DIR + "qualeza_bars".
                    val id = name ?: RootPluginManager.validatePackageName(module.id) ?: throw InstallFailure(text(context, R.string.err_root_denied))
                    val dir = RootPluginManager.MODULES_DIR + "qualeza_" + id.substringAfterLast('.')
                    val target = RootPluginManager.quote(dir)
                    val fresh = RootPluginManager.quote("$dir.new")
                    // The zip is unpacked into a .new directory and replaces the live module only
                    // if it contains module.prop; the trailing rm removes the leftover .new after
                    // a failure.
                    steps.add("rm -rf $fresh; mkdir -p $fresh && unzip -o -q $apk -d $fresh && [ -f $fresh/module.prop ]"
                            + " && rm -rf $target && mv $fresh $target && chmod -R u+rwX,go+rX $target && echo OK:$index; rm -rf $fresh")
                }
            }
            expected.add("OK:$index")
        }
        // The permissions file is built next to the downloads, staged like the APKs and expected
        // to echo OK:xml; the local copy is deleted right after staging.
        if (system.isNotEmpty()) {
            val xml = File(downloaded[0].parentFile, safeName(module.id) + "-privapp.xml")
            try {
                xml.writeText(privappPermissions(context, files, downloaded), Charsets.UTF_8)
                val stagedXml = "$STAGE/privapp-permissions-qualeza.xml"
                if (!stageAsRoot(xml, stagedXml)) throw InstallFailure(text(context, R.string.err_root_denied))
                val permissions = RootPluginManager.quote("$SYSTEM_MOUNT/$PRIVAPP_XML")
                system.add("mkdir -p " + RootPluginManager.quote("$SYSTEM_MOUNT/etc/permissions") + " && cp '$stagedXml' $permissions"
                        + " && chmod 644 $permissions && echo OK:xml; chcon u:object_r:system_file:s0 $permissions 2>/dev/null")
                expected.add("OK:xml")
            } finally {
                xml.delete()
            }
            // Finds the block device mounted on /system, mounts it rw at SYSTEM_MOUNT and runs the
            // SYSTEM commands only if that mount works. When it fails, none of their OK marks
            // appear, which later selects err_system_write_failed. The package cache is cleared at
            // the end.
            steps.add("DEV=`readlink -f \\`grep ' /system ' /proc/mounts | cut -d' ' -f1\\``;"
                    + " mount -o rw,remount /system 2>/dev/null; mkdir -p '$SYSTEM_MOUNT';"
                    + " if mount -t ext4 -o rw \"\$DEV\" '$SYSTEM_MOUNT'; then " + system.joinToString("; ")
                    + "; sync; umount '$SYSTEM_MOUNT'; fi; rmdir '$SYSTEM_MOUNT'; mount -o ro,remount /system 2>/dev/null;"
                    + " rm -rf /data/system/package_cache/*")
        }
        // All steps run as one command joined by "; ", so a failed step does not stop the later
        // ones; success is judged only by the marks in the output.
        val output = RootPluginManager.runRootCommand(steps.joinToString("; "))
        val marks = output.lines().map { it.trim() }.toSet()
        val missing = expected.filter { it !in marks }
        if (missing.isNotEmpty()) {
            Log.w(TAG, "install ${module.id}: steps $missing failed: ${output.trim()}")
            // err_system_write_failed is chosen when a missing mark belongs to a SYSTEM step or
            // the xml; any other missing mark gives err_root_denied.
            throw InstallFailure(text(context, if (system.isNotEmpty() && missing.any { isSystemStep(it, files) }) R.string.err_system_write_failed else R.string.err_root_denied))
        }
    } finally {
        RootPluginManager.runRootCommand("rm -rf '$STAGE'")
    }
}

private fun isSystemStep(mark: String, files: List<ModuleFile>): Boolean {
    // "OK:xml" has no index and counts as a system step; "OK:2" looks up the install type of file
    // 2.
    val index = mark.removePrefix("OK:").toIntOrNull() ?: return true
    return files[index].install == InstallSource.SYSTEM
}

/**
 * The privapp-permissions file with the blocks of these SYSTEM parts (every permission each APK
 * requests) and the blocks already there for the other packages.
 */
private fun privappPermissions(context: Context, files: List<ModuleFile>, downloaded: List<File>): String {
    val blocks = LinkedHashMap<String, String>()
    // The current file is read from the live /system path. The regex keeps each existing block,
    // self-closing or with a body, keyed by its package.
    val existing = RootPluginManager.runRootCommand("cat '/system/$PRIVAPP_XML' 2>/dev/null")
    Regex("<privapp-permissions\\s+package=\"([^\"]+)\"\\s*(?:/>|>.*?</privapp-permissions>)", RegexOption.DOT_MATCHES_ALL)
            .findAll(existing).forEach { blocks[it.groupValues[1]] = it.value }
    files.forEachIndexed { index, file ->
        val name = RootPluginManager.validatePackageName(file.packageName)
        if (file.install != InstallSource.SYSTEM || name == null) return@forEachIndexed
        // A failed parse gives null here, and the package then gets an empty block.
        val requested = try {
            context.packageManager.getPackageArchiveInfo(downloaded[index].path, PackageManager.GET_PERMISSIONS)?.requestedPermissions
        } catch (e: RuntimeException) {
            null
        }
        val block = StringBuilder("<privapp-permissions package=\"").append(name).append("\">\n")
        // Only names made of letters, digits, '_' and '.' are written, so no quote or markup can
        // enter the XML; duplicates are dropped.
        requested.orEmpty().filter { it.matches(Regex("[A-Za-z0-9_.]+")) }.distinct().forEach {
            block.append("        <permission name=\"").append(it).append("\"/>\n")
        }
        // A block for the same package replaces the existing one in place, while blocks for other
        // packages keep their order (LinkedHashMap).
        blocks[name] = block.append("    </privapp-permissions>").toString()
    }
    val out = StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<permissions>\n")
    blocks.values.forEach { out.append("    ").append(it).append('\n') }
    return out.append("</permissions>\n").toString()
}
