/*
 * Derives the four intrinsic sizes of a layout from one abstract method, measureChildren. Each
 * default method wraps every child of every group in an IntrinsicMeasurableWrapper tagged Min or
 * Max and Width or Height, and builds constraints from the given extent. It then calls
 * measureChildren with a MeasureScopeImpl that forwards to the caller's scope and keeps its layout
 * direction. The width methods read the result's width and the height methods its height, so an
 * implementer writes the layout logic only once.
 */
package measure;

import java.util.ArrayList;
import java.util.List;

import unit.Constraints;

public interface IntrinsicMeasurer {
    /**
     * The nested list keeps its grouping: child c of group g in the input becomes child c of group
     * g in the wrapped list that measureChildren receives.
     */
    default int maxIntrinsicHeight(IntrinsicMeasureScope n,
                                   List<? extends List<? extends IntrinsicMeasurable>> list,
                                   int i) {

        // Capacities match the input sizes. An empty list yields an empty group list, and
        // measureChildren still runs with it.
        ArrayList<ArrayList<IntrinsicMeasurableWrapper>> allResults = new ArrayList<>(list.size());
        for (int index = 0, size = list.size(); index < size; index++) {
            List<? extends IntrinsicMeasurable> measurables = list.get(index);
            ArrayList<IntrinsicMeasurableWrapper> destination =
                    new ArrayList<>(measurables.size());
            for (int childIndex = 0, sizeInner = measurables.size(); childIndex < sizeInner; childIndex++) {
                IntrinsicMeasurable child = measurables.get(childIndex);
                // Each child is wrapped rather than passed as is, tagged Max and Height with a
                // final argument of 0; the children keep their order.
                destination.add(new IntrinsicMeasurableWrapper(child, IntrinsicMinMax.Max, IntrinsicWidthHeight.Height, 0));
            }
            allResults.add(destination);
        }
        // Both height queries build constraints as (i, 0, 13) and both width queries as (0, i, 7),
        // so i goes into the first slot here and into the second slot for widths.
        long constraints = Constraints.create(i, 0, 13);

        // The wrapping scope takes both density and layout direction from n, so conversions made
        // inside measureChildren match the caller's.
        return measureChildren(
                new MeasureScopeImpl(n,
                        n.getLayoutDirection()), allResults, constraints).getHeight();
    }

    /**
     * Same steps as maxIntrinsicHeight, with children tagged Max and Width, i placed in the second
     * constraint slot, and the result's width returned.
     */
    default int maxIntrinsicWidth(IntrinsicMeasureScope n,
                                  List<? extends List<? extends IntrinsicMeasurable>> list,
                                  int i) {

        ArrayList<ArrayList<IntrinsicMeasurableWrapper>> allResults = new ArrayList<>(list.size());
        for (int index = 0, size = list.size(); index < size; index++) {
            List<? extends IntrinsicMeasurable> measurables = list.get(index);
            ArrayList<IntrinsicMeasurableWrapper> destination =
                    new ArrayList<>(measurables.size());
            for (int childIndex = 0, sizeInner = measurables.size();
                 childIndex < sizeInner; childIndex++) {
                IntrinsicMeasurable child = measurables.get(childIndex);
                destination.add(new IntrinsicMeasurableWrapper(child, IntrinsicMinMax.Max, IntrinsicWidthHeight.Width, 0));
            }
            allResults.add(destination);
        }
        long constraints = Constraints.create(0, i, 7);

        return measureChildren(
                new MeasureScopeImpl(n,
                        n.getLayoutDirection()), allResults, constraints).getWidth();
    }

    /**
     * Differs from maxIntrinsicWidth only in tagging children Min.
     */
    default int minIntrinsicWidth(IntrinsicMeasureScope n,
                                  List<? extends List<? extends IntrinsicMeasurable>> list,
                                  int i) {

        ArrayList<ArrayList<IntrinsicMeasurableWrapper>> allResults = new ArrayList<>(list.size());
        for (int index = 0, size = list.size(); index < size; index++) {
            List<? extends IntrinsicMeasurable> measurables = list.get(index);
            ArrayList<IntrinsicMeasurableWrapper> destination =
                    new ArrayList<>(measurables.size());
            for (int childIndex = 0, sizeInner = measurables.size(); childIndex < sizeInner; childIndex++) {
                IntrinsicMeasurable child = measurables.get(childIndex);
                destination.add(new IntrinsicMeasurableWrapper(child, IntrinsicMinMax.Min, IntrinsicWidthHeight.Width, 0));
            }
            allResults.add(destination);
        }
        long constraints = Constraints.create(0, i, 7);

        return measureChildren(
                new MeasureScopeImpl(n,
                        n.getLayoutDirection()), allResults, constraints).getWidth();
    }

    /**
     * Differs from maxIntrinsicHeight only in tagging children Min.
     */
    default int minIntrinsicHeight(IntrinsicMeasureScope n,
                                   List<? extends List<? extends IntrinsicMeasurable>> list,
                                   int i) {

        ArrayList<ArrayList<IntrinsicMeasurableWrapper>> allResults = new ArrayList<>(list.size());
        for (int index = 0, size = list.size(); index < size; index++) {
            List<? extends IntrinsicMeasurable> measurables = list.get(index);
            ArrayList<IntrinsicMeasurableWrapper> destination =
                    new ArrayList<>(measurables.size());
            for (int childIndex = 0, sizeInner = measurables.size(); childIndex < sizeInner; childIndex++) {
                IntrinsicMeasurable child = measurables.get(childIndex);
                destination.add(new IntrinsicMeasurableWrapper(child, IntrinsicMinMax.Min, IntrinsicWidthHeight.Height, 0));
            }
            allResults.add(destination);
        }
        long constraints = Constraints.create(i, 0, 13);

        return measureChildren(
                new MeasureScopeImpl(n,
                        n.getLayoutDirection()), allResults, constraints).getHeight();
    }

    /**
     * The one method implementers must supply. It receives the groups in input order and the
     * constraints as a long, and its MeasureResult supplies the reported width or height.
     */
    MeasureResult measureChildren(
            LayoutMeasureScope nodeScopeMeasure,
            List<ArrayList<IntrinsicMeasurableWrapper>> measurableAndDimensions,
            long constraint);
}
