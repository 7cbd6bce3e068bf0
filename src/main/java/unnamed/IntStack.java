/*
 * Keeps ints in one array that doubles when full. It serves both as a plain stack and as a list of
 * fixed-width records pushed three or four ints at a time. sortRange orders three-int records by
 * their first value, then their second, using a recursive quicksort that swaps whole records.
 */
package unnamed;

import java.util.Arrays;

/**
 * Growable int stack; entries of three ints can be sorted in place.
 */
public final class IntStack {
    public int[] data;
    public int size;

    public IntStack() {
        this(10);
    }

    public IntStack(int capacity) {
        this.data = new int[capacity];
    }

    /**
     * Returns the top value without removing it, or defaultValue when the stack is empty.
     */
    public final int peekOrDefault(int defaultValue) {
        int i = this.size - 1;
        if (i >= 0) {
            return this.data[i];
        } else {
            return defaultValue;
        }
    }

    /**
     * Precondition: the stack is not empty.
     */
    public final int pop() {
        int[] iArr = this.data;
        int i = this.size - 1;
        this.size = i;
        return iArr[i];
    }

    public final void push(int value) {
        int[] iArr = this.data;
        if (this.size >= iArr.length) {
            iArr = Arrays.copyOf(iArr, iArr.length * 2);
            this.data = iArr;
        }
        iArr[this.size++] = value;
    }

    public final void pushQuad(int x, int y, int z, int w) {
        int[] iArr = this.data;
        int i = this.size;
        int newSize = i + 4;
        if (newSize >= iArr.length) {
            iArr = Arrays.copyOf(iArr, iArr.length * 2);
            this.data = iArr;
        }
        iArr[i] = x;
        iArr[i + 1] = y;
        iArr[i + 2] = z;
        iArr[i + 3] = w;
        this.size = newSize;
    }

    public final void pushTriple(int a, int b, int base) {
        int[] iArr = this.data;
        int i = this.size;
        int newSize = i + 3;
        if (newSize >= iArr.length) {
            iArr = Arrays.copyOf(iArr, iArr.length * 2);
            this.data = iArr;
        }
        // Stores a and b as offsets from base, followed by base itself; pushTriple(2, 5, 10), for
        // example, pushes 12, 15, 10.
        iArr[i] = a + base;
        iArr[i + 1] = b + base;
        iArr[i + 2] = base;
        this.size = newSize;
    }

    /**
     * from and to are the start indices of the first and last records, both inclusive and a
     * multiple of 3 apart, and the record at to is the pivot. Example: first values 5, 2, 4 at
     * indices 0, 3, 6 partition to 2, 4, 5, with the pivot moved to index 3 and both recursive
     * calls empty.
     */
    public final void sortRange(int from, int to) {
        if (from < to) {
            int j = to;
            int s = from - 3;
            for (int i = from; i < j; i += 3) {
                int a = this.data[i];
                int b = this.data[j];
                if (a < b || (a == b && this.data[i + 1] <= this.data[j + 1])) {
                    s += 3;
                    swapEntries(s, i);
                }
            }
            // s is the start of the last record not greater than the pivot, so s + 3 is the
            // pivot's final slot and the recursion covers the records on each side of it.
            swapEntries(s + 3, j);
            sortRange(from, s);
            sortRange(s + 6, j);
        }
    }

    /**
     * Exchanges all three ints of the records that start at first and second.
     */
    public final void swapEntries(int first, int second) {
        int[] iArr = this.data;
        int tmp;

        // Primary swap
        tmp = iArr[second];
        iArr[second] = iArr[first];
        iArr[first] = tmp;

        // Secondary swap
        int n1 = first + 1, n2 = second + 1;
        tmp = iArr[n2];
        iArr[n2] = iArr[n1];
        iArr[n1] = tmp;

        // Tertiary swap
        int d1 = first + 2, d2 = second + 2;
        tmp = iArr[d2];
        iArr[d2] = iArr[d1];
        iArr[d1] = tmp;
    }
}
