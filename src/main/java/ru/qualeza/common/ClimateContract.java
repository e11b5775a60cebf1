/*
 * Holds the string constants that the climate provider and its clients share. These are the
 * package, the authority, the intent actions and extra, the provider method names and the state
 * column names. The nested holders add State, the keys of state rows, and Cmd, the command
 * strings. URI_STATE is parsed once when the class loads and is reached through
 * INSTANCE.getURI_STATE(). Every field is a static final constant.
 */
package ru.qualeza.common;

import android.net.Uri;

/**
 * Контракт состояния и команд климата (провайдер ru.qualeza.climate).
 */
public final class ClimateContract {
    public static final String PACKAGE = "ru.qualeza.climate";
    public static final String AUTHORITY = "ru.qualeza.climate.state";
    public static final String ACTION_OPEN = "ru.qualeza.action.OPEN_CLIMATE";
    public static final String ACTION_FROM_CAR = "ru.qualeza.action.CLIMATE_FROM_CAR";
    public static final String EXTRA_REPORT = "report";
    public static final String METHOD_CMD = "cmd";
    public static final String METHOD_PROBE = "probe";

    public static final ClimateContract INSTANCE = new ClimateContract();
    private static final Uri URI_STATE = Uri.parse("content://" + AUTHORITY + "/state");
    /**
     * Per the State doc comment, the key column holds one of the State keys and the value column
     * holds its value as a string.
     */
    public static final String COL_KEY = "key";
    public static final String COL_VALUE = "value";
    public static final int $stable = 8;

    /** Ключи состояния (значения — строки). */
    public static final class State {
        public static final int $stable = 0;
        /**
         * Per the doc comment above, every value stored under these keys is a string, so readers
         * parse numbers and on/off flags themselves.
         */
        public static final String TEMP_LEFT = "temp.left";
        public static final String TEMP_RIGHT = "temp.right";
        public static final String TEMP_OUTSIDE = "temp.outside";
        public static final String FAN_SPEED = "fan.speed";
        public static final String AUTO_ON = "auto.on";
        public static final String AC_ON = "ac.on";
        public static final String RECIRCULATION = "air.recirculation";
        public static final String POWER_ON = "power.on";
        public static final String AC_MAX_ON = "ac_max.on";
        public static final String BLOW_MODE = "blow.mode";
        public static final String HEAT_WHEEL = "heat.wheel";
        public static final String HEAT_NOZZLES = "heat.nozzles";
        public static final String HEAT_WINDSHIELD = "heat.windshield";
        public static final String HEAT_REAR = "heat.rear";
        public static final String SEATS = "seats";
        public static final String SEAT_STEPS = "seat.steps";
        public static final String ACTIVE_ICONS = "active.icons";
        public static final String POWER_RAW = "power.raw";
        public static final String IGNITION_ON = "ignition.on";
        public static final String ENGINE_ON = "engine.on";
        public static final State INSTANCE = new State();

        private State() {}
    }

    /** Команды климату. */
    public static final class Cmd {
        public static final int $stable = 0;
        /**
         * Commands are plain strings. HEAT_WHEEL, HEAT_NOZZLES, HEAT_WINDSHIELD and HEAT_REAR use
         * exactly the same text as the matching State keys, so one string serves as both a state
         * key and a command.
         */
        public static final String TEMP_UP = "temp+";
        public static final String TEMP_DOWN = "temp-";
        public static final String FAN_UP = "fan+";
        public static final String FAN_DOWN = "fan-";
        public static final String AUTO = "auto";
        public static final String RECIRCULATION = "recirculation";
        public static final String POWER = "power";
        public static final String AC = "ac";
        public static final String AC_MAX = "ac_max";
        /**
         * Ends in ':' and is named a prefix, unlike the complete commands above; SEAT_PREFIX
         * follows the same pattern.
         */
        public static final String BLOW_PREFIX = "blow:";
        public static final String HEAT_WHEEL = "heat.wheel";
        public static final String HEAT_NOZZLES = "heat.nozzles";
        public static final String HEAT_WINDSHIELD = "heat.windshield";
        public static final String HEAT_REAR = "heat.rear";
        public static final String SEAT_PREFIX = "seat:";
        public static final Cmd INSTANCE = new Cmd();

        private Cmd() {}
    }

    /**
     * The constructor is private, so INSTANCE is the only object; getURI_STATE is an instance
     * method and is called through it.
     */
    private ClimateContract() {}

    public final Uri getURI_STATE() {
        return URI_STATE;
    }
}
