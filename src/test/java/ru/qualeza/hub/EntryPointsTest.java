/*
 * Exercises QualezaApp and HubActivity with SettingsProviderStandIn registered at
 * SettingsContract.AUTHORITY; the tests set its static language field as the stored language. They
 * start the application by hand, send the language broadcast or run the startup task directly.
 * They then read app.language, app.activity and the configured locale to see whether the activity
 * was recreated in the new language. The last test counts navbar hide and show broadcasts across
 * the activity's lifecycle. The static field is reset before and after each test, so no language
 * carries over between them.
 */
package ru.qualeza.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.locale.IntentUtils;
import ru.qualeza.common.QualezaApp;
import ru.qualeza.common.SettingsContract;
import ru.qualeza.common.SettingsProviderStandIn;
import tasks.DeferredTask;

/**
 * The entry points under Robolectric: the application's language (stored in the settings
 * provider, followed on ru.qualeza.action.LANGUAGE) and HubActivity's navbar contract.
 */
@RunWith(RobolectricTestRunner.class)
public class EntryPointsTest {
    private final QualezaApp app = (QualezaApp) RuntimeEnvironment.getApplication();

    @Before
    public void settingsApp() {
        SettingsProviderStandIn.language = null;
        // Registers the provider before each test, so the app's reads at this authority reach it.
        Robolectric.setupContentProvider(SettingsProviderStandIn.class, SettingsContract.AUTHORITY);
    }

    @After
    public void noLanguage() {
        SettingsProviderStandIn.language = null;
    }

    private static String language(Context context) {
        // Reads the first, primary locale of the context's configuration.
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    private static void idle() {
        // Runs the pending main-looper messages, which delivers broadcasts and queued work before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void applicationStartsInTheStoredLanguage() {
        SettingsProviderStandIn.language = "ru";
        // what the system does when it starts the process: make the application, attach it, create it
        QualezaApp started = new QualezaApp();
        Context base = app.getBaseContext();
        started.attachBaseContext(base);
        started.onCreate();

        // The stored "ru" reaches the app field, the app's configuration, and IntentUtils' cached
        // locale and localized context. IntentUtils.appContext stays the base context that was
        // attached.
        assertEquals("ru", started.language);
        assertEquals("ru", language(started));
        assertSame(base, IntentUtils.appContext);
        // The test host runs in English; the stored language gives the Russian text.
        assertEquals("Готово", IntentUtils.getLocalizedString(R.string.status_module_on));
        assertEquals("ru", IntentUtils.cachedLocale);
        assertEquals("ru", language(IntentUtils.localizedContext));
    }

    @Test
    public void languageBroadcastRecreatesTheActivityInTheNewLanguage() {
        // With "en" stored, the first activity becomes app.activity and runs in English.
        SettingsProviderStandIn.language = "en";
        HubActivity first = Robolectric.buildActivity(HubActivity.class).setup().get();
        idle();
        assertSame(first, app.activity);
        assertEquals("en", language(first));

        // The new value takes effect only when the broadcast arrives; idle() delivers it and runs
        // the recreation.
        SettingsProviderStandIn.language = "de";
        app.sendBroadcast(new Intent(SettingsContract.ACTION_LANGUAGE));
        idle();

        assertEquals("de", app.language);
        Activity now = app.activity;
        // A different HubActivity instance running in "de" shows that the activity was recreated.
        assertNotSame(first, now);
        assertTrue(now instanceof HubActivity);
        assertEquals("de", language(now));
    }

    @Test
    public void startupThreadRefreshesWhenTheLanguageDiffersFromTheStartingOne() {
        HubActivity first = Robolectric.buildActivity(HubActivity.class).setup().get();
        idle();
        // With no stored language, the app starts with the empty string.
        assertEquals("", app.language);

        // the settings app answers only now: the thread of onCreate finds a language the app did not start with
        SettingsProviderStandIn.language = "fr";
        // Runs DeferredTask(2, app) on the test thread; idle() then runs whatever it queued on the
        // main looper.
        new DeferredTask(2, app).run();
        idle();

        assertEquals("fr", app.language);
        assertNotSame(first, app.activity);
        assertEquals("fr", language(app.activity));
    }

    private List<Intent> navbarBroadcasts(String action) {
        // Collects the broadcasts with the given action from the app's recorded list.
        // clearBroadcastIntents empties that list between phases.
        List<Intent> found = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                found.add(intent);
            }
        }
        return found;
    }

    @Test
    public void hubActivityHidesTheNavbarWhileItIsShown() {
        ActivityController<HubActivity> controller = Robolectric.buildActivity(HubActivity.class).setup();
        idle();
        List<Intent> hide = navbarBroadcasts("ru.qualeza.action.NAVBAR_HIDE");
        // Setup sends one hide broadcast carrying the hub's package. FLAG_INCLUDE_STOPPED_PACKAGES
        // lets it also reach apps in the stopped state.
        assertEquals(1, hide.size());
        assertEquals("ru.qualeza.hub", hide.get(0).getStringExtra("pkg"));
        assertTrue((hide.get(0).getFlags() & Intent.FLAG_INCLUDE_STOPPED_PACKAGES) != 0);

        // the bars app asks again: the hub hides the navbar again
        shadowOf(app).clearBroadcastIntents();
        app.sendBroadcast(new Intent("ru.qualeza.action.NAVBAR_QUERY"));
        idle();
        assertEquals(1, navbarBroadcasts("ru.qualeza.action.NAVBAR_HIDE").size());

        shadowOf(app).clearBroadcastIntents();
        controller.pause().stop();
        idle();
        List<Intent> show = navbarBroadcasts("ru.qualeza.action.NAVBAR_SHOW");
        // Stopping sends exactly one show broadcast with the same package extra.
        assertEquals(1, show.size());
        assertEquals("ru.qualeza.hub", show.get(0).getStringExtra("pkg"));

        // stopped, it no longer answers the query
        shadowOf(app).clearBroadcastIntents();
        app.sendBroadcast(new Intent("ru.qualeza.action.NAVBAR_QUERY"));
        idle();
        assertTrue(navbarBroadcasts("ru.qualeza.action.NAVBAR_HIDE").isEmpty());
        controller.destroy();
        // After destroy, app.activity is null.
        assertNull(app.activity);
    }
}
