/*
 * Builds HubActivity under Robolectric with native graphics in a Russian, 1280 by 480 dp,
 * landscape, mdpi configuration. Before that it sets HubCatalog.baseUrl and registers
 * SettingsProviderStandIn under SettingsContract.AUTHORITY, so both are in place when the
 * activity's lifecycle runs. It then advances the main looper in short steps, walks the Compose
 * semantics tree reached from the decor view through the recursive print, and renders that same
 * decor view to a PNG.
 */
package ru.qualeza.hub;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import app.hub.HubCatalog;
import app.hub.HubOnScreen;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import ru.qualeza.common.SettingsContract;
import ru.qualeza.common.SettingsProviderStandIn;

/**
 * The README's start: runs the hub in its host, Robolectric, the way the head unit would, against
 * the server stand-in (-Dhub.server, default http://127.0.0.1:8765), the device stand-in (stubs/
 * first on PATH) and the settings app's provider stand-in. Prints the texts on screen and writes
 * target/hub-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "ru-w1280dp-h480dp-land-mdpi")
public class HubStart {
    @Test
    public void start() throws Exception {
        // This is set before the activity is built, because setup() already runs onCreate, onStart
        // and onResume; the hub.server system property wins over the loopback default.
        HubCatalog.baseUrl = System.getProperty("hub.server", "http://127.0.0.1:8765");
        Robolectric.setupContentProvider(SettingsProviderStandIn.class, SettingsContract.AUTHORITY);
        HubActivity activity = Robolectric.buildActivity(HubActivity.class).setup().get();
        // Each round moves the looper's fake clock on by 100 ms, then lets 50 ms of real time pass
        // so work on other threads can finish and post back. The 100 rounds give 10 s of
        // main-thread time and at least 5 s of wall time.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        View decor = activity.getWindow().getDecorView();
        // The unmerged tree is walked, so a text that merging would fold into an ancestor still
        // shows on its own node.
        print(HubOnScreen.root(decor).getSemanticsOwner().getUnmergedRootSemanticsNode(), "");
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // Real pixels are drawn only because of GraphicsMode NATIVE; at mdpi one dp is one pixel,
        // so the bitmap spans the 1280 dp width of the qualifiers.
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist,
        // since FileOutputStream does not create it and throws FileNotFoundException.
        File png = new File("target/hub-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth first, adding two spaces of indent per level. A node without the Text
     * property prints nothing, but its children are still visited; a node with several strings
     * prints each on its own line.
     */
    private static void print(SemanticsNode node, String indent) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString text : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                System.out.println(indent + text.getText());
            }
        }
        for (SemanticsNode child : node.getChildren()) print(child, indent + "  ");
    }
}
