package app.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import java.time.Instant;
import java.util.Arrays;
import java.util.List;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.qualeza.hub.HubActivity;

/**
 * The clock sync (HEAD /healthz of the mirrors, answered here by the server stand-in, then `date -u`
 * as root) and the startup check (no-root flag, clock, overlay, compile) against the head unit stand-in.
 * Robolectric's clock stands for the head unit's: with app.hub instrumented, the hub's
 * System.currentTimeMillis() reads it; it starts in 1970, i.e. before 2026.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "app.hub")
public class ClockAndStartupTest {
    /**
     * The activity is built with no lifecycle step; startupCheck only passes it to the coroutine.
     */
    private final HubActivity activity = Robolectric.buildActivity(HubActivity.class).get();
    private List<String> mirrors;
    private HeadUnit device;

    @Before
    public void setUp() throws Exception {
        device = HeadUnit.fresh();
        mirrors = ClockSync.healthUrls;
        // ClockSync.INSTANCE outlives each test, so its synced flag is reset here to keep an
        // earlier test's result from carrying over.
        ClockSync.INSTANCE.setSynced(false);
    }

    @After
    public void restoreMirrors() {
        ClockSync.healthUrls = mirrors;
    }

    private MutableState<Boolean> startupCheck() throws InterruptedException {
        // It starts as null, so a test can tell a FALSE or TRUE set by the coroutine apart from a
        // value never set.
        MutableState<Boolean> noRoot = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> StartupCoroutineKt.startupCoroutine(scope, activity, noRoot, continuation));
        return noRoot;
    }

    private boolean suRan(String regex) throws Exception {
        for (String command : device.suLog()) {
            // matches needs the whole command to fit the regex, not just a part of it.
            if (command.matches(regex)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void clockBefore2026IsSetFromTheFirstMirrorThatAnswers() throws Exception {
        try (DatedServer server = new DatedServer("2026-03-01T12:00:00Z")) {
            // the first mirror is down, the second one answers
            ClockSync.healthUrls = Arrays.asList("http://127.0.0.1:1/healthz", server.url + "/healthz");
            startupCheck();
            assertTrue(server.askedForTime());
            // The command's form is MMDDhhmmYYYY.ss, here 12:00 on 1 March 2026. Accepting minute
            // 00 or 01 leaves room for time passing before the server answers.
            assertTrue(device.suLog().toString(), suRan("date -u 0301120[01]2026\\.\\d\\d"));
            String clock = device.lines("/.stub/clock").get(0);
            // The first space-separated field of the stub clock file is read as epoch seconds and
            // must land within 120 s of the served instant.
            long set = Long.parseLong(clock.substring(0, clock.indexOf(' ')));
            assertTrue(clock, Math.abs(set - Instant.parse("2026-03-01T12:00:00Z").getEpochSecond()) < 120);
        }
    }

    @Test
    public void clockAfter2026IsLeftAlone() throws Exception {
        // June 2026 is past the 2026 threshold, so no HEAD request, date command or clock file may
        // follow.
        SystemClock.setCurrentTimeMillis(Instant.parse("2026-06-01T08:00:00Z").toEpochMilli());
        try (DatedServer server = new DatedServer("2026-03-01T12:00:00Z")) {
            ClockSync.healthUrls = Arrays.asList(server.url + "/healthz");
            startupCheck();
            assertFalse(server.askedForTime());
            assertFalse(suRan("date .*"));
            assertFalse(device.exists("/.stub/clock"));
        }
    }

    @Test
    public void startupCheckWithRootEnablesOverlayAndCompilesOurPackages() throws Exception {
        SystemClock.setCurrentTimeMillis(Instant.parse("2026-06-01T08:00:00Z").toEpochMilli());
        // com.example.nav is also a user app but lies outside ru.qualeza, so it must not appear
        // among the compiled packages.
        device.userApp("ru.qualeza.launcher").userApp("ru.qualeza.shade").userApp("com.example.nav")
                .prop("persist.qualeza.pack", "1");

        MutableState<Boolean> noRoot = startupCheck();
        assertEquals(Boolean.FALSE, noRoot.getValue());
        assertEquals(Arrays.asList("ru.qualeza.overlay.systemui enabled"), device.lines("/.stub/overlays"));
        assertEquals(Arrays.asList("ru.qualeza.launcher speed", "ru.qualeza.shade speed"), device.lines("/.stub/pm/compiled"));
    }

    @Test
    public void startupCheckWithoutRootRaisesTheNoRootFlagOnly() throws Exception {
        SystemClock.setCurrentTimeMillis(Instant.parse("2026-06-01T08:00:00Z").toEpochMilli());
        device.userApp("ru.qualeza.launcher").prop("persist.qualeza.pack", "1").noRoot();

        MutableState<Boolean> noRoot = startupCheck();
        assertEquals(Boolean.TRUE, noRoot.getValue());
        assertFalse(device.exists("/.stub/overlays"));
        assertFalse(device.exists("/.stub/pm/compiled"));
        // su may still be asked to run commands, but each one must have been refused.
        for (String command : device.suLog()) {
            assertTrue(command, command.startsWith("denied: "));
        }
    }
}
