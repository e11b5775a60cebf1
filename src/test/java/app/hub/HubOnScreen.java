package app.hub;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.text.AnnotatedString;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemProperties;
import ru.qualeza.hub.HubActivity;

/**
 * The hub as a new user meets it: HubActivity under Robolectric against the stand-ins, its screen
 * read (texts of the semantics tree) and used (clicks through OnClick) as a user would.
 */
public final class HubOnScreen {
    interface Check {
        boolean holds() throws Exception;
    }

    final StandIns stand;
    ActivityController<HubActivity> controller;

    HubOnScreen(StandIns stand) {
        this.stand = stand;
    }

    /** A cached catalog (a Magisk module, the stand-in's entries, the hub, the pack) and what the device has installed. */
    HubOnScreen withInstalledModules() throws Exception {
        JSONArray modules = new JSONArray().put(entry("ru.qualeza.sample.sound", "Sample Sound", "magisk")
                .put("parts", new JSONArray().put(new JSONObject().put("package", "ru.qualeza.sample.sound").put("install", "magisk"))));
        JSONArray served = stand.catalog("").getJSONArray("modules");
        for (int i = 0; i < served.length(); i++) modules.put(served.get(i));
        modules.put(entry("ru.qualeza.hub", "Hub", "apk")).put(entry("ru.qualeza.pack", "Pack", "apk"));
        Files.write(new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "catalog.json").toPath(),
                new JSONObject().put("modules", modules).toString().getBytes("UTF-8"));
        // the hub knows what it installed by bundleVersion.<id> (the hub itself by its package)
        RuntimeEnvironment.getApplication().getSharedPreferences("qualeza_hub", 0).edit()
                .putString("bundleVersion.ru.qualeza.sample.sound", "1.0").putString("bundleVersion.ru.qualeza.sample.notes", "1.0")
                .putString("bundleVersion.ru.qualeza.sample.tweaks", "1.2").putString("bundleVersion.ru.qualeza.pack", "1.0").commit();
        Files.createDirectories(stand.onDevice("/data/adb/modules/qualeza_sound"));
        Path apk = stand.onDevice("/data/app/ru.qualeza.sample.notes-1/base.apk");
        Files.createDirectories(apk.getParent());
        Files.write(apk, "package=ru.qualeza.sample.notes\nversionName=1.0\nversionCode=1\n".getBytes("UTF-8"));
        return this;
    }

    private static JSONObject entry(String id, String name, String install) throws Exception {
        return new JSONObject().put("id", id).put("name", name).put("version", "1.0").put("install", install);
    }

    /** Starts the hub and waits until its first catalog load is on screen. */
    HubOnScreen start() throws Exception {
        releaseComposeDispatcher();
        ShadowSystemProperties.override("ro.product.device", "IHU730");
        controller = Robolectric.buildActivity(HubActivity.class).setup();
        await("the catalog message", () -> texts().contains(text(ru.qualeza.hub.R.string.hub_catalog_unsigned)));
        return this;
    }

    /**
     * Compose's main-thread dispatcher is static: a test (of any class) that ended with a dispatch in
     * flight leaves it waiting for a looper message Robolectric dropped in its reset, and then no
     * coroutine of the next screen runs. Its own frame callback, run here, flushes it.
     */
    private static void releaseComposeDispatcher() throws Exception {
        Object dispatcher = AndroidUiDispatcher.Companion.getMain().get(ContinuationInterceptor.Key);
        Field trampoline = AndroidUiDispatcher.class.getDeclaredField("scheduledTrampolineDispatch");
        Field frame = AndroidUiDispatcher.class.getDeclaredField("scheduledFrameDispatch");
        Field callback = AndroidUiDispatcher.class.getDeclaredField("dispatchCallback");
        trampoline.setAccessible(true);
        frame.setAccessible(true);
        callback.setAccessible(true);
        for (int i = 0; i < 10 && (trampoline.getBoolean(dispatcher) || frame.getBoolean(dispatcher)); i++) {
            try {
                ((Choreographer.FrameCallback) callback.get(dispatcher)).doFrame(System.nanoTime());
            } catch (Throwable leftover) {
                // a task of a closed screen; the next round runs the rest
            }
        }
    }

    /** Closes the hub and lets its last jobs end (no su command or request for 0.5 s). */
    void close() throws Exception {
        if (controller == null) return;
        controller.pause().stop().destroy();
        String last = "";
        for (int quiet = 0, i = 0; quiet < 5 && i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            String now = suLog().size() + "/" + requests("").size();
            quiet = now.equals(last) ? quiet + 1 : 0;
            last = now;
        }
    }

    HubActivity activity() {
        return controller.get();
    }

    String text(int id) {
        return activity().getString(id);
    }

    /** 100 ms of the main looper, then the layout pass of a frame, which Robolectric never draws. */
    void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ViewRootForTest root = root(activity().getWindow().getDecorView());
        if (root != null && root.getHasPendingMeasureOrLayout()) {
            root.measureAndLayoutForTest();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lets the main looper run and sleeps briefly until [check] holds, for at most 30 s. */
    void await(String what, Check check) throws Exception {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            idle();
            if (check.holds()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError(what + " did not come; screen: " + texts() + "; su: " + suLog() + "; server: " + requests(""));
            Thread.sleep(50);
        }
    }

    void awaitText(String text) throws Exception {
        await("\"" + text + "\"", () -> texts().contains(text));
    }

    List<String> suLog() throws Exception {
        Path log = stand.device.resolve("su.log");
        return Files.exists(log) ? Files.readAllLines(log) : Collections.<String>emptyList();
    }

    /** The requests the server stand-in got for this path (its requests.log lines). */
    List<String> requests(String path) throws Exception {
        List<String> out = new ArrayList<>();
        if (!Files.exists(stand.data("requests.log"))) return out;
        for (String line : stand.read("requests.log").split("\n")) {
            if (line.contains("\"path\":\"" + path)) out.add(line);
        }
        return out;
    }

    private List<SemanticsNode> nodes() {
        List<SemanticsNode> out = new ArrayList<>();
        ViewRootForTest root = root(activity().getWindow().getDecorView());
        if (root != null) walk(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        return out;
    }

    /** The node and what is placed under it: what the user can see (a node not laid out is not). */
    private static void walk(SemanticsNode node, List<SemanticsNode> out) {
        if (!node.getLayoutInfo().isPlaced()) return;
        out.add(node);
        for (SemanticsNode child : node.getChildren()) walk(child, out);
    }

    /** The Compose root under a view, found depth-first. */
    public static ViewRootForTest root(View view) {
        if (view instanceof ViewRootForTest) return (ViewRootForTest) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewRootForTest found = root(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<String> own(SemanticsNode node) {
        List<String> out = new ArrayList<>();
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString text : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) out.add(text.getText());
        }
        return out;
    }

    /** Every text on screen, in tree order. */
    List<String> texts() {
        List<String> out = new ArrayList<>();
        for (SemanticsNode node : nodes()) out.addAll(own(node));
        return out;
    }

    /** Clicks the nearest clickable node at or above the last one showing [text] (a dialog's button comes after its title). */
    void click(String text) {
        act(text, SemanticsActions.INSTANCE.getOnClick(), "clickable");
    }

    /** Long-presses the nearest long-clickable node at or above the last one showing [text]. */
    void longClick(String text) {
        act(text, SemanticsActions.INSTANCE.getOnLongClick(), "long-clickable");
    }

    private void act(String text, SemanticsPropertyKey<AccessibilityAction<Function0<Boolean>>> action, String what) {
        SemanticsNode target = null;
        for (SemanticsNode node : nodes()) {
            if (own(node).contains(text)) target = node;
        }
        for (SemanticsNode at = target; at != null; at = at.getParent()) {
            SemanticsConfiguration config = at.getConfig();
            if (config.contains(action)) {
                config.get(action).getAction().invoke();
                idle();
                return;
            }
        }
        throw new AssertionError("nothing " + what + " shows \"" + text + "\": " + texts());
    }

    /** Clicks the first switch on screen. */
    void toggle() {
        for (SemanticsNode node : nodes()) {
            if (node.getConfig().contains(SemanticsProperties.INSTANCE.getToggleableState())) {
                ((Function0<?>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
                idle();
                return;
            }
        }
        throw new AssertionError("no switch on screen: " + texts());
    }

    /** The module tiles on screen, top down, each as "name: status" (its first and last text). */
    List<String> tiles() {
        List<String> out = new ArrayList<>();
        for (SemanticsNode node : nodes()) {
            if (!node.getConfig().contains(SemanticsActions.INSTANCE.getOnLongClick())) continue;
            List<String> texts = new ArrayList<>();
            List<SemanticsNode> inside = new ArrayList<>();
            walk(node, inside);
            for (SemanticsNode child : inside) texts.addAll(own(child));
            if (!texts.isEmpty()) out.add(texts.get(0) + ": " + texts.get(texts.size() - 1));
        }
        return out;
    }

    /** Every tile of the grid, top down, scrolling it from the top to the end. */
    List<String> allTiles() {
        top();
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            for (String tile : tiles()) if (!seen.contains(tile)) seen.add(tile);
            scroll(150f);
        }
        return seen;
    }

    /** Scrolls the grid until the tile named [name] is on screen. */
    void showTile(String name) {
        top();
        for (int i = 0; i < 20 && tiles().stream().noneMatch(t -> t.startsWith(name + ": ")); i++) scroll(150f);
    }

    private void top() {
        for (int i = 0; i < 5; i++) scroll(-1000f);
    }

    @SuppressWarnings("unchecked")
    private void scroll(float dy) {
        for (SemanticsNode node : nodes()) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getScrollBy())) {
                ((Function2<Float, Float, Boolean>) node.getConfig().get(SemanticsActions.INSTANCE.getScrollBy()).getAction()).invoke(0f, dy);
                idle();
                return;
            }
        }
    }

    /** Whether a job's progress card shows now: it repeats the module's name under the tiles. */
    boolean progressShows(String name) {
        return Collections.frequency(texts(), name) >= 2;
    }
}
