package app.hub.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import app.hub.HubController;
import app.hub.ModuleActions;
import app.hub.content.ButtonContent;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import org.robolectric.Robolectric;
import ru.qualeza.hub.HubActivity;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import ru.qualeza.hub.R;

/**
 * The settings panel: through ModuleActions (the lambda the SETTINGS tab shows), and through
 * ButtonContent (its restart lambda) with plain callbacks: the log switch, the language selector and
 * the reset button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-mdpi")
public class SettingsPanelTest {

    @Test
    public void moduleActionsFlipsTheSwitchShowsTheLanguagesAndAsksForTheReset() {
        HubActivity hub = Robolectric.buildActivity(HubActivity.class).get();
        // The controller's scope is cancelled: the collector's root work is not started here.
        Job job = JobKt.Job(null);
        job.cancel(null);
        HubController controller = new HubController(CoroutineScopeKt.CoroutineScope(job), hub);
        MutableState<Object> logOn = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        MutableState<Object> resetAsked = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        ComposeScreen screen = ComposeScreen.show(new ModuleActions(controller, "", hub, logOn, resetAsked));
        assertTrue(screen.texts().toString(), screen.texts().contains(screen.string(R.string.settings_log)));

        screen.clickToggleable(0);
        assertEquals(Boolean.TRUE, logOn.getValue());

        // The language row shows its choices. (A click on another language goes on: the
        // broadcast makes the app recreate the activity.)
        assertTrue(screen.texts().contains(screen.string(R.string.settings_language)));
        assertTrue(screen.texts().contains(screen.string(R.string.lang_en)));

        screen.click(screen.string(R.string.action_reset));
        assertEquals(Boolean.TRUE, resetAsked.getValue());
    }

    @Test
    public void switchLanguageAndResetReachTheirCallbacks() {
        List<Object> toggled = new ArrayList<>();
        List<Object> languages = new ArrayList<>();
        int[] resets = {0};
        ComposeScreen screen = ComposeScreen.show(new ButtonContent(false,
                value -> { toggled.add(value); return Unit.INSTANCE; },
                "",
                value -> { languages.add(value); return Unit.INSTANCE; },
                () -> { resets[0]++; return Unit.INSTANCE; }, null, 0));
        List<String> texts = screen.texts();
        assertTrue(texts.toString(), texts.contains(screen.string(R.string.settings_log)));
        assertTrue(texts.contains(screen.string(R.string.settings_language)));
        assertTrue(texts.contains(screen.string(R.string.lang_system)));
        assertTrue(texts.contains(screen.string(R.string.lang_ru)));
        assertTrue(texts.contains(screen.string(R.string.action_reset)));

        // The switch is off: a click asks to turn it on.
        screen.clickToggleable(0);
        assertEquals(List.of(Boolean.TRUE), toggled);

        screen.click(screen.string(R.string.lang_ru));
        assertEquals(List.of("ru"), languages);

        screen.click(screen.string(R.string.action_reset));
        assertEquals(1, resets[0]);
    }
}
