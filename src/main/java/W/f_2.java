/*
 * Two shared function objects told apart by i: a() on j (i=0) returns Boolean.FALSE, and on k
 * (i=1) returns o1.l_2.a.
 */
package W;

public final class f_2 extends C1.j_2 implements B1.a_2 {

    public static final f_2 j = new f_2(0, 0);
    public static final f_2 k = new f_2(0, 1);
    public final int i;

    public f_2(int arity, int id) {
        super(arity);
        this.i = id;
    }

    @Override
    public final Object a() {
        switch (this.i) {
            case 0:
                return Boolean.FALSE;
            default:
                return o1.l_2.a;
        }
    }
}
