/*
 * Collects the constants of the settings provider and its clients: the authority and content URIs,
 * the broadcast actions, a permission name, the column names and the widget and wallpaper markers.
 * The nested Keys class holds the setting keys and their text defaults. Helpers reached through
 * INSTANCE and Keys.INSTANCE parse decimal text and build per-key URIs and per-slot or per-pair
 * key names. Every stored value is a string, and DEFAULTS supplies the fallback text.
 */
package ru.qualeza.common;

import kotlin.text.StringsKt;

import compose.ComposeNodes;

import text.StringUtils;

import android.net.Uri;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Контракт настроек ru.qualeza.settings: провайдер, действия и ключи.
 */
public final class SettingsContract {
    /**
     * URI_ALL, WALLPAPER_URI and WALLPAPERS_URI are built from this constant. uriFor repeats the
     * same authority as a literal, so changing only this constant leaves per-key URIs on the old
     * authority.
     */
    public static final String AUTHORITY = "ru.qualeza.x50.settings";
    public static final SettingsContract INSTANCE = new SettingsContract();
    private static final Uri URI_ALL = Uri.parse("content://" + AUTHORITY + "/all");
    private static final Uri WALLPAPER_URI = Uri.parse("content://" + AUTHORITY + "/wallpaper");
    private static final Uri WALLPAPERS_URI = Uri.parse("content://" + AUTHORITY + "/wallpapers");

    /**
     * QualezaApp registers its language receiver on ACTION_LANGUAGE.
     */
    public static final String SETTINGS_ACTION = "ru.qualeza.action.OPEN_SETTINGS";
    public static final String SETTINGS_PACKAGE = "ru.qualeza.settings";
    public static final String ACTION_LANGUAGE = "ru.qualeza.action.LANGUAGE";
    public static final String ACTION_THEME = "ru.qualeza.action.THEME";
    public static final String ACTION_WALLPAPER = "ru.qualeza.action.WALLPAPER";
    public static final String ACTION_STATUS_CONFIG = "ru.qualeza.action.STATUS_CONFIG";
    public static final String ACTION_NAVBAR_CONFIG = "ru.qualeza.action.NAVBAR_CONFIG";
    public static final String ACTION_SHADE_CONFIG = "ru.qualeza.action.SHADE_CONFIG";
    public static final String ACTION_CLIMATE_CONFIG = "ru.qualeza.action.CLIMATE_CONFIG";
    public static final String ACTION_RADIO_CONFIG = "ru.qualeza.action.RADIO_CONFIG";
    public static final String ACTION_NAVBAR_PEEK = "ru.qualeza.action.NAVBAR_PEEK";
    public static final String ACTION_NAVBAR_PEEK_END = "ru.qualeza.action.NAVBAR_PEEK_END";
    public static final String PERMISSION = "ru.qualeza.permission.SETTINGS";

    // Колонки контент-провайдера.
    public static final String COL_KEY = "key";
    /**
     * Uses the same literals as ClimateContract.COL_KEY and COL_VALUE.
     */
    public static final String COL_VALUE = "value";
    /** Extra в бродкасте темы. */
    public static final String EXTRA_DARK = "dark";
    /** Идентификаторы виджетов (значения в {@link Keys#WIDGET_ORDER}). */
    public static final String WIDGET_CLIMATE = "climate";
    /**
     * Together with WIDGET_CLIMATE, these are the ids that the WIDGET_ORDER default joins with ';'
     * into climate;apps;media.
     */
    public static final String WIDGET_APPS = "apps";
    public static final String WIDGET_MEDIA = "media";
    /** Маркер своих обоев в значении {@link Keys#WALLPAPER}. */
    public static final String WALLPAPER_CUSTOM = "custom";
    /** Префикс значения ключа {@link Keys#WALLPAPER} для пресета-файла. */
    public static final String WALLPAPER_FILE_PREFIX = "file:";
    /** Папка загруженных обоев. */
    public static final String WALLPAPER_DIR = "scorowp";

    /** Набор иконок таскбара по умолчанию. */
    private static final java.util.List<String> NAVBAR_ICON_PACK = CollectionsKt.listOf(new String[]{"navi", "car", "appmenu", "home", "back"});
    public static final int $stable = 8;

    /**
     * The constructor is private, so callers reach decimal, uriFor and the getters through
     * INSTANCE.
     */
    private SettingsContract() {}

