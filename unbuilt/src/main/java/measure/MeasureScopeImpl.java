/*
 * Pairs a density source with a fixed layout direction for measuring. Every unit and density query
 * forwards to the wrapped scope, and only getLayoutDirection answers from this object. layout
 * clamps and checks the requested size, then returns a ProgressTarget carrying that size with the
 * alignment lines and placement block.
 */
package measure;

import java.util.Map;

import checks.InlineChecks;
import kotlin.jvm.functions.Function1;
import unit.LayoutDirection;

public final class MeasureScopeImpl implements LayoutMeasureScope, IntrinsicMeasureScope {
    /**
     * Any IntrinsicMeasureScope, despite the field's name; all conversions, font scale and
     * isLookingAhead come from it, so results match the scope this object was built from.
     */
    public final IntrinsicMeasureScope density;
    public final LayoutDirection layoutDirection;

    /**
     * layoutDirection takes precedence over whatever direction density reports; IntrinsicMeasurer
     * passes the caller's own direction here.
     */
    public MeasureScopeImpl(IntrinsicMeasureScope density, LayoutDirection layoutDirection) {
        this.density = density;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public final float getDensity() {
        return density.getDensity();
    }

    @Override
    public final long toSize(long j0) {
        return density.toSize(j0);
    }

    @Override
    public final long dpToSp(float f) {
        return density.dpToSp(f);
    }

    @Override
    public final float dpToPx(float j0) {
        return density.dpToPx(j0);
    }

    @Override
    public final float toDp(int j0) {
        return density.toDp(j0);
    }

    @Override
    public final float pxToDp(float j0) {
        return density.pxToDp(j0);
    }

    @Override
    public final int roundSpToPx(long j0) {
        return density.roundSpToPx(j0);
    }

    @Override
    public final float spToPx(long j0) {
        return density.spToPx(j0);
    }

    @Override
    public final int roundDpToPx(float j0) {
        return density.roundDpToPx(j0);
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return layoutDirection;
    }

    @Override
    public final float getFontScale() {
        return density.getFontScale();
    }

    @Override
    public final long toDpSize(long j0) {
        return density.toDpSize(j0);
    }

    @Override
    public final float spToDp(long j0) {
        return density.spToDp(j0);
    }

    @Override
    public final boolean isLookingAhead() {
        return density.isLookingAhead();
    }

    @Override
    public final long pxToSp(float j0) {
        return density.pxToSp(j0);
    }

    @Override
    public final MeasureResult layout(
            int width, int height, Map alignmentLines,
            Function1 placementBlock, Function1 rulers) {

        // Negative sizes become 0 before the range check, so a request of -5 x 10 lays out as 0 x
        // 10 rather than failing.
        width = width < 0 ? 0 : width;
        height = height < 0 ? 0 : height;

        // each dimension has to fit into 24 bits
        if ((width & -16777216) != 0 || (height & -16777216) != 0) {
            // The mask -16777216 keeps only the bits above the low 24, so 16777215 passes and
            // 16777216 is reported through InlineChecks.throwIllegalArgument.
            InlineChecks.throwIllegalArgument("Size(" + width + " x "
                    + height + ") is out of range. Each "
                    + "dimension must be between 0 and 16777215.");
        }

        return new ProgressTarget(width, height, alignmentLines, placementBlock);
    }
}
