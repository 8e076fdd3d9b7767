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

import kotlin.jvm.functions.Function0;

public final class AnimatedPlacementNode extends ModifierNode implements LayoutModifierNode {
    public DeferredAnimation enterTransition;
    public DeferredAnimation exitTransition;
    public Alignment currentAlignment;
    public Transition transitionState;
    public EnterTransition transitionData;
    public GraphicsLayerSpec sizeData;
    /**
     * Packed size from the latest lookahead pass; INVALID_SIZE means none has been recorded.
     */
    public long lastSize;
    public ExitTransition enterExitData;
    /**
     * Passed as the first argument to the size animation's animate call in every enabled main
     * pass.
     */
    public final NodeSpecLambda opacityModifierSizeCallback;
    /**
     * Read on every main pass; it chooses between the animated path and plain measure-and-place.
     */
    public Function0 isEnabled;

    public AnimatedPlacementNode(Transition transitionState, DeferredAnimation enterTransition, DeferredAnimation exitTransition, EnterTransition transitionData, ExitTransition enterExitData, Function0 enabled, GraphicsLayerSpec sizeData) {
        this.transitionState = transitionState;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.transitionData = transitionData;
        this.enterExitData = enterExitData;
        this.isEnabled = enabled;
        this.sizeData = sizeData;
        // Starting at the sentinel makes the first enabled pass target the measured size until a
        // lookahead pass records one.
        this.lastSize = AnimationConstants.INVALID_SIZE;
        ConstraintsUtil.createConstraints(0, 0, 15);
        this.opacityModifierSizeCallback = new NodeSpecLambda(this, 0);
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
            TransitionData state = this.enterExitData.data;
        } else {
            TransitionData state = this.enterExitData.data;
        }
        return null;
    }

    @Override
    public final MeasureResult measure(MeasureScope receiver, Measurable measurable, long j) {
        // When the transition is at rest, the alignment is cleared. Otherwise it is resolved once,
        // falls back to Alignments.DEFAULT, and stays fixed for the rest of the transition.
        if (this.transitionState.getCurrentState() == this.transitionState.targetState.getValue()) {
            this.currentAlignment = null;
        } else if (this.currentAlignment == null) {
            Alignment resolvedEffect = this.resolveEffect();
            this.currentAlignment = resolvedEffect == null ? Alignments.DEFAULT : resolvedEffect;
        }
        boolean isLookingAhead = receiver.isLookingAhead();
        EmptyMap alignmentLines = EmptyMap.INSTANCE;
        if (isLookingAhead) {
            Placeable measuredSize = measurable.measure(j);
            long lookaheadSize = IntSizes.of(measuredSize.width, measuredSize.height);
            this.lastSize = lookaheadSize;
            // The packed size keeps the width in the high 32 bits and the height in the low 32:
            // width 100 and height 40 unpack as 100 by shifting and 40 by masking.
            return receiver.layout((int) (lookaheadSize >> 32), (int) (lookaheadSize & 4294967295L), alignmentLines, new PlaceableAction(measuredSize, 2));
        }
        if ((Boolean) isEnabled.invoke()) {
            GraphicsLayerSpec layerSpec = this.sizeData;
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
            TransformOrigin transitionSideAlignment;
            // Before entering, the enter scale's origin is preferred over the exit's; in any other
            // state, the exit's is preferred. The result is null when neither has a scale.
            if (layerTransition.getCurrentState() == EnterExitState.PreEnter) {
                Scale enterScale = enterData.scale;
                if (enterScale != null) {
                    transitionSideAlignment = new TransformOrigin(enterScale.transformOrigin);
                } else {
                    Scale exitScale = exit.data.scale;
                    if (exitScale != null) {
                        transitionSideAlignment = new TransformOrigin(exitScale.transformOrigin);
                    } else {
                        transitionSideAlignment = null;
                    }
                }
            } else {
                Scale exitScale = exit.data.scale;
                if (exitScale != null) {
                    transitionSideAlignment = new TransformOrigin(exitScale.transformOrigin);
                } else {
                    Scale enterScale = enterData.scale;
                    if (enterScale != null) {
                        transitionSideAlignment = new TransformOrigin(enterScale.transformOrigin);
                    } else {
                        transitionSideAlignment = null;
                    }
                }
            }
            State originState = originAnimation != null
                    ? originAnimation.animate(TransitionSpecs.ORIGIN_SPEC, new LayerBlockLambda(transitionSideAlignment, enter, exit, 4))
                    : null;
            // Bundles the enter, exit and origin states, any of which may be null, into the block
            // applied when the child is placed.
            LayerBlockLambda layerBlock = new LayerBlockLambda(enterState, exitState, originState, 3);
            Placeable placeable = measurable.measure(j);
            long measuredSize = IntSizes.of(placeable.width, placeable.height);
            long targetSize;
            // The lookahead size is the target when one exists; otherwise the size just measured
            // is used.
            if (!IntSize.equals(this.lastSize, AnimationConstants.INVALID_SIZE)) {
                targetSize = this.lastSize;
            } else {
                targetSize = measuredSize;
            }
            DeferredAnimation sizeAnimation = this.enterTransition;
            State animatedSize;
            if (sizeAnimation != null) {
                TargetLambda sizeTarget = new TargetLambda(this, targetSize, 0);
                // The field named enterTransition drives the size animation, and exitTransition
                // drives the offset animation below.
                animatedSize = sizeAnimation.animate(this.opacityModifierSizeCallback, sizeTarget);
            } else {
                animatedSize = null;
            }
            // The animated size, or the measured size when there is no size animation, is clamped
            // to the constraints j and becomes the reported layout size.
            long constrainedSize = ConstraintsUtil.constrain(j, animatedSize != null ? ((IntSize) animatedSize.getValue()).packedValue : measuredSize);
            DeferredAnimation offsetAnimation = this.exitTransition;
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
        Placeable measurableContent = measurable.measure(j);
        return receiver.layout(measurableContent.width, measurableContent.height, alignmentLines, new PlaceableAction(measurableContent, 3));
    }

}
