package app.holder;

import api.Holder;

/**
 * Owns a {@link ResourceStore}.
 */
public final class ResourceHolder implements Holder {
    /**
     * Each holder creates its own store once; the field is never reassigned.
     */
    public final ResourceStore store = new ResourceStore();
}
