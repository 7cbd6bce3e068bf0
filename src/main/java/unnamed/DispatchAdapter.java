/*
 * Bundles unrelated behaviours behind one object whose untyped data field is cast differently by
 * each method: an HTTP client, a growable float buffer for path parsing, a shape drawable, a
 * NestedScrollView, a layout manager, JSON settings, a RecyclerView or an analytics payload. The
 * constructor used decides what data holds and which type code is set. Only buildSnowplowEvent
 * reads that code, and it branches on it to pick the event to build. Each method must be called on
 * an instance whose data has the class that method casts to, or the cast throws. The static
 * parsePathData keeps its float buffer in the passed instance's data and replaces it when the
 * buffer grows.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.os.StatFs;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.shape.MaterialShapeDrawable;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public final class DispatchAdapter
        implements
        Presenter,
        ScrollTarget,
        Navigator,
        ChildBoundsSource {
    /**
     * Read only by buildSnowplowEvent: codes 8, 13, 14, 17, 19 and 25 have their own branches, and
     * every other code falls into the RTI branch.
     */
    public final int type;
    /**
     * Not final, because parsePathData swaps in a larger float array when the current one fills
     * up.
     */
    public Object data;

    /**
     * Sets type 20 and stores an HttpClient in data, backed by a disk cache in a "picasso-cache"
     * folder under the application's cache directory.
     */
    public DispatchAdapter(Context context) {
        this.type = 20;
        StringBuilder keyBuilder = PicassoUtils.keyBuilder;
        File cacheDir = new File(context.getApplicationContext().getCacheDir(), "picasso-cache");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        // The 5 MB default stays when StatFs rejects the path; otherwise the size is 2% of the
        // volume, clamped to 5–50 MB. Example: a 64 GiB volume gives about 1.37 GB, clamped to
        // 52428800; a 128 MiB volume gives 2684354, raised to 5242880.
        long size = 5242880L;
        try {
            StatFs statFs = new StatFs(cacheDir.getAbsolutePath());
            // 2% of the total disk space
            size = statFs.getBlockCountLong() * statFs.getBlockSizeLong() / 50L;
        } catch (IllegalArgumentException ignored) {
        }
        // Clamp the cache size between 5 MB and 50 MB
        long maxSize = Math.max(Math.min(size, 52428800L), 5242880L);
        // The clamped size goes into the cache on the builder before the client is built from it,
        // so the client is created with that cache.
        HttpClientBuilder builder = new HttpClientBuilder();
        builder.cache = new HttpCache(cacheDir, maxSize);
        HttpClient client = new HttpClient(builder);
        data = client;
    }

    /**
     * Turns path-data text into a list of path nodes, one per command and argument group.
     * Precondition: dispatchAdapter.data must already hold a float[] of length at least 1, used as
     * the shared argument buffer. The method returns null, after reporting, if a letter outside
     * the known command set appears.
     */
    public static ArrayList parsePathData(DispatchAdapter dispatchAdapter, String pathData) {
        ArrayList arrayList = new ArrayList<>();
        int end = pathData.length();
        int start;
        // Skip leading and trailing whitespace
        for (start = 0; start < end && ObjectsHelper.compare(pathData.charAt(start), 32) <= 0; start++) {
        }
        for (; end > start && ObjectsHelper.compare(pathData.charAt(end - 1), 32) <= 0; end--) {
        }
        int count = 0;
        while (start < end) {
            int next;
            char command;
            // Look for the next command letter; 'e' belongs to an exponent
            while (true) {
                next = start + 1;
                command = pathData.charAt(start);
                int lower = command | 0x20;
                // Setting bit 0x20 folds upper case to lower case, and the product test is true
                // only when lower lies in 97..122 ('a'..'z'). Example: 'M' is 77, which becomes
                // 109 and is in range. 'e' (101) is excluded so that an exponent such as "1e5" is
                // not read as a command.
                if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
                    break;
                }
                // If no letter is found before the end, command becomes '\0', and next is already
                // at or past end, so the outer loop stops.
                if (next >= end) {
                    command = '\0';
                    break;
                }
                start = next;
            }
            if (command != '\0') {
                int lower = command | 0x20;
                // Only 'z' and 'Z' skip number parsing; count then keeps its old value, but the
                // close branch never reads it.
                if (lower != 122) {
                    for (; next < end && ObjectsHelper.compare(pathData.charAt(next), 32) <= 0; next++) {
                    }
                    boolean isArc = lower == 97;
                    // count restarts for each command, so the buffer holds only this command's
                    // arguments, starting at index 0.
                    count = 0;
                    float value;
                    do {
                        // Inside each 7-value arc group, positions 3 and 4 are the two flags, so a
                        // string like "11" yields two separate flags. Example: count 10 gives 10 %
                        // 7 = 3, so a one-character window is used.
                        long packed;
                        // Arc flags are read one character at a time
                        if (isArc && 3 <= count % 7 && count % 7 < 5) {
                            packed = PathFloatParser.parseNextFloat(next, Math.min(next + 1, end), pathData);
                        } else {
                            packed = PathFloatParser.parseNextFloat(next, end, pathData);
                        }
                        // The packed result carries the index after the number in its high 32 bits
                        // and the float's bits in its low 32 bits; a NaN value means no number was
                        // found, which ends the do-while loop.
                        next = (int) (packed >>> 32);
                        value = Float.intBitsToFloat((int) (packed & 0xffffffffL));
                        if (!Float.isNaN(value)) {
                            float[] values = (float[]) dispatchAdapter.data;
                            int newCount = count + 1;
                            values[count] = value;
                            // The buffer doubles once the slot just written was its last. Example:
                            // with length 8, writing index 7 gives newCount 8, so a 16-slot array
                            // replaces data with the first 8 values copied.
                            if (newCount >= values.length) {
                                System.arraycopy(values, 0, dispatchAdapter.data = new float[newCount * 2], 0, values.length);
                            }
                            count = newCount;
                        }
                        // Whitespace and commas between numbers are skipped, so "1,2" and "1 2"
                        // parse alike.
                        for (; next < end && (ObjectsHelper.compare(pathData.charAt(next), 32) <= 0 || pathData.charAt(next) == ','); next++) {
                        }
                    } while (next < end && !Float.isNaN(value));
                }
                // The buffer is read again here because the loop above may have replaced data.
                float[] args = (float[]) dispatchAdapter.data;
                switch (command) {
                    case 'A': {
                        // Only complete groups become nodes; extra values are dropped. Example: 9
                        // values for 'A' give last = 2, so one arc is built from indices 0..6 and
                        // the remaining 2 are ignored.
                        int last = count - 7;
                        for (int i = 0; i <= last; i += 7) {
                            // Any nonzero flag value becomes true, including stray numbers that
                            // are not 0 or 1.
                            arrayList.add(new ArcToNode(args[i], args[i + 1], args[i + 2], Float.compare(args[i + 3], 0.0F) != 0,
                                    Float.compare(args[i + 4], 0.0F) != 0, args[i + 5], args[i + 6]));
                        }
                        break;
                    }
                    case 'C': {
                        int last = count - 6;
                        for (int i = 0; i <= last; i += 6) {
                            arrayList.add(new CurveToNode(args[i], args[i + 1], args[i + 2], args[i + 3], args[i + 4], args[i + 5]));
                        }
                        break;
                    }
                    case 'H': {
                        int last = count - 1;
                        for (int i = 0; i <= last; i++) {
                            arrayList.add(new HorizontalToNode(args[i]));
                        }
                        break;
                    }
                    case 'L': {
                        int last = count - 2;
                        for (int i = 0; i <= last; i += 2) {
                            arrayList.add(new LineToNode(args[i], args[i + 1]));
                        }
                        break;
                    }
                    case 'M': {
                        int last = count - 2;
                        // With fewer than two values no node is added; with more, the pairs after
                        // the first become absolute line-tos.
                        if (last >= 0) {
                            arrayList.add(new MoveToNode(args[0], args[1]));
                            // Further coordinate pairs are implicit line-tos
                            for (int i = 2; i <= last; i += 2) {
                                arrayList.add(new LineToNode(args[i], args[i + 1]));
                            }
                        }
                        break;
                    }
                    case 'Q': {
                        int last = count - 4;
                        for (int i = 0; i <= last; i += 4) {
                            arrayList.add(new QuadToNode(args[i], args[i + 1], args[i + 2], args[i + 3]));
                        }
                        break;
                    }
                    case 'S': {
                        int last = count - 4;
                        for (int i = 0; i <= last; i += 4) {
                            arrayList.add(new ReflectiveCurveToNode(args[i], args[i + 1], args[i + 2], args[i + 3]));
                        }
                        break;
                    }
                    case 'T': {
                        int last = count - 2;
                        for (int i = 0; i <= last; i += 2) {
                            arrayList.add(new ReflectiveQuadToNode(args[i], args[i + 1]));
                        }
                        break;
                    }
                    case 'V': {
                        int last = count - 1;
                        for (int i = 0; i <= last; i++) {
                            arrayList.add(new VerticalToNode(args[i]));
                        }
                        break;
                    }
                    // Close takes no arguments and adds the shared CloseNode instance.
                    case 'Z':
                    case 'z': {
                        arrayList.add(CloseNode.INSTANCE);
                        break;
                    }
                    case 'a': {
                        int last = count - 7;
                        for (int i = 0; i <= last; i += 7) {
                            arrayList.add(new RelativeArcToNode(args[i], args[i + 1], args[i + 2], Float.compare(args[i + 3], 0.0F) != 0,
                                    Float.compare(args[i + 4], 0.0F) != 0, args[i + 5], args[i + 6]));
                        }
                        break;
                    }
                    case 'c': {
                        int last = count - 6;
                        for (int i = 0; i <= last; i += 6) {
                            arrayList.add(new RelativeCurveToNode(args[i], args[i + 1], args[i + 2], args[i + 3], args[i + 4], args[i + 5]));
                        }
                        break;
                    }
                    case 'h': {
                        int last = count - 1;
                        for (int i = 0; i <= last; i++) {
                            arrayList.add(new RelativeHorizontalToNode(args[i]));
                        }
                        break;
                    }
                    case 'l': {
                        int last = count - 2;
                        for (int i = 0; i <= last; i += 2) {
                            arrayList.add(new RelativeLineToNode(args[i], args[i + 1]));
                        }
                        break;
                    }
                    case 'm': {
                        int last = count - 2;
                        // The first pair is a relative move, and each following pair becomes a
                        // relative line-to.
                        if (last >= 0) {
                            arrayList.add(new RelativeMoveToNode(args[0], args[1]));
                            for (int i = 2; i <= last; i += 2) {
                                arrayList.add(new RelativeLineToNode(args[i], args[i + 1]));
                            }
                        }
                        break;
                    }
                    case 'q': {
                        int last = count - 4;
                        for (int i = 0; i <= last; i += 4) {
                            arrayList.add(new RelativeQuadToNode(args[i], args[i + 1], args[i + 2], args[i + 3]));
                        }
                        break;
                    }
                    case 's': {
                        int last = count - 4;
                        for (int i = 0; i <= last; i += 4) {
                            arrayList.add(new RelativeReflectiveCurveToNode(args[i], args[i + 1], args[i + 2], args[i + 3]));
                        }
                        break;
                    }
                    case 't': {
                        int last = count - 2;
                        for (int i = 0; i <= last; i += 2) {
                            arrayList.add(new RelativeReflectiveQuadToNode(args[i], args[i + 1]));
                        }
                        break;
                    }
                    case 'v': {
                        int last = count - 1;
                        for (int i = 0; i <= last; i++) {
                            arrayList.add(new RelativeVerticalToNode(args[i]));
                        }
                        break;
                    }
                    // Reached for letters that are not path commands, such as 'B' or 'x'; the
                    // nodes built so far are discarded.
                    default:
                        ErrorReporter.report(TextConcat.concatChar("Unknown command for: ", command));
                        return null;
                }
                // Parsing resumes after the consumed arguments; for 'z' next is just past the
                // letter.
                start = next;
            } else {
                start = next;
            }
        }
        return arrayList;
    }

    /**
     * A RelativeCornerSpec passes through unchanged; any other spec is wrapped in an
     * AdjustedCornerSpec with the negated result of k() on the drawable held in data.
     */
    public CornerSizeSpec wrapShape(CornerSizeSpec cornerSize) {
        if (cornerSize instanceof RelativeCornerSpec) {
            return cornerSize;
        }
        MaterialShapeDrawable materialShapeDrawable = (MaterialShapeDrawable) this.data;
        Paint paint = MaterialShapeDrawable.F;
        float f = -materialShapeDrawable.k();
        return new AdjustedCornerSpec(f, cornerSize);
    }

    /**
     * Returns a one-entry map under the key "snowplow_event" when the tracker is a
     * SnowplowTracker. For any other tracker it logs a warning and returns null. The type code
     * decides which payload class data must hold.
     */
    @Override
    public Map buildSnowplowEvent(AnalyticsTracker tracker) {
        int type = this.type;
        Map singletonMap = null;
        switch (type) {
            // Type 8: data is an EventPayload whose value is cast to String and sent as the
            // property of a failed import event.
            case 8:
                if (tracker instanceof SnowplowTracker) {
                    SnowplowEvent snowplowEvent = new SnowplowEvent("Ticket", "import");
                    snowplowEvent.label = "failed";
                    snowplowEvent.property = (String) ((EventPayload) this.data).value;
                    singletonMap = Collections.singletonMap("snowplow_event", snowplowEvent);
                } else {
                    AnalyticsLog.warn(TextConcat.concatValue("Import ticket failed event is not supported for ", tracker));
                }
                return singletonMap;
            // Type 13: data is a RetryResult, and its value is turned into text with
            // String.valueOf.
            case 13:
                if (tracker instanceof SnowplowTracker) {
                    SnowplowEvent snowplowEvent = new SnowplowEvent("Ticket", "on_retry");
                    snowplowEvent.label = "successful";
                    snowplowEvent.property = String.valueOf(((RetryResult) this.data).value);
                    singletonMap = Collections.singletonMap("snowplow_event", snowplowEvent);
                } else {
                    AnalyticsLog.warn(TextConcat.concatValue("Manual ticket download success event is not supported for ", tracker));
                }
                return singletonMap;
            // Type 14: the EventPayload's value is a PdfOpenState, and its state string becomes
            // the event action.
            case 14:
                if (tracker instanceof SnowplowTracker) {
                    String state = ((PdfOpenState) ((EventPayload) this.data).value).getState();
                    SnowplowEvent snowplowEvent = new SnowplowEvent("Ticket Screen", state);
                    snowplowEvent.label = "marketplace";
                    singletonMap = Collections.singletonMap("snowplow_event", snowplowEvent);
                } else {
                    AnalyticsLog.warn(TextConcat.concatValue("Marketplace pdf open state event is not supported for ", tracker));
                }
                return singletonMap;
            // Type 17: the event category comes from the StationNavigationSource in data.
            case 17:
                if (tracker instanceof SnowplowTracker) {
                    String category = ((StationNavigationSource) this.data).getCategory();
                    SnowplowEvent snowplowEvent = new SnowplowEvent(category, "navigate_to_station.shown");
                    snowplowEvent.label = "trip_info";
                    singletonMap = Collections.singletonMap("snowplow_event", snowplowEvent);
                } else {
                    AnalyticsLog.warn(TextConcat.concatValue("Navigation around station shown event is not supported for ", tracker));
                }
                return singletonMap;
            case 19: {
                // Here the cast happens before the tracker check, so a payload of the wrong type
                // throws even for other trackers.
                NotificationChannelStatus channelStatus = (NotificationChannelStatus) ((EventPayload) this.data).value;
                if (tracker instanceof SnowplowTracker) {
                    // Example: an enabled channel yields action "toggle on", with the channel id
                    // as the label.
                    String action = channelStatus.enabled ? "toggle on" : "toggle off";
                    SnowplowEvent snowplowEvent = new SnowplowEvent("push-notifications", action);
                    snowplowEvent.label = channelStatus.channelId;
                    singletonMap = Collections.singletonMap("snowplow_event", snowplowEvent);
                } else {
                    AnalyticsLog.warn(TextConcat.concatValue("Notification channel status event is not supported for ", tracker));
                }
                return singletonMap;
            }
            // Type 25 wraps the ProductViewData from data in a ProductViewEvent.
            case 25:
                if (tracker instanceof SnowplowTracker) {
                    ProductViewData productViewData = (ProductViewData) this.data;
                    ProductViewEvent productViewEvent = new ProductViewEvent(1);
                    productViewEvent.product = productViewData;
                    singletonMap = Collections.singletonMap("snowplow_event", productViewEvent);
                } else {
                    AnalyticsLog.warn(TextConcat.concatValue("product view event is not supported for ", tracker));
                }
                return singletonMap;
            // Covers every other code, including those set by the typed constructors and the HTTP,
            // no-argument and path-buffer uses; data must then be an RtiMapAction.
            default:
                if (tracker instanceof SnowplowTracker) {
                    String action = ((RtiMapAction) this.data).getAction();
                    singletonMap = Collections.singletonMap("snowplow_event", new SnowplowEvent("RTI Screen", action));
                } else {
                    AnalyticsLog.warn(TextConcat.concatValue("RTI map marker click event is not supported for ", tracker));
                }
                return singletonMap;
        }
    }

    /**
     * A zero delta returns false and leaves any running scroll alone. Any other delta first stops
     * the current scroll animation, then passes the value truncated toward zero to k(). Example:
     * 2.7 becomes 2, and -0.5 becomes 0 but still returns true.
     */
    @Override
    public boolean scrollBy(float f) {
        if (f == 0.0f) {
            return false;
        }
        stopScroll();
        ((NestedScrollView) data).k((int) f);
        return true;
    }

    /**
     * The view's layout params must be ItemLayoutParams; the top margin is subtracted so the start
     * includes the margin.
     */
    @Override
    public int getDecoratedStart(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        return androidx.recyclerview.widget.e.P(view) - layoutParams.topMargin;
    }

    @Override
    public int getStartPadding() {
        return ((androidx.recyclerview.widget.e) this.data).getPaddingTop();
    }

    /**
     * The end is field o of the object in data minus its bottom padding.
     */
    @Override
    public int getEndPadding() {
        androidx.recyclerview.widget.e layoutManager = (androidx.recyclerview.widget.e) this.data;
        return layoutManager.o - layoutManager.getPaddingBottom();
    }

    /**
     * The NestedScrollView's vertical scroll factor is returned with its sign flipped.
     */
    @Override
    public float getScrollFactor() {
        return -((NestedScrollView) data).getVerticalScrollFactorCompat();
    }

    @Override
    public View getChildAt(int i) {
        return ((androidx.recyclerview.widget.e) this.data).F(i);
    }

    /**
     * Mirrors getDecoratedStart: the bottom margin is added, so margins widen the child's span on
     * both sides.
     */
    @Override
    public int getDecoratedEnd(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        return androidx.recyclerview.widget.e.J(view) + layoutParams.bottomMargin;
    }

    /**
     * Writes the value as JSON using the adapters, indent, null and HTML settings held in data. An
     * IOException is swallowed, and the text written up to that point is returned.
     */
    public String serialize(Object value) {
        StringWriter stringWriter = new StringWriter();
        try {
            JsonSettings settings = (JsonSettings) data;
            JsonValueWriter jsonWriter = new JsonValueWriter(stringWriter, settings.adapters, settings.indent, settings.serializeNulls, settings.htmlSafe);
            jsonWriter.writeValue(value);
            jsonWriter.finish();
            jsonWriter.out.flush();
        } catch (IOException ignored) {
        }
        return stringWriter.toString();
    }

    /**
     * Also called by scrollBy before each scroll step.
     */
    @Override
    public void stopScroll() {
        ((NestedScrollView) data).d.abortAnimation();
    }

    /**
     * data must be a RecyclerView whose field W is an ItemAnimatorImpl. The holder is pinned
     * against recycling, then either moved or faded in. Z() is called on the RecyclerView whenever
     * an animation was queued or started.
     */
    public void animateAppearance(
            androidx.recyclerview.widget.g holder,
            ItemBounds preInfo,
            ItemBounds postInfo) {
        RecyclerView recyclerView = (RecyclerView) this.data;
        holder.setIsRecyclable(false);
        ItemAnimatorImpl animator = (ItemAnimatorImpl) recyclerView.W;
        boolean animate;
        // A null preInfo or unchanged left and top means a fade-in. Example: pre (0,100) and post
        // (0,40) animate a move, while a null pre fades in from alpha 0.
        if (preInfo != null && (preInfo.left != postInfo.left || preInfo.top != postInfo.top)) {
            animate = animator.animateMove(holder, preInfo.left, preInfo.top, postInfo.left, postInfo.top);
        } else {
            // No movement: fade the item in
            animator.resetAnimation(holder);
            holder.itemView.setAlpha(0.0f);
            animator.pendingAdditions.add(holder);
            animate = true;
        }
        if (animate) {
            recyclerView.Z();
        }
    }

    /**
     * Handles an item that stays on screen after layout: the holder is passed to c.m() and h() on
     * the RecyclerView, then pinned against recycling. Unlike animateAppearance, preInfo must not
     * be null here.
     */
    public void animatePersistence(
            androidx.recyclerview.widget.g holder,
            ItemBounds preInfo,
            ItemBounds postInfo) {
        RecyclerView recyclerView = (RecyclerView) this.data;
        recyclerView.c.m(holder);
        recyclerView.h(holder);
        holder.setIsRecyclable(false);
        ItemAnimatorImpl animator = (ItemAnimatorImpl) recyclerView.W;
        int fromLeft = preInfo.left;
        int fromTop = preInfo.top;
        View itemView = holder.itemView;
        // With no post-layout bounds, the view's current left and top are used as the target.
        int toLeft = postInfo == null ? itemView.getLeft() : postInfo.left;
        int toTop = postInfo == null ? itemView.getTop() : postInfo.top;
        boolean animate;
        if (!holder.isRemoved() && (fromLeft != toLeft || fromTop != toTop)) {
            // The view is placed at the target with its size kept, before the move is animated
            // from the old position.
            itemView.layout(toLeft, toTop, itemView.getWidth() + toLeft, itemView.getHeight() + toTop);
            animate = animator.animateMove(holder, fromLeft, fromTop, toLeft, toTop);
        } else {
            // A removed holder, or one that did not move, is queued for removal instead.
            animator.resetAnimation(holder);
            animator.pendingRemovals.add(holder);
            animate = true;
        }
        if (animate) {
            recyclerView.Z();
        }
    }

    /**
     * Takes any type code and payload, and is the only way to reach the codes that
     * buildSnowplowEvent handles specially.
     */
    public DispatchAdapter(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    /**
     * The typed constructors fix codes 1, 9, 21, 2, 5, 10, 0, 16, 3, 7 and 4, none of which has
     * its own branch in buildSnowplowEvent.
     */
    public DispatchAdapter(ListSource data) {
        type = 1;
        this.data = data;
    }

    public DispatchAdapter(ActionSource data) {
        type = 9;
        this.data = data;
    }

    public DispatchAdapter(DialogSource data) {
        type = 21;
        this.data = data;
    }

    public DispatchAdapter(PagerSource data) {
        type = 2;
        this.data = data;
    }

    public DispatchAdapter(PanelSource data) {
        type = 5;
        this.data = data;
    }

    public DispatchAdapter(RowSource data) {
        type = 10;
        this.data = data;
    }

    public DispatchAdapter(FeatureSource data) {
        type = 0;
        this.data = data;
    }

    public DispatchAdapter(MapSource data) {
        type = 16;
        this.data = data;
    }

    public DispatchAdapter(HeaderSource data) {
        type = 3;
        this.data = data;
    }

    public DispatchAdapter(ScreenSource data) {
        type = 7;
        this.data = data;
    }

    public DispatchAdapter(LayoutSource data) {
        type = 4;
        this.data = data;
    }

    /**
     * Type 22 with data left null, so data must be assigned before any method that casts it is
     * used.
     */
    public DispatchAdapter() {
        type = 22;
    }
}
