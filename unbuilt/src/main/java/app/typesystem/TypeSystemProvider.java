package app.typesystem;

public interface TypeSystemProvider {
    /**
     * This is evaluated once, when the interface is initialized. It is the same object as
     * TypeSystemDefaults.defaults.
     */
    public static final DefaultTypeSystem instance = createInstance();

    // Touches TypeSystemConstants first so that it is initialized before the shared defaults are read.
    static DefaultTypeSystem createInstance() {
        TypeSystemConstants.defaults.getClass();
        return TypeSystemDefaults.defaults;
    }
}
