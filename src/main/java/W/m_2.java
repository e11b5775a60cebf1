/*
 * Forwards each l call to the function a held in field u.
 */
package W;

public final class m_2 extends R.k_2 implements l_2 {
    public k_2 u;

    @Override
    public final void l(i_2 target) {
        this.u.a.j(target);
    }
}
