/*
 * One class serves many unrelated roles. Each constructor fixes a typeId and stores one delegate,
 * and each method casts that delegate to the type its role needs, so calling it on an instance
 * built for another role fails at the cast. Some methods branch on typeId, while others ignore it
 * and assume one delegate type. The LoaderImpl-backed methods form an image memory-cache path.
 * computeCacheKey builds the key, lookupCache reads the strong and then the weak cache and checks
 * the hit against the requested size, and writeToCache stores a result with the extras lookupCache
 * later reads.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.braze.Braze;
import com.braze.BrazeActivityLifecycleCallbackListener;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MultiDispatch implements Resolver, Presenter, ValueConverter, NumericSource, ProviderSource {
    /**
     * Fixed at construction; toProperties and getKey pick their branch from it.
     */
    public final int typeId;
    /**
     * Its runtime type depends on the constructor used, and each method casts it without checking.
     */
    public Object delegate;

    // TypeId 20
    public MultiDispatch() {
        this.typeId = 20;
        // provider() casts the delegate to PathProvider, and this is the only constructor that
        // stores one itself.
        this.delegate = new PathProvider(21);
    }

    // TypeId 10
    public MultiDispatch(EventSource source) {
        this.typeId = 10;
        // Calling getClass() here and in the other constructors throws NullPointerException for a
        // null argument.
        source.getClass();
        this.delegate = source;
    }

    // TypeId 15
    public MultiDispatch(Context context) {
        this.typeId = 15;
        StringBuilder keyBuilder = ImageUtils.KEY_BUILDER;
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        // When this application flag bit is set, the large memory class is used instead of the
        // normal one.
        boolean largeHeap = (context.getApplicationInfo().flags & 1048576) != 0;
        int memoryClass = largeHeap ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass();
        // A seventh of the heap, in bytes
        int maxSize = (int) (memoryClass * 1048576L / 7L);
        this.delegate = new SizedCache(maxSize);
    }

    // TypeId 1
    public MultiDispatch(ConsentState state) {
        this.typeId = 1;
        state.getClass();
        this.delegate = state;
    }

    // TypeId 17
    public MultiDispatch(LoaderImpl loader, LoaderConfig config) {
        // The config argument is ignored. The loader backs lookupCache, computeCacheKey and
        // writeToCache.
        this.typeId = 17;
        this.delegate = loader;
    }

    // TypeId 4
    public MultiDispatch(Resources resources) {
        this.typeId = 4;
        resources.getClass();
        this.delegate = resources;
    }

    // TypeId 11
    public MultiDispatch(Navigator navigator) {
        this.typeId = 11;
        navigator.getClass();
        this.delegate = navigator;
    }

    // TypeId 9
    public MultiDispatch(ShowEvent event) {
        this.typeId = 9;
        event.getClass();
        this.delegate = event;
    }

    // TypeId 23
    public MultiDispatch(MarketingSdkController controller) {
        this.typeId = 23;
        controller.getClass();
        this.delegate = controller;
    }

    /**
     * Accepts any typeId and any delegate without a null check. The delegate must match whatever
     * the methods used for that typeId cast it to.
     */
    public MultiDispatch(int typeId, Object delegate) {
        this.typeId = typeId;
        this.delegate = delegate;
    }

    // TypeId 19
    public MultiDispatch(DiagnosticLogger logger) {
        this.typeId = 19;
        logger.getClass();
        this.delegate = logger;
    }

    // TypeId 12
    public MultiDispatch(ScreenTracker tracker) {
        this.typeId = 12;
        tracker.getClass();
        this.delegate = tracker;
    }

    // TypeId 3
    public MultiDispatch(LocaleProvider provider) {
        this.typeId = 3;
        provider.getClass();
        this.delegate = provider;
    }

    /**
     * typeId 18 wraps the caster as ElementKey variant 2, and every other typeId wraps it as
     * variant 1. Only the non-18 branch null-checks the caster. getKey returns this wrapper.
     */
    public MultiDispatch(KeyCaster caster, int typeId) {
        this.typeId = typeId;
        switch (typeId) {
            case 18: {
                this.delegate = new ElementKey(caster, 2);
                break;
            }
            default: {
                caster.getClass();
                this.delegate = new ElementKey(caster, 1);
            }
        }
    }

    // TypeId 5
    public MultiDispatch(WebViewHost host) {
        this.typeId = 5;
        host.getClass();
        this.delegate = host;
    }

    // TypeId 6
    public MultiDispatch(RouteTracker tracker) {
        this.typeId = 6;
        tracker.getClass();
        this.delegate = tracker;
    }

    // TypeId 2
    public MultiDispatch(BannerHost host, AppState state) {
        this.typeId = 2;
        // The host argument is not stored; only the state is kept.
        this.delegate = state;
    }

    @Override
    public long currentValue() {
        switch (this.typeId) {
            default: {
                return 0L;
            }
        }
    }

    @Override
    public Map toProperties(Event event) {
        switch (this.typeId) {
            case 8: {
                if (event instanceof ShowEvent) {
                    ScreenViewPayload payload = new ScreenViewPayload(((AnalyticsScreen) this.delegate).getKey());
                    Map properties = Collections.singletonMap("snowplow_event", payload);
                    properties.getClass();
                    return properties;
                } else {
                    ErrorReporter.fail(MessageBuilder.build("Hybrid Screen View event is not supported for ", event));
                    return null;
                }
            }
            case 14: {
                ScreenState state = (ScreenState) this.delegate;
                // Read before the event check so the unsupported-event report can include the
                // toggle's key.
                ToggleState toggle = (ToggleState) state.primary;
                if (event instanceof ShowEvent) {
                    LocationStatus status = (LocationStatus) state.secondary;
                    // The location status value becomes the event's first field, and the toggle
                    // key becomes its label.
                    SnowplowEvent snowplowEvent = new SnowplowEvent(status.getValue(), "geolocation.status");
                    snowplowEvent.label = toggle.getKey();
                    Map properties = Collections.singletonMap("snowplow_event", snowplowEvent);
                    properties.getClass();
                    return properties;
                } else {
                    Errors.unsupported("location permission ", toggle.getKey(), " event is not supported for ", event);
                    return null;
                }
            }
            default: {
                ScreenState state = (ScreenState) this.delegate;
                // The dialog key names the event and the String secondary becomes its label. A
                // DialogEvent yields empty properties, and any other non-show event is reported
                // and yields null.
                DialogState dialog = (DialogState) state.primary;
                if (event instanceof ShowEvent) {
                    SnowplowEvent snowplowEvent = new SnowplowEvent("push-notifications", dialog.getKey());
                    snowplowEvent.label = (String) state.secondary;
                    Map properties = Collections.singletonMap("snowplow_event", snowplowEvent);
                    properties.getClass();
                    return properties;
                } else if (event instanceof DialogEvent) {
                    return EmptyProperties.INSTANCE;
                } else {
                    Errors.unsupportedEvent(dialog.getKey(), " event is not supported for ", event);
                    return null;
                }
            }
        }
    }

    @Override
    public int count() {
        switch (this.typeId) {
            default: {
                return 0;
            }
        }
    }

    @Override
    public void update(double value) {
        switch (this.typeId) {
        }
    }

    @Override
    public ResourceProvider provider() {
        // Only works when the delegate is a PathProvider, as the no-argument constructor sets it.
        return (PathProvider) this.delegate;
    }

    @Override
    public Map properties() {
        switch (this.typeId) {
            default: {
                return EmptyProperties.INSTANCE;
            }
        }
    }

    @Override
    public Object convert(Object input) {
        switch (this.typeId) {
            default: {
                String json = (String) input;
                json.getClass();

                try {
                    return JsonParsing.parse(json);
                } catch (JsonParseException e) {
                    // Supplier kinds 24 and 25 tell a JSON syntax failure apart from an
                    // illegal-state failure.
                    DiagnosticLogging.log((DiagnosticLogger) this.delegate, DiagnosticLevel.ERROR, ArrayHelpers.toList(new DiagnosticTarget[]{DiagnosticTarget.MAINTAINER, DiagnosticTarget.TELEMETRY}), new MessageSupplier(json, 24), e, 48);
                    return null;
                } catch (IllegalStateException e) {
                    DiagnosticLogging.log((DiagnosticLogger) this.delegate, DiagnosticLevel.ERROR, ArrayHelpers.toList(new DiagnosticTarget[]{DiagnosticTarget.MAINTAINER, DiagnosticTarget.TELEMETRY}), new MessageSupplier(json, 25), e, 48);
                    return null;
                }
            }
        }
    }

    @Override
    public CellKey getKey() {
        switch (this.typeId) {
            case 7: {
                return (ElementKey) this.delegate;
            }
            default:
                return (ElementKey) this.delegate;
        }
    }

    @Override
    public boolean accepts(int value) {
        switch (this.typeId) {
            default: {
                return false;
            }
        }
    }

    /**
     * Returns a cached value only when reading is enabled and a hit passes the hardware-bitmap and
     * size checks; otherwise it returns null.
     */
    public CacheValue lookupCache(LoadRequest request, CacheKey key, h58 size, ScaleType scale) {
        CacheMode cacheMode = request.memoryCacheMode;
        Exactness precision = request.precision;
        if (cacheMode.getReadEnabled()) {
            MemoryCacheImpl memoryCache = ((LoaderImpl) this.delegate).memoryCache();
            boolean sampledByDefault = false;
            CacheValue value;
            if (memoryCache != null) {
                // Both the strong and weak lookups run under the cache lock, so the two reads and
                // any removal see one consistent state.
                synchronized (memoryCache.lock) {
                    StrongEntry strongEntry = (StrongEntry) ((LinkedHashMap) ((LinkedStore) memoryCache.strongCache.store).backingMap).get(key);
                    if (strongEntry != null) {
                        value = new CacheValue(strongEntry.entryImage, strongEntry.entryExtras);
                    } else {
                        value = null;
                    }

                    if (value == null) {
                        WeakCache weakCache = memoryCache.weakCache;
                        // Scans the weak entries for this key in order and takes the first whose
                        // image has not been collected.
                        ArrayList entries = (ArrayList) weakCache.referenceMap.get(key);
                        if (entries != null) {
                            int entryCount = entries.size();
                            int index = 0;
                            while (true) {
                                if (index >= entryCount) {
                                    value = null;
                                    break;
                                }
                                WeakEntry entry = (WeakEntry) entries.get(index);
                                CachedImage referenced = (CachedImage) entry.imageReference.get();
                                if (referenced != null) {
                                    value = new CacheValue(referenced, entry.referenceExtras);
                                } else {
                                    value = null;
                                }
                                if (value != null) {
                                    break;
                                }
                                index++;
                            }
                            // Runs after the scan, whether or not a live entry was found.
                            weakCache.cleanUpIfNecessary();
                        } else {
                            value = null;
                        }
                    }

                    // A hit whose image is not shareable is removed from the memory cache but
                    // still goes through the checks below and can be returned.
                    if (value != null && !value.image.isShareable()) {
                        memoryCache.remove(key);
                    }
                }
            } else {
                value = null;
            }

            if (value != null) {
                CachedImage image = value.image;
                BitmapBackedImage bitmapImage;
                if (image instanceof BitmapBackedImage) {
                    bitmapImage = (BitmapBackedImage) image;
                } else {
                    bitmapImage = null;
                }

                if (bitmapImage != null) {
                    Bitmap.Config config = bitmapImage.bitmap.getConfig();
                    // A bitmap with a null config counts as ARGB_8888. A hardware bitmap is
                    // rejected unless the request allows hardware bitmaps.
                    if (BitmapConfigs.isHardwareConfig(config == null ? Bitmap.Config.ARGB_8888 : config)
                            && !(Boolean) ExtrasAccess.getExtra(request, RequestExtras.ALLOW_HARDWARE)) {
                        return null;
                    }
                }

                // computeCacheKey adds this entry only when transforms are present. A key that
                // carries it matches only the exact same size string.
                String sizeKey = (String) key.keyExtras.get("coil#size");
                if (sizeKey != null) {
                    if (!sizeKey.equals(size.toString())) {
                        return null;
                    }
                } else {
                    Object sampledValue = value.valueExtras.get("coil#is_sampled");
                    Boolean sampled;
                    if (sampledValue instanceof Boolean) {
                        sampled = (Boolean) sampledValue;
                    } else {
                        sampled = null;
                    }

                    // A missing or non-Boolean sampled flag counts as false. The size is then
                    // checked only for sampled entries, or for a requested size other than
                    // ORIGINAL with precision other than INEXACT.
                    if ((sampled != null ? sampled.booleanValue() : sampledByDefault)
                            || !Equality.areEqual(size, h58.ORIGINAL) && precision != Exactness.INEXACT) {
                        int imageWidth = image.getWidth();
                        int imageHeight = image.getHeight();
                        h58 maxSize;
                        if (image instanceof BitmapBackedImage) {
                            // Only bitmap-backed images are limited by the maximum bitmap size;
                            // other images use ORIGINAL, which leaves them unbounded.
                            maxSize = (h58) ExtrasAccess.getExtra(request, BitmapExtras.MAX_BITMAP_SIZE);
                        } else {
                            maxSize = h58.ORIGINAL;
                        }

                        SizeBound requestedWidth = size.width;
                        // A dimension that is not a pixel bound counts as Integer.MAX_VALUE. Each
                        // target is the smaller of the requested size and the maximum size.
                        int widthLimit = requestedWidth instanceof PixelBound ? ((PixelBound) requestedWidth).pixels : Integer.MAX_VALUE;
                        SizeBound maxWidth = maxSize.width;
                        int targetWidth = Math.min(widthLimit, maxWidth instanceof PixelBound ? ((PixelBound) maxWidth).pixels : Integer.MAX_VALUE);
                        SizeBound requestedHeight = size.height;
                        int heightLimit = requestedHeight instanceof PixelBound ? ((PixelBound) requestedHeight).pixels : Integer.MAX_VALUE;
                        SizeBound maxHeight = maxSize.height;
                        int targetHeight = Math.min(heightLimit, maxHeight instanceof PixelBound ? ((PixelBound) maxHeight).pixels : Integer.MAX_VALUE);
                        double multiplier = (double) targetWidth / imageWidth;
                        double heightMultiplier = (double) targetHeight / imageHeight;
                        // If either target is unbounded the scale is forced to FIT. For example,
                        // with width 100 and an unbounded height, the huge height multiplier loses
                        // and the width decides.
                        ScaleType effectiveScale = targetWidth != Integer.MAX_VALUE && targetHeight != Integer.MAX_VALUE ? scale : ScaleType.FIT;
                        int difference;
                        // FILL keeps the larger multiplier and FIT the smaller. For a 200x100
                        // image and a 100x100 target, the multipliers are 0.5 and 1.0. FIT gives
                        // 0.5 with a difference of |100 - 200| = 100, and FILL gives 1.0 with a
                        // difference of 0.
                        switch (effectiveScale) {
                            case FILL:
                                if (multiplier > heightMultiplier) {
                                    difference = Math.abs(targetWidth - imageWidth);
                                    break;
                                }
                                difference = Math.abs(targetHeight - imageHeight);
                                multiplier = heightMultiplier;
                                break;
                            case FIT:
                                if (multiplier < heightMultiplier) {
                                    difference = Math.abs(targetWidth - imageWidth);
                                    break;
                                }
                                difference = Math.abs(targetHeight - imageHeight);
                                multiplier = heightMultiplier;
                                break;
                            default:
                                ErrorReporter.noWhenBranch();
                                return null;
                        }

                        // A difference of at most one pixel always accepts. Past that, EXACT needs
                        // a multiplier of exactly 1.0, and INEXACT needs at most 1.0, meaning the
                        // cached image is no smaller than the target. For the FIT example, 0.5
                        // fails EXACT but passes INEXACT.
                        if (difference > 1) {
                            switch (precision) {
                                case EXACT:
                                    if (multiplier == 1.0) {
                                        break;
                                    }
                                    return null;
                                case INEXACT:
                                    if (multiplier <= 1.0) {
                                        break;
                                    }
                                    return null;
                                default:
                                    ErrorReporter.noWhenBranch();
                                    return null;
                            }
                        }
                    }
                }

                return value;
            }
        }
        return null;
    }

    public int getIconResource(IconType iconType) {
        // The delegate must be a UserDataStore, and a null iconType throws at getClass.
        UserDataStore store = ((UserDataStore) delegate);
        iconType.getClass();
        switch (iconType) {
            case ABOUT_APP_RESOURCE: {
                // With MX branding the _mx drawable is used. Icon types not listed are reported
                // and return 0.
                return store.usesMxBranding() ? DrawableIds.ic_logo_mx : DrawableIds.ic_logo;
            }
            case TOOLBAR_LOGO: {
                return store.usesMxBranding() ? DrawableIds.ic_logo_toolbar_mx : DrawableIds.ic_logo_toolbar;
            }
            default: {
                ErrorReporter.noWhenBranch();
                return 0;
            }
        }
    }

    /**
     * Acts only while an SDK instance is held, and clearing it first makes a repeated call do
     * nothing.
     */
    public void shutdownBraze() {
        MarketingSdkController controller = (MarketingSdkController) this.delegate;
        Application application = controller.application;
        if (controller.sdkInstance != null) {
            controller.sdkInstance = null;
            // Disables the SDK, unregisters its lifecycle listener, drops queued events and
            // removes the stored preference key, in that order.
            Braze.Companion.disableSdk(application);
            application.unregisterActivityLifecycleCallbacks((BrazeActivityLifecycleCallbackListener) controller.lifecycleListener.getValue());
            controller.tracker.eventQueue.clear();
            PreferenceStore store = (UserPreferenceStore) controller.storeHolder.store;
            store.preferences.edit().remove(store.key).apply();
        }
    }

    /**
     * Returns null when memory caching is disabled or no keyer produces a key. With transforms
     * present, the key also carries the target size.
     */
    public CacheKey computeCacheKey(LoadRequest request, Object data, LoadOptions options, LoaderHandle loader) {
        CacheMode cacheMode = request.memoryCacheMode;
        Map extras = request.requestExtras;
        if (cacheMode != CacheMode.DISABLED) {
            List keyers = ((LoaderImpl) this.delegate).registry.keyerEntries;
            int keyerCount = keyers.size();
            int index = 0;
            String cacheKey;

            // Tries keyers in registry order, and only those whose class accepts the data. The
            // first one to return a non-null key wins, and a null result moves on to the next
            // keyer.
            while (true) {
                if (index >= keyerCount) {
                    cacheKey = null;
                    break;
                }

                DimensionPair pair = (DimensionPair) keyers.get(index);
                KeyerImpl keyer = (KeyerImpl) pair.left;
                if (((ClassRefImpl) (KClassRef) pair.right).isInstance(data)) {
                    keyer.getClass();
                    switch (keyer.variant) {
                        case 0: {
                            ParsedUri uri = (ParsedUri) data;
                            if (Equality.areEqual(uri.scheme, "android.resource")) {
                                Configuration configuration = options.context.getResources().getConfiguration();
                                Bitmap.Config[] validConfigs = ConfigConstants.VALID_CONFIGS;
                                // Appends the uiMode bits masked with 48, so one resource URI gets
                                // a separate key for each night-mode setting, for example
                                // "<uri>:32".
                                int nightMode = configuration.uiMode & 48;
                                cacheKey = uri + ":" + nightMode;
                                break;
                            }
                            cacheKey = null;
                            break;
                        }
                        case 1: {
                            ParsedUri uri = (ParsedUri) data;
                            String scheme = uri.scheme;
                            // Only URIs with no scheme or a "file" scheme, and with a path,
                            // continue.
                            if (scheme != null && !scheme.equals("file") || uri.path == null) {
                                cacheKey = null;
                                break;
                            }

                            Bitmap.Config[] validConfigs = ConfigConstants.VALID_CONFIGS;
                            // Asset files are skipped, as are files when the add-modified-time
                            // option is off. Such a URI gets no key from this keyer.
                            if (Equality.areEqual(uri.scheme, "file") && Equality.areEqual(ListUtils.firstOrNull(UriUtils.pathSegments(uri)), "android_asset")
                                    || !(Boolean) ExtrasAccess.getOption(options, BitmapExtras.ADD_MODIFIED_TIME)) {
                                cacheKey = null;
                                break;
                            }

                            String filePath = UriUtils.filePath(uri);
                            if (filePath != null) {
                                FileSystemAccess fileSystem = options.fileSystem;
                                String separator = PathConstants.DIRECTORY_SEPARATOR;
                                Long lastModified = (Long) fileSystem.metadata(PathProvider.toPath(filePath)).lastModifiedMillis;
                                // The file's last-modified time is appended, so changing the file
                                // changes its key.
                                cacheKey = uri + "-" + lastModified;
                                break;
                            }
                            cacheKey = null;
                            break;
                        }
                        default: {
                            // Every other keyer variant keys by the URI's value string.
                            cacheKey = ((ParsedUri) data).value;
                            break;
                        }
                    }
                    if (cacheKey != null) {
                        break;
                    }
                }

                ++index;
            }

            if (cacheKey == null) {
                return null;
            }

            // With no transforms, the request extras are used as they are.
            if (((List) ExtrasAccess.getExtra(request, BitmapExtras.TRANSFORMS)).isEmpty()) {
                return new CacheKey(cacheKey, extras);
            }

            // Copies the extras so the request's own map stays unchanged. lookupCache then
            // compares the stored size string exactly.
            Map sizedExtras = new LinkedHashMap<>(extras);
            sizedExtras.put("coil#size", options.size.toString());
            return new CacheKey(cacheKey, sizedExtras);
        } else {
            return null;
        }
    }

    public void removeItemAt(int index) {
        // The delegate must be a RecyclerView.
        RecyclerView recyclerView = (RecyclerView) this.delegate;
        View child = recyclerView.getChildAt(index);
        // When a child exists at the index, it is passed to recyclerView.r and its animation is
        // cleared. removeViewAt runs either way.
        if (child != null) {
            recyclerView.r(child);
            child.clearAnimation();
        }

        recyclerView.removeViewAt(index);
    }

    public boolean writeToCache(CacheKey key, LoadRequest request, DecodeResult result) {
        // Writes only with a non-null key, write mode enabled and a shareable image. Returns true
        // only when an entry was stored.
        if (key != null && request.memoryCacheMode.getWriteEnabled() && result.resultImage.isShareable()) {
            MemoryCacheImpl memoryCache = ((LoaderImpl) this.delegate).memoryCache();
            if (memoryCache != null) {
                Map extras = new LinkedHashMap();
                // lookupCache reads this flag back to decide whether the cached size must be
                // checked.
                extras.put("coil#is_sampled", result.sampled);
                String diskCacheKey = result.diskCacheKey;
                if (diskCacheKey != null) {
                    extras.put("coil#disk_cache_key", diskCacheKey);
                }

                CachedImage image = result.resultImage;
                Map immutableExtras = MapCopies.toImmutable(extras);
                synchronized (memoryCache.lock) {
                    long byteSize = image.getByteSize();
                    // A negative size throws inside the synchronized block, and the lock is still
                    // released when the exception leaves it.
                    if (byteSize < 0L) {
                        throw new IllegalStateException("Image size must be non-negative: " + byteSize);
                    }

                    memoryCache.strongCache.put(key, image, immutableExtras, byteSize);
                }
                return true;
            }
        }

        return false;
    }
}
