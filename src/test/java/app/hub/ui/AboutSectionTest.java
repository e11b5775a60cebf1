/*
 * Renders the About section through HubLambda with kind 0 on a tall screen and checks its title,
 * version, support and contact texts. It then clicks one contact and reads the Link that the click
 * stored in the shared state.
 */
package app.hub.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import app.hub.HubLambda;
import app.hub.Link;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import ru.qualeza.hub.HubActivity;
import ru.qualeza.hub.R;

/** The About section (HubLambda kind 0): device title, version, support and contacts; a link opens through the link state. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h2000dp-mdpi")
public class AboutSectionTest {

    @Test
    public void aboutShowsTitleVersionAndContactsAndALinkGoesToTheLinkState() {
        // Not created; only passed to HubLambda and asked for appVersion().
        HubActivity hub = Robolectric.buildActivity(HubActivity.class).get();
        // Starts null; a click on a contact is expected to store a Link here.
        MutableState<Object> linkState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        ComposeScreen screen = ComposeScreen.show(new HubLambda(hub, 0, linkState));

        List<String> texts = screen.texts();
        // No IHU model on this host: the title says the unit is unknown.
        assertTrue(texts.toString(), texts.contains(screen.string(R.string.about_unknown_unit)));
        assertTrue(texts.contains(screen.string(R.string.about_version)));
        assertTrue(texts.contains(hub.appVersion()));
        assertTrue(texts.contains(screen.string(R.string.about_support)));
        assertTrue(texts.contains("Telegram Example Channel"));
        assertTrue(texts.contains(screen.string(R.string.contact_developer)));
        assertTrue(texts.contains(screen.string(R.string.contact_partner)));
        assertTrue(texts.contains(screen.string(R.string.contact_feedback)));
        assertTrue(texts.contains("@example_partner"));

        // click finds the first node showing this text, then walks up to the nearest node with an
        // OnClick action.
        screen.click("@example_dev");
        Link link = (Link) linkState.getValue();
        assertEquals("@example_dev", link.title);
        // The URL is built from the clicked handle, without its leading @.
        assertEquals("https://t.me/example_dev", link.url);
    }
}