    /** Разбирает десятичное число с точкой или запятой; null, если это не число. */
    public final Float decimal(final String value) {
        // The result stays null for null input, for text that is not a float after the comma swap,
        // and when parsing throws.
        Float result = null;
        if (value != null) {
            String trimmed = StringUtils.trim(value).toString();
            if (trimmed != null) {
                // Only one separator style is handled. Every comma becomes a dot, so "11,8"
                // becomes "11.8" and gives 11.8f, but "1,234.5" becomes "1.234.5", which is not a
                // number and gives null.
                String normalized = trimmed.replace(',', '.');
                try {
                    // toFloatOrNull screens the text without throwing. Only when it accepts does
                    // parseFloat produce the returned value from the same normalised string, and
                    // the catch keeps a NumberFormatException from escaping.
                    Float parsed = StringsKt.toFloatOrNull(normalized);
                    if (parsed != null) {
                        result = Float.parseFloat(normalized);
                    }
                } catch (NumberFormatException e) {}
            }
        }
        return result;
    }

    /**
     * Returns the same list object on every call. Its five ids equal the NAVBAR_ITEMS default, but
     * the two are declared separately, so editing one does not change the other.
     */
    public final List<String> getNAVBAR_ICON_PACK() {
        return NAVBAR_ICON_PACK;
    }

    public final Uri getURI_ALL() {
        return URI_ALL;
    }

    public final Uri getWALLPAPERS_URI() {
        return WALLPAPERS_URI;
    }

    public final Uri getWALLPAPER_URI() {
        return WALLPAPER_URI;
    }

    public final Uri uriFor(final String key) {
        return Uri.parse("content://ru.qualeza.x50.settings/key/".concat(key));
    }


    /** Ключи настроек. */
    public static final class Keys {
        /**
         * Keys are plain strings grouped by a dotted prefix such as ui., launcher., statusbar.,
         * navbar., climate. or car.; the value stored under each one is text.
         */
        public static final String THEME_MODE = "ui.theme_mode";
        public static final String UI_LANGUAGE = "ui.language";
        public static final String ANIMATIONS = "ui.animations";
        public static final String CLOCK_SHOW_DATE = "launcher.clock_show_date";
        public static final String NAVBAR_ON_HOME = "launcher.navbar_on_home";
        public static final String PINNED_APPS = "launcher.pinned_apps";
        public static final String WIDGET_ORDER = "launcher.widget_order";
        public static final String WIDGET_SHOW_CLIMATE = "launcher.widget_climate_on";
        public static final String WIDGET_SHOW_APPS = "launcher.widget_apps_on";
        public static final String WIDGET_SHOW_MEDIA = "launcher.widget_media_on";
        public static final String CLIMATE_WINTER = "climate.winter";
        public static final String QUICK_APPS_COUNT = "launcher.quick_apps_count";
        public static final String QUICK_APPS_RECENT = "launcher.quick_apps_recent";
        public static final String STATUS_SLOT_1 = "statusbar.slot1";
        public static final String STATUS_SLOT_2 = "statusbar.slot2";
        /**
         * The default "11.8" is decimal text that SettingsContract.decimal turns into 11.8f; a
         * value entered as "11,8" gives the same result.
         */
        public static final String STATUS_VOLTAGE_ALERT = "statusbar.voltage_alert";
        public static final String STATUS_SHOW_VOLTAGE = "statusbar.show_voltage";
        public static final String STATUS_SHOW_HOURS = "statusbar.show_motor_hours";
        public static final String STATUS_SHOW_ODOMETER = "statusbar.show_odometer";
        public static final String STATUS_HIDE_CLOCK_HOME = "statusbar.hide_clock_home";
        public static final String STATUS_SHOW_NOW_PLAYING = "statusbar.show_now_playing";
        public static final String SHADE_MEDIA_WIDGET = "shade.media_widget";
        public static final String STATUS_SHOW_FUEL = "statusbar.show_fuel";
        public static final String STATUS_SHOW_RANGE = "statusbar.show_range"; // выкл по умолч.
        public static final String SHADE_BRIGHTNESS_MODE = "shade.brightness_mode";
        public static final String THEME_DAY_FROM = "ui.theme_day_from"; // HH:mm
        public static final String THEME_DAY_TO = "ui.theme_day_to";     // HH:mm
        public static final String STATUS_SHOW_WIFI = "statusbar.show_wifi";
        public static final String STATUS_SHOW_BT = "statusbar.show_bt";
        /** Число уровней таскбара. */
        public static final int NAVBAR_LEVELS = 3;
        /** Сколько слотов на каждом уровне таскбара. */
        public static final int NAVBAR_SLOTS = 5;
        /** Ключ приложения слота таскбара. */
        public final String navbarApp(final int level, final int slot) {
            // The key is built by ComposeNodes.concat from the level, the slot and the fragments
            // "navbar." and ".app_". With NAVBAR_LEVELS 3 and NAVBAR_SLOTS 5 there are 15
            // level/slot pairs, but neither argument is checked against those limits.
            return ComposeNodes.concat(level, slot, "navbar.", ".app_");
        }

