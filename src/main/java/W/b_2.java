/*
 * Callback interface whose single method p receives a p state object.
 */
package W;

public interface b_2 extends q0.i_2 {
    void p(p state);
}
