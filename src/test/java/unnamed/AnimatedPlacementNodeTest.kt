/*
 * Plain JUnit tests of AnimatedPlacementNode, which measures a single child and, when enabled,
 * targets a size recorded in a lookahead pass. A fake Child reports fixed sizes and intrinsics and
 * remembers the position it was placed at and the Placeable it returned. node builds a node over a
 * PreEnter-to-Visible transition with empty enter and exit data. pass runs one measure and
 * placement and returns the packed result size with the child's packed position.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class AnimatedPlacementNodeTest {
    /**
     * The intrinsics return the fixed values 1 to 4, so each value can be traced back to the query
     * that produced it.
     */
    private class Child(val w: Int, val h: Int) : Measurable {
        var placedAt = -1L
        var last: Placeable? = null
        /**
         * Each measure returns a new Placeable of the fixed size and keeps it in last, so tests
         * can read the scale and origin the node set on it.
         */
        override fun measure(constraints: Long): Placeable = object : Placeable(w, h) {
            override fun placeAt(position: Long) { placedAt = position }
        }.also { last = it }
        override fun minIntrinsicWidth(height: Int) = 1
        override fun maxIntrinsicWidth(height: Int) = 2
        override fun minIntrinsicHeight(width: Int) = 3
        override fun maxIntrinsicHeight(width: Int) = 4
    }

    /**
     * The enabled lambda captures the constant, so the node's enabled check returns the value
     * passed here on every pass.
     */
    private fun node(enabled: Boolean): AnimatedPlacementNode {
        val t = Transition(EnterExitState.PreEnter, EnterExitState.Visible)
        val enter = EnterTransition(TransitionData(null))
        val exit = ExitTransition(TransitionData(null))
        return AnimatedPlacementNode(t, DeferredAnimation(t), DeferredAnimation(t), enter, exit, { enabled },
            GraphicsLayerSpec(t, null, null, null, enter, exit))
    }

    private fun pass(node: AnimatedPlacementNode, child: Child, lookahead: Boolean, constraints: Long): List<Long> {
        val r = node.measure(MeasureScope(lookahead), child, constraints)
        r.placeChildren()
        return listOf(IntSizes.of(r.width, r.height), child.placedAt)
    }

    /**
     * max60 caps both dimensions at 60 in the main-pass tests, while unbounded lets a 100x40 child
     * keep its size.
     */
    private val unbounded = ConstraintsUtil.createConstraints(0, 0, 15)
    private val max60 = ConstraintsUtil.createConstraints(60, 60, 5)

    @Test fun lookaheadRecordsSizeThatMainPassTargetsUntilReset() {
        val node = node(true)
        // The lookahead pass reports the child's own size, places the child at 0 and stores that
        // size in lastSize.
        assertEquals(listOf(IntSizes.of(100, 40), 0L), pass(node, Child(100, 40), true, unbounded))
        assertEquals(IntSizes.of(100, 40), node.lastSize)
        // A later main pass with a smaller 50x20 child still reports the 100x40 recorded in
        // lookahead.
        assertEquals(IntSizes.of(100, 40), pass(node, Child(50, 20), false, unbounded)[0])
        // reset clears the recorded size, so the next main pass falls back to the child's own
        // 50x20.
        node.reset()
        assertEquals(IntSizes.of(50, 20), pass(node, Child(50, 20), false, unbounded)[0])
    }

    @Test fun mainPassClampsToConstraintsAndPlacesAligned() {
        // The 100-wide child is clamped to 60 and placed at x -20, which equals (60-100)/2; y
        // stays 0 because the height of 40 already fits within 60.
        assertEquals(listOf(IntSizes.of(60, 40), IntSizes.of(-20, 0)), pass(node(true), Child(100, 40), false, max60))
    }

    @Test fun disabledPassKeepsMeasuredSizeAtOrigin() {
        // With enabled false the node does not clamp or offset: the size stays 100x40 under the 60
        // cap and the child sits at 0.
        assertEquals(listOf(IntSizes.of(100, 40), 0L), pass(node(false), Child(100, 40), false, max60))
    }

    @Test fun exitingLayerTakesExitScaleAndOrigin() {
        // In a Visible-to-PostExit transition the layer spec uses the exit data, so the child gets
        // scale 0.5 and origin 0 rather than the enter values 0.8 and CENTER.
        val t = Transition(EnterExitState.Visible, EnterExitState.PostExit)
        val enter = EnterTransition(TransitionData(Scale(0.8f, TransformOrigin.CENTER)))
        val exit = ExitTransition(TransitionData(Scale(0.5f, 0L)))
        val a = { DeferredAnimation(t) }
        val child = Child(100, 40)
        // Here the node's own two animations are null and only the layer spec gets animations.
        AnimatedPlacementNode(t, null, null, enter, exit, { true }, GraphicsLayerSpec(t, a(), a(), a(), enter, exit))
            .measure(MeasureScope(false), child, unbounded).placeChildren()
        assertEquals(0.5f, child.last!!.scale, 0f)
        assertEquals(0L, child.last!!.transformOrigin)
    }

    @Test fun intrinsicsAreTheChilds() {
        val node = node(true)
        val s = IntrinsicMeasureScope(false)
        val c = Child(0, 0)
        // Each intrinsic query goes straight to the child and returns 1, 2, 3 and 4 regardless of
        // the 9 passed in.
        assertEquals(listOf(1, 2, 3, 4), listOf(node.minIntrinsicWidth(s, c, 9), node.maxIntrinsicWidth(s, c, 9),
            node.minIntrinsicHeight(s, c, 9), node.maxIntrinsicHeight(s, c, 9)))
    }
}
