/*
 * A SlotReusePolicy that empties the whole set when asked to clear slots and treats no two slot
 * ids as equivalent.
 */
package measure;

import collection.SlotIdSet;

public final class ReusedSlotId implements SlotReusePolicy {
    public static final ReusedSlotId INSTANCE = new ReusedSlotId(0);
    public final int kind;

    public ReusedSlotId(int kind) {
        this.kind = kind;
    }

    /**
     * Each size holds its width in the high 32 bits and its height in the low 32 bits, as float
     * bits. Going from an old 100 x 50 to a new 50 x 50 gives ratios 0.5 and 1.0, so 0.5 fills
     * both halves; a zero old side yields infinity or NaN.
     */
    public long minScaleRatio(long oldSize, long newSize) {
        float oldWidth = Float.intBitsToFloat((int) (oldSize >> 32));
        float oldHeight = Float.intBitsToFloat((int) (oldSize & 0xFFFFFFFFL));
        float newWidth = Float.intBitsToFloat((int) (newSize >> 32));
        float newHeight = Float.intBitsToFloat((int) (newSize & 0xFFFFFFFFL));

        float minRatio = Math.min(newWidth / oldWidth, newHeight / oldHeight);
        // same ratio packed into both halves
        long packed = (long) Float.floatToRawIntBits(minRatio) << 32 | Float.floatToRawIntBits(minRatio) & 0xFFFFFFFFL;
        int stable = ScaleFactor.stable;
        return packed;
    }

    @Override
    public void clearSlots(SlotIdSet target) {
        target.clear();
    }

    @Override
    public boolean areEquivalent(Object target, Object other) {
        return false;
    }

    @Override
    public String toString() {
        // Only kind 3 names itself; INSTANCE has kind 0 and so uses Object's default string.
        switch (kind) {
            case 3:
                return "ReusedSlotId";
            default:
                return super.toString();
        }
    }
}
