/*
 * Compares objects in one of two ways chosen by kind. Kind 0 orders map entries with a delegate
 * comparator and breaks ties by a match test against an IntPair. Any other kind orders sort
 * values, optionally through a compare function evaluated in a context. The delegate and context
 * fields are cast differently in each branch, so what they hold must suit the kind.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;

public final class KeyedComparator implements Comparator {
    public final int kind;
    public final Object delegate;
    public final Object context;

    public KeyedComparator(final int kind, final Object delegate, final Object context) {
        this.kind = kind;
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        final int kind = this.kind;
        final Object context = this.context;
        final Object delegate = this.delegate;
        switch (kind) {
            default: {
                final SortValue first = (SortValue)o;
                final SortValue second = (SortValue)o2;
                // Undefined values sort after all others
                int result;
                if (first instanceof UndefinedSortValue) {
                    if (second instanceof UndefinedSortValue) {
                        result = 0;
                    }
                    else {
                        result = 1;
                    }
                }
                else if (second instanceof UndefinedSortValue) {
                    result = -1;
                }
                else {
                    final CompareFunction function = (CompareFunction)delegate;
                    if (function == null) {
                        result = first.sortText().compareTo(second.sortText());
                    }
                    else {
                        // The function receives the two values as a list in argument order. Its
                        // number result, passed through NumberUtil.truncate and cast to int,
                        // becomes the comparison result.
                        result = (int)NumberUtil.truncate(function.apply((EvaluationContext)context, Arrays.asList(new SortValue[] { first, second })).numberValue().doubleValue());
                    }
                }
                return result;
            }
            case 0: {
                final IntPair intPair = (IntPair)context;
                final int compare = ((EntryComparator)delegate).compare(o, o2);
                if (compare == 0) {
                    // On a tie, an entry that matches the pair sorts after one that does not,
                    // since Boolean false compares below true.
                    return ((Comparable)Boolean.valueOf(ObjectsHelper.matches((Map.Entry)o, intPair))).compareTo(Boolean.valueOf(ObjectsHelper.matches((Map.Entry)o2, intPair)));
                }
                return compare;
            }
        }
    }
}
