/*
 * Declares a read handle over one value, with presence checks, a getter for each primitive type,
 * String and generic Object form, and per-descriptor-element methods that derive a new accessor, a
 * size or a nested ValueReader.
 */
package app.codec;

import app.codec2.DeferredSupplier;
import app.schema.DescriptorElement;

public interface ValueAccessor {
    ValueAccessor newInstanceFor(DescriptorElement descriptorElement);

    boolean isEmpty();

    boolean isPresent();

    double getDoubleValue();

    float getFloatValue();

    int getIntValue();

    int getSize(DescriptorElement descriptorElement);

    long getLongValue();

    short getShortValue();

    byte getByteValue();

    char getCharValue();

    String getStringValue();

    ValueReader getSubReader(DescriptorElement descriptorElement);

    Object getValue(DeferredSupplier deferredSupplier);
}
