package app.hub.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.hub.content.ButtonContent;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import ru.qualeza.hub.R;

/**
 * The settings panel, composed through ButtonContent (its restart lambda, which holds the same
 * arguments ModuleActions passes): the log switch, the language selector and the reset button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-mdpi")
public class SettingsPanelTest {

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
