/*
 * Adds nothing to TaggedHolder; the int and both objects pass straight through.
 */
package util.immutable;

import app.core.TaggedHolder;

public final class IndexedImmutableEntry extends TaggedHolder {
    public IndexedImmutableEntry(int n, Object object, Object object2) {
        super(n, object, object2);
    }
}
