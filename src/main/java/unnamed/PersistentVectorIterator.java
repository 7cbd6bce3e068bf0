/*
 * A list iterator over a persistent vector whose elements are split between a trie and a tail
 * array. Positions below the trie's size are read through the trie iterator, and the remaining
 * positions are read from the tail.
 */
package unnamed;

public final class PersistentVectorIterator extends IndexedListIterator {
    public final Object[] tail;
    public final TrieIterator trieIterator;

    public PersistentVectorIterator(int index, int size, int rootShift, Object[] root, Object[] tailArr) {
        super(index, size);
        this.tail = tailArr;
        // Rounds size minus 1 down to a multiple of 32 to get the number of trie elements. For
        // size 70, 69 & -32 gives 64, so indices 64 to 69 are in the tail.
        int offset = (size - 1) & (-0x20);
        // When the starting index lies in the tail, the trie iterator's start is capped at its
        // size.
        int startIndex = index > offset ? offset : index;
        this.trieIterator = new TrieIterator(root, startIndex, offset, rootShift);
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            Log2.throwNoSuchElement();
            return null;
        }

        TrieIterator iterator = this.trieIterator;
        if (iterator.hasNext()) {
            index++;
            return iterator.next();
        }

        // Once the trie is exhausted, the index minus the trie size selects the tail slot. For
        // example, index 66 with 64 trie elements reads tail[2].
        return this.tail[(index++) - iterator.size];
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            Log2.throwNoSuchElement();
            return null;
        }

        TrieIterator iterator = this.trieIterator;
        int offset = iterator.size;
        if (index > offset) {
            int idx = --index;
            return this.tail[idx - offset];
        } else {
            index--;
            return iterator.previous();
        }
    }
}
