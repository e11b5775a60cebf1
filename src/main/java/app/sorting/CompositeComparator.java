/*
 * Orders objects by a list of key extractors: each ValueAction maps both objects to Comparable
 * keys, compareValues compares them in array order, and the first non-zero result wins. If every
 * key ties, or the array is empty, compare returns 0.
 */
package app.sorting;

import functions.ValueAction;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Сравнивает по каждому ключу по очереди, пока не найдёт различие.
 */
public final class CompositeComparator implements Comparator {

    public final ValueAction[] comparators;

    public CompositeComparator(final ValueAction[] comparators) {
        this.comparators = comparators;
    }

    @Override
    public final int compare(final Object a, final Object b) {
        int result = 0;
        for (ValueAction comparator : comparators) {
            Comparable ka = (Comparable) comparator.invoke(a);
            Comparable kb = (Comparable) comparator.invoke(b);
            int diff = ComparisonsKt.compareValues(ka, kb);
            if (diff != 0) { result = diff; break; }
        }
        return result;
    }
}
