/*
 * Holds two eagerly created singletons: its own INSTANCE and a shared DefaultTypeSystem.
 */
package app.typesystem;

public final class TypeSystemDefaults {
    public static final TypeSystemDefaults INSTANCE = new TypeSystemDefaults();
    public static final DefaultTypeSystem defaults = new DefaultTypeSystem();
}
