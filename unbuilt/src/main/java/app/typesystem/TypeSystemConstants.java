/*
 * Exposes TypeSystemDefaults.INSTANCE as a constant on every implementor of this interface.
 */
package app.typesystem;

public interface TypeSystemConstants extends TypeSystemProvider {
    public static final TypeSystemDefaults defaults = TypeSystemDefaults.INSTANCE;
}
