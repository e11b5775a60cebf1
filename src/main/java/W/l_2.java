/*
 * Callback interface whose method l receives an i_2 target.
 */
package W;

public interface l_2 extends q0.i_2 {
    void l(i_2 target);
}
