/*
 * Runs post-boot work on any broadcast this receiver gets, without checking the intent's action.
 * `onReceive` reads `LicenseJob.INIT_MARKER`, calls `d_2.X`, and starts a new thread, so it
 * returns without waiting. `runBootTasks` runs the boot sequence directly on the caller's thread.
 * The sequence runs in order: clock sync when the system clock is below a fixed threshold, restart
 * of the logcat collector, unfreezing, root-only permission grants, pack flag and bar restore, a
 * 45-second pause, then package compilation. Any `Throwable` ends the sequence at that step and is
 * passed to `d_2.J`.
 */
package ru.qualeza.hub;

import O0.j_2;

import V.d_2;

import core.BootReceiverCompanion;
import app.hub.ClockSync;
import app.hub.RootPluginManager;

import util.SystemUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.List;

/**
 * Фоновые задачи после загрузки ГУ.
 */
public final class BootReceiver extends BroadcastReceiver {
    public static final int $stable = 0;
    /**
     * Equals the 45-second pause written as a literal in the boot sequence.
     */
    @Deprecated
    public static final long WARM_DELAY_MS = 45000L;
    private static final BootReceiverCompanion Companion = new BootReceiverCompanion();

    /**
     * Blocks for at least 45 seconds because of the pause, so it must not be called on the main
     * thread.
     */
    public static void runBootTasks(BootReceiver receiver, Context context) {
        onReceive$lambda$1(receiver, context);
    }

    private static final void onReceive$lambda$1(BootReceiver receiver, Context context) {
        try {
            List<?> sources = ClockSync.healthUrls;
            // системное время раньше 2026-01-01 UTC
            if (System.currentTimeMillis() < 1767225600000L) {
                ClockSync.syncTime();
            }
            // журнал включён, а сборщик не запущен — перезапускаем сборщик logcat
            if (K1.i_2.X(SystemUtils.exec("test -f /data/misc/qualeza_log/enabled.txt && echo yes"), "yes", false)
                    && !K1.i_2.X(SystemUtils.exec("[ -f /data/misc/qualeza_log/collector.pid ] && kill -0 `cat /data/misc/qualeza_log/collector.pid` 2>/dev/null && echo yes"),
                    "yes", false)) {
                // Creates the log directory with mode 700, stamps `enabled.txt` with the date, and
                // kills the pid in `collector.pid` if that file exists. Because the `kill` chain
                // ends in `;`, logcat is started even if an earlier step fails. The `setsid`
                // detaches logcat so it outlives this process. `-r 8192 -n 4` rotates at 8192 KB
                // over four files, and `*:S` silences all tags not listed. The new pid is written
                // back for the next liveness test.
                SystemUtils.exec("mkdir -p /data/misc/qualeza_log && chmod 700 /data/misc/qualeza_log && date > /data/misc/qualeza_log/enabled.txt && [ -f /data/misc/qualeza_log/collector.pid ] && kill `cat /data/misc/qualeza_log/collector.pid` 2>/dev/null; setsid sh -c 'logcat -v threadtime -f /data/misc/qualeza_log/qualeza.log -r 8192 -n 4 QualezaBars:V QualezaHub:V QualezaShade:V QualezaRadio:V QualezaClimate:V QualezaSettings:V QualezaLauncher:V QualezaLicense:V QualezaLog:V QualezaMedia:V QualezaAudio:V AudioService:V A2dpService:V A2dpStateMachine:V AvrcpTargetService:V bt_btif:W bt_stack:W AndroidRuntime:E ActivityManager:W PackageManager:W SELinux:W System.err:W *:S' </dev/null >/dev/null 2>&1 & echo $! > /data/misc/qualeza_log/collector.pid");
                Log.i("QualezaLog", "журнал включён");
            }
            // Runs before the root check, so it happens even without root.
            RootPluginManager.unfreeze();
            if (RootPluginManager.hasRoot()) {
                // Only with root: lets the launcher draw overlays and read usage stats, and
                // enables the notification listeners of the launcher and the shade.
                RootPluginManager.runAsRoot("appops set ru.qualeza.launcher SYSTEM_ALERT_WINDOW allow; appops set ru.qualeza.launcher GET_USAGE_STATS allow; cmd notification allow_listener ru.qualeza.launcher/ru.qualeza.launcher.media.MediaNotificationListener; cmd notification allow_listener ru.qualeza.shade/ru.qualeza.shade.system.ShadeNotificationListener");
            }
            RootPluginManager.setPackFlag(context, null);
            RootPluginManager.restoreOwnBars(context);
            // This pause delays only the compile step; every step above has already finished.
            Thread.sleep(45000L);
            RootPluginManager.compileOptimizedPackages();
        } catch (Throwable e) {
            // Also catches the `InterruptedException` that the sleep can throw.
            d_2.J(e);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // обращение к полю инициализирует LicenseJob
        int marker = LicenseJob.INIT_MARKER;
        d_2.X(context);
        // `onReceive` does no work itself beyond the two calls above; it returns once the thread
        // is started.
        new Thread(new j_2(this, 2, context)).start();
    }
}
