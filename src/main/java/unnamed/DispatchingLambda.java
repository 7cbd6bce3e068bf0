/*
 * Runs one of many unrelated callbacks in a single ActionConsumer, picked by the integer tag given
 * at construction. Each branch casts the captured object f and the argument to the types that tag
 * expects. Most branches cause side effects on screens, trackers, view models or writers and
 * return Unit, while a few return a string, a Boolean or a draw result. The largest branch builds
 * the border drawing for a border node and caches its path, bitmap, canvas and draw scope on the
 * node between calls. Case 5 forwards to another instance, so instances can be nested.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.FragmentManager;

import com.adjust.sdk.AdjustInstance;
import com.braze.Braze;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.models.IBrazeLocation;
import com.braze.ui.banners.BannerView;
import com.braze.ui.banners.listeners.DefaultBannerWebViewClientListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import de.braberio.checkout.ui.finishpayment.FinishPaymentActivity;
import de.braberio.common.ui.view.text.ExpandableTextView;
import de.braberio.connections.ui.autocomplete.city.CityPickerActivity;
import de.braberio.connections.ui.stations.details.StationDetailActivity;
import de.braberio.orders.ui.mytickets.FindTicketActivity;
import de.braberio.search.ui.producttypes.ChooseProductTypeActivity;
import de.braberio.support.ui.about.AboutActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class DispatchingLambda implements ActionConsumer {
    /**
     * Selects which branch of invoke runs, fixed at construction, so each instance always does the
     * same job.
     */
    public final int tag;
    /**
     * Receiver for the chosen branch; its runtime type must match the cast in that tag's case, or
     * invoke throws ClassCastException.
     */
    public final Object f;

    /**
     * Editor-command form: always uses tag 26, whose branch formats an edit command for a log line
     * and marks f as the current one; the second argument is not kept.
     */
    public DispatchingLambda(EditCommand f, EditProcessor __unused) {
        this.tag = 26;
        this.f = f;
    }

    /**
     * General form; callers must pair each tag with an object of the type its branch casts to.
     */
    public DispatchingLambda(int tag, Object f) {
        this.tag = tag;
        this.f = f;
    }

    @Override
    public final Object invoke(Object o) {
        Object captured = this.f;
        int i = this.tag;
        // Shared empty-list fallback used by the city search (17) and serializer descriptor (18)
        // branches.
        List<?> list = EmptyItems.INSTANCE;
        List<?> annotations = null;
        String registeredToken = null;
        Object result = null;
        // Most branches return this singleton to signal completion with no value, while branches
        // that reach noBranchMatched return null instead.
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                AboutActivity aboutActivity = (AboutActivity) captured;
                AboutAction aboutRowAction = (AboutAction) o;
                int i2 = AboutActivity.stable;
                // getClass() throws NullPointerException on null, so this call and the later bare
                // getClass() calls work as non-null checks.
                aboutRowAction.getClass();
                if (aboutRowAction instanceof AboutAction) {
                    // The navigator is set on the activity after construction; if it is still
                    // null, throwUninitialized throws and the throw null after it is never
                    // reached.
                    AboutNavigator navigator = aboutActivity.navigator;
                    if (navigator != null) {
                        String url = aboutRowAction.url;
                        url.getClass();
                        // Opens the row's url in the navigator's context, passing an empty string
                        // and false as the remaining link-opener arguments.
                        navigator.linkOpener.open(navigator.context, url, "", false);
                    } else {
                        ObjectsHelper.throwUninitialized("navigator");
                        throw null;
                    }
                } else {
                    ErrorReporter.noBranchMatched();
                    return null;
                }
                return unit;
            }
            case 1:
                // Formats one element for a collection's string form; an element that is the
                // collection itself prints as "(this Collection)" instead of recursing into its
                // own toString.
                return o == ((BaseCollection) captured) ? "(this Collection)" : String.valueOf(o);
            case 2: {
                JsonTreeWriter writer = (JsonTreeWriter) captured;
                kotlinx.serialization.json.b element = (kotlinx.serialization.json.b) o;
                element.getClass();
                // Stores the element under the tag most recently pushed on the writer's tag stack,
                // so the caller must have pushed a tag first.
                writer.putElement((String) CollectionUtils.last(writer.tagStack), element);
                return unit;
            }
            case 3: {
                BaseMap map = (BaseMap) captured;
                Map.Entry it = (Map.Entry) o;
                it.getClass();
                // Builds "key=value" for one map entry, e.g. "a=1"; a key or value that is the map
                // itself prints as "(this Map)" to avoid endless recursion.
                StringBuilder sb = new StringBuilder();
                Object mapKey = it.getKey();
                sb.append(mapKey == map ? "(this Map)" : String.valueOf(mapKey));
                sb.append('=');
                Object mapValue = it.getValue();
                sb.append(mapValue == map ? "(this Map)" : String.valueOf(mapValue));
                return sb.toString();
            }
            case 4: {
                ActionDispatcher dispatcher = (ActionDispatcher) captured;
                // Passes the action to the dispatcher's handler along with a new dispatch context
                // built from this dispatcher and the default flags.
                dispatcher.handler.invoke((DispatchedAction) o, DispatchContexts.create(dispatcher, DispatchFlags.DEFAULT));
                return unit;
            }
            case 5: {
                DispatchingLambda dispatchingLambda = (DispatchingLambda) captured;
                String item = (String) o;
                item.getClass();
                // Forwards the non-null string to a nested DispatchingLambda, whose own tag
                // decides what happens to it.
                dispatchingLambda.invoke(item);
                return unit;
            }
            case 6: {
                AdjustTracker tracker = (AdjustTracker) captured;
                String pushToken = (String) o;
                pushToken.getClass();
                AdjustInstance adjustInstance = tracker.adjustInstance;
                // Without an initialised Adjust instance, the token is dropped without any error.
                if (adjustInstance != null) {
                    adjustInstance.setPushToken(pushToken, tracker.application.getApplicationContext());
                }
                return unit;
            }
            case 7: {
                CursorHandleState handleState = (CursorHandleState) captured;
                SemanticsReceiver semantics = (SemanticsReceiver) o;
                SemanticsKey infoKey = SelectionSemantics.HANDLE_INFO;
                HandleType handle = HandleType.Cursor;
                long position = handleState.position();
                HandleAnchor anchor = HandleAnchor.Middle;
                // Publishes cursor-handle semantics: a Cursor handle at the state's current
                // position, anchored in the middle, with the last flag set to true.
                semantics.set(infoKey, new HandleInfo(handle, position, anchor, true));
                return unit;
            }
            case 8: {
                StationsScreen screen = (StationsScreen) captured;
                StationEvent stationEvent = (StationEvent) o;
                stationEvent.getClass();
                // A selection first records an analytics event and then opens the station detail
                // screen with the station as the "station" extra; appAnalytics and navigator must
                // both be set, or throwUninitialized throws.
                if (stationEvent instanceof StationSelected) {
                    Analytics analytics = screen.appAnalytics;
                    if (analytics == null) {
                        ObjectsHelper.throwUninitialized("appAnalytics");
                        throw null;
                    }
                    analytics.track(new PairFactory(25));
                    StationNavigator stationNavigator = screen.navigator;
                    if (stationNavigator == null) {
                        ObjectsHelper.throwUninitialized("navigator");
                        throw null;
                    }
                    Context context = stationNavigator.context;
                    int stable = StationDetailActivity.stable;
                    Intent intent = new Intent(context, StationDetailActivity.class).putExtra("station", ((StationSelected) stationEvent).station);
                    intent.getClass();
                    context.startActivity(intent);
                } else {
                    if (!(stationEvent instanceof StationActionRequested)) {
                        ErrorReporter.noBranchMatched();
                        return null;
                    }
                    // An action request goes to the screen's station action handler; an event type
                    // that matches neither branch returns null.
                    screen.stationActions.handle(((StationActionRequested) stationEvent).action);
                }
                return unit;
            }
            case 9:
                return BannerView.h((BannerView) captured, (Double) o);
            case 10: {
                PainterSource painterSource = (PainterSource) captured;
                ImagePainterState asyncImagePainter = (ImagePainterState) o;
                return new TaggedLambda(4, painterSource);
            }
            case 11: {
                StateSource stateSource = (StateSource) captured;
                ImagePainterState painterState = (ImagePainterState) o;
                return new TaggedLambda(5, stateSource);
            }
            case 12: {
                // Builds the draw-behind callback that paints a border, choosing a strategy by
                // outline type. The worked example below uses a 1 dp border at density 2 on a 100
                // × 40 px layout.
                BorderNode borderNode = (BorderNode) captured;
                DrawCacheScope layoutBoundsHolder = (DrawCacheScope) o;
                float borderWidth = borderNode.width;
                DrawResult drawResult;
                // A border is drawn only when the pixel width is non-negative and both layout
                // sides are positive; otherwise, for example on a 0 × 40 layout, an empty draw
                // callback is returned.
                if (layoutBoundsHolder.getDensity() * borderWidth >= 0.0f
                        && OptionalLong.minDimension(layoutBoundsHolder.params.size()) > 0.0f) {
                    // A width of exactly 0 dp becomes a one-pixel hairline; any other width is
                    // rounded up to whole pixels, so 1 dp at density 2 gives ceil(2.0) = 2.
                    float strokeWidth = DpMath.areEqual(borderNode.width, 0.0f) ? 1.0f : (float) Math.ceil(layoutBoundsHolder.getDensity() * borderNode.width);
                    // Caps the stroke at half the shorter side, rounded up, so opposite borders
                    // stop at the middle: for 100 × 40 this is min(2, ceil(20)) = 2.
                    float strokeWidth2 = Math.min(strokeWidth, (float) Math.ceil(OptionalLong.minDimension(layoutBoundsHolder.params.size()) / 2.0f));
                    float strokeWidth3 = strokeWidth2 / 2.0f;
                    // Packs half the stroke into both halves of a long as raw float bits, with x
                    // in the high 32 bits and y in the low 32 bits; for stroke 2 this gives (1,
                    // 1), the inset of a stroke centred on the border.
                    long cornerRadius = (long) Float.floatToRawIntBits(strokeWidth3) << 32 | Float.floatToRawIntBits(strokeWidth3) & 0xffffffffL;
                    // Sizes use the same packing, width high and height low; subtracting the
                    // stroke gives the rectangle whose centred stroke stays inside the layout, 98
                    // × 38 in the example.
                    float width = Float.intBitsToFloat((int) (layoutBoundsHolder.params.size() >> 32)) - strokeWidth2;
                    float height = Float.intBitsToFloat((int) (layoutBoundsHolder.params.size() & 0xffffffffL)) - strokeWidth2;
                    long widthBits = Float.floatToRawIntBits(width);
                    long strokeRectSize = (Float.floatToRawIntBits(height) & 0xffffffffL) | (widthBits << 32);
                    float doubleStroke = strokeWidth2 * 2.0f;
                    boolean fillArea;
                    // When twice the stroke exceeds the shorter side, the border would cover the
                    // whole shape, so it is filled instead. At density 3 with 2 dp on a 5 × 5
                    // layout, the stroke is min(6, ceil(2.5)) = 3 and 6 > 5 sets fillArea, while
                    // the 100 × 40 example gives 4 ≤ 40 and stays a stroke.
                    if (doubleStroke > OptionalLong.minDimension(layoutBoundsHolder.params.size())) {
                        fillArea = true;
                    } else {
                        fillArea = false;
                    }
                    // Asks the shape for its outline at the current size, layout direction and
                    // density; the outline's type selects one of the three drawing paths below.
                    ShapeOutline outline = borderNode.shape.createOutline(layoutBoundsHolder.params.size(), layoutBoundsHolder.params.getLayoutDirection(), layoutBoundsHolder);
                    if (outline instanceof PathOutline) {
                        BorderBrush brush = borderNode.brush;
                        PathOutline pathOutline = (PathOutline) outline;
                        GraphicsPath outlinePath = pathOutline.path;
                        // A filled path border just paints the outline path itself with the brush.
                        if (fillArea) {
                            drawResult = layoutBoundsHolder.onDrawBehind(new PathBorderLambda(7, pathOutline, brush));
                        } else {
                            // Solid brushes are drawn into an alpha-only bitmap and tinted afterwards
                            int configValue;
                            TintFilter colorFilter;
                            // A set brush gets bitmap config value 1 and a tint filter carrying
                            // the brush colour at full alpha; otherwise config value 0 is used
                            // with no filter.
                            if (StringConcatHelper.isSet(brush)) {
                                long tint = ColorUtils.withAlpha(1.0f, brush.color);
                                colorFilter = new TintFilter(5, tint);
                                configValue = 1;
                            } else {
                                configValue = 0;
                                colorFilter = null;
                            }
                            Bounds bounds = outlinePath.getBounds();
                            float top = bounds.top;
                            float left = bounds.left;
                            // The cache is created lazily on the node and kept, so its path,
                            // bitmap, canvas and draw scope are reused across redraws instead of
                            // being allocated again.
                            if (borderNode.cache == null) {
                                borderNode.cache = new BorderCache();
                            }
                            BorderCache cache = borderNode.cache;
                            cache.getClass();
                            GraphicsPath strokeRectPath = cache.borderPath;
                            if (strokeRectPath == null) {
                                strokeRectPath = PathFactory.create();
                                cache.borderPath = strokeRectPath;
                            }
                            // The cached path is cleared before reuse, then holds the outline's
                            // bounding rectangle combined with the outline path through path
                            // operation 0.
                            strokeRectPath.reset();
                            MessageBuilder.addRect(strokeRectPath, bounds);
                            strokeRectPath.op(strokeRectPath, outlinePath, 0);
                            ValueHolder bitmapRef = new ValueHolder();
                            int boundsWidth = (int) (float) Math.ceil(bounds.right - left);
                            // Bitmap size uses the same packing, with each side rounded up from
                            // the path bounds; bounds from 0.5 to 100.2 wide give ceil(99.7) = 100
                            // px.
                            long decodeSize = (int) (float) Math.ceil(bounds.bottom - top) & 0xffffffffL | (long) boundsWidth << 32;
                            BorderCache cache2 = borderNode.cache;
                            cache2.getClass();
                            ImageBitmapWrapper imageBitmap = cache2.imageBitmap;
                            BitmapCanvas canvas = cache2.canvas;
                            BitmapConfigValue currentConfig;
                            if (imageBitmap != null) {
                                Bitmap.Config bitmapConfig = imageBitmap.bitmap.getConfig();
                                bitmapConfig.getClass();
                                currentConfig = new BitmapConfigValue(BitmapConfigs.toConfigValue(bitmapConfig));
                            } else {
                                currentConfig = null;
                            }

                            boolean configMatches;
                            // A cached bitmap whose config value is 0 always counts as compatible.
                            // Any other bitmap is compatible only when its config is set and
                            // equals the needed value, so a cached config 1 with a needed 0 forces
                            // a new bitmap.
                            if (currentConfig == null || currentConfig.value != 0) {
                                BitmapConfigValue currentConfig2;
                                if (imageBitmap != null) {
                                    Bitmap.Config bitmapConfig = imageBitmap.bitmap.getConfig();
                                    bitmapConfig.getClass();
                                    currentConfig2 = new BitmapConfigValue(BitmapConfigs.toConfigValue(bitmapConfig));
                                } else {
                                    currentConfig2 = null;
                                }
                                if (!StringConcatHelper.isSet(currentConfig2) || configValue != currentConfig2.value) {
                                    configMatches = false;
                                } else {
                                    configMatches = true;
                                }
                            } else {
                                configMatches = true;
                            }

                            reuseBitmap:
                            {
                                // The cached bitmap and canvas are kept only if the layout width
                                // and height fit inside the bitmap and the config matches;
                                // otherwise a new bitmap of decodeSize and its canvas replace them
                                // in the cache.
                                if (imageBitmap != null && canvas != null) {
                                    float intBitsToFloat3 = Float.intBitsToFloat((int) (layoutBoundsHolder.params.size() >> 32));
                                    Bitmap backingBitmap = imageBitmap.bitmap;
                                    if (!(intBitsToFloat3 > backingBitmap.getWidth())
                                            && !(Float.intBitsToFloat((int) (layoutBoundsHolder.params.size() & 0xffffffffL)) > backingBitmap.getHeight())
                                            && configMatches) {
                                        break reuseBitmap;
                                    }
                                }
                                imageBitmap = ImageBitmaps.create((int) (decodeSize >> 32), (int) (decodeSize & 0xffffffffL), configValue);
                                cache2.imageBitmap = imageBitmap;
                                canvas = Canvases.forImage(imageBitmap);
                                cache2.canvas = canvas;
                            }
                            OffscreenDrawScope drawScope = cache2.drawScope;
                            if (drawScope == null) {
                                drawScope = new OffscreenDrawScope();
                                cache2.drawScope = drawScope;
                            }
                            ScopeDrawContext drawContext = drawScope.drawContext;
                            DrawParams drawParams = drawScope.drawParams;
                            // The shared draw parameters are switched to the offscreen canvas,
                            // this density and direction, and the bitmap size; the old values are
                            // saved so they can be put back after drawing.
                            long targetSize = SizeConversions.toSize(decodeSize);
                            LayoutDir layoutDirection = layoutBoundsHolder.params.getLayoutDirection();
                            ScreenDensity previousDensity = drawParams.density;
                            LayoutDir previousLayoutDirection = drawParams.layoutDirection;
                            DrawCanvas previousCanvas = drawParams.canvas;
                            long previousSize = drawParams.size;
                            drawParams.density = layoutBoundsHolder;
                            drawParams.layoutDirection = layoutDirection;
                            drawParams.canvas = canvas;
                            drawParams.size = targetSize;
                            canvas.save();
                            // A black rectangle of the target size is drawn first, before the
                            // border is rendered into the bitmap.
                            CommonExtensions.drawRectDefaults(drawScope, ColorUtils.BLACK, targetSize, 0.0f, 58);
                            float translateX = -left;
                            // Shifts drawing by minus the bounds origin so the bounds' top-left
                            // lands at the bitmap's (0, 0); the finally block undoes the shift
                            // even if drawing throws.
                            float translateY = -top;
                            ((DrawTransform) drawContext.transform).translate(translateX, translateY);
                            try {
                                // The outline is stroked at twice the border width because a
                                // stroke straddles its path, so the half inside the outline is
                                // exactly strokeWidth2 wide.
                                CommonExtensions.drawPathDefaults(drawScope, pathOutline.path, brush, 0.0f, new StrokeStyle(doubleStroke, 0.0f, 0, 0, 30), 52);
                                // The scale factors enlarge the drawing by one pixel per axis
                                // around the centre, e.g. (100 + 1) / 100 = 1.01 on a 100 px wide
                                // bitmap, which is half a pixel past each edge.
                                float scaleX = (Float.intBitsToFloat((int) (drawContext.size() >> 32)) + 1.0f)
                                        / Float.intBitsToFloat((int) (drawContext.size() >> 32));
                                float scaleY = (Float.intBitsToFloat((int) (drawContext.size() & 0xffffffffL)) + 1.0f)
                                        / Float.intBitsToFloat((int) (drawContext.size() & 0xffffffffL));
                                long center = drawScope.center();
                                long savedSize = drawContext.size();
                                drawContext.canvas().save();
                                try {
                                    ((DrawTransform) drawContext.transform).scale(scaleX, scaleY, center);
                                    // Draws the combined bounds path at the enlarged scale; the
                                    // finally block restores the canvas and the saved size, so a
                                    // failure still leaves the transform as it was.
                                    CommonExtensions.drawPathDefaults(drawScope, strokeRectPath, brush, 0.0f, null, 28);
                                } finally {
                                    drawContext.canvas().restore();
                                    drawContext.setSize(savedSize);
                                }
                            } finally {
                                ((DrawTransform) drawContext.transform).translate(-translateX, -translateY);
                            }
                            // Restores the offscreen canvas and then the saved draw parameters,
                            // reversing the setup above.
                            canvas.restore();
                            drawParams.density = previousDensity;
                            drawParams.layoutDirection = previousLayoutDirection;
                            drawParams.canvas = previousCanvas;
                            drawParams.size = previousSize;
                            // Readies the bitmap for drawing; the holder then carries it into the
                            // callback that draws it at the path bounds with the optional tint
                            // filter.
                            imageBitmap.bitmap.prepareToDraw();
                            bitmapRef.value = imageBitmap;
                            drawResult = layoutBoundsHolder.onDrawBehind(new BitmapBorderDrawer(bounds, bitmapRef, decodeSize, colorFilter, 0));
                        }
                    } else if (outline instanceof RoundRectOutline) {
                        BorderBrush brush = borderNode.brush;
                        RoundRectShape roundRect = ((RoundRectOutline) outline).roundRect;
                        // A rounded rectangle that RoundRects.isSimple accepts is drawn directly,
                        // using the top-left corner radius, the half-stroke inset and the inset
                        // size.
                        if (RoundRects.isSimple(roundRect)) {
                            long topLeftRadius = roundRect.topLeftRadius;
                            StrokeStyle stroke = new StrokeStyle(strokeWidth2, 0.0f, 0, 0, 30);
                            drawResult = layoutBoundsHolder.onDrawBehind(new RoundBorderDrawer(fillArea, brush, topLeftRadius, strokeWidth3, strokeWidth2, cornerRadius, strokeRectSize, stroke));
                        } else {
                            // Other rounded rectangles go through the cached path: first the outer
                            // rounded rectangle, and for a stroked border an inner one combined
                            // with it via path operation 0.
                            if (borderNode.cache == null) {
                                borderNode.cache = new BorderCache();
                            }
                            BorderCache cache = borderNode.cache;
                            cache.getClass();
                            GraphicsPath inputPath = cache.borderPath;
                            if (inputPath == null) {
                                inputPath = PathFactory.create();
                                cache.borderPath = inputPath;
                            }
                            inputPath.reset();
                            MessageBuilder.addRoundRect(inputPath, roundRect);
                            if (!fillArea) {
                                GraphicsPath innerPath = PathFactory.create();
                                // The inner rectangle starts at (stroke, stroke) and ends one
                                // stroke short of the outer width and height, with every corner
                                // radius shrunk by the stroke; with stroke 2 on 100 × 40 it spans
                                // 2..98 by 2..38.
                                float innerRight = roundRect.width() - strokeWidth2;
                                float innerBottom = roundRect.height() - strokeWidth2;
                                long innerTopLeft = CornerRadii.shrink(strokeWidth2, roundRect.topLeftRadius);
                                long innerTopRight = CornerRadii.shrink(strokeWidth2, roundRect.topRightRadius);
                                long innerBottomLeft = CornerRadii.shrink(strokeWidth2, roundRect.bottomLeftRadius);
                                long innerBottomRight = CornerRadii.shrink(strokeWidth2, roundRect.bottomRightRadius);
                                MessageBuilder.addRoundRect(innerPath, new RoundRectShape(strokeWidth2, strokeWidth2, innerRight, innerBottom, innerTopLeft, innerTopRight, innerBottomRight, innerBottomLeft));
                                inputPath.op(inputPath, innerPath, 0);
                            }
                            drawResult = layoutBoundsHolder.onDrawBehind(new PathBorderLambda(6, inputPath, brush));
                        }
                    } else if (outline instanceof RectOutline) {
                        BorderBrush brush = borderNode.brush;
                        // A plain rectangle is filled from the origin at full size, or stroked
                        // from the half-stroke inset at the reduced size. With stroke 2 on 100 ×
                        // 40 the rectangle starts at (1, 1) and is 98 × 38, so the stroke covers
                        // 0..100 by 0..40.
                        long topLeft = fillArea ? 0L : cornerRadius;
                        long size = fillArea ? layoutBoundsHolder.params.size() : strokeRectSize;
                        DrawStyle style = fillArea ? FillStyle.INSTANCE : new StrokeStyle(strokeWidth2, 0.0f, 0, 0, 30);
                        drawResult = layoutBoundsHolder.onDrawBehind(new RectBorderDrawer(brush, topLeft, size, style));
                    } else {
                        // Outline types other than path, rounded rectangle and rectangle produce a
                        // null result.
                        ErrorReporter.noBranchMatched();
                        drawResult = null;
                    }
                } else {
                    drawResult = layoutBoundsHolder.onDrawBehind(new EmptyDrawLambda(8));
                }
                return drawResult;
            }
            case 13:
                return BrazeGeofenceManager.a((BrazeGeofenceManager) captured, (IBrazeLocation) o);
            case 14: {
                BrazeTracker brazeTracker = (BrazeTracker) captured;
                String newToken = (String) o;
                // Reads the registered token only when Braze is available; with no instance,
                // result stays null and the later set call is skipped as well.
                Braze braze = brazeTracker.braze;
                if (braze != null) {
                    registeredToken = braze.getRegisteredPushToken();
                    result = registeredToken;
                }
                // Only register the token when none is registered yet
                if ((result == null || registeredToken.length() == 0) && newToken != null) {
                    // An empty registered token counts as none, so it gets replaced; a null
                    // incoming token is never registered.
                    Braze braze2 = brazeTracker.braze;
                    if (braze2 != null) {
                        braze2.setRegisteredPushToken(newToken);
                    }
                }
                return unit;
            }
            case 15: {
                int i8 = ChooseProductTypeActivity.stable;
                ProductTypeItem chooseProductTypeViewIntent = (ProductTypeItem) o;
                chooseProductTypeViewIntent.getClass();
                // Returns a Boolean that tells whether this item's type equals the currently
                // selected type, so the branch acts as a predicate over items.
                return ObjectsHelper.areEqual(chooseProductTypeViewIntent.type, ((ProductTypeSelection) captured).selectedType);
            }
            case 16: {
                CityPickerActivity cityPickerActivity = (CityPickerActivity) captured;
                CityPickerEvent event = (CityPickerEvent) o;
                int i4 = CityPickerActivity.stable;
                event.getClass();
                if (event instanceof CitySelected) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("selected_city", ((CitySelected) event).city);
                    intent.putExtras(bundle);
                    // A selection returns -1, Android's RESULT_OK, with the city under
                    // "selected_city" before finishing. A close finishes without setting a result,
                    // and any other event returns null.
                    cityPickerActivity.setResult(-1, intent);
                    cityPickerActivity.finish();
                } else {
                    if (!event.equals(CityPickerClosed.INSTANCE)) {
                        ErrorReporter.noBranchMatched();
                        return result;
                    }
                    cityPickerActivity.finish();
                }
                result = unit;
                return result;
            }
            case 17: {
                CitySearchViewModel viewModel = (CitySearchViewModel) captured;
                String ddrSearch = (String) o;
                ddrSearch.getClass();
                // The query is stored before branching, so it is current whichever path runs.
                viewModel.query = ddrSearch;
                if (StringExt.isBlank(ddrSearch)) {
                    // A blank query turns the searching flag off and shows all results again, or
                    // the empty list if none were loaded.
                    SearchCriteriaState searchCriteriaState = viewModel.searching;
                    Boolean bool = Boolean.FALSE;
                    searchCriteriaState.getClass();
                    searchCriteriaState.updateState(null, bool);
                    SearchCriteriaState searchCriteriaState2 = viewModel.results;
                    ArrayList arrayList = viewModel.allResults;
                    List<?> source = arrayList != null ? arrayList : list;
                    searchCriteriaState2.getClass();
                    searchCriteriaState2.updateState(null, source);
                } else {
                    // A non-blank query runs the search in a coroutine on the view model's scope
                    // and dispatcher.
                    Coroutines.launch(ViewModelScopes.of(viewModel), viewModel.dispatcher, null, new TaggedSuspendLambda(viewModel, ddrSearch, null, 17), 2);
                }
                return unit;
            }
            case 18: {
                SerializerWrapper wrapper = (SerializerWrapper) captured;
                ClassDescriptorBuilder buildClassSerialDescriptor = (ClassDescriptorBuilder) o;
                buildClassSerialDescriptor.getClass();
                SerialDescriptor descriptor = wrapper.serializer.getDescriptor();
                // Copies the wrapped serializer's descriptor annotations onto the descriptor being
                // built, falling back to the empty list when there is no descriptor.
                if (descriptor != null) {
                    annotations = descriptor.getAnnotations();
                    result = annotations;
                }
                List<?> resolved;
                if (result != null) {
                    resolved = annotations;
                } else {
                    resolved = list;
                }
                buildClassSerialDescriptor.annotations = resolved;
                return unit;
            }
            case 19: {
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) captured;
                SheetState sheetState = (SheetState) o;
                sheetState.getClass();
                int state = sheetState.currentState();
                // States 1 and 2 are BottomSheetBehavior's dragging and settling states, which
                // setState rejects, so only settled states are copied onto the behavior.
                if (state != 1) {
                    if (state != 2) {
                        bottomSheetBehavior.setState(state);
                    }
                }
                return unit;
            }
            case 20: {
                PlaybackSession session = (PlaybackSession) captured;
                LazyValue rendererOpt = session.renderer;
                Throwable th = (Throwable) o;
                // A non-null throwable is reported as an error event; null means normal
                // completion.
                if (th != null) {
                    session.errorEvents.emit(new ErrorEvent(th));
                }
                // The renderer is closed only if its lazy value already exists, so finishing never
                // creates a renderer just to close it.
                if (rendererOpt.isInitialized()) {
                    ((Renderer) rendererOpt.getValue()).close();
                }
                return unit;
            }
            case 21:
                return ((DefaultBannerWebViewClientListener.Companion) null).b((Bundle) captured, (String) o);
            case 22: {
                JournalWriter cancel = (JournalWriter) captured;
                IOException it2 = (IOException) o;
                // An IOException only marks the writer as having errors; the exception is not
                // rethrown here.
                cancel.hasErrors = true;
                return unit;
            }
            case 23: {
                BufferedJournalWriter cancel2 = (BufferedJournalWriter) captured;
                IOException it3 = (IOException) o;
                it3.getClass();
                TimeZone zone = TimeZones.DEFAULT;
                // As in the branch above, the failure only sets hasErrors.
                cancel2.hasErrors = true;
                return unit;
            }
            case 24: {
                FileJournalWriter cancel3 = (FileJournalWriter) captured;
                IOException it4 = (IOException) o;
                // Same rule again for the file writer: the error is recorded and not rethrown.
                cancel3.hasErrors = true;
                return unit;
            }
            case 25: {
                InputCallback onUserInput = (InputCallback) captured;
                InputState state2 = (InputState) o;
                // The input state is ignored; any change only fires the user-input callback.
                onUserInput.invoke();
                return unit;
            }
            case 26: {
                EditCommand internalUpdatedState = (EditCommand) captured;
                EditCommand state3 = (EditCommand) o;
                String prefix;
                // " > " marks the command that is the same instance as the captured one; three
                // spaces pad every other line so the list lines up.
                if (internalUpdatedState == state3) {
                    prefix = " > ";
                } else {
                    prefix = "   ";
                }
                String description;
                if (state3 instanceof CommitTextCommand) {
                    StringBuilder sb = new StringBuilder();
                    CommitTextCommand FinishStateListener = (CommitTextCommand) state3;
                    // Only the text length is logged, not the text: a committed "abc" with cursor
                    // 1 reads "CommitTextCommand(text.length=3, newCursorPosition=1)".
                    sb.append("CommitTextCommand(text.length=");
                    sb.append(FinishStateListener.text.text.length());
                    sb.append(", newCursorPosition=");
                    description = CommonExtensions.appendAndBuild(sb, FinishStateListener.newCursorPosition, ')');
                } else {
                    if (!(state3 instanceof SetComposingTextCommand)) {
                        if (state3 instanceof ComposingRegionCommand) {
                            description = ((ComposingRegionCommand) state3).toString();
                        } else if (state3 instanceof SurroundingDeleteCommand) {
                            description = ((SurroundingDeleteCommand) state3).toString();
                        } else if (state3 instanceof CodePointDeleteCommand) {
                            description = ((CodePointDeleteCommand) state3).toString();
                        } else if (state3 instanceof SelectionCommand) {
                            description = state3.toString();
                        } else if (state3 instanceof FinishComposingTextCommand) {
                            description = "FinishComposingTextCommand()";
                        } else if (state3 instanceof DeleteAllCommand) {
                            description = "DeleteAllCommand()";
                        } else {
                            // Unknown command types fall back to their Kotlin simple name, or to
                            // "{anonymous EditCommand}" when there is none.
                            String asEditCommand = ClassRefs.kotlinClass(state3.getClass()).getSimpleName();
                            if (asEditCommand == null) {
                                asEditCommand = "{anonymous EditCommand}";
                            }
                            description = "Unknown EditCommand: ".concat(asEditCommand);
                        }
                    } else {
                        StringBuilder sb2 = new StringBuilder();
                        SetComposingTextCommand toButtonLinkUrlLink = (SetComposingTextCommand) state3;
                        sb2.append("SetComposingTextCommand(text.length=");
                        sb2.append(toButtonLinkUrlLink.text.text.length());
                        sb2.append(", newCursorPosition=");
                        description = CommonExtensions.appendAndBuild(sb2, toButtonLinkUrlLink.newCursorPosition, ')');
                    }
                }
                return prefix.concat(description);
            }
            case 27: {
                ExpandableTextView expandableTextView = (ExpandableTextView) captured;
                String text = (String) o;
                int i6 = ExpandableTextView.INITIAL_STATE;
                text.getClass();
                // Link clicks are tracked only when a listener and a tracker exist; the tracker
                // then needs a station location, or throwUninitialized throws.
                TextLinkListener linkClickListener = expandableTextView.linkClickListener;
                if (linkClickListener != null) {
                    StationDetailsTracker detailsTracker = ((StationDetailsHost) ((DispatchAdapter) linkClickListener).data).tracker;
                    if (detailsTracker != null) {
                        Analytics analytics = detailsTracker.analytics;
                        String str = "Station Details";
                        StationLocation stationLocation = detailsTracker.stationLocation;
                        if (stationLocation != null) {
                            // Records a "Station Details" screen link event carrying the station's
                            // name.
                            ScreenLinkEvent linkEvent = new ScreenLinkEvent(str, stationLocation.name.getValue());
                            analytics.track(linkEvent);
                        } else {
                            ObjectsHelper.throwUninitialized("stationLocation");
                            throw null;
                        }
                    }
                }
                return unit;
            }
            case 28: {
                int i7 = FindTicketActivity.stable;
                FindTicketActivity findTicketActivity = (FindTicketActivity) captured;
                FindTicketAction action = (FindTicketAction) o;
                action.getClass();
                // The external action opens the external navigator at once; every other action
                // waits for the notification permission flow.
                if (action.equals(ExternalFindAction.INSTANCE)) {
                    ExternalNavigator externalNavigator = findTicketActivity.externalNavigator;
                    if (externalNavigator != null) {
                        ((DefaultExternalNavigator) externalNavigator).navigate(findTicketActivity);
                    } else {
                        ObjectsHelper.throwUninitialized("externalNavigator");
                        throw null;
                    }
                } else {
                    // The action is stored on the activity before the permission request, which
                    // gets two callbacks built on the same activity with tags 0 and 1.
                    findTicketActivity.pendingAction = action;
                    NotificationPermissionHandler permissionHandler = findTicketActivity.handleNotificationPermission;
                    if (permissionHandler != null) {
                        FragmentManager supportFragmentManager = findTicketActivity.getSupportFragmentManager();
                        supportFragmentManager.getClass();
                        permissionHandler.request(findTicketActivity, supportFragmentManager, "Find Ticket Screen", new FindTicketCallback(findTicketActivity, 0), new FindTicketCallback(findTicketActivity, 1));
                    } else {
                        ObjectsHelper.throwUninitialized("handleNotificationPermission");
                        throw null;
                    }
                }
                return unit;
            }
            default: {
                // Any tag without its own case, including 29, ends up here and shows an in-app
                // review.
                int i6 = FinishPaymentActivity.stable;
                FinishPaymentActivity finishPaymentActivity = (FinishPaymentActivity) captured;
                ReviewInfoBase reviewInfo = (ReviewInfoBase) o;
                reviewInfo.getClass();
                InAppReviewManager reviewManager = finishPaymentActivity.reviewManager;
                if (reviewManager == null) {
                    ObjectsHelper.throwUninitialized("reviewManager");
                    throw null;
                }
                ReviewInfoData reviewData = (ReviewInfoData) reviewInfo;
                // A no-op review info just creates an already-completed task and shows nothing.
                if (reviewData.isNoOp) {
                    TaskResults.completed(null);
                } else {
                    // Otherwise, the review dialog activity starts with the confirmation intent,
                    // the window's current system UI visibility flags, and a result receiver that
                    // reports to a new task source on the manager's handler.
                    Intent intent2 = new Intent(finishPaymentActivity, PlayCoreDialogWrapperActivity.class);
                    intent2.putExtra("confirmation_intent", reviewData.confirmationIntent);
                    intent2.putExtra("window_flags", finishPaymentActivity.getWindow().getDecorView().getWindowSystemUiVisibility());
                    TaskSource taskSource = new TaskSource();
                    intent2.putExtra("result_receiver", new ReviewResultReceiver((Handler) reviewManager.handler, taskSource));
                    finishPaymentActivity.startActivity(intent2);
                }
                return unit;
            }
        }
    }
}
