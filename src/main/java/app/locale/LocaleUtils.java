package app.locale;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.LocaleList;
import android.util.Log;

import java.util.Locale;

import ru.qualeza.common.SettingsContract;

/**
 * The UI language of the Qualeza apps: the {@code ui.language} key of the settings provider
 * (content://ru.qualeza.x50.settings/key/ui.language, column "value"). "" means: follow the system.
 */
public final class LocaleUtils {
    private LocaleUtils() {
    }

    /**
     * The stored UI language tag (e.g. "ru", "en"), read from the settings provider each time; the
     * contract's default ("") when the provider is missing, refuses the query or has no row.
     */
    public static String getLanguage(Context context) {
        String key = SettingsContract.Keys.UI_LANGUAGE;
        String fallback = SettingsContract.Keys.INSTANCE.getDEFAULTS().get(key);
        if (fallback == null) {
            fallback = "";
        }
        if (context == null) {
            return fallback;
        }
        try {
            ContentResolver resolver = context.getContentResolver();
            try (Cursor cursor = resolver.query(SettingsContract.INSTANCE.uriFor(key), null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int column = cursor.getColumnIndex(SettingsContract.COL_VALUE);
                    String value = cursor.getString(column >= 0 ? column : cursor.getColumnCount() - 1);
                    if (value != null) {
                        return value.trim();
                    }
                }
            }
        } catch (Throwable e) {
            Log.d("QualezaLocale", "ui.language: " + e);
        }
        return fallback;
    }

    /** The context configured for the stored UI language, or the context itself when it is "" (the system's). */
    public static Context applyLocale(Context context) {
        String language = getLanguage(context);
        if (language.isEmpty()) {
            return context;
        }
        Locale locale = Locale.forLanguageTag(language.replace('_', '-'));
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        config.setLocales(new LocaleList(locale));
        return context.createConfigurationContext(config);
    }
}
