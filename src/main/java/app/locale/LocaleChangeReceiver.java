/*
 * Reacts to one broadcast action by asking the application passed in at construction to refresh
 * its locale; any other action, or a null intent, is dropped with no effect.
 */
package app.locale;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ru.qualeza.common.QualezaApp;
import ru.qualeza.common.SettingsContract;

/** On ru.qualeza.action.LANGUAGE (the settings app changed ui.language) the application refreshes its locale. */
public final class LocaleChangeReceiver extends BroadcastReceiver {
    private final QualezaApp app;

    public LocaleChangeReceiver(QualezaApp app) {
        this.app = app;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling equals on the constant keeps a null action from throwing.
        if (intent != null && SettingsContract.ACTION_LANGUAGE.equals(intent.getAction())) {
            app.refreshLocale();
        }
    }
}
