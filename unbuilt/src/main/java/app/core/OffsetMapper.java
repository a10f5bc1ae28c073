/*
 * Maps a long offset forward and back between two offset spaces.
 */
package app.core;

public interface OffsetMapper {
    long mapForward(long offset);

    long mapBackward(long offset);
}
