/*
 * Declares a field sink: beginMessage opens a message for a descriptor element, hasField tests a
 * field, and mergeField merges a value in.
 */
package app.codec;

import app.codec2.DeferredSupplier;
import app.schema.DescriptorElement;

public interface ValueVisitor {
    void beginMessage(DescriptorElement descriptorElement);

    boolean hasField(DescriptorElement descriptorElement);

    void mergeField(DescriptorElement descriptorElement, int index, DeferredSupplier deferredSupplier, Object value);
}
