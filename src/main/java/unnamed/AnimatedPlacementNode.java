/*
 * Layout node that animates a child's size and offset while an enter/exit transition runs. A
 * lookahead pass only measures the child and stores its size in lastSize. A main pass with
 * isEnabled returning true builds the layer animation states, animates the size toward lastSize
 * (or the measured size when none is stored), clamps it to the incoming constraints, adds an
 * animated offset, and places the child aligned inside those bounds. With isEnabled false, the
 * child is measured and placed unchanged. reset clears lastSize, and the intrinsic measurements
 * pass straight through to the child.
 */
package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class AnimatedPlacementNode extends ModifierNode implements LayoutModifierNode {
    public DeferredAnimation sizeAnimation;
    public DeferredAnimation offsetAnimation;
    public Alignment currentAlignment;
    public Transition transitionState;
    public EnterTransition enter;
    public GraphicsLayerSpec layerSpec;
    /**
     * Packed size from the latest lookahead pass; INVALID_SIZE means none has been recorded.
     */
    public long lastSize;
    public ExitTransition exit;
    /**
     * Passed as the first argument to the size animation's animate call in every enabled main
     * pass.
     */
    public final NodeSpecLambda sizeTransitionSpec;
    /**
     * Read on every main pass; it chooses between the animated path and plain measure-and-place.
     */
    public Function0 isEnabled;

    public AnimatedPlacementNode(Transition transitionState, DeferredAnimation sizeAnimation, DeferredAnimation offsetAnimation, EnterTransition enter, ExitTransition exit, Function0 enabled, GraphicsLayerSpec layerSpec) {
        this.transitionState = transitionState;
        this.sizeAnimation = sizeAnimation;
        this.offsetAnimation = offsetAnimation;
        this.enter = enter;
        this.exit = exit;
        this.isEnabled = enabled;
        this.layerSpec = layerSpec;
        // Starting at the sentinel makes the first enabled pass target the measured size until a
        // lookahead pass records one.
        this.lastSize = AnimationConstants.INVALID_SIZE;
        ConstraintsUtil.createConstraints(0, 0, 15);
        this.sizeTransitionSpec = new NodeSpecLambda(this, 0);
        new NodeSpecLambda(this, 1);
    }

    /**
     * The intrinsic measurements ignore the animation and report the child's own values.
     */
    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope receiver, Measurable measurable, int i) {
        return measurable.minIntrinsicWidth(i);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope receiver, Measurable measurable, int i) {
        return measurable.maxIntrinsicWidth(i);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope receiver, Measurable measurable, int i) {
        return measurable.minIntrinsicHeight(i);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope receiver, Measurable measurable, int i) {
        return measurable.maxIntrinsicHeight(i);
    }

    @Override
    public final void reset() {
        // Afterwards, main passes target the measured size again until the next lookahead pass
        // stores a new one.
        this.lastSize = AnimationConstants.INVALID_SIZE;
    }

    public final Alignment resolveEffect() {
        if (!this.transitionState.getSegment().isTransitioningTo(EnterExitState.PreEnter, EnterExitState.Visible)) {
            TransitionData state = this.exit.data;
        } else {
            TransitionData state = this.exit.data;
        }
        return null;
    }

    @Override
    public final MeasureResult measure(MeasureScope receiver, Measurable measurable, long constraints) {
        // When the transition is at rest, the alignment is cleared. Otherwise it is resolved once,
        // falls back to Alignments.DEFAULT, and stays fixed for the rest of the transition.
        if (this.transitionState.getCurrentState() == this.transitionState.targetState.getValue()) {
            this.currentAlignment = null;
        } else if (this.currentAlignment == null) {
            Alignment resolvedEffect = this.resolveEffect();
            this.currentAlignment = resolvedEffect == null ? Alignments.DEFAULT : resolvedEffect;
        }
        boolean isLookingAhead = receiver.isLookingAhead();
        Map alignmentLines = MapsKt.emptyMap();
        if (isLookingAhead) {
            Placeable placeable = measurable.measure(constraints);
            long lookaheadSize = IntSizes.of(placeable.width, placeable.height);
            this.lastSize = lookaheadSize;
            // The packed size keeps the width in the high 32 bits and the height in the low 32:
            // width 100 and height 40 unpack as 100 by shifting and 40 by masking.
            return receiver.layout((int) (lookaheadSize >> 32), (int) (lookaheadSize & 4294967295L), alignmentLines, new PlaceableAction(placeable, 2));
        }
        if ((Boolean) isEnabled.invoke()) {
            GraphicsLayerSpec layerSpec = this.layerSpec;
            DeferredAnimation enterAnimation = layerSpec.enterAnimation;
            DeferredAnimation exitAnimation = layerSpec.exitAnimation;
            Transition layerTransition = layerSpec.transition;
            EnterTransition enter = layerSpec.enter;
            TransitionData enterData = enter.data;
            ExitTransition exit = layerSpec.exit;
            DeferredAnimation originAnimation = layerSpec.originAnimation;
            State enterState = enterAnimation != null
                    ? enterAnimation.animate(new EnterExitLambda(enter, exit, 0), new EnterExitLambda(enter, exit, 1))
                    : null;
            State exitState = exitAnimation != null
                    ? exitAnimation.animate(new EnterExitLambda(enter, exit, 2), new EnterExitLambda(enter, exit, 3))
                    : null;
            TransformOrigin transformOrigin;
            // Before entering, the enter scale's origin is preferred over the exit's; in any other
            // state, the exit's is preferred. The result is null when neither has a scale.
            if (layerTransition.getCurrentState() == EnterExitState.PreEnter) {
                Scale enterScale = enterData.scale;
                if (enterScale != null) {
                    transformOrigin = new TransformOrigin(enterScale.transformOrigin);
                } else {
                    Scale exitScale = exit.data.scale;
                    if (exitScale != null) {
                        transformOrigin = new TransformOrigin(exitScale.transformOrigin);
                    } else {
                        transformOrigin = null;
                    }
                }
            } else {
                Scale exitScale = exit.data.scale;
                if (exitScale != null) {
                    transformOrigin = new TransformOrigin(exitScale.transformOrigin);
                } else {
                    Scale enterScale = enterData.scale;
                    if (enterScale != null) {
                        transformOrigin = new TransformOrigin(enterScale.transformOrigin);
                    } else {
                        transformOrigin = null;
                    }
                }
            }
            State originState = originAnimation != null
                    ? originAnimation.animate(TransitionSpecs.ORIGIN_SPEC, new LayerBlockLambda(transformOrigin, enter, exit, 4))
                    : null;
            // Bundles the enter, exit and origin states, any of which may be null, into the block
            // applied when the child is placed.
            LayerBlockLambda layerBlock = new LayerBlockLambda(enterState, exitState, originState, 3);
            Placeable placeable = measurable.measure(constraints);
            long measuredSize = IntSizes.of(placeable.width, placeable.height);
            long targetSize;
            // The lookahead size is the target when one exists; otherwise the size just measured
            // is used.
            if (!IntSize.equals(this.lastSize, AnimationConstants.INVALID_SIZE)) {
                targetSize = this.lastSize;
            } else {
                targetSize = measuredSize;
            }
            DeferredAnimation sizeAnimation = this.sizeAnimation;
            State animatedSize;
            if (sizeAnimation != null) {
                TargetLambda sizeTarget = new TargetLambda(this, targetSize, 0);
                animatedSize = sizeAnimation.animate(this.sizeTransitionSpec, sizeTarget);
            } else {
                animatedSize = null;
            }
            // The animated size, or the measured size when there is no size animation, is clamped
            // to the constraints and becomes the reported layout size.
            long constrainedSize = ConstraintsUtil.constrain(constraints, animatedSize != null ? ((IntSize) animatedSize.getValue()).packedValue : measuredSize);
            DeferredAnimation offsetAnimation = this.offsetAnimation;
            // With no offset animation the extra offset is 0.
            long offsetDelta = offsetAnimation != null
                    ? ((IntOffset) offsetAnimation.animate(TransitionSpecs.OFFSET_SPEC, new TargetLambda(this, targetSize, 1)).getValue()).packedValue
                    : 0L;
            Alignment alignment = this.currentAlignment;
            // Aligns the target size within the constrained size, always left-to-right; with no
            // alignment the offset is 0.
            long offset = IntOffset.plus(alignment != null ? alignment.align(targetSize, constrainedSize, LayoutDirection.Ltr) : 0L, 0L);
            return receiver.layout((int) (constrainedSize >> 32), (int) (constrainedSize & 4294967295L), alignmentLines, new LayerPlaceAction(placeable, offset, offsetDelta, layerBlock, 1));
        }
        // With the animation disabled, the child keeps its measured size and receives no layer
        // block.
        Placeable placeable = measurable.measure(constraints);
        return receiver.layout(placeable.width, placeable.height, alignmentLines, new PlaceableAction(placeable, 3));
    }

}
