/*
 * Runs one of many unrelated deferred actions, chosen by the integer case id fixed at
 * construction, against a payload that each branch casts to the type it needs. invoke() is the
 * only entry point: it switches on caseId and carries out the work, such as draining a task queue,
 * expiring stored user traits, decoding SVG into images, setting up a seat map screen or
 * enqueueing background work. It then returns the branch's value, null, or the unit marker for
 * side-effect-only branches. Any throwable, checked or not, leaves invoke() unchanged through
 * rethrow.
 */
package unnamed;

import android.app.Activity;
import android.app.RemoteAction;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.work.Worker;
import androidx.work.impl.WorkDatabase;

import com.braze.enums.CardKey;
import com.braze.enums.DeviceKey;
import com.braze.ui.actions.UriAction;
import com.talsano.surveys.infrastructure.serialization.TalsanoSerializer;

import de.braberio.connections.ui.stations.details.StationDetailActivity;
import de.braberio.settings.ui.userpreference.UserPreferenceActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class SwitchInvoker implements Thunk {
    /**
     * Selects the branch of invoke() to run: values 0 through 28 have branches of their own, and
     * every other value, negatives included, takes the default branch.
     */
    public final int caseId;
    /**
     * Object the chosen branch acts on; each branch casts it to the type it expects, so a payload
     * of the wrong type fails with ClassCastException only when invoke() runs.
     */
    public final Object payload;

    public SwitchInvoker(int caseId, Object payload) {
        this.caseId = caseId;
        this.payload = payload;
    }

    /**
     * Returns the branch result: a value, null, Boolean.TRUE, or UnitValue.INSTANCE for branches
     * that run only for their side effects.
     */
    @Override
    public final Object invoke() {
        try {
            switch (this.caseId) {
                case 0: {
                    ProviderHolder holder = (ProviderHolder) this.payload;
                    // Resolves the packed value held by the lazy only when it is neither the
                    // sentinel below nor rejected by PackedValue.isInvalid; otherwise the result
                    // is null. getValue() is read up to three times, so the checks assume the lazy
                    // yields the same value on each read.
                    LazyValue lazyValue = holder.lazy;
                    // 0x7FC000007FC00000: both packed halves are NaN
                    if (((PackedValue) lazyValue.getValue()).value != 9205357640488583168L && !PackedValue.isInvalid(((PackedValue) lazyValue.getValue()).value)) {
                        return holder.resolver.resolve(((PackedValue) lazyValue.getValue()).value);
                    }
                    return null;
                }
                case 1:
                    // Returns the held value as it is.
                    return ((ValueHolder) this.payload).value;
                case 2: {
                    // Drains every queued entry: each occupied slot of an entry's chunk table is
                    // passed to that entry's action, and then the table is cleared. The whole pass
                    // runs under taskQueue.lock and repeats while hasMore() reports more work.
                    TaskQueue taskQueue = (TaskQueue) this.payload;
                    do {
                        synchronized (taskQueue.lock) {
                            // Java monitors are reentrant, so an action that calls back into this
                            // drain on the same thread enters the lock again; the running flag
                            // makes that nested call skip the pass instead of walking the tables
                            // recursively.
                            if (!taskQueue.running) {
                                taskQueue.running = true;
                                try {
                                    ObjectArray entries = taskQueue.entries;
                                    Object[] items = entries.items;
                                    int size = entries.size;
                                    for (int i = 0; i < size; i++) {
                                        QueueEntry queueEntry = (QueueEntry) items[i];
                                        ChunkTable chunkTable = queueEntry.chunks;
                                        ActionConsumer actionConsumer = queueEntry.action;
                                        Object[] slots = chunkTable.slots;
                                        long[] control = chunkTable.control;
                                        // Control words cover groups of eight slots, and the final
                                        // word is never scanned as a group, so a table with fewer
                                        // than two control words has nothing to visit.
                                        int lastGroup = control.length - 2;
                                        if (lastGroup >= 0) {
                                            int group = 0;
                                            while (true) {
                                                long word = control[group];
                                                // Each control byte below 0x80 marks an occupied slot in this group of eight.
                                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                                    // Eight slots per group, except when group equals
                                                    // lastGroup: then ~0 >>> 31 is 1 and only seven are
                                                    // scanned. With lastGroup 3, for example, groups 0
                                                    // to 2 scan 8 slots each and group 3 scans 7.
                                                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                                    for (int slot = 0; slot < slotCount; slot++) {
                                                        if ((word & 0xffL) < 128L) {
                                                            // The slot index is group * 8 + slot, so group 2,
                                                            // slot 5 reads slots[21].
                                                            actionConsumer.invoke(slots[(group << 3) + slot]);
                                                        }
                                                        // Moves the next slot's control byte into the low
                                                        // eight bits tested above.
                                                        word >>= 8;
                                                    }
                                                    // Only the final group can be short, so the scan
                                                    // ends once it has been handled.
                                                    if (slotCount != 8) {
                                                        break;
                                                    }
                                                }
                                                if (group == lastGroup) {
                                                    break;
                                                }
                                                group++;
                                            }
                                        }
                                        // Emptied after its occupied slots have gone to the
                                        // action, so the same items are not handed over again on a
                                        // later pass of the outer loop.
                                        chunkTable.clear();
                                    }
                                } finally {
                                    // Reset even when an action throws; otherwise every later
                                    // drain would find running true and skip its pass.
                                    taskQueue.running = false;
                                }
                            }
                        }
                    } while (taskQueue.hasMore());
                    return UnitValue.INSTANCE;
                }
                case 3: {
                    StationDetailActivity stationDetailActivity = (StationDetailActivity) this.payload;
                    int stability = StationDetailActivity.STABILITY;
                    stationDetailActivity.getOnBackPressedDispatcher().c();
                    return UnitValue.INSTANCE;
                }
                case 4: {
                    Bundle bundle = ((MapFragmentViewModel) this.payload).requireArguments();
                    // Returns the StationLocation parcelable stored under the "station_location"
                    // key of the payload's arguments bundle.
                    Parcelable parcelable = (Parcelable) CompatUtils.getParcelable(bundle, "station_location", StationLocation.class);
                    return (StationLocation) parcelable;
                }
                case 5: {
                    ActionHandler actionHandler = ((SurveyQuestionPage) this.payload).actionHandler;
                    // A null handler makes this branch a no-op that still returns the unit marker.
                    if (actionHandler != null) {
                        actionHandler.invoke();
                    }
                    return UnitValue.INSTANCE;
                }
                case 6: {
                    // Expires user traits. Each trait whose expiry has passed is reported to the
                    // callback, stored again without an expiry, merged back into the saved traits,
                    // persisted and published.
                    SyncJob syncJob = (SyncJob) this.payload;
                    SyncContext syncContext = (SyncContext) syncJob.context;
                    UserDataStore userDataStore = syncContext.userStore;
                    List list = userDataStore.loadTraits();
                    long currentTimeMillis = System.currentTimeMillis();
                    ArrayList expired = new ArrayList<>();
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        Long expiry = ((TraitEntry) next).expiry;
                        // A trait counts as expired once now reaches its expiry, inclusive: expiry
                        // 5000 is expired at now 5000. A null expiry never expires.
                        if (expiry != null && currentTimeMillis >= expiry) {
                            expired.add(next);
                        }
                    }
                    // When nothing has expired, the callback, the preferences and the channel are
                    // all left untouched.
                    if (!expired.isEmpty()) {
                        ((TraitCallback) syncJob.callback).onExpired(expired, list);
                        // Rebuilds each expired trait with the same key, value and persistent flag
                        // but a null expiry, so the renewed copies are not seen as expired again
                        // on the next run.
                        int capacity = CollectionUtils.sizeOrDefault(expired, 10);
                        ArrayList renewed = new ArrayList<>(capacity);
                        int size = expired.size();
                        int i = 0;
                        while (i < size) {
                            Object item = expired.get(i);
                            i++;
                            TraitEntry traitEntry = (TraitEntry) item;
                            String key = traitEntry.key;
                            String value = traitEntry.value;
                            TraitEntry renewedEntry = new TraitEntry(key, value);
                            renewedEntry.persistent = traitEntry.persistent;
                            renewedEntry.expiry = null;
                            renewed.add(renewedEntry);
                        }
                        // Merges with a fresh load of the stored traits rather than the list read
                        // above, then writes the result to the "userTraits" preference.
                        // SharedPreferences.apply() updates memory at once and writes to disk
                        // asynchronously.
                        List merged = AttributeUtils.merge(renewed, userDataStore.loadTraits());
                        ((SharedPreferences) userDataStore.preferences).edit()
                                .putString("userTraits", ((TalsanoSerializer) userDataStore.serializer).serializeTraits(merged)).apply();
                        // Subscribers receive the merged list, the same one that was just
                        // persisted.
                        syncContext.eventChannel.publish(merged);
                    }
                    return UnitValue.INSTANCE;
                }
                case 7: {
                    // Decodes an SVG into a BitmapDrawable. It parses the document, finds the
                    // intrinsic size, picks a target size and scale factor, fixes the viewBox and
                    // root size, then renders onto a new bitmap.
                    SvgDecodeInput svgDecodeInput = (SvgDecodeInput) this.payload;
                    SvgSourceProvider provider = svgDecodeInput.provider;
                    ScaleOptions options = svgDecodeInput.options;
                    SvgSource source = provider.openSource();
                    SvgDocument svgDocument;
                    // The source is closed on both paths. After a successful parse it is closed
                    // just below; on a parse failure it goes to closeSuppressed together with the
                    // error before that error propagates.
                    try {
                        svgDocument = SvgDocument.parse(source.openStream());
                    } catch (Throwable throwable) {
                        try {
                            throw throwable;
                        } finally {
                            Coroutines.closeSuppressed(source, throwable);
                        }
                    }
                    source.close();
                    // The intrinsic size comes from the viewBox when there is one, otherwise from
                    // documentSize(); a missing root element is reported as an empty document.
                    RectF rectF = svgDocument.viewBox();
                    float width;
                    float height;
                    if (rectF != null) {
                        width = rectF.width();
                        height = rectF.height();
                    } else {
                        if ((SvgRootElement) svgDocument.rootElement == null) {
                            Errors.illegalState("SVG document is empty");
                            return null;
                        }
                        width = svgDocument.documentSize().width;
                        if ((SvgRootElement) svgDocument.rootElement == null) {
                            Errors.illegalState("SVG document is empty");
                            return null;
                        }
                        height = svgDocument.documentSize().height;
                    }
                    ScaleMode scale = options.scale;
                    SizeSpec size = options.size;
                    ValuePair dimensions;
                    // ORIGINAL keeps the intrinsic size and substitutes 512 for any side that is
                    // zero or negative, so 0 x 300 becomes 512 x 300. Any other size spec resolves
                    // each side through the scale mode.
                    if (ObjectsHelper.equals(size, SizeSpec.ORIGINAL)) {
                        float fallbackHeight = height > 0.0F ? height : 512.0F;
                        Float first = width > 0.0F ? width : 512.0F;
                        Float second = fallbackHeight;
                        dimensions = new ValuePair(first, second);
                    } else {
                        DimensionSpec widthSpec = size.width;
                        DimensionSpec heightSpec = size.height;
                        Float first = ImageUtils.resolveDimension(widthSpec, scale);
                        Float second = ImageUtils.resolveDimension(heightSpec, scale);
                        dimensions = new ValuePair(first, second);
                    }
                    float targetWidth = ((Number) dimensions.first).floatValue();
                    float targetHeight = ((Number) dimensions.second).floatValue();
                    int bitmapWidth;
                    int bitmapHeight;
                    // With a positive intrinsic size the aspect ratio is kept: FILL takes the
                    // larger ratio and covers the target, FIT takes the smaller and fits inside
                    // it. For 100 x 50 into 200 x 200 the ratios are 2 and 4, so FIT gives 200 x
                    // 100 and FILL 400 x 200. Any other mode reports an error and returns null.
                    if (width > 0.0F && height > 0.0F) {
                        ScaleMode scaleMode = options.scale;
                        float widthRatio = targetWidth / width;
                        float heightRatio = targetHeight / height;
                        float factor;
                        switch (scaleMode) {
                            case FILL:
                                factor = Math.max(widthRatio, heightRatio);
                                break;
                            case FIT:
                                factor = Math.min(widthRatio, heightRatio);
                                break;
                            default:
                                ErrorReporter.report();
                                return null;
                        }
                        // The int cast truncates, so 99.9 becomes 99.
                        bitmapWidth = (int) (factor * width);
                        bitmapHeight = (int) (factor * height);
                    } else {
                        // Without a usable intrinsic size the target is used directly, rounded to
                        // whole pixels.
                        bitmapWidth = MathUtils.roundToInt(targetWidth);
                        bitmapHeight = MathUtils.roundToInt(targetHeight);
                    }
                    // A document sized only by width and height gets a viewBox of its own size, so
                    // stretching the root to 100% below scales the drawing to the bitmap rather
                    // than cropping it.
                    if (rectF == null && width > 0.0F && height > 0.0F) {
                        SvgContainer container = (SvgRootElement) svgDocument.rootElement;
                        if (container == null) {
                            Errors.illegalState("SVG document is empty");
                            return null;
                        }
                        container.viewBox = new SvgRect(0.0F, 0.0F, width, height);
                    }
                    SvgRootElement rootElement = (SvgRootElement) svgDocument.rootElement;
                    if (rootElement != null) {
                        // Root width and height become 100% so the document fills the bitmap it is
                        // rendered into.
                        rootElement.width = SvgLength.parse("100%");
                        SvgRootElement sameRootElement = (SvgRootElement) svgDocument.rootElement;
                        if (sameRootElement != null) {
                            sameRootElement.height = SvgLength.parse("100%");
                            Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, ImageUtils.toBitmapConfig(options.config));
                            // Rendering happens only when no CSS parameter is set. With one, this
                            // branch calls FeatureChecks.unsupported() and, if that returns, ends
                            // with null.
                            if (options.parameters.values.get("coil#css") == null) {
                                svgDocument.render(new Canvas(bitmap), null);
                                Resources resources = options.context.getResources();
                                BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
                                return new DrawableResult(drawable, true);
                            }
                            FeatureChecks.unsupported();
                        } else {
                            Errors.illegalState("SVG document is empty");
                        }
                    } else {
                        Errors.illegalState("SVG document is empty");
                    }
                    return null;
                }
                case 8: {
                    // Decodes an SVG for an image request. It applies density at original size,
                    // the request's fit mode, a maximum pixel size and an optional CSS override,
                    // and returns either a painter or a pre-rendered bitmap.
                    ImageLoadJob imageLoadJob = (ImageLoadJob) this.payload;
                    ImageSourceProvider sourceProvider = imageLoadJob.source;
                    boolean toBitmap = imageLoadJob.toBitmap;
                    ImageRequest request = imageLoadJob.request;
                    SvgSource source = sourceProvider.openSource();
                    DecodeResult decodeResult;
                    Throwable failure;
                    // A labelled block that closes the source by hand. A parse error closes the
                    // source, attaches any close error as suppressed and becomes the failure;
                    // after a successful parse, a close error alone becomes the failure. Either
                    // way the failure is thrown below, once the source is closed.
                    parse: {
                        try {
                            decodeResult = new DecodeResult(9, SvgDocument.parse(source.openStream()));
                        } catch (Throwable parseError) {
                            try {
                                source.close();
                            } catch (Throwable closeError) {
                                ObjectsHelper.addSuppressed(parseError, closeError);
                            }
                            failure = parseError;
                            decodeResult = null;
                            break parse;
                        }
                        try {
                            source.close();
                            failure = null;
                        } catch (Throwable closeError) {
                            failure = closeError;
                        }
                    }
                    if (failure != null) {
                        throw failure;
                    }
                    SvgDocument svgDocument = (SvgDocument) decodeResult.document;
                    RectF rectF = svgDocument.viewBox();
                    BoundsRect bounds;
                    if (rectF != null) {
                        float left = rectF.left;
                        float top = rectF.top;
                        float right = rectF.right;
                        float bottom = rectF.bottom;
                        bounds = new BoundsRect(left, top, right, bottom);
                    } else {
                        bounds = null;
                    }
                    float svgWidth;
                    float svgHeight;
                    // The viewBox sets the size only when useBounds is set and a viewBox exists;
                    // otherwise documentSize() is used. A viewBox of 10,10,110,60, for example,
                    // gives 100 x 50.
                    if (imageLoadJob.useBounds && bounds != null) {
                        svgWidth = bounds.right - bounds.left;
                        svgHeight = bounds.bottom - bounds.top;
                    } else {
                        if ((SvgRootElement) svgDocument.rootElement == null) {
                            Errors.illegalState("SVG document is empty");
                            return null;
                        }
                        svgWidth = svgDocument.documentSize().width;
                        if ((SvgRootElement) svgDocument.rootElement == null) {
                            Errors.illegalState("SVG document is empty");
                            return null;
                        }
                        svgHeight = svgDocument.documentSize().height;
                    }
                    ImageSize size = request.size;
                    FitMode fitMode = request.fitMode;
                    // At ORIGINAL size, positive sides are multiplied by the density returned for
                    // the request's context, so 24 x 24 at density 2.5 becomes 60 x 60.
                    // Non-positive sides stay as they are and fall back to 512 below.
                    if (ObjectsHelper.equals(size, ImageSize.ORIGINAL)) {
                        float density = ((Number) imageLoadJob.densityProvider.invoke(request.context)).floatValue();
                        if (svgWidth > 0.0F) {
                            svgWidth *= density;
                        }
                        if (svgHeight > 0.0F) {
                            svgHeight *= density;
                        }
                    }
                    int width = svgWidth > 0.0F ? MathUtils.roundToInt(svgWidth) : 512;
                    int height = svgHeight > 0.0F ? MathUtils.roundToInt(svgHeight) : 512;
                    ImageSize requestSize = request.size;
                    OptionKey maxSizeKey = OptionKeys.MAX_SIZE;
                    // The calculator returns both sides packed into one long, width in the high 32
                    // bits and height in the low 32, so (300L << 32) | 200 unpacks to 300 x 200.
                    long packedSize = SizeCalculator.calculateSize(width, height, requestSize, fitMode, (ImageSize) OptionsUtils.get(request, maxSizeKey));
                    int bitmapWidth = (int) (packedSize >> 32);
                    int bitmapHeight = (int) (packedSize & 0xffffffffL);
                    // FILL takes the larger ratio and FIT the smaller, as in the drawable branch,
                    // but here the factor is also capped so no side exceeds a maximum given in
                    // pixels. A 60 x 60 image at 300 x 200 with FIT gets factor 200 / 60 ≈ 3.33; a
                    // max width of 120 px caps it at 2, giving 120 x 120.
                    if (svgWidth > 0.0F && svgHeight > 0.0F) {
                        ImageSize maxSize = (ImageSize) OptionsUtils.get(request, maxSizeKey);
                        float widthRatio = bitmapWidth / svgWidth;
                        float heightRatio = bitmapHeight / svgHeight;
                        float factor;
                        switch (fitMode) {
                            case FILL:
                                factor = Math.max(widthRatio, heightRatio);
                                break;
                            case FIT:
                                factor = Math.min(widthRatio, heightRatio);
                                break;
                            default:
                                ErrorReporter.report();
                                return null;
                        }
                        SizeDimension maxWidth = maxSize.width;
                        if (maxWidth instanceof PxDimension) {
                            float limit = ((PxDimension) maxWidth).px / svgWidth;
                            if (factor > limit) {
                                factor = limit;
                            }
                        }
                        SizeDimension maxHeight = maxSize.height;
                        if (maxHeight instanceof PxDimension) {
                            float limit = ((PxDimension) maxHeight).px / svgHeight;
                            if (factor > limit) {
                                factor = limit;
                            }
                        }
                        bitmapWidth = (int) (factor * svgWidth);
                        bitmapHeight = (int) (factor * svgHeight);
                        // Without a viewBox, one matching the current size, density-scaled where
                        // that applied, is set so the root can be stretched to the bitmap.
                        if (bounds == null) {
                            float viewBoxWidth = svgWidth - 0.0F;
                            float viewBoxHeight = svgHeight - 0.0F;
                            SvgContainer container = (SvgRootElement) svgDocument.rootElement;
                            if (container == null) {
                                Errors.illegalState("SVG document is empty");
                                return null;
                            }
                            container.viewBox = new SvgRect(0.0F, 0.0F, viewBoxWidth, viewBoxHeight);
                        }
                    }
                    SvgRootElement rootElement = (SvgRootElement) svgDocument.rootElement;
                    if (rootElement != null) {
                        rootElement.width = SvgLength.parse("100%");
                        SvgRootElement sameRootElement = (SvgRootElement) svgDocument.rootElement;
                        if (sameRootElement != null) {
                            sameRootElement.height = SvgLength.parse("100%");
                            // An optional CSS override is parsed as a screen-media stylesheet and
                            // stored as the decode result's render options; otherwise the render
                            // options the result already holds are used.
                            String css = (String) OptionsUtils.get(request, SvgKeys.CSS_OVERRIDE);
                            if (css != null) {
                                SvgRenderOptions cssOptions = new SvgRenderOptions(1);
                                SvgTag tag = SvgTag.RenderOptions;
                                CssMedia screen = CssMedia.screen;
                                SvgParser svgParser = new SvgParser(screen, tag);
                                CssReader cssReader = new CssReader(css);
                                cssReader.init();
                                cssOptions.stylesheet = svgParser.parseStylesheet(cssReader);
                                decodeResult.renderOptions = cssOptions;
                            }
                            SvgRenderOptions renderOptions = (SvgRenderOptions) decodeResult.renderOptions;
                            // The painter draws the document at the computed bitmap size. With
                            // toBitmap it is rendered once into an ARGB_8888 bitmap that becomes
                            // the content; otherwise the painter itself is returned as the
                            // content.
                            SvgPainter svgPainter = new SvgPainter(svgDocument, renderOptions, bitmapWidth, bitmapHeight);
                            ImageContent content = svgPainter;
                            if (toBitmap) {
                                Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                                svgPainter.renderTo(new Canvas(bitmap));
                                content = new BitmapContent(bitmap);
                            }
                            return new ImageResultValue(content, toBitmap);
                        }
                        Errors.illegalState("SVG document is empty");
                    } else {
                        Errors.illegalState("SVG document is empty");
                    }
                    return null;
                }
                case 9: {
                    ViewModelHolder viewModelHolder = (ViewModelHolder) this.payload;
                    // Drops the cached value before the cleanup helpers run, then returns TRUE;
                    // the ViewModelState branch below repeats the same steps.
                    viewModelHolder.cachedValue = null;
                    CacheCleaner.clearCache(viewModelHolder);
                    ViewModelRegistry.unregister(viewModelHolder);
                    ViewModelCleaner.clearFields(viewModelHolder);
                    return Boolean.TRUE;
                }
                case 10:
                    ActionDispatcher.dispatch((RemoteAction) this.payload);
                    return UnitValue.INSTANCE;
                case 11: {
                    FilterStateImpl filterStateImpl = (FilterStateImpl) this.payload;
                    // Returns a filtered flow only while the filter state is enabled; a disabled
                    // state yields EmptyStates.NONE.
                    return filterStateImpl.enabled ? UiHelpers.toFilteredFlow(filterStateImpl) : EmptyStates.NONE;
                }
                case 12:
                    // Returns the payload itself after checking by cast that it is a
                    // StateSnapshot.
                    return (StateSnapshot) this.payload;
                case 13: {
                    long now = ((ClockSource) this.payload).now();
                    // Wraps the clock's current reading in an ElapsedTime.
                    return new ElapsedTime(now);
                }
                case 14: {
                    ViewModelState viewModelState = (ViewModelState) this.payload;
                    viewModelState.cachedValue = null;
                    CacheCleaner.clearCache(viewModelState);
                    ViewModelRegistry.unregister(viewModelState);
                    ViewModelCleaner.clearFields(viewModelState);
                    return Boolean.TRUE;
                }
                case 15:
                    ((EventChannel) this.payload).trigger.set(true);
                    return UnitValue.INSTANCE;
                case 16: {
                    Bundle bundle = ((ArgumentFragment) this.payload).getArguments();
                    // Missing arguments are reported through Errors.illegalState; if that call
                    // returns, the branch yields null.
                    if (bundle == null) {
                        Errors.illegalState("Arguments cannot be null");
                        bundle = null;
                    }
                    return bundle;
                }
                case 17: {
                    // Sets up the seat map screen from a loaded response. It tracks the screen,
                    // builds the seat map request and layout URL, sets title, action label and
                    // action visibility on the view model, then launches the load block in the
                    // loader's scope.
                    SeatMapLoader seatMapLoader = (SeatMapLoader) this.payload;
                    SeatMapResponse seatMapResponse = seatMapLoader.response;
                    TaskScope taskScope = seatMapLoader.scope;
                    String responseBookingId = seatMapResponse.bookingId;
                    // Without a non-empty booking id in the response, nothing is tracked, set or
                    // launched, and the branch just returns the unit marker.
                    if (responseBookingId != null && responseBookingId.length() != 0) {
                        Analytics analytics = seatMapLoader.analytics;
                        PassengerInfo passengers = seatMapLoader.passengers;
                        String ticketRef = seatMapResponse.ticketRef;
                        analytics.track(new ScreenState(passengers, ticketRef, responseBookingId));
                        String bookingId = seatMapLoader.bookingId;
                        String routeId = seatMapLoader.routeId;
                        SeatMapLayout seatMapLayout = SeatMapLayouts.parse(seatMapResponse.layoutData);
                        int passengerCount = seatMapResponse.passengerCount;
                        FlightInfo flightInfo = seatMapResponse.flight;
                        Iterable flightSeats;
                        if (flightInfo != null) {
                            flightSeats = flightInfo.seatList;
                        } else {
                            flightSeats = null;
                        }
                        // A missing flight or seat list counts as no seats.
                        Iterable seats = flightSeats == null ? EmptyCollections.EMPTY_LIST : flightSeats;
                        ArrayList<SeatAssignment> assignments = new ArrayList<>();
                        for (SeatItem seatItem : (Iterable<SeatItem>) seats) {
                            String code = seatItem.code;
                            SeatAssignment seatAssignment;
                            // Seats without a code are skipped; the label is kept as given,
                            // possibly null.
                            if (code != null) {
                                String label = seatItem.label;
                                seatAssignment = new SeatAssignment(code, label);
                            } else {
                                seatAssignment = null;
                            }
                            if (seatAssignment != null) {
                                assignments.add(seatAssignment);
                            }
                        }
                        String requestTicketRef = seatMapResponse.ticketRef;
                        SeatType seatType = seatMapLoader.seatType;
                        SeatMapRequest seatMapRequest = new SeatMapRequest(bookingId, routeId, seatMapLayout, passengerCount, assignments, requestTicketRef, seatType);
                        SeatMapViewModel viewModel = seatMapLoader.viewModel;
                        MutableValue actionLabel = viewModel.actionLabel;
                        MutableValue title = viewModel.title;
                        MutableValue actionVisible = viewModel.actionVisible;
                        // The request is stored on the view model here because the reservability
                        // check below reads it back from viewModel.request.
                        viewModel.scope = taskScope;
                        viewModel.request = seatMapRequest;
                        MutableValue layoutUrl = viewModel.layoutUrl;
                        int capacity = CollectionUtils.sizeOrDefault(assignments, 10);
                        ArrayList<String> assignedSeats = new ArrayList<>(capacity);
                        int size = assignments.size();
                        int index = 0;
                        while (index < size) {
                            SeatAssignment seatAssignment = assignments.get(index);
                            index++;
                            // Each seat is written as a two-element JSON-style array, so code 12A
                            // with label Window gives ["12A","Window"].
                            assignedSeats.add(StringParts.concat("[\"", seatAssignment.seatCode, "\",\"", seatAssignment.label, "\"]"));
                        }
                        HttpUrlBuilder urlBuilder = new HttpUrlBuilder(0);
                        urlBuilder.scheme("https");
                        SeatMapApi api = viewModel.repository.api;
                        urlBuilder.host("seatmap-layouts.example");
                        // Pushes the path one segment at a time, cutting at the separator
                        // characters in "/\\" and flagging whether a separator follows each
                        // segment.
                        String path = StringHelper.concat("vehicle-layout/mobile/android/", seatMapRequest.ticketRef);
                        int segmentStart = 0;
                        do {
                            int segmentEnd = PathSegmenter.indexOfSeparator(path, segmentStart, path.length(), "/\\");
                            urlBuilder.pushPathSegment(segmentStart, segmentEnd, path, segmentEnd < path.length(), true);
                            segmentStart = segmentEnd + 1;
                        } while (segmentStart <= path.length());
                        // locale is always added as a language tag such as en-GB. passengers is
                        // added only when non-zero, formatted as [2] for two, and assignedSeats
                        // only when there are assignments.
                        urlBuilder.addQueryParameter("locale", viewModel.localeProvider.get().toLanguageTag());
                        int requestPassengers = seatMapRequest.passengers;
                        if (requestPassengers != 0) {
                            urlBuilder.addQueryParameter("passengers", "[" + requestPassengers + "]");
                        }
                        if (!assignments.isEmpty()) {
                            // ArrayList.toString joins the entries with ", " inside brackets, for
                            // example [["12A","Window"], ["12B","Aisle"]].
                            urlBuilder.addQueryParameter("assignedSeats", String.valueOf(assignedSeats));
                        }
                        String url = urlBuilder.build().url;
                        layoutUrl.update(null, url);
                        SeatRules seatRules = SeatMapLayout.create(viewModel.layoutSource);
                        SeatMapRequest currentRequest = viewModel.request;
                        if (currentRequest == null) {
                            ObjectsHelper.fail("seatMapEntity");
                            throw null;
                        }
                        // The action button is shown only when the seat rules find the layout
                        // reservable.
                        boolean isReservable = seatRules.isReservable(currentRequest.layout);
                        SeatType requestSeatType = seatMapRequest.seatType;
                        // Unassigned seating offers reserving and assigned seating offers
                        // changing. Neighbour-free seating shows the assigned title, hides the
                        // action and leaves seatAction as it was. Any other type reports an error
                        // and returns null.
                        switch (requestSeatType) {
                            case UNASSIGNED_SEAT: {
                                Integer titleRes = SeatMapStrings.seat_map_unassigned_seating;
                                title.update(null, titleRes);
                                Integer actionRes = SeatMapStrings.seat_map_reserve_seats;
                                actionLabel.update(null, actionRes);
                                viewModel.seatAction = SeatAction.RESERVE_SEATS;
                                Boolean visible = isReservable;
                                actionVisible.update(null, visible);
                                break;
                            }
                            case ASSIGNED_SEAT: {
                                Integer titleRes = SeatMapStrings.seat_map_assigned_seating;
                                title.update(null, titleRes);
                                Integer actionRes = SeatMapStrings.seat_map_change_seats;
                                actionLabel.update(null, actionRes);
                                viewModel.seatAction = SeatAction.CHANGE_SEATS;
                                Boolean visible = isReservable;
                                actionVisible.update(null, visible);
                                break;
                            }
                            case NEIGHBOUR_FREE_SEAT: {
                                Integer titleRes = SeatMapStrings.seat_map_assigned_seating;
                                title.update(null, titleRes);
                                Boolean visible = Boolean.FALSE;
                                actionVisible.update(null, visible);
                                break;
                            }
                            default:
                                ErrorReporter.report();
                                return null;
                        }
                        // The seat action is tracked only while the button is visible and an
                        // action has been chosen.
                        if ((Boolean) actionVisible.getValue()) {
                            SeatAction seatAction = viewModel.seatAction;
                            if (seatAction != null) {
                                Analytics viewModelAnalytics = viewModel.analytics;
                                String requestBookingId = seatMapRequest.bookingId;
                                viewModelAnalytics.track(new PairFactory(24, seatAction, requestBookingId));
                            }
                        }
                        // The load block is launched only after the view model is fully set up.
                        Coroutines.launch(taskScope, null, null, new LoadSeatMapBlock(8, null, seatMapLoader), 3);
                    }
                    return UnitValue.INSTANCE;
                }
                case 18:
                    return UriAction.b((ResolveInfo) this.payload);
                case 19: {
                    Activity activity = (UserPreferenceActivity) this.payload;
                    int stability = UserPreferenceActivity.STABILITY;
                    activity.finish();
                    return UnitValue.INSTANCE;
                }
                case 20: {
                    // Enqueues a WorkManager continuation unless its dependency graph has a cycle;
                    // a cycle is reported and the branch yields null.
                    WorkContinuationJob workContinuationJob = (WorkContinuationJob) this.payload;
                    String tag = WorkerUtils.TAG;
                    WorkManagerContext workManagerContext = workContinuationJob.workManager;
                    UnitValue result;
                    if (!WorkContinuationJob.hasCycles(workContinuationJob, new HashSet<>())) {
                        WorkDatabase database = workManagerContext.database;
                        WorkerConfig configuration = workManagerContext.configuration;
                        // Enqueueing and the scheduling decision share one database transaction.
                        // endTransaction in the finally block commits only if
                        // setTransactionSuccessful was reached, so an exception rolls the enqueue
                        // back.
                        database.beginTransaction();
                        boolean needsScheduling;
                        try {
                            Coroutines.enqueueContinuation(database, configuration, workContinuationJob);
                            needsScheduling = WorkerUtils.shouldSchedule(workContinuationJob);
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                        // Schedulers run only after the transaction has ended, so they see the
                        // committed work.
                        if (needsScheduling) {
                            WorkScheduler.schedule(configuration, workManagerContext.database, workManagerContext.schedulers);
                        }
                        result = UnitValue.INSTANCE;
                    } else {
                        CycleReporter.reportCycle(workContinuationJob, ")", "WorkContinuation has cycles (");
                        result = null;
                    }
                    return result;
                }
                case 21: {
                    // Cancels scheduled jobs, runs a database block, then reschedules through the
                    // configured schedulers.
                    WorkManagerContext workManagerContext = (WorkManagerContext) this.payload;
                    WorkDatabase database = workManagerContext.database;
                    Context context = workManagerContext.context;
                    String tag = JobSchedulerHelper.TAG;
                    // On API 34 and later, all jobs are first cancelled through the compat
                    // wrapper; on every level, jobs still pending are then cancelled one at a time
                    // by id.
                    if (Build.VERSION.SDK_INT >= 34) {
                        JobSchedulerCompat.of(context).cancelAll();
                    }
                    JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
                    ArrayList pendingJobs = JobSchedulerHelper.getPendingJobs(context, jobScheduler);
                    // A null or empty pending list means there is nothing to cancel.
                    if (pendingJobs != null && !pendingJobs.isEmpty()) {
                        int size = pendingJobs.size();
                        int i = 0;
                        while (i < size) {
                            Object pendingJob = pendingJobs.get(i);
                            i++;
                            JobSchedulerHelper.cancelJob(jobScheduler, ((JobInfo) pendingJob).getId());
                        }
                    }
                    ((Number) CollectionUtils.runInDatabase(database.g().a, false, true, new DatabaseBlock(13))).intValue();
                    // Rescheduling comes last, after the cancellations, so the jobs it schedules
                    // are not cancelled by this branch.
                    WorkScheduler.schedule(workManagerContext.configuration, database, workManagerContext.schedulers);
                    return UnitValue.INSTANCE;
                }
                // The remaining branches cast the payload and return whatever the called method
                // returns.
                case 22:
                    return ((Worker) this.payload).a();
                case 23:
                    return bo.app.a5.a((bo.app.a5) this.payload);
                case 24:
                    return bo.app.bg.a((bo.app.bg) this.payload);
                case 25:
                    return bo.app.c5.a((DeviceKey) this.payload);
                case 26:
                    return bo.app.d4.a(Boolean.TRUE, (CardKey) this.payload);
                case 27:
                    return bo.app.df.a((bo.app.df) this.payload);
                case 28:
                    return bo.app.f8.a((bo.app.f8) this.payload);
                // Every id without a branch of its own ends up here.
                default:
                    return bo.app.g5.a((bo.app.g5) this.payload);
            }
        } catch (Throwable thrown) {
            // Passes any throwable on unchanged, including the checked Throwable that the
            // image-request branch throws, without invoke() declaring it. The throw keyword only
            // satisfies the compiler, because rethrow never returns normally.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
