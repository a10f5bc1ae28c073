/*
 * Declares what a placed layout node exposes: its size, whether it is attached, and its parent. It
 * also declares conversions of positions between the node's own space and the window, root, screen
 * or another node, plus matrix forms that fill a float array the caller passes in.
 */
package measure;

import geometry.Rect;

/**
 * Coordinate transformations between layout nodes.
 */
public interface LayoutCoordinates {
    long size();

    boolean isAttached();

    LayoutCoordinates parent();

    long windowToLocal(long windowCoords);

    long localToWindow(long localCoords);

    long rootToLocal(long rootCoords);

    long localToRoot(long localCoords);

    Rect localBoundingBoxOf(
            LayoutCoordinates sourceCoordinates,
            boolean clipBounds);

    long localPositionOf(LayoutCoordinates sourceCoordinates, long relativeToSource);

    void transformFrom(LayoutCoordinates sourceCoordinates, float[] matrix);

    void transformToScreen(float[] matrix);

    long localToScreen(long localCoords);
}
