/*
 * Value holder for a device id, a salt and a VIN, compared field by field in that order.
 */
package app.hub;

public final class Hello {
    public final String deviceId;
    public final String salt;
    public final String vin;

    public Hello(String deviceId, String salt, String vin) {
        this.deviceId = deviceId;
        this.salt = salt;
        this.vin = vin;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Hello)) {
            return false;
        }
        Hello hello = (Hello) obj;
        // All three fields must match; C1.i_2.a does each per-field comparison.
        return C1.i_2.a(this.deviceId, hello.deviceId) && C1.i_2.a(this.salt, hello.salt) && C1.i_2.a(this.vin, hello.vin);
    }

    public final int hashCode() {
        // Combines the three field hashes through F.n_2.d; any null field throws
        // NullPointerException here.
        return this.vin.hashCode() + F.n_2.d(this.deviceId.hashCode() * 31, 31, this.salt);
    }

    public final String toString() {
        return "Hello(deviceId=" + this.deviceId + ", salt=" + this.salt + ", vin=" + this.vin + ")";
    }
}
