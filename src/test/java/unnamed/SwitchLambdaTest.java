/*
 * Robolectric tests for SwitchLambda, which takes an int kind and a target and, on invoke, runs a
 * different behaviour for each kind; the run helper pairs both in one call. Covered are scroll
 * deltas with a fractional remainder, border drawing over rectangle, rounded and path outlines
 * with a cached image, a continuation resumed once, layer settings that flag only changed fields,
 * collection of alignment lines through a node chain, and failure handling that cancels, completes
 * or clears its target. Its one-argument and three-argument constructors are exercised as well,
 * for value-change callbacks and for node traversal.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.CancellationSignal;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SwitchLambdaTest {
    /**
     * Color.RED is the int 0xFFFF0000; after the shift the long is 0xFFFF000000000000, the
     * sign-extended upper bits having shifted out. This is the long colour form passed to
     * ColorBrush and spotColor.
     */
    private static final long RED = (long) Color.RED << 32;

    /**
     * Builds a SwitchLambda of the given kind around the target and invokes it once with the
     * argument.
     */
    private static Object run(int kind, Object target, Object argument) {
        return new SwitchLambda(kind, target).invoke(argument);
    }

    /**
     * The shape lambda ignores size, direction and density and always returns the given outline;
     * kind 3 with the scope yields a draw block, which is then run on a canvas over a fresh 100 px
     * wide bitmap.
     */
    private static Bitmap border(float width, int height, ShapeOutline outline) {
        BorderNode node = new BorderNode(width, new ColorBrush(RED), (size, direction, density) -> outline);
        // Density 1, so a width of 3 is 3 pixels.
        DrawCacheScope scope = new DrawCacheScope(1f, SizeMaker.of(100f, height), LayoutDirection.Ltr);
        Bitmap bitmap = Bitmap.createBitmap(100, height, Bitmap.Config.ARGB_8888);
        ((Function1) run(3, node, scope)).invoke(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Builds the rounded box as a general path, so the PathOutline branch is drawn rather than the
     * rounded-outline one.
     */
    private static PathOutline pathOf(RoundedBox box) {
        PathWrapper path = PathFactory.newPath();
        ShapePath.addRoundRect(path, box);
        return new PathOutline(path);
    }

    /**
     * Checks the left stroke at left+1 and the bottom stroke at 38-left/2; for left 10 that is x
     * 11 and y 33. Pixels 3 px inside the edge, and the centre, must stay clear.
     */
    private static void assertFrame(Bitmap bitmap, int left) {
        assertEquals(Color.RED, bitmap.getPixel(left + 1, 20));
        assertEquals(Color.RED, bitmap.getPixel(50, 38 - left / 2));
        assertEquals(0, bitmap.getPixel(left + 4, 20));
        assertEquals(0, bitmap.getPixel(50, 20));
    }

    @Test
    public void scrollDeltaKeepsRemainderAndClamps() {
        // Position 10 with an upper limit of 100.
        ScrollTracker tracker = new ScrollTracker(new IntValueState(10), new IntValueState(100));
        tracker.remainder = 0.4f;
        // Remainder 0.4 plus 2.7 is 3.1: the whole 3 moves the position to 13, 0.1 is kept for
        // later, and the full 2.7 is reported as consumed.
        assertEquals(2.7f, (Float) run(17, tracker, 2.7f), 1e-5f);
        assertEquals(13, tracker.position.getIntValue());
        assertEquals(0.1f, tracker.remainder, 1e-5f);

        ScrollTracker end = new ScrollTracker(new IntValueState(98), new IntValueState(100));
        // 98 plus 5 is clamped at 100, so only 2 is consumed and returned.
        assertEquals(2f, (Float) run(17, end, 5f), 1e-5f);
        assertEquals(100, end.position.getIntValue());
    }

    @Test
    public void borderDrawsAlongEachOutline() {
        assertFrame(border(3f, 40, new RectOutline()), 0);

        long radius = SizeMaker.of(8f, 8f);
        Bitmap rounded = border(3f, 40, new RoundedOutline(new RoundedBox(0, 0, 100, 40, radius, radius, radius, radius)));
        assertFrame(rounded, 0);
        // The 8 px radius rounds the corner off, so pixel (0, 0) stays clear.
        assertEquals(0, rounded.getPixel(0, 0));

        long small = SizeMaker.of(4f, 4f);
        // Radii of 8 and 4 alternate across the four corners.
        Bitmap mixed = border(3f, 40, new RoundedOutline(new RoundedBox(0, 0, 100, 40, radius, small, radius, small)));
        assertFrame(mixed, 0);
        assertEquals(0, mixed.getPixel(0, 0));

        // Outside the rounded path, the stroke's outer half is cleared from the bitmap.
        Bitmap path = border(3f, 40, pathOf(new RoundedBox(10, 5, 90, 35, radius, radius, radius, radius)));
        assertFrame(path, 10);
        // The path's top-left corner point lies outside its rounded curve and stays clear.
        assertEquals(0, path.getPixel(10, 5));

        // Side 5 is covered by a 3 px border: it is filled; a negative width draws no border.
        assertEquals(Color.RED, border(3f, 5, new RectOutline()).getPixel(50, 2));
        assertEquals(Color.RED, border(3f, 5, pathOf(new RoundedBox(0, 0, 100, 5, 0, 0, 0, 0))).getPixel(50, 2));
        // A negative width draws nothing, not even the left edge.
        assertEquals(0, border(-1f, 40, new RectOutline()).getPixel(1, 20));
    }

    @Test
    public void borderBitmapFollowsThePathBounds() {
        long radius = SizeMaker.of(8f, 8f);
        // A one-element array lets the shape lambda return an outline that is swapped later in the
        // test.
        PathOutline[] outline = {pathOf(new RoundedBox(10, 5, 90, 35, radius, radius, radius, radius))};
        BorderNode node = new BorderNode(3f, new ColorBrush(RED), (size, direction, density) -> outline[0]);
        DrawCacheScope scope = new DrawCacheScope(1f, SizeMaker.of(100f, 40f), LayoutDirection.Ltr);
        // The bitmap is 130 px wide, wider than the 100 px component, so pixels past the component
        // can be checked.
        Bitmap bitmap = Bitmap.createBitmap(130, 40, Bitmap.Config.ARGB_8888);
        ((Function1) run(3, node, scope)).invoke(new Canvas(bitmap));
        BitmapImage first = node.cache.image;
        ((Function1) run(3, node, scope)).invoke(new Canvas(bitmap));
        // The same outline and scope reuse the cached image instead of drawing a new one.
        assertSame(first, node.cache.image);

        // A path wider than the component still gets its whole border.
        outline[0] = pathOf(new RoundedBox(0, 0, 100, 40, radius, radius, radius, radius));
        ((Function1) run(3, node, scope)).invoke(new Canvas(bitmap));
        outline[0] = pathOf(new RoundedBox(0, 0, 120, 40, radius, radius, radius, radius));
        ((Function1) run(3, node, scope)).invoke(new Canvas(bitmap));
        // The 120 px path's right edge puts x 118 inside the stroke, beyond the 100 px the scope
        // reports.
        assertEquals(Color.RED, bitmap.getPixel(118, 20));
    }

    @Test
    public void resumesOnceAcrossInstances() {
        List<Object> resumed = new ArrayList<>();
        // The continuation records every value it is resumed with.
        Resumable continuation = resumed::add;
        new SwitchLambda(10, continuation).invoke(null);
        new SwitchLambda(10, continuation).invoke(null);
        // Two separate SwitchLambda objects share one continuation, and only one resume gets
        // through.
        assertEquals(1, resumed.size());
    }

    @Test
    public void layerSettingsFlagOnlyChangedValues() {
        LayerSettings source = new LayerSettings();
        source.scaleX = 2f;
        source.shadowElevation = 4f;
        source.clip = true;
        LayerScope layer = new LayerScope();
        // Kind 21 copies the settings onto the layer scope.
        run(21, source, layer);
        // The three fields set above together give 0x4021.
        assertEquals(0x1 | 0x20 | 0x4000, layer.changedFlags);
        assertEquals(4f, layer.shadowElevation, 0f);

        // Flags are cleared so the next run shows only fields whose values differ from what the
        // layer already holds.
        layer.changedFlags = 0;
        source.spotColor = RED;
        source.shape = (size, direction, density) -> new RectOutline();
        run(21, source, layer);
        // scaleX, shadowElevation and clip are unchanged since the last run, so only the two new
        // fields are flagged.
        assertEquals(0x80 | 0x2000, layer.changedFlags);
        assertSame(source.shape, layer.shape);
    }

    /**
     * Minimal line owner that counts layout calls and can be marked unplaced.
     */
    static final class Child implements LineOwner {
        boolean placed = true;
        int layouts;
        final LineCollector lines = new LineCollector(this);
        final ChainNode inner = new ChainNode();

        public boolean isPlaced() { return placed; }
        public LineCollector lines() { return lines; }
        public void layoutChildren() { layouts++; }
        public ChainNode innerNode() { return inner; }
    }

    @Test
    public void collectsLinesOfChildAndNodesBetween() {
        Child owner = new Child();
        ChainNode middle = new ChainNode();
        // Chain from the child's inner node up through middle to the owner's inner node, with
        // offsets 3 and 10.
        middle.parent = owner.inner;
        middle.offset = 10;
        LineKey baseline = new LineKey();
        LineKey middleLine = new LineKey();
        middle.lines.put(middleLine, 7);
        Child child = new Child();
        child.inner.parent = middle;
        child.inner.offset = 3;
        child.lines.lineMap.put(baseline, 5);
        // A dirty collector makes collecting lay the child out first.
        child.lines.dirty = true;
        LineCollector collector = new LineCollector(owner);

        child.placed = false;
        // An unplaced child contributes nothing and is not laid out.
        run(0, collector, child);
        assertTrue(collector.lineMap.isEmpty());
        child.placed = true;
        run(0, collector, child);
        assertEquals(1, child.layouts);
        assertEquals(Map.of(baseline, 18, middleLine, 17), collector.lineMap);
    }

    @Test
    public void failuresCancelCompleteAndClear() {
        CancellationSignal signal = new CancellationSignal();
        // A null failure leaves the signal alone; any exception cancels it.
        run(5, signal, null);
        assertFalse(signal.isCanceled());
        run(5, signal, new Exception());
        assertTrue(signal.isCanceled());

        int[] closed = {0};
        // The resource counts how often it is closed.
        Lazy<ClosableResource> resource = LazyKt.lazy(() -> () -> closed[0]++);
        CompletableDeferred<Object> result = CompletableDeferredKt.CompletableDeferred((Job) null);
        JobOwner job = new JobOwner(result, resource);
        // Without a failure, the result stays incomplete and nothing is closed.
        run(6, job, null);
        assertFalse(result.isCompleted());
        assertEquals(0, closed[0]);
        // Forces the lazy resource into being, so there is something to close.
        resource.getValue();
        Exception failure = new Exception();
        run(6, job, failure);
        // The failure is wrapped unchanged in the completed result, and the resource is closed
        // once.
        assertSame(failure, ((FailedResult) result.getCompleted()).exception);
        assertEquals(1, closed[0]);

        StreamState stream = new StreamState();
        run(7, stream, new IOException());
        assertTrue(stream.failed);

        CompletableFuture<Object> task = new CompletableFuture<>();
        run(14, task, null);
        assertTrue(task.isCancelled());

        List<Throwable> failed = new ArrayList<>();
        ChannelHolder holder = new ChannelHolder();
        holder.pending = failed::add;
        // The first failure is handed to the pending callback and the callback is cleared, so the
        // second failure is dropped.
        run(23, holder, failure);
        run(23, holder, new Exception());
        assertEquals(List.of(failure), failed);
        assertNull(holder.pending);
    }

    @Test
    public void drawingKindsReachTheirCanvas() {
        AndroidDrawCanvas canvas = new AndroidDrawCanvas();
        canvas.nativeCanvas = new Canvas(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        OffscreenDrawScope scope = new OffscreenDrawScope();
        scope.drawParams.canvas = canvas;
        List<Object> seen = new ArrayList<>();
        ((Function1) run(2, (CacheOwner) seen::add, null)).invoke(scope);
        ((Function1) run(-1, (DrawProvider) seen::add, null)).invoke(scope);
        assertEquals(List.of(scope, scope), seen);

        DrawLayer layer = new DrawLayer();
        // The draw block records the canvas clip bounds it sees.
        layer.drawBlock = s -> {
            seen.add(s.getDrawContext().getCanvas().canvas().getClipBounds());
            return Unit.INSTANCE;
        };
        layer.clipPath = PathFactory.newPath();
        ShapePath.addRect((PathWrapper) layer.clipPath, new FloatRect(0, 0, 10, 10));
        layer.clip = true;
        layer.usesPathClip = true;
        // With the path clip, drawing is clipped to the 10 by 10 path; without it, to the full 20
        // by 20 canvas.
        run(11, layer, scope);
        layer.usesPathClip = false;
        run(11, layer, scope);
        assertEquals(List.of(new Rect(0, 0, 10, 10), new Rect(0, 0, 20, 20)), seen.subList(2, 4));

        LayerPainter painter = new LayerPainter();
        // No layer and no callback yet: nothing is recorded.
        run(12, painter, scope);
        scope.drawContext.layer = layer;
        painter.onDrawLayer = (given, drawn) -> {
            seen.add(List.of(given, drawn));
            return Unit.INSTANCE;
        };
        // The callback gets the canvas and the scope's current layer.
        run(12, painter, scope);
        // Kind 16 passes the canvas as the first argument to its two-argument target.
        run(16, (Function2<Object, Object, Object>) (given, none) -> seen.add(given), canvas);
        assertEquals(List.of(List.of(canvas, layer), canvas), seen.subList(4, 6));
    }

    @Test
    public void valuesReachTheirTargets() {
        Configuration config = new Configuration();
        config.fontScale = 2f;
        ValueHolder held = new ValueHolder();
        // The held configuration is a copy: changing fontScale afterwards leaves the stored value
        // at 2.
        run(1, held, config);
        config.fontScale = 1f;
        assertEquals(2f, ((Configuration) held.getValue()).fontScale, 0f);

        List<Object> seen = new ArrayList<>();
        TapHandler tap = new TapHandler(false, () -> {
            seen.add("tap");
            return Unit.INSTANCE;
        });
        // A disabled handler ignores the tap; the same tap after enabling runs the callback once.
        run(4, tap, new PackedValue(0));
        tap.enabled = true;
        run(4, tap, new PackedValue(0));
        assertEquals(List.of("tap"), seen);

        SwitchLambda traversal = new SwitchLambda(null, null, new Ref.ObjectRef());
        VisitableNode node = new VisitableNode();
        // An unattached node's subtree is skipped; an attached node continues traversal and is
        // stored in the ref.
        assertEquals(DescendantAction.SkipSubtreeAndContinueTraversal, traversal.invoke(node));
        node.isAttached = true;
        assertEquals(DescendantAction.ContinueTraversal, traversal.invoke(node));
        assertSame(node, ((Ref.ObjectRef) traversal.target).element);

        RequestResolver resolver = request -> {
            seen.add(List.of(String.valueOf(request.resolved), request.spec, request.extra));
            return new ResolveRequest("done", null, null, null, null);
        };
        // The resolver gets the request with its resolved value cleared, spec kept, and the fifth
        // argument as extra; its own resolved value is what is returned.
        assertEquals("done", run(9, resolver, new ResolveRequest("old", "spec", "a", "b", "c")));
        assertEquals(List.of("null", "spec", "c"), seen.get(1));

        UpdateTarget target = new UpdateTarget();
        UpdateValue update = new UpdateValue();
        target.listener = value -> {
            seen.add(target.value == value);
            return Unit.INSTANCE;
        };
        // By the time the listener runs, the target already holds the new value.
        run(13, target, update);
        assertEquals(true, seen.get(2));

        RecordSet records = new RecordSet();
        RecordItem item = new RecordItem();
        // Adding a new item reports true and leaves it in the set.
        assertEquals(true, run(15, records, item));
        assertTrue(records.contains(item));

        DirectionNode directed = new DirectionNode();
        run(18, directed, LayoutDirection.Rtl);
        assertEquals(LayoutDirection.Rtl, directed.layoutState.direction);

        VelocityScaler scaler = new VelocityScaler(SizeMaker.of(2f, 0.5f), SizeMaker.of(100f, 100f));
        // Each axis is scaled, then limited: x 30 times 2 is 60, within 100; y -400 times 0.5 is
        // -200, clamped to -100.
        long velocity = ((PackedValue) run(19, scaler, new PackedValue(SizeMaker.of(30f, -400f)))).packed;
        assertEquals(SizeMaker.of(60f, -100f), velocity);

        Map<PropertyRef, Object> properties = new HashMap<>();
        // Kind 20 stores the target string, wrapped in a list, as the text property.
        run(20, "Hello", (PropertyReceiver) properties::put);
        assertEquals(List.of("Hello"), properties.get(PropertyKeys.text));

        ValueHolder state = new ValueHolder();
        state.setValue("state");
        // The callback gets the holder's current value and the event's target value.
        new SwitchLambda((ChangeCallback) (current, value) -> seen.add(current + "/" + value))
            .invoke(new ValueChangeEvent(state, new TargetValue("value")));
        assertEquals("state/value", seen.get(3));
    }
}
