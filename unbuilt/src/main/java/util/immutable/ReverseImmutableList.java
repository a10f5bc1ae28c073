/*
 * Reversed view that maps index i to size - 1 - i in the wrapped list without copying; for size 5,
 * get(0) reads original.get(4).
 */
package util.immutable;

import ge.Preconditions;

public final class ReverseImmutableList extends ImmutableList {
    public final transient ImmutableList original;

    public ReverseImmutableList(ImmutableList original) {
        this.original = original;
    }

    public boolean contains(Object object) {
        return this.original.contains(object);
    }

    public Object get(int index) {
        Preconditions.checkElementIndex(index, this.original.size());
        return this.original.get(this.original.size() - 1 - index);
    }

    public int indexOf(Object object) {
        // The first match in reversed order is the last match in the original, so lastIndexOf is
        // used and its position is mirrored.
        var n = this.original.lastIndexOf(object);
        return n >= 0 ? this.original.size() - 1 - n : -1;
    }

    public int lastIndexOf(Object object) {
        var n = this.original.indexOf(object);
        return n >= 0 ? this.original.size() - 1 - n : -1;
    }

    @Override
    public ImmutableList reverse() {
        // Reversing this view gives back the wrapped list rather than adding a second layer.
        return this.original;
    }

    public ImmutableList subList(int fromIndex, int toIndex) {
        Preconditions.checkPositionIndexes(fromIndex, toIndex, this.original.size());
        // The range is mirrored: for size 5, subList(1, 3) takes original.subList(2, 4) and
        // reverses it, giving the elements at original indices 3 then 2.
        return this.original
                .subList(this.original.size() - toIndex, this.original.size() - fromIndex)
                .reverse();
    }

    public int size() {
        return this.original.size();
    }
}
