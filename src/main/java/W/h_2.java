/*
 * Four shared one-argument function objects told apart by i. j calls b(false) on its i_2 argument
 * and returns o1.l_2.a, k and l read a_2.a and return n_2.b, and m returns c_2.B of its q_2
 * argument.
 */
package W;

public final class h_2 extends C1.j_2 implements B1.c_2 {

    public static final h_2 j = new h_2(1, 0);
    public static final h_2 k = new h_2(1, 1);
    public static final h_2 l = new h_2(1, 2);
    public static final h_2 m = new h_2(1, 3);

    public final int i;

    public h_2(int arity, int id) {
        super(arity);
        this.i = id;
    }

    @Override
    public final Object j(Object arg) {
        switch (this.i) {
            case 0:
                ((i_2) arg).b(false);
                return o1.l_2.a;
            case 1: {
                int value = ((a_2) arg).a;
                return n_2.b;
            }
            case 2: {
                int value = ((a_2) arg).a;
                return n_2.b;
            }
            // Any id other than 0, 1 or 2 lands here; only m (id 3) is declared.
            default:
                return c_2.B((q_2) arg);
        }
    }
}
