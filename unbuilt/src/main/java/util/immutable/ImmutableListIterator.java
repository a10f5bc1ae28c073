/*
 * Read-only ListIterator over an ImmutableList, with a cursor that sits between elements from 0 up
 * to the size taken at construction. next reads then advances, and previous steps back then reads.
 */
package util.immutable;

import com.google.common.collect.p_2;

import java.util.ListIterator;
import java.util.NoSuchElementException;

import ge.Preconditions;

public final class ImmutableListIterator extends p_2 implements ListIterator {
    public final ImmutableList list;
    public final int size;
    public int index;

    public ImmutableListIterator(ImmutableList list, int index) {
        super(1);
        int size = list.size();
        // The cursor may equal the size, meaning after the last element: for a list of 3 the valid
        // starts are 0 to 3, and 4 throws.
        if (index >= 0 && index <= size) {
            this.size = size;
            this.index = index;
            this.list = list;
        } else {
            throw new IndexOutOfBoundsException(Preconditions.badPositionIndex("index", index, size));
        }
    }

    /**
     * add and set always throw because the underlying list cannot change.
     */
    public void add(Object object) {
        throw new UnsupportedOperationException();
    }

    public Object elementAt(int index) {
        return this.list.get(index);
    }

    public boolean hasNext() {
        return this.index < this.size;
    }

    public boolean hasPrevious() {
        return this.index > 0;
    }

    public Object next() {
        if (hasNext()) {
            var object = this.elementAt(this.index);
            ++this.index;
            return object;
        } else {
            throw new NoSuchElementException();
        }
    }

    public int nextIndex() {
        return this.index;
    }

    public Object previous() {
        if (this.hasPrevious()) {
            // Stepping back before the read means next followed by previous returns the same
            // element twice.
            --this.index;
            return this.elementAt(this.index);
        } else {
            throw new NoSuchElementException();
        }
    }

    public int previousIndex() {
        // At the start this yields -1, as ListIterator requires.
        return this.index - 1;
    }

    public void set(Object object) {
        throw new UnsupportedOperationException();
    }
}
