/*
 * View of length elements of parent starting at offset, sharing the parent's storage without
 * copying.
 */
package util.immutable;

import ge.Preconditions;

public final class SubImmutableList extends ImmutableList {
    public final transient int length;
    public final ImmutableList parent;
    public final transient int offset;

    public SubImmutableList(ImmutableList parent, int offset, int length) {
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    public Object[] internalArray() {
        return this.parent.internalArray();
    }

    public Object get(int index) {
        // The index is checked against this view's length, not the parent's size, before it is
        // shifted by offset.
        Preconditions.checkElementIndex(index, this.length);
        return this.parent.get(index + this.offset);
    }

    @Override
    public int internalArrayStart() {
        // Bounds are counted in the parent's array: with parent start 0, offset 2 and length 3,
        // this view covers slots 2 up to but not including 5.
        return this.parent.internalArrayStart() + this.offset;
    }

    @Override
    public int internalArrayEnd() {
        return this.parent.internalArrayStart() + this.offset + this.length;
    }

    public ImmutableList subList(int fromIndex, int toIndex) {
        Preconditions.checkPositionIndexes(fromIndex, toIndex, this.length);
        var immutableList = this.parent;
        var n = this.offset;
        // The range is resolved against parent directly: with offset 2, subList(1, 3) becomes
        // parent.subList(3, 5).
        return immutableList.subList(fromIndex + n, toIndex + n);
    }

    public int size() {
        return this.length;
    }
}
