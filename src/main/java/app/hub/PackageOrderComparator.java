/*
 * Comparator whose kind picks what it orders: kind 0 ranks modules by id, any other kind orders
 * annotated-string ranges by their start offset.
 */
package app.hub;

import java.util.Comparator;

import androidx.compose.ui.text.AnnotatedString;

public final class PackageOrderComparator implements Comparator {
    public PackageOrderComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object left, Object right) {
        int leftRank;
        int rightRank;
        switch (this.kind) {
            case 0:
                // The pack comes first, then the hub itself, then everything else.
                Module module = (Module) left;
                // Ranks are 0 for the pack id, 1 for the hub id and 2 for every other id; the two
                // ranks go to q0.j_2.o, so all other modules tie with each other.
                if (C1.i_2.a(module.id, "ru.qualeza.pack")) {
                    leftRank = 0;
                } else {
                    leftRank = C1.i_2.a(module.id, "ru.qualeza.hub") ? 1 : 2;
                }
                Module otherModule = (Module) right;
                if (C1.i_2.a(otherModule.id, "ru.qualeza.pack")) {
                    rightRank = 0;
                } else {
                    rightRank = C1.i_2.a(otherModule.id, "ru.qualeza.hub") ? 1 : 2;
                }
                return q0.j_2.o(Integer.valueOf(leftRank), Integer.valueOf(rightRank));
            default:
                return q0.j_2.o(((AnnotatedString.Range) left).getStart(), ((AnnotatedString.Range) right).getStart());
        }
    }

    public final int kind;
}
