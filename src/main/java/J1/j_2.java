// Forwards to kotlin.sequences.SequencesKt (R8 name; Z = generateSequence, a0 = mapNotNull, Y = firstOrNull).
package J1;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class j_2 {
    private j_2() {
    }

    public static Sequence Z(Object seed, Function1 next) {
        return SequencesKt.generateSequence(seed, next);
    }

    public static Sequence a0(Sequence sequence, Function1 transform) {
        return SequencesKt.mapNotNull(sequence, transform);
    }

    public static Object Y(Sequence sequence) {
        return SequencesKt.firstOrNull(sequence);
    }
}
