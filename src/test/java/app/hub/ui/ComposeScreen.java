package app.hub.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.activity.ComponentActivity;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import org.robolectric.Robolectric;

/**
 * Shows one composable lambda of the app in a ComponentActivity under Robolectric and reads the
 * screen as a user would: the texts of the semantics tree, and clicks through a node's OnClick.
 */
public final class ComposeScreen {
    public final ComponentActivity activity;

    private ComposeScreen(ComponentActivity activity) {
        this.activity = activity;
    }

    /** Sets [content] (a Function2 of Composer and $changed, as the app's lambdas are) on a new screen. */
    public static ComposeScreen show(Function2<?, ?, ?> content) {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ComposeView view = new ComposeView(activity);
        Object lambda = ComposableLambdaKt.composableLambdaInstance(-1, true, content);
        view.setContent((Function2) lambda);
        activity.setContentView(view);
        ComposeScreen screen = new ComposeScreen(activity);
        screen.idle();
        return screen;
    }

    /** Runs the main looper and lets 1.5 s of frames pass, so animations settle. */
    public void idle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static ViewRootForTest root(View view) {
        if (view instanceof ViewRootForTest) return (ViewRootForTest) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewRootForTest found = root(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private SemanticsNode rootNode() {
        ViewRootForTest root = root(activity.getWindow().getDecorView());
        if (root == null) throw new AssertionError("no Compose root on screen");
        return root.getSemanticsOwner().getUnmergedRootSemanticsNode();
    }

    private static List<String> ownTexts(SemanticsNode node) {
        List<String> out = new ArrayList<>();
        SemanticsConfiguration config = node.getConfig();
        if (config.contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString text : config.get(SemanticsProperties.INSTANCE.getText())) out.add(text.getText());
        }
        if (config.contains(SemanticsProperties.INSTANCE.getContentDescription())) {
            out.addAll(config.get(SemanticsProperties.INSTANCE.getContentDescription()));
        }
        return out;
    }

    private static void walk(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) walk(child, out);
    }

    private List<SemanticsNode> nodes() {
        List<SemanticsNode> all = new ArrayList<>();
        walk(rootNode(), all);
        return all;
    }

    /** Every text and content description on screen, in tree order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (SemanticsNode node : nodes()) out.addAll(ownTexts(node));
        return out;
    }

    /** Clicks the nearest clickable node at or above the one showing [text]. */
    public void click(String text) {
        for (SemanticsNode node : nodes()) {
            if (!ownTexts(node).contains(text)) continue;
            for (SemanticsNode at = node; at != null; at = at.getParent()) {
                if (at.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                    AccessibilityAction<?> action = at.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
                    ((Function0<?>) action.getAction()).invoke();
                    idle();
                    return;
                }
            }
            throw new AssertionError("\"" + text + "\" is not clickable");
        }
        throw new AssertionError("\"" + text + "\" is not on screen: " + texts());
    }

    /** Long-clicks the nearest long-clickable node at or above the one showing [text]. */
    public void longClick(String text) {
        for (SemanticsNode node : nodes()) {
            if (!ownTexts(node).contains(text)) continue;
            for (SemanticsNode at = node; at != null; at = at.getParent()) {
                if (at.getConfig().contains(SemanticsActions.INSTANCE.getOnLongClick())) {
                    ((Function0<?>) at.getConfig().get(SemanticsActions.INSTANCE.getOnLongClick()).getAction()).invoke();
                    idle();
                    return;
                }
            }
            throw new AssertionError("\"" + text + "\" is not long-clickable");
        }
        throw new AssertionError("\"" + text + "\" is not on screen: " + texts());
    }

    /** Clicks the [index]-th node (in tree order) whose role or action is a toggle, e.g. a switch. */
    public void clickToggleable(int index) {
        int seen = 0;
        for (SemanticsNode node : nodes()) {
            if (node.getConfig().contains(SemanticsProperties.INSTANCE.getToggleableState())
                    && node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                if (seen++ == index) {
                    ((Function0<?>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
                    idle();
                    return;
                }
            }
        }
        throw new AssertionError("no toggle #" + index);
    }

    public String string(int id, Object... args) {
        return activity.getString(id, args);
    }
}
