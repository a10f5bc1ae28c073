/*
 * Holds the state of a source and target pair tagged by a debug label, with visibility flags,
 * alpha, position and scale, and an offset and size for each side.
 */
package measure;

import androidx.compose.runtime.h3_2;

public final class LayoutInfo  {

    /**
     * The keys append " source" and " target" to debugLabel, so "Card" gives "Card source"; a null
     * label throws NullPointerException. Offsets and sizes start at -1.
     */
    public LayoutInfo(
            String debugLabel)
    {

        sourceKey = new NamedKey(debugLabel.concat(" source"));
        targetKey = new NamedKey(debugLabel.concat(" target"));

          sourceOffset = -1;
          sourceSize = -1;
          targetOffset = -1;
          targetSize = -1;
    }

    public final NamedKey sourceKey;
    public final NamedKey targetKey;

    public final androidx.compose.runtime.x1_2 isSourceVisible = h3_2.d(Boolean.TRUE);
    public final androidx.compose.runtime.x1_2 isTargetVisible = h3_2.d(Boolean.FALSE);
    public final androidx.compose.runtime.t1_2 alpha = new androidx.compose.runtime.t1_2(0.0F);
    public final androidx.compose.runtime.v1_2 position = new androidx.compose.runtime.v1_2(0L);
    public final androidx.compose.runtime.t1_2 scale = new androidx.compose.runtime.t1_2(1.0F);
    public long sourceOffset;
    public long targetOffset;
    public long sourceSize;
    public long targetSize;


}
