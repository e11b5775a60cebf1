/*
 * Wraps the one-argument function a, which is always h_2.j, and compares and hashes by that
 * function alone.
 */
package W;

import java.util.Objects;

public final class k_2 {
    public final B1.c_2 a;

    public k_2() {
        this.a = h_2.j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof k_2)) {
            return false;
        }
        return Objects.equals(this.a, ((k_2) obj).a);
    }

    @Override
    public final int hashCode() {
        return this.a.hashCode();
    }
}
