/*
 * A multipurpose helper whose int kind selects behaviour in some of its interface methods, plus
 * two static utilities. findSuffixRule binary-searches a newline-separated rule list for a
 * sequence of labels, and formatTimeSpanned formats a time point with its letters shrunk.
 * eventName and eventProperties map a ShowEvent to an analytics name or a one-entry event map
 * depending on kind, and give null for other event types. The remaining methods return fixed
 * defaults or new kind-21 helpers, or do nothing.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import java.util.Collections;
import java.util.Map;

import okhttp3.internal.publicsuffix.PublicSuffixDatabase;

public final class SharedHelper implements Presenter, CellKey, EventNameProvider, EventPropertiesProvider, StackTraceTrimmer, ContextInitializer, TraceBuilder, StyleDefaultsProvider, FactorySource, ValueExtractor, ViewAnimatorProvider {
    public final int kind;

    public SharedHelper(int kind) {
        this.kind = kind;
    }

    // Binary search over newline-separated rules for the one matching the labels from index on.
    public static final String findSuffixRule(ByteSeq host, ByteSeq[] bytes, int index) {
        ByteSeq depth = PublicSuffixDatabase.b;
        int end = host.size();
        int start = 0;
        while (start < end) {
            int mid;
            // Steps back from the midpoint to the previous newline byte (10), or to -1 at the
            // start of the list, so that labelStart lands on the first byte of a whole rule line.
            for (mid = (start + end) / 2; mid > -1 && host.getByte(mid) != 10; mid--) {
            }
            int labelStart = mid + 1;
            int length = 1;
            int labelEnd;
            while (true) {
                // Scans forward for the newline that ends this rule. Every rule, including the
                // last, must therefore be followed by a newline byte.
                labelEnd = labelStart + length;
                if (host.getByte(labelEnd) == 10) {
                    break;
                }
                length++;
            }
            int labelLen = labelEnd - labelStart;
            int i = index;
            boolean expectDot = false;
            int j = 0;
            int rem = 0;
            int cmp;
            while (true) {
                int left;
                // Between two labels, a dot byte (46) is compared in place of a label byte, so the
                // labels are matched as one dotted name.
                if (expectDot) {
                    left = 46;
                    expectDot = false;
                } else {
                    byte b = bytes[i].getByte(j);
                    byte[] numBytes = ByteUtils.EMPTY;
                    left = b & 0xff;
                }
                byte d = host.getByte(labelStart + rem);
                byte[] numBytes2 = ByteUtils.EMPTY;
                cmp = left - (d & 0xff);
                // The loop stops at the first differing byte, when the rule line is used up, or
                // when the last label is used up.
                if (cmp != 0) {
                    break;
                }
                rem++;
                j++;
                if (rem == labelLen) {
                    break;
                }
                if (bytes[i].size() != j) {
                    continue;
                }
                if (i == bytes.length - 1) {
                    break;
                }
                i++;
                j = -1;
                expectDot = true;
            }
            // A positive difference means the labels sort after this rule, so the search continues
            // in the upper range past the rule's newline. A negative difference falls through to
            // the lower range.
            if (cmp >= 0) {
                if (cmp > 0) {
                    start = labelEnd + 1;
                    continue;
                }
                // After a full byte match, the leftover lengths decide the outcome. This compares
                // the unread rule bytes with the unread label bytes, counted from position j of
                // label i onward.
                int specialLabelCount = labelLen - rem;
                int rbScalar = bytes[i].size() - j;
                i++;
                int count = bytes.length;
                for (; i < count; i++) {
                    rbScalar += bytes[i].size();
                }
                // Equal leftovers mean an exact match, and the rule is returned as UTF-8 text. For
                // labels [com] against rule com, both leftovers are 0 and com is returned. Against
                // rule co, the rule runs out with 1 label byte left, so the search moves up.
                if (rbScalar >= specialLabelCount) {
                    if (rbScalar <= specialLabelCount) {
                        return host.substring(labelStart, labelLen + labelStart).string(CharsetConstants.UTF_8);
                    }
                    start = labelEnd + 1;
                    continue;
                }
            }
            end = mid;
        }
        // Returns null once the range is empty without an exact match.
        return null;
    }

    /**
     * Formats the local time of a time point with the shared formatter in the time point's own
     * zone. The result is returned as an immutable spanned string.
     */
    public static SpannedString formatTimeSpanned(TimePoint time) {
        time.getClass();
        TimeFormatter formatter = Formatters.timeFormatter;
        // The shared formatter must be set before the first call; otherwise an
        // uninitialized-property error is thrown.
        if (formatter == null) {
            ObjectsHelper.throwUninitialized("timeFormatter");
            throw null;
        }
        DateTimeValue dateTime = TimeConversions.toDateTime(time);
        TimeZoneInfo zone = DateTimeParts.zoneOf(dateTime);
        LocalTimeValue localTime = DateTimeParts.localTimeOf(dateTime);
        // A formatter bound to another zone is copied with this one
        String timeText = (!ZoneComparisons.sameZone(formatter.zone, zone)
                ? new TimeFormatter(formatter.pattern, formatter.locale, formatter.style, formatter.amPm, formatter.separator, formatter.options, zone)
                : formatter).format(localTime);
        SpannableStringBuilder parts = new SpannableStringBuilder(timeText);
        int length = parts.length();
        for (int i = 0; i < length; i++) {
            // Each letter gets its own one-character span, while every other character keeps its
            // size.
            if (Character.isLetter(parts.charAt(i))) {
                // Letters are drawn smaller than digits
                parts.setSpan(new RelativeSizeSpan(0.6F), i, i + 1, 0);
            }
        }
        SpannedString result = SpannedString.valueOf(parts);
        result.getClass();
        return result;
    }

    private final void prepareContext(Context context) {
    }

    private final void attachContext(Context context) {
    }

    private final void detachContext(Context ct) {
    }

    @Override
    public void initialize(Context sharedPrefs) {
        int i = this.kind;
    }

    @Override
    public Map eventProperties(Event ev) {
        int i = this.kind;
        Map result = null;
        // Kinds 0, 15 and 16 each map to their own event, and every other kind uses the
        // profile-access event. Only ShowEvent is supported: any other event is reported and gives
        // null.
        switch (i) {
            case 0: {
                if (ev instanceof ShowEvent) {
                    result = StringConcatHelper.singletonEventMap("Home Screen", "discover_exploration_map", "snowplow_event");
                } else {
                    ErrorReporter.report(MessageBuilder.join("Discover exploration map event is not supported for ", ev));
                }
                return result;
            }

            case 15: {
                if (ev instanceof ShowEvent) {
                    SnowplowEvent event = new SnowplowEvent("Account", "account.login-register.click");
                    event.description = "login button clicked";
                    Map map = Collections.singletonMap("snowplow_event", event);
                    map.getClass();
                    return map;
                }
                ErrorReporter.report(MessageBuilder.join("Event not supported for ", ev));
                return null;
            }

            case 16: {
                if (ev instanceof ShowEvent) {
                    SnowplowEvent event = new SnowplowEvent("Account", "account.logout.success");
                    event.description = "successful logout";
                    Map map = Collections.singletonMap("snowplow_event", event);
                    map.getClass();
                    return map;
                }
                ErrorReporter.report(MessageBuilder.join("Event not supported for ", ev));
                return null;
            }

            default: {
                if (ev instanceof ShowEvent) {
                    SnowplowEvent event = new SnowplowEvent("Account", "account.user-account.click");
                    event.description = "profile access click";
                    Map map = Collections.singletonMap("snowplow_event", event);
                    map.getClass();
                    return map;
                }
                ErrorReporter.report(MessageBuilder.join("Event not supported for ", ev));
                return null;
            }
        }
    }

    @Override
    public void configure(Context sharedPrefs) {
        // configure only checks that the context is non-null.
        sharedPrefs.getClass();
    }

    @Override
    public TraceBuilder withParent(TraceParent tag) {
        // Tracing is a no-op chain: withParent and withName each return a fresh kind-21 helper,
        // and start returns a no-op handle.
        return new SharedHelper(21);
    }

    @Override
    public void reset() {
    }

    // Keeps the first and last 512 frames of long stack traces
    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] elements) {
        if (elements.length <= 1024) {
            return elements;
        }
        // For 3000 frames, the result holds frames 0 to 511 followed by frames 2488 to 2999.
        StackTraceElement[] result = new StackTraceElement[1024];
        System.arraycopy(elements, 0, result, 0, 512);
        System.arraycopy(elements, elements.length - 512, result, 512, 512);
        return result;
    }

    @Override
    public StyleOverrides createDefaults() {
        return new StyleOverrides(null, null, null, null, null, null, null, 127);
    }

    @Override
    public FactoryHandle factory() {
        return new IndexedFactory(22);
    }

    @Override
    public Object extractValue(PropertyHolder pattern) {
        return pattern.value;
    }

    @Override
    public Object convert(MatchInput matchResult) {
        return SearchCriteria.fromInput(matchResult);
    }

    @Override
    public void register(ContextCallback callback, Context ct) {
        int i = this.kind;
        callback.getClass();
        ct.getClass();
    }

    @Override
    public ViewAnimation appear(View view, float offset, float length) {
        return null;
    }

    @Override
    public ViewAnimation disappear(View view, float offset, float length) {
        return null;
    }

    @Override
    public TraceBuilder withName(String tag) {
        return new SharedHelper(21);
    }

    @Override
    public TraceHandle start() {
        return new NoopTraceHandle();
    }

    @Override
    public String eventName(Event ev) {
        int i = this.kind;
        String result = null;
        ev.getClass();
        // Kind 1 names a ShowEvent as a shown card, and any other kind gives the navigation name.
        // An event other than ShowEvent yields null for every kind, and a null event throws.
        if (i != 1) {
            if (ev instanceof ShowEvent) {
                result = "navigation_around_station";
            }
            return result;
        }
        if (ev instanceof ShowEvent) {
            result = "dynamic_card_shown";
        }
        return result;
    }
}