        /** Ключ своей иконки слота таскбара. */
        public final String navbarIcon(final int level, final int slot) {
            // Built the same way as navbarApp but with ".icon_", so a slot's app and icon keys
            // differ only in that fragment.
            return ComposeNodes.concat(level, slot, "navbar.", ".icon_");
        }

        /** Ключ флага «иконка приложения» для слота таскбара. */
        public final String navbarUseAppIcon(final int level, final int slot) {
            // Built the same way with ".use_icon_".
            return ComposeNodes.concat(level, slot, "navbar.", ".use_icon_");
        }

        // Состав таскбара — список действий через ';'.
        public static final String NAVBAR_ITEMS = "navbar.items";
        // Размер иконок таскбара.
        public static final String NAVBAR_ICON_SIZE = "navbar.icon_size";
        // Индикаторы климата в таскбаре.
        public static final String NAVBAR_CLIMATE_STATUS = "navbar.climate_status";
        public static final String NAVBAR_CLIMATE_SEGMENTS = "navbar.climate_segments";
        // Разделение экрана: пары приложений и недавние.
        public static final int SPLIT_PAIRS = 5;
        public static final int SPLIT_RECENT_MAX = 3;
        public final String splitPairLeft(final int i) {
            // Plain concatenation: i = 2 gives split.pair_2_left and i = -1 gives
            // split.pair_-1_left. The index is not checked against SPLIT_PAIRS, and the left and
            // right keys of one pair differ only in their suffix.
            return "split.pair_" + i+"_left";
        }

        public final String splitPairRight(final int i) {
            return "split.pair_" + i+"_right";
        }

        public static final String SPLIT_RECENT = "split.recent";
        // Режим панели разделения: недавние или выбранные пары.
        public static final String SPLIT_MODE = "split.mode";
        /**
         * These are the two values of SPLIT_MODE; DEFAULTS sets recent.
         */
        public static final String SPLIT_MODE_RECENT = "recent";
        public static final String SPLIT_MODE_CUSTOM = "custom";
        public static final String NAVBAR_CAR_BUTTON = "navbar.car_button"; // показывать ли «авто» в таскбаре
        public static final String NAVBAR_CLIMATE_BUTTON = "navbar.climate_button";
        public static final String STATUS_SHOW_HEAT_WHEEL = "statusbar.show_heat_wheel";
        public static final String STATUS_SHOW_HEAT_NOZZLES = "statusbar.show_heat_nozzles";
        public static final String STATUS_SHOW_HEAT_WINDSHIELD = "statusbar.show_heat_windshield";
        public static final String STATUS_SHOW_HEAT_REAR = "statusbar.show_heat_rear";

        public static final String CAR_MOTOR_HOURS_START = "car.motor_hours_start";
        public static final String CAR_MOTOR_HOURS_MODE = "car.motor_hours_mode";
        public static final String CAR_NOMINAL_RPM = "car.nominal_rpm";
        public static final String CAR_TANK_LITERS = "car.tank_liters"; // ёмкость бака, л
        /**
         * The default is clim_auto;clim_blow_face;clim_wheel_heat, built with String.join.
         */
        public static final String CLIMATE_ICONS = "climate.status_icons"; // список через ';'
        public static final String CLIMATE_INTERIOR = "climate.interior";
        public static final String CLIMATE_POPUP_ON = "climate.popup_on";
        public static final String CLIMATE_POPUP_SECONDS = "climate.popup_seconds";
        public static final String RADIO_NAME_SOURCE = "radio.name_source";
        public static final String RADIO_CITY = "radio.city";
        public static final String RADIO_SEEK_FAVORITES = "radio.seek_favorites";
        /**
         * The default "wallpaper" is neither WALLPAPER_CUSTOM nor a value starting with
         * WALLPAPER_FILE_PREFIX.
         */
        public static final String WALLPAPER = "launcher.wallpaper";
        public static final String WALLPAPER_STAMP = "ui.wallpaper_stamp";
        // Источник медиа по умолчанию.
        public static final String MEDIA_SOURCE_PKG = "media.default_source";
        /**
         * navbarApp, navbarIcon, navbarUseAppIcon and the split helpers are instance methods, so
         * callers reach them through this instance.
         */
        public static final Keys INSTANCE = new Keys();

