@file:JvmName("HubUtils")
@file:JvmMultifileClass

package app.hub.ui2

import app.hub.FunctionAdapter
import app.hub.Link
import app.hub.RuntimeCache
import app.hub.ShellCommandFunction
import java.io.File
import java.security.MessageDigest

// The device's identity: system properties, the identifiers its fingerprint is made of, and the
// support links of the About screen. Part of the app.hub.ui2.HubUtils facade.

/**
 * A system property of the head unit (sys.ecarx.ihuid, sys.ecarx.xdsn, sys.ecarx.vin), trimmed and
 * upper-cased, "" when it is missing. Read once per process through SystemProperties.get and kept in
 * RuntimeCache.
 */
fun systemProperty(key: String): String {
    val cache = RuntimeCache.cache
    @Suppress("UNCHECKED_CAST")
    return synchronized(cache) {
        (cache as java.util.HashMap<Any?, Any?>).computeIfAbsent(key, FunctionAdapter(ShellCommandFunction(1)))
    } as String
}

/**
 * The identifiers the device fingerprint is made of, in this order: IHU id, XDSN, eMMC CID and VIN
 * (the same values the device hello sends). An empty one means the fingerprint can't be checked.
 */
fun deviceIdentifiers(): List<String> {
    val cid = try {
        File("/sys/block/mmcblk0/device/cid").readText(Charsets.UTF_8).trim()
    } catch (e: Throwable) {
        ""
    }
    return listOf(systemProperty("sys.ecarx.ihuid"), systemProperty("sys.ecarx.xdsn"), cid, systemProperty("sys.ecarx.vin"))
}

/**
 * The device fingerprint: lowercase hex SHA-256 of the identifiers joined without a separator. It is
 * the `fp` of this device's licences and the HMAC key of X-Device-Sign.
 */
fun computeDeviceHash(): String {
    val digest = MessageDigest.getInstance("SHA-256").digest(deviceIdentifiers().joinToString("").toByteArray(Charsets.UTF_8))
    return digest.joinToString("") { String.format("%02x", it) }
}

/** A Telegram link for a handle, with or without its leading "@": title "@handle", url https://t.me/handle. */
fun buildSupportLink(handle: String): Link {
    val name = handle.trim().removePrefix("@")
    val title = if (name.isEmpty()) "" else "@$name"
    return Link(title, "t.me/$name", "https://t.me/$name")
}
