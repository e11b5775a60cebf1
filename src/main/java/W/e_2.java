/*
 * Holds a listener, a callback and four C_2 collections. b queues a node into a given collection
 * and, when that add succeeds and the d counts of c, d and e sum to exactly 1, hands the listener
 * a d_2 naming "invalidateNodes". a reports whether c, e or d answers h().
 */
package W;

import j.C_2;
import j.H_2;

public final class e_2 {

    public final B1.c_2 a;

    public final B1.a_2 b;

    public final C_2 c;

    public final C_2 d;

    public final C_2 e;

    public final C_2 f;

    public e_2(r0.n_2 listener, d_2 callback) {
        this.a = listener;
        this.b = callback;
        int ignored = H_2.a;
        this.c = new C_2();
        this.d = new C_2();
        this.e = new C_2();
        this.f = new C_2();
    }

    public final boolean a() {
        return this.c.h() || this.e.h() || this.d.h();
    }

    // Requests a single invalidation pass once the first node has been queued
    public final void b(C_2 set, Object node) {
        // f is not part of the sum, so nodes added to f never trigger the request.
        if (!set.a(node) || (this.c.d + this.d.d) + this.e.d != 1) {
            return;
        }
        this.a.j(new d_2(0, this, e_2.class, "invalidateNodes", "invalidateNodes()V", 0, 0));
    }
}
