/*
 * A node that measures and places its child, and answers the child's intrinsic sizes.
 */
package unnamed;

public interface LayoutModifierNode {
    MeasureResult measure(MeasureScope receiver, Measurable measurable, long constraints);

    int minIntrinsicWidth(IntrinsicMeasureScope receiver, Measurable measurable, int height);

    int maxIntrinsicWidth(IntrinsicMeasureScope receiver, Measurable measurable, int height);

    int minIntrinsicHeight(IntrinsicMeasureScope receiver, Measurable measurable, int width);

    int maxIntrinsicHeight(IntrinsicMeasureScope receiver, Measurable measurable, int width);
}
