/*
 * Applies the interface language to the process context in attachBaseContext and keeps a copy of
 * it in the language field. onCreate then registers an activity lifecycle tracker, subscribes a
 * receiver to ACTION_LANGUAGE broadcasts and starts a daemon background thread. refreshLocale
 * re-reads the language and posts a DeferredTask to the activity's UI thread, and does nothing
 * while activity is null. ActivityTracker, LocaleChangeReceiver and both DeferredTask instances
 * receive this object.
 */
package ru.qualeza.common;

import tasks.DeferredTask;

import app.locale.ActivityTracker;
import app.locale.IntentUtils;
import app.locale.LocaleChangeReceiver;
import app.locale.LocaleUtils;

import app.hub.ui2.HubUtils;

import core.ResultUtils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.util.Log;

/**
 * Application: следит за сменой языка во всём процессе и праймит
 * {@link LocaleUtils} стартовым языком.
 */
public class QualezaApp extends Application {
    public static final int $stable = 0;
    /** Текущий язык интерфейса. */
    public String language = "";
    /** Активная Activity. */
    public Activity activity;

    /**
     * Перечитывает язык и передаёт обновление активной Activity в UI-потоке.
     */
    public final void refreshLocale() {
        // The field is read once into a local, so the null check and runOnUiThread use the same
        // reference even if the field changes in between.
        Activity activity = this.activity;
        if (activity == null) return;
        language = LocaleUtils.getLanguage(this);
        activity.runOnUiThread(new DeferredTask(this, activity));
    }

    @Override
    public final void attachBaseContext(final Context base) {
        // сброс кэша локали перед чтением языка
        IntentUtils.appContext = base;
        IntentUtils.cachedLocale = null;
        IntentUtils.localizedContext = null;
        language = LocaleUtils.getLanguage(base);
        super.attachBaseContext(LocaleUtils.applyLocale(base));
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityTracker(this));
        LocaleChangeReceiver receiver = new LocaleChangeReceiver(this);
        Object result;
        try {
            // Any Throwable from registration is wrapped by HubUtils.failure. A resulting error is
            // only logged under the tag QualezaLocale, and startup continues without the language
            // subscription.
            result = registerReceiver(receiver, new IntentFilter(SettingsContract.ACTION_LANGUAGE));
        } catch (final Throwable th) {
            result = HubUtils.failure(th);
        }
        Throwable e = ResultUtils.errorOf(result);
        if (e != null) Log.w("QualezaLocale",
                "не подписаться на смену языка: " + e.getMessage());
        // The thread is marked daemon so it does not keep the JVM alive on exit.
        Thread thread = new Thread(new DeferredTask(2, this));
        thread.setDaemon(true);
        thread.start();
    }
}
