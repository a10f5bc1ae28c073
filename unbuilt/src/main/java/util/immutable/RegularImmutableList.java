/*
 * ImmutableList backed by an array whose first length slots hold the elements. The array may be
 * longer, so every bound uses length, and EMPTY is a shared list with no elements.
 */
package util.immutable;

import java.util.Objects;

import ge.Preconditions;

public final class RegularImmutableList extends ImmutableList {
    public static final RegularImmutableList EMPTY = new RegularImmutableList(0, new Object[0]);
    public final transient Object[] elements;
    public final transient int length;

    public RegularImmutableList(int length, Object[] elements) {
        this.elements = elements;
        this.length = length;
    }

    public Object[] internalArray() {
        return this.elements;
    }

    public Object get(int n) {
        Preconditions.checkElementIndex(n, this.length);
        // The index is checked against length rather than the array size, and a null slot throws
        // NullPointerException instead of being returned.
        return Objects.requireNonNull(this.elements[n]);
    }

    @Override
    public int internalArrayStart() {
        return 0;
    }

    @Override
    public int internalArrayEnd() {
        return this.length;
    }

    @Override
    public int copyIntoArray(Object[] dataMap) {
        // Copies to the target from position 0 and returns the count written.
        System.arraycopy(this.elements, 0, dataMap, 0, this.length);
        return this.length;
    }

    public int size() {
        return this.length;
    }
}
