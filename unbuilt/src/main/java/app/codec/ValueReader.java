/*
 * Declares the reading side of the codec: each typed read takes a schema element, either a
 * DescriptorElement or a FieldInfo depending on the method, plus an index, and returns one value.
 * The two object reads also take a DeferredSupplier and a previous value, and skipValue and
 * readSize work on the element alone with no index. getDescriptor exposes the CodecModule the
 * reader belongs to.
 */
package app.codec;

import app.codec2.DeferredSupplier;
import app.fields.FieldInfo;
import app.modules.CodecModule;
import app.schema.DescriptorElement;

public interface ValueReader {
    CodecModule getDescriptor();

    /**
     * Returns a ValueAccessor, whose getSubReader hands back a ValueReader again, so nested
     * structures pass back and forth between the two interfaces.
     */
    ValueAccessor readNested(FieldInfo fieldInfo, int index);

    Object readObject(DescriptorElement descriptorElement, int index, DeferredSupplier deferredSupplier, Object previous);

    Object readObjectOrNull(DescriptorElement descriptorElement, int index, DeferredSupplier deferredSupplier, Object previous);

    boolean readBoolean(DescriptorElement descriptorElement, int index);

    byte readByte(FieldInfo fieldInfo, int index);

    char readChar(FieldInfo fieldInfo, int index);

    double readDouble(DescriptorElement descriptorElement, int index);

    float readFloat(DescriptorElement descriptorElement, int index);

    int readInt(DescriptorElement descriptorElement, int index);

    long readLong(DescriptorElement descriptorElement, int index);

    short readShort(FieldInfo fieldInfo, int index);

    String readString(DescriptorElement descriptorElement, int index);

    void skipValue(DescriptorElement descriptorElement);

    int readSize(DescriptorElement descriptorElement);
}
