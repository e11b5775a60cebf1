// Forwards to kotlin.Function (invented name; the common supertype of the project's functions.VoidAction and functions.ValueAction).
package core;

public interface Action extends kotlin.Function {
}
