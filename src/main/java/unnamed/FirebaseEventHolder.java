/*
 * Holds one event name and a kind, and uses them in four unrelated roles. It sends the name with a
 * callback over a remote binder transaction, turns show and dialog events into analytics property
 * maps, flags text matches equal to the name, and filters which names pass as Firebase events.
 * Only toProperties branches on kind; the other methods use eventName alone.
 */
package unnamed;

import android.os.Parcel;
import android.text.TextUtils;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FirebaseEventHolder implements RemoteInvocation, Presenter, CellKey, SpanCallback {
    public final int kind;
    /**
     * Not final: the no-argument constructor leaves it null until a caller assigns it.
     */
    public String eventName;

    public FirebaseEventHolder(String value, int typeId) {
        this.kind = typeId;
        this.eventName = value;
    }

    // TypeId 4
    public FirebaseEventHolder() {
        // eventName stays null here and must be set before toFirebaseEvent gets a DialogEvent,
        // which calls equals on it.
        this.kind = 4;
    }

    @Override
    public void accept(Object o, Object o2) {
        TaskSource callback = (TaskSource) o2;
        BaseClient owner = (ServiceClient) o;
        int code = ServiceConstants.CODE;
        ResultCallback wrapper = new ResultCallback(callback);

        BinderProxy remote = (ServiceProxy) owner.getService();
        String eventName = this.eventName;
        Parcel parcel = remote.obtainData();
        // The parcel carries the callback binder first and then the name, and transaction code 5
        // selects the remote call.
        ParcelCodec.writeStrongBinder(parcel, wrapper);
        parcel.writeString(eventName);
        remote.transact(parcel, 5);
    }

    @Override
    public Map toProperties(Event event) {
        // Kind 1 builds a session-start event; every other kind builds a web-order event.
        switch (kind) {
            case 1: {
                if (event instanceof ShowEvent) {
                    SnowplowEvent snowplowEvent = new SnowplowEvent("session-start", "euro_currency_hybrid_target");
                    // The stored name becomes the label. A DialogEvent below maps to empty
                    // properties rather than to an error.
                    snowplowEvent.label = eventName;
                    Map map = Collections.singletonMap("snowplow_event", snowplowEvent);
                    map.getClass();
                    return map;
                } else if (event instanceof DialogEvent) {
                    return EmptyProperties.INSTANCE;
                } else {
                    ErrorReporter.fail(MessageBuilder.build("Europe session start event is not supported for ", event));
                    return null;
                }
            }
            default: {
                if (event instanceof ShowEvent) {
                    WebOrder order = new WebOrder();
                    // The name is used as the order id. Any event other than a ShowEvent is
                    // reported as unsupported and yields null.
                    order.orderId = eventName;
                    StructuredEvent structuredEvent = new StructuredEvent(2);
                    structuredEvent.payload = order;

                    Map map = Collections.singletonMap("snowplow_event", structuredEvent);
                    map.getClass();
                    return map;
                } else {
                    ErrorReporter.fail(MessageBuilder.build("Snowplow Successful web order event is not supported for ", event));
                    return null;
                }
            }
        }
    }

    @Override
    public Object result() {
        return this;
    }

    @Override
    public boolean handleMatch(CharSequence charSequence, int start, int end, MatchedGlyph glyph) {
        // Returns true for a range whose text differs from the name. On a match it keeps the low
        // two flag bits, sets the 4 bit and returns false; for example flags 9 become (9 & 3) | 4
        // = 5.
        if (!TextUtils.equals(charSequence.subSequence(start, end), this.eventName)) {
            return true;
        }
        glyph.flags = (glyph.flags & 3) | 4;
        return false;
    }

    @Override
    public String toFirebaseEvent(Event event) {
        String eventName = this.eventName;
        event.getClass();
        if (event instanceof DialogEvent) {
            if (!eventName.equals("add_to_cart") && !eventName.equals("begin_checkout")) {
                LinkedHashMap loggers = Logs.LOGGERS;
                Logs.log("Dropping unsupported firebase event " + eventName);
                return null;
            }
            return eventName;
        }
        return null;
    }

}
