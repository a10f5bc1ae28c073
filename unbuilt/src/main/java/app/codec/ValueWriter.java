/*
 * Declares the writing side of the codec, the counterpart of ValueReader: startField positions the
 * writer at an element and index, each typed write emits one value, and flush is a separate call.
 * Nested content goes through getNestedWriter, which returns another ValueWriter, or getSubWriter,
 * which returns a ValueVisitor.
 */
package app.codec;

import app.codec2.DeferredSupplier;
import app.modules.CodecModule;
import app.schema.DescriptorElement;

public interface ValueWriter {
    CodecModule getWriter();

    void startField(DescriptorElement descriptorElement, int index);

    void flush();

    ValueWriter getNestedWriter(DescriptorElement descriptorElement);

    ValueVisitor getSubWriter(DescriptorElement descriptorElement);

    void writeBoolean(boolean value);

    void writeByte(byte value);

    void writeChar(char value);

    void writeDouble(double value);

    void writeFloat(float value);

    void writeInt(int value);

    void writeLong(long value);

    void writeShort(short value);

    void writeString(String value);

    void writeValue(DeferredSupplier deferredSupplier, Object value);
}
