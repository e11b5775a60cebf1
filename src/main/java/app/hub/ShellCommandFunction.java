/*
 * Single-argument function whose kind picks one of many small conversions: byte-to-hex formatting,
 * system-property reads, shell command strings for package management, list and string checks, and
 * module text or id extraction. The kind is fixed at construction, and each j call casts its
 * argument to the type that kind expects, so a wrong argument type throws ClassCastException.
 */
package app.hub;

import app.hub.ui2.HubUtils;

import java.util.List;
import java.util.Locale;

import kotlin.Result;
import kotlin.Unit;
import kotlin.text.MatchResult;

public final class ShellCommandFunction implements B1.c_2 {
    public final int kind;

    public ShellCommandFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object j(Object obj) {
        Unit unit = o1.l_2.a;
        switch (this.kind) {
            case 0:
                // Two lowercase hex digits; the formatter treats a negative Byte as unsigned, so
                // 10 gives "0a" and -1 gives "ff".
                return String.format("%02x", (Byte) obj);
            case 1: {
                // Reads a system property through the hidden SystemProperties API.
                String key = (String) obj;
                Object result;
                try {
                    // The receiver is null because get is a static method.
                    Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class)
                            .invoke(null, key);
                    if (value instanceof String) {
                        result = (String) value;
                    } else {
                        result = null;
                    }
                } catch (Throwable failure) {
                    result = HubUtils.toFailure(failure);
                }
                // A lookup failure or a non-string value both become "", which is then upper-cased
                // with Locale.ROOT.
                String property = (String) (!(result instanceof Result.Failure) ? result : null);
                return K1.i_2.u0(property == null ? "" : property).toString().toUpperCase(Locale.ROOT);
            }
            case 2:
                return String.format("%02x", (Byte) obj);
            case 3:
                return String.format("%02x", (Byte) obj);
            case 4:
                return K1.i_2.m0(K1.i_2.u0((String) obj).toString(), new char[]{' '});
            case 5: {
                List list = (List) obj;
                // True only for exactly two parts with a non-empty first part, e.g. ["a", "b"] but
                // not ["", "b"] or three parts.
                return list.size() == 2 && ((CharSequence) list.get(0)).length() > 0;
            }
            case 6: {
                // Second group value of the match.
                MatchResult match = (MatchResult) obj;
                List groups = match.getGroupValues();
                // Index 0 holds the whole match, so this needs a pattern with at least one
                // capturing group; without one, get(1) throws IndexOutOfBoundsException.
                return (String) groups.get(1);
            }
            case 7:
                // Builds a shell command string; the package name is appended without quoting.
                return "cmd package install-existing ".concat((String) obj);
            case 8:
                return String.format("%02x", (Byte) obj);
            case 9:
                return K1.i_2.u0((String) obj).toString();
            case 10:
                return ((String) obj).startsWith("!");
            case 11:
                return "pm enable ".concat((String) obj);
            case 12: {
                // Disables the package for user 0 and prints a marker on success.
                String packageName = (String) obj;
                // For "com.x" this gives "pm disable-user --user 0 com.x && echo D:com.x".
                return "pm disable-user --user 0 " + packageName + " && echo D:" + packageName;
            }
            case 13:
                return String.format("%02x", (Byte) obj);
            case 14:
                return String.format("%02x", (Byte) obj);
            case 15:
                // A new Object on each call, so no two results are the same instance.
                return new Object();
            case 16: {
                Module module = (Module) obj;
                // Name and version joined by one space, e.g. "Pack" and "1.2" give "Pack 1.2";
                // kind 17 is identical.
                return module.name + " " + module.version;
            }
            case 17: {
                Module module = (Module) obj;
                return module.name + " " + module.version;
            }
            // Kinds 18 and 19 were library graphicsLayer blocks (GraphicsLayerScope setters) that R8
            // merged into this group; the app never creates them, so only their Unit result is kept.
            case 18:
                return unit;
            case 19:
                return unit;
            case 20:
                // Kind 20 and every unlisted kind return the module id.
                return ((Module) obj).id;
            default:
                return ((Module) obj).id;
        }
    }
}
