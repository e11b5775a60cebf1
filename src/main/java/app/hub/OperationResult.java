package app.hub;

import java.util.Objects;

/**
 * The result of a root operation (enable, disable, remove, reset, install): whether it worked, the
 * localized message to show, and whether the change needs a reboot. Kotlin reads it as
 * {@code .ok}, {@code .message} and {@code .needsReboot}.
 */
public final class OperationResult {
    public final boolean ok;
    public final String message;
    public final boolean needsReboot;

    public OperationResult(boolean ok, String message, boolean needsReboot) {
        this.ok = ok;
        this.message = message == null ? "" : message;
        this.needsReboot = needsReboot;
    }

    public boolean getOk() {
        return ok;
    }

    public String getMessage() {
        return message;
    }

    public boolean getNeedsReboot() {
        return needsReboot;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OperationResult)) {
            return false;
        }
        OperationResult that = (OperationResult) other;
        return ok == that.ok && needsReboot == that.needsReboot && message.equals(that.message);
    }

    @Override
    public int hashCode() {
        return Objects.hash(ok, message, needsReboot);
    }

    @Override
    public String toString() {
        return "OperationResult(ok=" + ok + ", message=" + message + ", needsReboot=" + needsReboot + ")";
    }
}
