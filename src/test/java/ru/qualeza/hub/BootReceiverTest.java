/*
 * Runs BootReceiver.onReceive against a HeadUnit from HeadUnit.fresh() and a local DatedServer
 * that answers the clock check. It then reads the su command log to see which boot steps ran and
 * in what order. setUp saves ClockSync.healthUrls and marks the clock unsynced, and the test
 * points the health URLs at the server. endBootThread restores the URLs, then interrupts and joins
 * any thread still running BootReceiver code, so the task thread does not outlive the test.
 */
package ru.qualeza.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.hub.ClockSync;
import app.hub.DatedServer;
import app.hub.HeadUnit;

/**
 * The boot job: BootReceiver returns at once, schedules the licence job, and its thread runs
 * the boot tasks in order against the head unit stand-in. The test watches the steps up to the
 * 45 s pause before compilation and then ends the thread (an interrupt ends the task list).
 * With ru.qualeza.hub and app.hub instrumented the receiver reads Robolectric's clock (1970).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"ru.qualeza.hub", "app.hub"})
public class BootReceiverTest {
    private final Context context = RuntimeEnvironment.getApplication();
    // Holds the original ClockSync.healthUrls list so that endBootThread can put it back.
    private List<String> mirrors;
    private HeadUnit device;

    @Before
    public void setUp() throws Exception {
        device = HeadUnit.fresh();
        mirrors = ClockSync.healthUrls;
        // Starts unsynced, and the test later asserts that the server was asked for the time.
        ClockSync.INSTANCE.setSynced(false);
    }

    @After
    public void endBootThread() throws Exception {
        ClockSync.healthUrls = mirrors;
        // Finds boot threads by scanning every live thread's stack for a BootReceiver frame. The
        // break stops scanning a thread's stack after its first match.
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : entry.getValue()) {
                if (frame.getClassName().equals(BootReceiver.class.getName())) {
                    entry.getKey().interrupt();
                    // Waits up to 10 s for the interrupted thread to end.
                    entry.getKey().join(10000);
                    break;
                }
            }
        }
    }

    // Returns the index device.suIndex gives for text, and fails with the full su log when that
    // index is negative.
    private int step(String text) throws Exception {
        int index = device.suIndex(text);
        assertTrue("no step " + text + " in " + device.suLog(), index >= 0);
        return index;
    }

    @Test
    public void bootRunsItsTasksInOrderOnItsOwnThread() throws Exception {
        // Prepares the device for each step: the log switch file, the stock launcher and the bars
        // plugin as system APKs, a saved copy of the bars APK with its package and version, and
        // the launcher as a user app.
        device.write("/data/misc/qualeza_log/enabled.txt", "on\n")
                .apk("/system/priv-app/Launcher3/Launcher3.apk", "com.android.launcher3")
                .apk("/system/priv-app/EcarxPlugin/EcarxPlugin.apk", "com.ecarx.systemui.plugin")
                .write("/data/adb/qualeza_off/bars.apk", "package=com.ecarx.systemui.plugin\nversionName=9\n")
                .userApp("ru.qualeza.launcher");
        SharedPreferences prefs = context.getSharedPreferences("qualeza_hub", 0);
        // Preferences for the pack: a bundle version and a frozen set holding one entry, written
        // with commit so they are on disk before the receiver runs.
        prefs.edit().putString("bundleVersion.ru.qualeza.pack", "1.0")
                .putStringSet("frozen.ru.qualeza.pack", new HashSet<>(Collections.singletonList("!com.android.launcher3"))).commit();

        try (DatedServer server = new DatedServer("2026-03-01T12:00:00Z")) {
            ClockSync.healthUrls = Collections.singletonList(server.url + "/healthz");
            long start = System.nanoTime();
            new BootReceiver().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
            // The limit is five seconds in nanoseconds. onReceive must return while the task
            // thread keeps working.
            assertTrue("onReceive must not wait for the tasks", System.nanoTime() - start < 5_000_000_000L);

            // the licence job is scheduled
            List<String> jobs = new ArrayList<>();
            for (JobInfo job : context.getSystemService(JobScheduler.class).getAllPendingJobs()) {
                jobs.add(job.getService().getClassName());
            }
            // Exactly one pending job is expected, and it must be LicenseJob.
            assertEquals(Collections.singletonList(LicenseJob.class.getName()), jobs);

            // the last step before the pause: our bars come back from the saved copy
            long deadline = System.currentTimeMillis() + 60_000;
            while (device.suIndex("pm install -r") < 0 && System.currentTimeMillis() < deadline) {
                Thread.sleep(100);
            }
            // Each step's index in the su log. The list must already be ascending, which is
            // checked against a sorted copy.
            List<Integer> order = Arrays.asList(
                    step("date -u 03011200"),
                    step("test -f /data/misc/qualeza_log/enabled.txt"),
                    step("kill -0 `cat /data/misc/qualeza_log/collector.pid`"),
                    step("setsid sh -c 'logcat -v threadtime -f /data/misc/qualeza_log/qualeza.log -r 8192 -n 4"),
                    step("pm disable-user --user 0 com.android.launcher3"),
                    step("appops set ru.qualeza.launcher SYSTEM_ALERT_WINDOW allow"),
                    step("setprop persist.qualeza.pack 1"),
                    step("getprop persist.qualeza.pack"),
                    step("pm install -r '/data/adb/qualeza_off/bars.apk'"));
            List<Integer> sorted = new ArrayList<>(order);
            Collections.sort(sorted);
            assertEquals(device.suLog().toString(), sorted, order);
            assertTrue(server.askedForTime());
        }
        // After the server closes, the outcome of the steps is checked on the device: collector
        // pid, app ops, notification listener, disabled launcher, reinstalled plugin and the pack
        // property.
        assertTrue(device.exists("/data/misc/qualeza_log/collector.pid"));
        assertTrue(device.lines("/.stub/appops").contains("ru.qualeza.launcher GET_USAGE_STATS allow"));
        assertTrue(device.lines("/.stub/notification_listeners")
                .contains("ru.qualeza.launcher/ru.qualeza.launcher.media.MediaNotificationListener"));
        assertTrue(device.lines("/.stub/pm/disabled").contains("com.android.launcher3 disabled-user"));
        assertTrue(device.exists("/data/app/com.ecarx.systemui.plugin-1/base.apk"));
        assertEquals("1", device.prop("persist.qualeza.pack"));
        // compilation waits 45 s after the other tasks
        assertEquals(-1, device.suIndex("compile"));
    }
}
