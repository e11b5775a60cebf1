package tasks;

import android.app.Activity;

import app.locale.LocaleUtils;
import ru.qualeza.common.QualezaApp;

/**
 * The two Runnables of QualezaApp (an R8 lambda group).
 * {@code (app, activity)}: the UI-thread step of refreshLocale, which recreates the activity so it
 * is made again in the new language (see ActivityTracker).
 * {@code (2, app)}: the body of the daemon thread started in onCreate: it reads the language again
 * off the main thread and, if it differs from the one the application started with, refreshes.
 */
public final class DeferredTask implements Runnable {
    private final int kind;
    private final QualezaApp app;
    private final Activity activity;

    public DeferredTask(QualezaApp app, Activity activity) {
        this.kind = 0;
        this.app = app;
        this.activity = activity;
    }

    public DeferredTask(int kind, QualezaApp app) {
        this.kind = kind;
        this.app = app;
        this.activity = null;
    }

    @Override
    public void run() {
        if (kind == 2) {
            String language = LocaleUtils.getLanguage(app);
            if (!language.equals(app.language)) {
                app.refreshLocale();
            }
            return;
        }
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.recreate();
        }
    }
}
