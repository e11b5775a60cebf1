/*
 * Every write goes through the synchronized setValue, including the setter that component2 hands
 * out for destructuring, so seen holds each value in order even when an install writes from
 * another thread.
 */
package app.hub;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A MutableState that keeps every value written to it (to see the progress an install reports). */
final class RecordingState<T> implements MutableState<T> {
    /**
     * Appended on each write, including duplicates and nulls; tests read it after the job returns.
     */
    final List<T> seen = new ArrayList<>();
    private T value;

    RecordingState(T initial) {
        value = initial;
    }

    @Override
    public synchronized T getValue() {
        return value;
    }

    @Override
    public synchronized void setValue(T newValue) {
        value = newValue;
        seen.add(newValue);
    }

    @Override
    public T component1() {
        return getValue();
    }

    @Override
    public Function1<T, Unit> component2() {
        return v -> {
            setValue(v);
            return Unit.INSTANCE;
        };
    }
}
