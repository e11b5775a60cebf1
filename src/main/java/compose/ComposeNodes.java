// Forwards to F.n_2 (invented twin of the app's own R8 outlines; combineHash = F.n_2.d, concat = F.n_2.concat).
package compose;

public final class ComposeNodes {
    private ComposeNodes() {
    }

    public static int combineHash(int acc, int mul, String s) {
        return F.n_2.d(acc, mul, s);
    }

    public static String concat(int level, int slot, String prefix, String mid) {
        return F.n_2.concat(level, slot, prefix, mid);
    }
}
