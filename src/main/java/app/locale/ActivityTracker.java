package app.locale;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Map;
import java.util.WeakHashMap;

import ru.qualeza.common.QualezaApp;

/**
 * Keeps {@link QualezaApp#activity} pointing at the current activity (set when one is created or
 * resumed, cleared when it is destroyed). An activity that comes back to the front after the
 * language changed while it was behind another one is recreated in the new language.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private final QualezaApp app;
    /** The UI language each live activity was made in. */
    private final Map<Activity, String> madeIn = new WeakHashMap<>();

    public ActivityTracker(QualezaApp app) {
        this.app = app;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        madeIn.put(activity, app.language);
        app.activity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        app.activity = activity;
        String language = madeIn.get(activity);
        if (language != null && !language.equals(app.language) && !activity.isFinishing()) {
            madeIn.remove(activity);
            activity.recreate();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        madeIn.remove(activity);
        if (app.activity == activity) {
            app.activity = null;
        }
    }
}
