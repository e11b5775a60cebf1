/*
 * Drives three licence views through ComposeScreen: the card built from DeferredContent, the row
 * built from PairLambda with a last argument of 1, and the paid-modules list built from
 * SectionListLambda with a last argument of 0. Each test records callback calls in local arrays or
 * lists, clicks rendered text found by its resource string, and asserts which callbacks fired.
 * Modules come from UiModules.module, which gives the pay code shown on the card only to a module
 * priced above zero.
 */
package app.hub.ui;

import static app.hub.ui.UiModules.module;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.hub.Module;
import app.hub.content.DeferredContent;
import app.hub.content.PairLambda;
import app.hub.content.SectionListLambda;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import ru.qualeza.hub.R;

/** The licence card (buy dialog), the licence row and the LICENSES list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-mdpi")
public class LicenceTest {

    @Test
    public void licenceCardShowsPriceAndCodeAndItsButtonsAnswer() {
        // Price 300 with purchased false gives this module the pay code "PAY-42", and the card is
        // expected to show the licence-missing text.
        Module module = module("Камеры", "1.0", "", 300, false, Collections.emptyList());
        // There is one counter per no-argument callback, in constructor order. The fourth callback
        // takes the module and is recorded in checked instead.
        int[] calls = {0, 0, 0};
        List<Object> checked = new ArrayList<>();
        ComposeScreen screen = ComposeScreen.show(new DeferredContent(module,
                () -> { calls[0]++; return Unit.INSTANCE; },
                () -> { calls[1]++; return Unit.INSTANCE; },
                () -> { calls[2]++; return Unit.INSTANCE; },
                m -> { checked.add(m); return Unit.INSTANCE; }, 0));
        List<String> texts = screen.texts();
        assertTrue(texts.toString(), texts.contains("Камеры"));
        assertTrue(texts.contains(screen.string(R.string.license_price, 300)));
        assertTrue(texts.contains(screen.string(R.string.license_pay_code, "PAY-42")));
        assertTrue(texts.contains(screen.string(R.string.license_missing)));
        screen.click(screen.string(R.string.license_pay));
        // Pay raises only the first counter.
        assertArrayEquals(new int[]{1, 0, 0}, calls);
        screen.click(screen.string(R.string.license_check));
        // Check hands the module to the fourth callback. assertSame proves it is the very instance
        // the card was built with.
        assertEquals(1, checked.size());
        assertSame(module, checked.get(0));
        screen.click(screen.string(R.string.btn_close));
        // Close raises the third counter. The second callback is not clicked in this test and
        // stays at zero.
        assertArrayEquals(new int[]{1, 0, 1}, calls);
    }

    @Test
    public void licenceRowShowsTheStateAndAnswersClicks() {
        // Installed version "1.0" and purchased true make the row show the active-licence string.
        Module module = module("Камеры", "1.0", "1.0", 300, true, Collections.emptyList());
        int[] calls = {0, 0};
        ComposeScreen screen = ComposeScreen.show(new PairLambda(module,
                () -> { calls[0]++; return Unit.INSTANCE; },
                () -> { calls[1]++; return Unit.INSTANCE; }, null, 0, 1));
        assertTrue(screen.texts().toString(), screen.texts().contains("Камеры"));
        assertTrue(screen.texts().contains(screen.string(R.string.license_active)));
        screen.click("Камеры");
        screen.longClick("Камеры");
        // A click fires the first callback and a long click fires the second, giving {1, 1}.
        assertArrayEquals(new int[]{1, 1}, calls);
    }

    @Test
    public void licencesListShowsThePaidModules() {
        // Only the module priced 300 is expected in the list, not the free one. Clicking it passes
        // that module to the lambda.
        Module paid = module("Камеры", "1.0", "", 300, false, Collections.emptyList());
        Module free = module("Климат", "2.0", "", 0, false, Collections.emptyList());
        List<Module> chosen = new ArrayList<>();
        ComposeScreen screen = ComposeScreen.show(new SectionListLambda(Arrays.asList(paid, free), m -> {
            chosen.add((Module) m);
            return Unit.INSTANCE;
        }, null, 0, 0));
        assertTrue(screen.texts().contains("Камеры"));
        assertFalse(screen.texts().contains("Климат"));
        screen.click("Камеры");
        assertEquals(Arrays.asList(paid), chosen);
    }
}
