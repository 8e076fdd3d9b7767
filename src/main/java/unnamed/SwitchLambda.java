/*
 * A single-argument function object that picks one callback by the kind fixed at construction.
 * invoke casts both its argument and the stored target to the types that branch expects. The
 * branches cover collecting alignment lines up a node chain, copying a configuration, and building
 * border-drawing commands with an offscreen bitmap cache. Others handle cancellation and failure,
 * clipped layer drawing, scroll-delta consumption, and copying layer settings with change flags. A
 * target of the wrong type for its kind fails with ClassCastException only when invoke runs. Kinds
 * with no case, including negative ones, fall through to default.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.os.Build;
import android.os.CancellationSignal;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.RangesKt;

public final class SwitchLambda extends Lambda implements Function1 {
    /**
     * Receiver for the chosen branch; its expected type depends on kind, e.g. kind 16 treats it as
     * a Function2 and kind 20 as a String.
     */
    public final Object target;
    /**
     * Selects the switch branch in invoke; the second and third constructors fix it to 8 and 22.
     */
    public final int kind;

    public SwitchLambda(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only target is kept; key and node are not stored, and kind is fixed to 8 so invoke runs the
     * attachment check.
     */
    public SwitchLambda(TraversalKey key, VisitableNode node, Ref.ObjectRef target) {
        super(1);
        this.kind = 8;
        this.target = target;
    }

    public SwitchLambda(ChangeCallback target) {
        super(1);
        this.kind = 22;
        Sentinel sentinel = Sentinels.none;
        this.target = target;
    }

    @Override
    public Object invoke(Object maybe_value) {
        switch (this.kind) {
        	case 0: {
                LineOwner child = (LineOwner) maybe_value;
                LineCollector collector = (LineCollector) this.target;

                // Unplaced children contribute nothing. For a placed child with dirty lines,
                // layoutChildren runs first so lineMap is current before its entries are copied,
                // each attributed to the child's inner node.
                if (child.isPlaced()) {
                    if (child.lines().dirty) {
                        child.layoutChildren();
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) child.lines().lineMap.entrySet()) {
                        LineCollector.addLine(collector, (LineKey) entry.getKey(), ((Number) entry.getValue()).intValue(), child.innerNode());
                    }
                    // Walk up from the child's inner node to the owner's inner node
                    ChainNode node = child.innerNode().parent;
                    // The getClass calls act as null checks: if the walk reaches a null parent
                    // before the owner's inner node, a NullPointerException is thrown instead of
                    // the loop continuing.
                    node.getClass();
                    // Every intermediate node between the child and the owner adds its own lines
                    // at positions from positionOf, so lines on wrapping nodes are collected too;
                    // the owner's inner node itself is excluded.
                    while (!node.equals(collector.owner.innerNode())) {
                        for (LineKey key : collector.linesOf(node).keySet()) {
                            LineCollector.addLine(collector, key, collector.positionOf(node, key), node);
                        }
                        node = node.parent;
                        node.getClass();
                    }
                }

                return Unit.INSTANCE;
            }
        	case 1:
                Configuration config = (Configuration) maybe_value;
                ValueHolder holder = (ValueHolder) this.target;
                // A copy is stored, so later changes to the passed Configuration object do not
                // alter the held value.
                holder.setValue(new Configuration(config));
                return Unit.INSTANCE;
        	case 2:
                // The CacheScope argument is not read; the result is a kind-0 draw lambda bound to
                // the owner.
                CacheScope cacheScope = (CacheScope) maybe_value;
                CacheOwner owner = (CacheOwner) this.target;
                return new ScopeDrawLambda(0, owner);
        	case 3: {
                DrawCacheScope onDraw = (DrawCacheScope) maybe_value;

                BorderNode border = (BorderNode) this.target;

                final float scaledRadius;
                // A negative or NaN scaled border width (the negated >= also catches NaN) or a
                // size with no positive side draws only the content, with no border.
                if (!(onDraw.getDensity() * border.borderWidth >= 0.0f) || !(SizeMath.minDimension(onDraw.params.size()) > 0.0f)) {
                    return onDraw.drawWith(DrawLambdas.contentOnly);
                } else if (DpMath.same(border.borderWidth, 0.0f)) {
                    scaledRadius = 1.0f;
                } else {
                    scaledRadius = (float) Math.ceil(onDraw.getDensity() * border.borderWidth);
                }
                // The width is capped at half the smaller side, rounded up: for a 100 x 40 size
                // the cap is ceil(20) = 20, so width 3 stays 3 while width 30 becomes 20.
                final float strokeWidth = Math.min(
                    scaledRadius,
                    (float) Math.ceil(SizeMath.minDimension(onDraw.params.size()) / 2f)
                );

                // Half the width insets a centered stroke so it lies inside the bounds: width 3 on
                // 100 x 40 gives center (1.5, 1.5) and size (97, 37).
                float halfStroke = strokeWidth / 2.0f;
                final long strokeOffset = OffsetMath.of(halfStroke, halfStroke);
                final long strokeSize = SizeMaker.of(
                    SizeMath.width(onDraw.params.size()) - strokeWidth,
                    SizeMath.height(onDraw.params.size()) - strokeWidth
                );

                boolean isIconRadiusFull = false;
                // When twice the width exceeds the smaller side, the border covers the whole shape
                // and is filled instead of stroked. This needs the cap, e.g. side 5 gives
                // ceil(2.5) = 3 and 6 > 5, while side 40 gives 40, which is not greater than 40.
                if (2 * strokeWidth > SizeMath.minDimension(onDraw.params.size())) {
                    isIconRadiusFull = true;
                }

                // The shape's outline for the current size, direction and density selects one of
                // the three drawing strategies below.
                ShapeOutline outline = border.shape.createOutline(onDraw.params.size(), onDraw.params.getLayoutDirection(), onDraw);

                if (outline instanceof PathOutline) {
                    ColorBrush colorFilter = border.brush;

                    final PathOutline pathOutline = (PathOutline) outline;
                    ShapePath outlinePath = pathOutline.path;

                    // A full-coverage border fills the generic path directly with mode 6 and skips
                    // the bitmap cache.
                    if (isIconRadiusFull) {
                        return onDraw.drawWith(new MergedDrawLambda(pathOutline, 6, colorFilter));
                    } else {
                        BlendColorFilter colorFilterArgb = null;
                        int bitmapConfig = 0;
                        // With a brush, a color filter using blend mode 5 is prepared for drawing
                        // the cached bitmap and the bitmap config becomes 1. It is built through
                        // ModernColorFilters on API 29 and later and as a PorterDuffColorFilter
                        // otherwise. Without a brush the filter stays null and the config stays 0.
                        if (colorFilter != null) {
                            colorFilterArgb = new BlendColorFilter(
                                colorFilter.color,
                                5,
                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                                    ? ModernColorFilters.instance.create(colorFilter.color, 5)
                                    : new PorterDuffColorFilter(ColorConversions.toArgb(colorFilter.color), BlendModeMapper.toPorterDuffMode(5))
                            );

                            bitmapConfig = 1;
                        }

                        final float boundsLeft, boundsTop, boundsRight, boundsBottom;
                        {
                            PathWrapper rect_ = (PathWrapper) outlinePath;
                            // The RectF is allocated once per PathWrapper and reused for every
                            // bounds query.
                            if (rect_.tmpBounds == null) {
                                rect_.tmpBounds = new RectF();
                            }

                            RectF rect = rect_.tmpBounds;
                            rect.getClass();

                            rect_.internalPath.computeBounds(rect, true);
                            boundsLeft = rect.left;
                            boundsTop = rect.top;
                            boundsRight = rect.right;
                            boundsBottom = rect.bottom;
                        }

                        final FloatRect snappedBounds = new FloatRect(boundsLeft, boundsTop, boundsRight, boundsBottom);

                        // The BorderBuffers cache is created lazily on the node and keeps its
                        // path, bitmap, canvas and draw scope across calls.
                        if (border.cache == null) {
                            border.cache = new BorderBuffers();
                        }
                        BorderBuffers cacheDrawScope = border.cache;
                        cacheDrawScope.getClass();

                        PathWrapper emptyPath = cacheDrawScope.path;
                        if (emptyPath == null) {
                            emptyPath = PathFactory.newPath();
                            cacheDrawScope.path = emptyPath;
                        }

                        // The cached path is cleared and rebuilt each call as the bounds rectangle
                        // combined with the outline path using operation 0.
                        emptyPath.reset();
                        ShapePath.addRect(emptyPath, snappedBounds);
                        emptyPath.combine(emptyPath, outlinePath, 0);

                        final ValueRef imageBitmap = new ValueRef(0);

                        // The bitmap size rounds each bound dimension up, so bounds 10.2 x 5.5
                        // give an 11 x 6 bitmap. The width is packed in the high 32 bits and the
                        // height in the low 32, as unpacked when the image is created.
                        final long imageBitmapSize = IntSizes.of(
                            (int) (float) Math.ceil(snappedBounds.width()),
                            (int) (float) Math.ceil(snappedBounds.height())
                        );

                        BorderBuffers cache = border.cache;
                        cache.getClass();

                        BitmapImage targetImageBitmap = cache.image;
                        AndroidDrawCanvas targetCanvas = cache.canvas;

                        // The cached bitmap may be reused when its config is 0 or matches the wanted one
                        BitmapConfig targetImageBitmapDepth_ = null;
                        if (targetImageBitmap != null) {
                            targetImageBitmapDepth_ = new BitmapConfig(targetImageBitmap.config());
                        }

                        boolean configMatches;
                        // A cached config of 0 counts as compatible with either requested config;
                        // any other value must equal bitmapConfig, and no cached bitmap means no
                        // match.
                        if (targetImageBitmapDepth_ == null || targetImageBitmapDepth_.value != 0) {
                            BitmapConfig targetImageBitmapDepth = null;
                            if (targetImageBitmap != null) {
                                targetImageBitmapDepth = new BitmapConfig(targetImageBitmap.config());
                            }

                            configMatches = targetImageBitmapDepth != null && bitmapConfig == targetImageBitmapDepth.value;
                        } else {
                            configMatches = true;
                        }

                        boolean targetFitsInTexture = false;
                        if (targetImageBitmap != null && targetCanvas != null) {
                            Bitmap bitmap = targetImageBitmap.bitmap;
                            // The cached bitmap and canvas are reused only when both exist, the
                            // config is compatible and the rounded bounds size fits the bitmap in
                            // both dimensions. Otherwise a new bitmap of that size and a canvas
                            // over it replace the cached pair.
                            if (!((int)(imageBitmapSize >> 32) > bitmap.getWidth()) && !((int)(imageBitmapSize & 0xffffffffL) > bitmap.getHeight()) && configMatches) {
                                targetFitsInTexture = true;
                            }
                        }

                        if (!targetFitsInTexture) {
                            targetImageBitmap = ImageFactory.create(
                                (int)(imageBitmapSize >> 32),
                                (int)(imageBitmapSize & 0xffffffffL),
                                bitmapConfig
                            );
                            cache.image = targetImageBitmap;
                            Canvas emptyCanvas = CanvasDefaults.emptyCanvas;
                            targetCanvas = new AndroidDrawCanvas();
                            targetCanvas.nativeCanvas = new Canvas(targetImageBitmap.bitmap);
                            cache.canvas = targetCanvas;
                        }

                        // The offscreen draw scope is created once and reused; its params are
                        // pointed at the bitmap canvas here and restored in the finish-off block.
                        OffscreenDrawScope cacheNestedDrawScope = cache.drawScope;

                        if (cacheNestedDrawScope == null) {
                            cacheNestedDrawScope = new OffscreenDrawScope();
                            cache.drawScope = cacheNestedDrawScope;
                        }

                        OffscreenDrawScope outerDrawScope = cacheNestedDrawScope;
                        DrawState outerOuterDrawScope = outerDrawScope.drawContext;
                        ScopeParams outerDrawParams = outerDrawScope.drawParams;
                        long drawSize = IntSizes.toSize(imageBitmapSize);
                        LayoutDirection layoutDirection = onDraw.params.getLayoutDirection();

                        // Set up
                        DensityInfo savedDensity = outerDrawParams.density;
                        LayoutDirection savedLayoutDirection = outerDrawParams.layoutDirection;
                        DrawCanvas savedCanvas = outerDrawParams.canvas;
                        long savedSize = outerDrawParams.size;
                        outerDrawParams.density = onDraw;
                        outerDrawParams.layoutDirection = layoutDirection;
                        outerDrawParams.canvas = targetCanvas;
                        outerDrawParams.size = drawSize;
                        // The canvas state is saved before the whole area is painted with
                        // ColorUtil.defaultColor using argument 58, and restored after drawing
                        // completes.
                        targetCanvas.save();
                        DrawingScope.drawRectDefaults(outerDrawScope, ColorUtil.defaultColor, drawSize, 58);

                        final float boundsNegLeft, boundsNegTop;
                        // Translating by the negated bounds origin moves the top-left of the path
                        // bounds to the bitmap origin, e.g. bounds starting at (4, 6) are drawn
                        // from (0, 0); the finally block reverses it.
                        boundsNegLeft = -boundsLeft;
                        boundsNegTop = -boundsTop;

                        ((TransformOps) outerOuterDrawScope.transform).translate(boundsNegLeft, boundsNegTop);

                        try {
                            {
                                // The outline is stroked with width 2 * strokeWidth; a stroke is
                                // centered on the path, so it reaches strokeWidth on each side of
                                // the outline.
                                final StrokeSpec outlineStroke = new StrokeSpec(2 * strokeWidth, 0f, 0, 0, 30);

                                DrawingScope.drawPathDefaults(outerDrawScope, outlinePath, colorFilter, 0f, outlineStroke, 52);
                            }

                            // Scaling about the center grows the drawing by one pixel in each
                            // dimension before the combined path is filled, e.g. width 100 gives
                            // 101 / 100 = 1.01.
                            final float innerScaleX = (SizeMath.width(outerDrawScope.getSize()) + 1f) / SizeMath.width(outerDrawScope.getSize());
                            final float innerScaleY = (SizeMath.height(outerDrawScope.getSize()) + 1f) / SizeMath.height(outerDrawScope.getSize());

                            {
                                final long innerCenter = outerDrawScope.getCenter();
                                final long innerSize = outerOuterDrawScope.getSize();

                                // The scale sits inside a save/restore pair, and the finally block
                                // also restores the draw context size, so the scaling cannot leak
                                // into later drawing even if the fill throws.
                                outerOuterDrawScope.getCanvas().save();
                                try {
                                    ((TransformOps) outerOuterDrawScope.transform).scale(innerScaleX, innerScaleY, innerCenter);

                                    DrawingScope.drawPathDefaults(outerDrawScope, emptyPath, colorFilter, 0f, null, 28);
                                } finally {
                                    outerOuterDrawScope.getCanvas().restore();
                                    outerOuterDrawScope.setSize(innerSize);
                                }
                            }
                        } finally {
                            // Reset draw scope
                            ((TransformOps) outerOuterDrawScope.transform).translate(-boundsNegLeft, -boundsNegTop);
                        }
                        targetCanvas.restore();

                        // Finish off
                        {
                            // The outer params get back their saved density, direction, canvas and
                            // size, so the reused scope no longer points at the offscreen canvas.
                            outerDrawParams.density = savedDensity;
                            outerDrawParams.layoutDirection = savedLayoutDirection;
                            outerDrawParams.canvas = savedCanvas;
                            outerDrawParams.size = savedSize;
                        }
                        // prepareToDraw runs once the bitmap contents are complete; the bitmap
                        // then reaches BitmapBorderDraw through the ValueRef, together with the
                        // bounds, size and filter.
                        targetImageBitmap.bitmap.prepareToDraw();
                        imageBitmap.value = targetImageBitmap;

                        return onDraw.drawWith(new BitmapBorderDraw(snappedBounds, imageBitmap, imageBitmapSize, colorFilterArgb));
                    }
                } else if (outline instanceof RoundedOutline) {
                    // Draw Rounded Rect
                    ColorBrush colorFilter = border.brush;
                    RoundedBox rrect = ((RoundedOutline) outline).rect;

                    // A rounded rectangle that passes RoundRectChecks.isSimple is drawn with the
                    // top-left radius alone and a stroke of width strokeWidth; other rounded
                    // rectangles go through an explicit path.
                    if (RoundRectChecks.isSimple(rrect)) {
                        final long rrectRadius = rrect.topLeftRadius;
                        final StrokeSpec rrectStroke = new StrokeSpec(strokeWidth, 0f, 0, 0, 30);

                        return onDraw.drawWith(new RoundRectBorderDraw(isIconRadiusFull, colorFilter, rrectRadius, halfStroke, strokeWidth, strokeOffset, strokeSize, rrectStroke));
                    } else {
                        // Non-simple rounded rectangles reuse the cached path, which is reset and
                        // refilled with the outer rounded rectangle on each call.
                        if (border.cache == null) {
                            border.cache = new BorderBuffers();
                        }
                        BorderBuffers cacheDrawScope = border.cache;
                        cacheDrawScope.getClass();

                        PathWrapper borderRoundRectPath = cacheDrawScope.path;
                        if (borderRoundRectPath == null) {
                            borderRoundRectPath = PathFactory.newPath();
                            cacheDrawScope.path = borderRoundRectPath;
                        }
                        borderRoundRectPath.reset();
                        ShapePath.addRoundRect(borderRoundRectPath, rrect);

                        // Unless the border covers the whole shape, an inner rounded rectangle is
                        // combined with the outer path using operation 0. It is inset by
                        // strokeWidth on every side with each corner radius shrunk by strokeWidth,
                        // e.g. width 100 and strokeWidth 3 give inner left 3 and right 97.
                        if (!isIconRadiusFull) {
                            PathWrapper innerRRectPath = PathFactory.newPath();

                            float rrInnerRight = rrect.width() - strokeWidth;
                            float rrInnerBottom = rrect.height() - strokeWidth;

                            long rrectTopLeftRadius = CornerRadii.shrink(rrect.topLeftRadius, strokeWidth);
                            long rrectTopRightRadius = CornerRadii.shrink(rrect.topRightRadius, strokeWidth);
                            long rrectBottomLeftRadius = CornerRadii.shrink(rrect.bottomLeftRadius, strokeWidth);
                            long rrectBottomRightRadius = CornerRadii.shrink(rrect.bottomRightRadius, strokeWidth);

                            ShapePath.addRoundRect(innerRRectPath, new RoundedBox(
                                    strokeWidth,
                                    strokeWidth,
                                    rrInnerRight,
                                    rrInnerBottom,
                                    rrectTopLeftRadius,
                                    rrectTopRightRadius,
                                    rrectBottomRightRadius,
                                    rrectBottomLeftRadius));

                            borderRoundRectPath.combine(borderRoundRectPath, innerRRectPath, 0);
                        }

                        // The resulting path is filled with mode 7; a full-coverage border fills
                        // the outer rounded rectangle alone.
                        return onDraw.drawWith(new MergedDrawLambda(borderRoundRectPath, 7, colorFilter));
                    }
                } else if (outline instanceof RectOutline) {
                    ColorBrush colorFilter = border.brush;
                    // A plain rectangle is filled over the whole size when the border covers it.
                    // Otherwise it is stroked with width strokeWidth and offset by half that width,
                    // so width 3 starts at (1.5, 1.5) and its stroke spans 0 to 3 from each edge.
                    long borderOverlayOffset = 0;
                    if (!isIconRadiusFull) {
                        borderOverlayOffset = strokeOffset;
                    }

                    final long borderOverlaySize;
                    if (isIconRadiusFull) {
                        borderOverlaySize = onDraw.params.size();
                    } else {
                        borderOverlaySize = strokeSize;
                    }

                    PaintStyleSpec borderOverlayStyle;
                    if (isIconRadiusFull) {
                        borderOverlayStyle = FillStyles.fill;
                    } else {
                        borderOverlayStyle = new StrokeSpec(strokeWidth, 0f, 0, 0, 30);
                    }

                    return onDraw.drawWith(new RectBorderDraw(colorFilter, borderOverlayOffset, borderOverlaySize, borderOverlayStyle, 0));
                } else {
                    WhenBranches.noMatch();
                    return null;
                }
            }

        	case 4:
                // The packed value is not read; the tap callback runs only while enabled.
                long ___ = ((PackedValue) maybe_value).packed;
                TapHandler tapHandler = (TapHandler) this.target;

                if (tapHandler.enabled) {
                    tapHandler.onTap.invoke();
                }
                return Unit.INSTANCE;

        	case 5:
                Throwable throwable = (Throwable) maybe_value;

                CancellationSignal signal = (CancellationSignal) this.target;

                // Only a non-null throwable cancels the signal; a null argument leaves it
                // untouched.
                if (throwable != null) {
                    signal.cancel();
                }
                return Unit.INSTANCE;

        	case 6:
                Throwable failure = (Throwable) maybe_value;
                JobOwner job = (JobOwner) this.target;

                Lazy resourceRef = job.lazyResource;

                // A failure completes the result with a FailedResult, and a null throwable leaves
                // it as is. In both cases the lazy resource is closed, but only if it was
                // initialized.
                if (failure != null) {
                    job.result.complete(new FailedResult(failure));
                }

                if (resourceRef.isInitialized()) {
                    ClosableResource resource = (ClosableResource) resourceRef.getValue();
                    resource.close();
                }

                return Unit.INSTANCE;

        	case 7:
                IOException __ = (IOException) maybe_value;
                StreamState stream = (StreamState) this.target;
                byte[] emptyBytes = ByteArrays.empty;

                // Any IOException, whatever its content, marks the stream state as failed.
                stream.failed = true;
                return Unit.INSTANCE;

        	case 8:
                VisitableNode node = (VisitableNode) maybe_value;

                DescendantAction result;
                // Detached nodes cut the traversal below them; an attached node is recorded in the
                // reference and lets it continue into its children.
                if (!node.isAttached) {
                    result = DescendantAction.SkipSubtreeAndContinueTraversal;
                } else {
                    Ref.ObjectRef nodeRef = (Ref.ObjectRef) this.target;
                    nodeRef.element = node;
                    result = DescendantAction.ContinueTraversal;
                }
                return result;
			case 9: {
				ResolveRequest output = (ResolveRequest) maybe_value;
                RequestResolver target_ld8 = (RequestResolver) this.target;

				// The request is copied with its first field set to null and the other fields
				// kept; only the resolved field of the returned request is passed back.
				ResolveRequest m = target_ld8.resolve(
                    new ResolveRequest(
                        null,
                        output.spec,
                        output.primary,
                        output.secondary,
                        output.extra
                    )
                );

				return m.resolved;
			}
            case 10:
                Resumable extensionContinuation = (Resumable) this.target;

                // OneShot.fired is shared static state: only the call that flips it from false to
                // true resumes the continuation. Every later call, on this or any other instance,
                // just returns Unit.
                if (OneShot.fired.compareAndSet(false, true)) {
                    extensionContinuation.resume(Unit.INSTANCE);
                }

                return Unit.INSTANCE;
			case 11: {
                DrawingScope thisInvoke = (DrawingScope) maybe_value;

                DrawLayer layer = (DrawLayer) this.target;

                final ShapePath clipPath = layer.clipPath;
                // The path clip applies only when clipping is on, path clipping is selected and a
                // clip path exists; otherwise the draw block runs without any clip.
                if (!layer.clip || !layer.usesPathClip || clipPath == null) {
                    layer.drawBlock.invoke(thisInvoke);
                } else {
                    Function1 block = layer.drawBlock;

                    DrawState drawScope = thisInvoke.getDrawContext();
                    long size_ = drawScope.getSize();

                    // Clipping is scoped by save and restore, and the finally block also puts back
                    // the size read before drawing, so the clip cannot outlast the block even if
                    // it throws.
                    drawScope.getCanvas().save();
                    try {
                        ((DrawState) ((TransformOps) drawScope.transform).owner).getCanvas().clipPath(clipPath);
                        block.invoke(thisInvoke);
                    } finally {
                        drawScope.getCanvas().restore();
                        drawScope.setSize(size_);
                    }
                }

                return Unit.INSTANCE;
            }
            case 12: {
                DrawingScope thisInvoke_ = (DrawingScope) maybe_value;
                LayerPainter painter = (LayerPainter) this.target;

                final DrawCanvas canvas = thisInvoke_.getDrawContext().getCanvas();

                Function2 onPaintWithChildren;
                {
                    onPaintWithChildren = painter.onDrawLayer;
                }

                // When onDrawLayer is set, it receives the current canvas and the draw context's
                // layer; when it is null, nothing is drawn.
                if (onPaintWithChildren != null) {
                    onPaintWithChildren.invoke(canvas, thisInvoke_.getDrawContext().layer);
                }

                return Unit.INSTANCE;
            }
            case 13:
                UpdateValue x = (UpdateValue) maybe_value;
                UpdateTarget target_hi = (UpdateTarget) this.target;

                // The value is applied before the optional listener sees it, so the listener
                // observes the already updated target.
                target_hi.apply(x);

                Function1<UpdateValue, Unit> callback = target_hi.listener;
                if (callback != null) {
                    callback.invoke(x);
                }

                return Unit.INSTANCE;
        	case 14:
                Throwable __2 = (Throwable) maybe_value;
                Future job_hi = (Future) this.target;
                // Any completion, including a null throwable, cancels the task with false as its
                // argument.
                job_hi.cancel(false);
                return Unit.INSTANCE;
        	case 15:
                RecordItem candle__ = (RecordItem) maybe_value;
                RecordSet target_jsi = (RecordSet) this.target;
                // The record is added and true is returned without checking what add reports.
                target_jsi.add(candle__);
                return true;
        	case 16:
                DrawCanvas drawCanvas = (DrawCanvas) maybe_value;
                ((Function2) this.target).invoke(drawCanvas, null);
                return Unit.INSTANCE;
            case 17:
                float delta = ((Number) maybe_value).floatValue();
            	ScrollTracker target_r = (ScrollTracker) this.target;

            	IntValueState state = target_r.position;
            	// The fraction left unconsumed by earlier calls is added before clamping to
            	// 0..maxPosition. With position 10, delta 2.7 and remainder 0.4, the offset is
            	// 13.1, the position becomes 13, the remainder 0.1, and 2.7 is returned. At
            	// position 98 with max 100 and delta 5, offset 103 clamps to 100, and 2 is
            	// consumed and returned.
            	float offset = state.getIntValue() + delta + target_r.remainder;
            	float newValue = RangesKt.coerceIn(offset, 0f, target_r.maxPosition.getIntValue());
            	boolean canceled = (offset != newValue);

            	float consumed = newValue - state.getIntValue();
            	// Only whole pixels move the position; the rounding difference is kept in
            	// remainder, which is negative when rounding goes up.
            	int pixels = Math.round(consumed);

            	state.setIntValue(state.getIntValue() + pixels);
            	target_r.remainder = consumed - pixels;

            	// The full delta is reported unless clamping changed the offset, in which case
            	// only the consumed amount is reported.
            	return canceled ? consumed : delta;
            case 18:
                LayoutDirection direction = (LayoutDirection) maybe_value;
                DirectionNode target_layoutdir = (DirectionNode) this.target;

                target_layoutdir.layoutState.direction = direction;
                return Unit.INSTANCE;
            case 19:
                long available = ((PackedValue) maybe_value).packed;
                VelocityScaler target_NestedPreFlingConsumer = (VelocityScaler) this.target;

                long scale = target_NestedPreFlingConsumer.scaleFactor;
                long limit = target_NestedPreFlingConsumer.bounds;

                // VelocityScaler.scale combines the scale factor, the available velocity and the
                // bounds; its packed result is boxed again as a PackedValue.
                long scaledVelocity = VelocityScaler.scale(target_NestedPreFlingConsumer, scale, available, limit);

                return new PackedValue(scaledVelocity);
            case 20:
                PropertyReceiver receiver = (PropertyReceiver) maybe_value;

                String data = (String) this.target;
                PropertyRef[] properties = PropertyTable.all;

                // The target string becomes the text property as a single-element list.
                receiver.put(PropertyKeys.text, CollectionsKt.listOf(data));

                return Unit.INSTANCE;
        	case 21:
                LayerScope wt = (LayerScope) maybe_value;
                LayerSettings source = (LayerSettings) this.target;

                // Scale and alpha go through setters. The other properties are compared first and,
                // only when they differ, set along with their change bit: 0x20 elevation, 0x800
                // camera distance, 0x2000 shape, 0x4000 clip, 0x40 ambient color, 0x80 spot color.
                // Unchanged values leave changedFlags alone.
                wt.setScaleX(source.scaleX);
                wt.setScaleY(source.scaleY);
                wt.setAlpha(source.alpha);
                float shadowElevation = source.shadowElevation;
                if (wt.shadowElevation != shadowElevation) {
                    wt.changedFlags = 0x20 | wt.changedFlags;
                    wt.shadowElevation = shadowElevation;
                }
                float cameraDistance = source.cameraDistance;
                if (wt.cameraDistance != cameraDistance) {
                    wt.changedFlags |= 0x800;
                    wt.cameraDistance = cameraDistance;
                }
                wt.setTransformOrigin(source.transformOrigin);
                OutlineShape shape = source.shape;
                if (!Intrinsics.areEqual(wt.shape, shape)) {
                    wt.changedFlags |= 0x2000;
                    wt.shape = shape;
                }
                boolean clip = source.clip;
                if (wt.clip != clip) {
                    wt.changedFlags |= 0x4000;
                    wt.clip = clip;
                }
                long ambientColor = source.ambientColor;
                if (!ColorUtil.equal(wt.ambientColor, ambientColor)) {
                    wt.changedFlags |= 0x40;
                    wt.ambientColor = ambientColor;
                }
                long spotColor = source.spotColor;
                if (!ColorUtil.equal(wt.spotColor, spotColor)) {
                    wt.changedFlags |= 0x80;
                    wt.spotColor = spotColor;
                }

                return Unit.INSTANCE;
            case 22: {
                ValueChangeEvent listener = (ValueChangeEvent) maybe_value;
                ChangeCallback changeCallback = (ChangeCallback) this.target;

                {
                    // The callback receives the current state value and the payload's value, both
                    // read when the event is handled.
                    Object state_ = listener.state.getValue();
                    Sentinel sentinel = Sentinels.none;

                    changeCallback.invoke(state_, ((TargetValue) listener.payload).value);
                }

                return Unit.INSTANCE;
            }
        	case 23:
                Throwable offer = (Throwable) maybe_value;
                ChannelHolder target_twc = (ChannelHolder) this.target;
                
                FailableSink channel = target_twc.pending;
                
                // The pending sink, if any, is failed with the throwable and then cleared, so a
                // later call finds no pending sink and does nothing.
                if (channel != null) {
                    channel.fail(offer);
                }
                target_twc.pending = null;

                return Unit.INSTANCE;
            default: {
                // The CacheScope argument is not read; every kind without a case returns a kind-2
                // draw lambda bound to the provider.
                final CacheScope scope = (CacheScope) maybe_value;

                DrawProvider provider = (DrawProvider) this.target;

                return new ScopeDrawLambda(2, provider);
            }
        }
    }
}
