/*
 * Shows the confirm dialog (DeferredContent) and the retry and error variants of ItemContent on a
 * 720 dp tall screen, then clicks each button. A two-slot int array counts calls to the first and
 * second callback, so after every click the test checks which callback ran and that the other did
 * not.
 */
package app.hub.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import app.hub.content.DeferredContent;
import app.hub.content.ItemContent;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import ru.qualeza.hub.R;

/** The confirm, retry and error dialogs, each with both of its buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-mdpi")
public class DialogsTest {

    @Test
    public void confirmDialogShowsItsTextsAndBothButtonsAnswer() {
        // calls[0] counts the first callback, calls[1] the second.
        int[] calls = {0, 0};
        // The third string is the confirm button's label. The first callback answers confirm, the
        // second answers cancel.
        ComposeScreen screen = ComposeScreen.show(new DeferredContent("Сбросить всё?", "Модули хаба будут удалены", "Сбросить",
                () -> { calls[0]++; return Unit.INSTANCE; },
                () -> { calls[1]++; return Unit.INSTANCE; }, 0));
        List<String> texts = screen.texts();
        assertTrue(texts.toString(), texts.contains("Сбросить всё?"));
        assertTrue(texts.contains("Модули хаба будут удалены"));
        screen.click("Сбросить");
        assertArrayEquals(new int[]{1, 0}, calls);
        screen.click(screen.string(R.string.btn_cancel));
        assertArrayEquals(new int[]{1, 1}, calls);
    }

    @Test
    public void retryDialogCancelsAndRetries() {
        int[] calls = {0, 0};
        // The last argument 0 gives the retry variant, titled dialog_error_title. Here retry
        // reaches the second callback and cancel the first, the reverse of the confirm dialog.
        ComposeScreen screen = ComposeScreen.show(new ItemContent("Сервер не ответил вовремя",
                () -> { calls[0]++; return Unit.INSTANCE; },
                () -> { calls[1]++; return Unit.INSTANCE; }, 0, 0));
        List<String> texts = screen.texts();
        assertTrue(texts.toString(), texts.contains(screen.string(R.string.dialog_error_title)));
        assertTrue(texts.contains("Сервер не ответил вовремя"));
        screen.click(screen.string(R.string.btn_retry));
        assertArrayEquals(new int[]{0, 1}, calls);
        screen.click(screen.string(R.string.btn_cancel));
        assertArrayEquals(new int[]{1, 1}, calls);
    }

    @Test
    public void errorDialogClosesAndConfirms() {
        int[] calls = {0, 0};
        // The last argument 1 gives the error variant: close calls the first callback and OK the
        // second.
        ComposeScreen screen = ComposeScreen.show(new ItemContent("Root-доступ не найден",
                () -> { calls[0]++; return Unit.INSTANCE; },
                () -> { calls[1]++; return Unit.INSTANCE; }, 0, 1));
        assertTrue(screen.texts().contains("Root-доступ не найден"));
        screen.click(screen.string(R.string.btn_close));
        assertArrayEquals(new int[]{1, 0}, calls);
        screen.click(screen.string(R.string.btn_ok));
        assertArrayEquals(new int[]{1, 1}, calls);
    }
}
