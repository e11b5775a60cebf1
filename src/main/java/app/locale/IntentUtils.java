package app.locale;

import android.content.Context;

/**
 * The process-wide localized-string cache. {@link #appContext} is set by QualezaApp before anything
 * else runs; {@link #localizedContext} is that context configured for {@link #cachedLocale}, the UI
 * language it was made for, and is made again when the language changes.
 */
public final class IntentUtils {
    /** The application's base context; null until the application is attached. */
    public static Context appContext;
    /** The UI language {@link #localizedContext} was made for ("" = the system's). */
    public static String cachedLocale;
    /** appContext configured for {@link #cachedLocale}. */
    public static Context localizedContext;

    private IntentUtils() {
    }

    /** The string in the current UI language, or "" while no application context is known. */
    public static String getLocalizedString(int resId) {
        Context context = appContext;
        if (context == null) {
            return "";
        }
        String language = LocaleUtils.getLanguage(context);
        if (language.equals(cachedLocale)) {
            Context localized = localizedContext;
            if (localized != null) {
                context = localized;
            }
        } else {
            context = LocaleUtils.applyLocale(context);
            localizedContext = context;
            cachedLocale = language;
        }
        return context.getString(resId);
    }
}
