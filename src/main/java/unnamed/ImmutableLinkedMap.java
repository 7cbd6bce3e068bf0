/*
 * LinkedHashMap that keeps insertion order and carries an isMutable flag. clear, put, putAll and
 * remove throw UnsupportedOperationException once the flag is false. EMPTY is a shared frozen
 * instance, and mutableCopy gives an editable copy. put and putAll reject null keys and values.
 * equals and hashCode compare byte[] values by content rather than by identity.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ImmutableLinkedMap extends LinkedHashMap {
    /**
     * Built by the no-arg constructor, which leaves it mutable; the static block then freezes it.
     */
    public static final ImmutableLinkedMap EMPTY = new ImmutableLinkedMap();
    public boolean isMutable;

    static {
        EMPTY.isMutable = false;
    }

    public ImmutableLinkedMap() {
        this.isMutable = true;
    }

    // Byte arrays hash by content; enum values are not supported.
    public static int hashOf(Object obj) {
        if (!(obj instanceof byte[])) {
            if (obj instanceof ProtoEnum) {
                throw new UnsupportedOperationException();
            }
            return obj.hashCode();
        }
        byte[] bArr = (byte[]) obj;
        int length = bArr.length;
        int a = ByteHashing.hash(length, bArr, 0, length);
        // A zero content hash is mapped to 1, so a byte array never contributes 0 here.
        return a == 0 ? 1 : a;
    }

    /**
     * An empty map yields a fresh mutable map. Otherwise the copying constructor leaves isMutable
     * false, so it is set to true afterwards; the source map's flag is unchanged.
     */
    public final ImmutableLinkedMap mutableCopy() {
        if (isEmpty()) {
            return new ImmutableLinkedMap();
        }
        ImmutableLinkedMap copy = new ImmutableLinkedMap(this);
        copy.isMutable = true;
        return copy;
    }

    public final void ensureMutable() {
        if (!this.isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        if (!this.isMutable) {
            throw new UnsupportedOperationException();
        }
        super.clear();
    }

    @Override
    public final Set entrySet() {
        // An empty map returns the shared empty set instead of its own entry view.
        return isEmpty() ? Collections.EMPTY_SET : super.entrySet();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Map)) {
            return false;
        }
        Map map = (Map) obj;
        if (this == map) {
            return true;
        }
        if (size() != map.size()) {
            return false;
        }
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            if (!map.containsKey(entry.getKey())) {
                return false;
            }
            Object value = entry.getValue();
            Object obj2 = map.get(entry.getKey());
            if (!(value instanceof byte[]) || !(obj2 instanceof byte[])) {
                if (!value.equals(obj2)) {
                    return false;
                }
            } else if (!Arrays.equals((byte[]) value, (byte[]) obj2)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Sums key hash XOR value hash for each entry, so the result does not depend on entry
        // order.
        int i = 0;
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            int keyHash = hashOf(entry.getKey());
            i += hashOf(entry.getValue()) ^ keyHash;
        }
        return i;
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        if (!this.isMutable) {
            throw new UnsupportedOperationException();
        }
        // getClass() throws NullPointerException for a null key or value before anything is
        // stored.
        obj.getClass();
        obj2.getClass();
        return super.put(obj, obj2);
    }

    @Override
    public final void putAll(Map map) {
        if (!this.isMutable) {
            throw new UnsupportedOperationException();
        }
        // Every key and value is checked first, so a null anywhere throws before any entry is
        // copied.
        for (Object obj : map.keySet()) {
            obj.getClass();
            Object obj2 = map.get(obj);
            obj2.getClass();
        }
        super.putAll(map);
    }

    @Override
    public final Object remove(Object obj) {
        if (!this.isMutable) {
            throw new UnsupportedOperationException();
        }
        return super.remove(obj);
    }

    /**
     * Leaves isMutable at its default false, so a map made this way is frozen until a caller sets
     * the flag.
     */
    public ImmutableLinkedMap(Map map) {
        super(map);
    }
}