        private Keys() {}

        /** Значения по умолчанию. */
        private static final Map<String, String> DEFAULTS = MapsKt.mapOf(new Pair[]{new Pair(SPLIT_MODE, SPLIT_MODE_RECENT), new Pair(SHADE_MEDIA_WIDGET, "true"), new Pair(SHADE_BRIGHTNESS_MODE, "AUTO"), new Pair(THEME_MODE, "CAR"),
    new Pair(UI_LANGUAGE, ""), new Pair(ANIMATIONS, "true"), new Pair(THEME_DAY_FROM, "08:00"), new Pair(THEME_DAY_TO, "21:00"), new Pair(NAVBAR_ON_HOME, "true"), new Pair(CLOCK_SHOW_DATE, "true"), new Pair(WALLPAPER, "wallpaper"), new Pair(PINNED_APPS, ""), new Pair(WIDGET_ORDER, "climate;apps;media"), new Pair(WIDGET_SHOW_CLIMATE, "true"), new Pair(WIDGET_SHOW_APPS, "true"), new Pair(WIDGET_SHOW_MEDIA, "true"), new Pair(CLIMATE_WINTER, "false"), new Pair(QUICK_APPS_COUNT, "3"), new Pair(QUICK_APPS_RECENT, "true"), new Pair(STATUS_SLOT_1, "MOTOR_HOURS"), new Pair(STATUS_SLOT_2, "ODOMETER"), new Pair(STATUS_SHOW_VOLTAGE, "true"), new Pair(STATUS_VOLTAGE_ALERT, "11.8"), new Pair(STATUS_SHOW_HOURS, "true"), new Pair(STATUS_SHOW_ODOMETER, "true"), new Pair(STATUS_HIDE_CLOCK_HOME, "false"), new Pair(STATUS_SHOW_NOW_PLAYING, "true"), new Pair(STATUS_SHOW_FUEL, "true"), new Pair(STATUS_SHOW_RANGE, "false"), new Pair(NAVBAR_CAR_BUTTON, "true"), new Pair(NAVBAR_CLIMATE_BUTTON, "true"), new Pair(NAVBAR_CLIMATE_STATUS, "true"), new Pair(NAVBAR_CLIMATE_SEGMENTS, "true"), new Pair(STATUS_SHOW_HEAT_WHEEL, "true"), new Pair(STATUS_SHOW_HEAT_NOZZLES, "true"), new Pair(STATUS_SHOW_HEAT_WINDSHIELD, "true"), new Pair(STATUS_SHOW_HEAT_REAR, "true"), new Pair(CAR_MOTOR_HOURS_START, "0"), new Pair(CAR_MOTOR_HOURS_MODE, "ASTRO"), new Pair(CAR_NOMINAL_RPM, "2000"), new Pair(CAR_TANK_LITERS, "50"), new Pair(STATUS_SHOW_WIFI, "true"), new Pair(STATUS_SHOW_BT, "true"), new Pair(NAVBAR_ICON_SIZE, "58"), new Pair(NAVBAR_ITEMS, String.join(";", new String[]{"navi", "car", "appmenu", "home", "back"})), new Pair(CLIMATE_ICONS, String.join(";", new String[]{"clim_auto", "clim_blow_face", "clim_wheel_heat"})), new Pair(CLIMATE_INTERIOR, "auto"), new Pair(CLIMATE_POPUP_ON, "true"), new Pair(CLIMATE_POPUP_SECONDS, "15"), new Pair(RADIO_NAME_SOURCE, "rds"), new Pair(RADIO_CITY, ""), new Pair(RADIO_SEEK_FAVORITES, "false"), new Pair(WALLPAPER_STAMP, "0"), new Pair(MEDIA_SOURCE_PKG, "")});
        public static final int $stable = 8;

        /**
         * Returns the same map built once by mapOf from fixed pairs. Every value is text: flags
         * are "true" or "false", numbers are digits such as "58" or "15", and lists are joined
         * with ';', so NAVBAR_ITEMS defaults to navi;car;appmenu;home;back. SPLIT_RECENT and the
         * keys built by navbarApp, navbarIcon, navbarUseAppIcon, splitPairLeft and splitPairRight
         * have no entry, so looking them up returns null. Every other key constant in Keys has an
         * entry here.
         */
        public final Map<String, String> getDEFAULTS() {
            return DEFAULTS;
        }
    }

}
