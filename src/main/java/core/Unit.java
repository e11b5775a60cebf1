// Forwards to kotlin.Unit (invented holder; only INSTANCE is reached through it).
package core;

public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
