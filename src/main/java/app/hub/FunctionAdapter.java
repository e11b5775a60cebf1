/*
 * Exposes a ShellCommandFunction as a java.util.function.Function by forwarding each apply call to
 * its j method.
 */
package app.hub;

import java.util.function.Function;

public final class FunctionAdapter implements Function {
    public final B1.c_2 delegate;

    public FunctionAdapter(ShellCommandFunction valueAction) {
        this.delegate = valueAction;
    }

    @Override
    public final Object apply(Object obj) {
        return this.delegate.j(obj);
    }
}
