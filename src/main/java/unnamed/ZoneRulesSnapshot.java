/*
 * Holds a zone's offset history as arrays and answers offset queries both by instant and by local
 * date-time. Up to the last savingsTransitions entry, answers come from binary search over that
 * array and standardOffsets. When lastRules is non-empty, later instants and later local times use
 * those rules, expanded per year by getYearRules and cached in yearlyCache. The constructor turns
 * each savings transition into two local date-times that bound its gap or overlap, and
 * findTransition searches these to return either one offset or a TransitionPair. Serialization
 * goes through a proxy returned by writeReplace.
 */
package unnamed;

import j$.util.concurrent.ConcurrentHashMap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ZoneRulesSnapshot extends ZoneRulesBase implements Serializable {
    public final long[] transitionEpochs;
    public final ZoneOffset[] transitionOffsets;
    public final ZoneOffset[] standardOffsets;
    /**
     * Holds two entries per savings transition, the earlier and the later local date-time bounding
     * that transition's window. The entries are built in the constructor in the same order as
     * savingsTransitions.
     */
    public final LocalDateTime[] savingsLocalTransitions;
    public final long[] savingsTransitions;
    public final LastRule[] lastRules;
    /**
     * Maps a year to the TransitionPair array from getYearRules. The concurrent map lets parallel
     * queries share it without an explicit lock.
     */
    public final ConcurrentHashMap yearlyCache = new ConcurrentHashMap();

    public ZoneRulesSnapshot(long[] transitionEpochs, ZoneOffset[] transitionOffsets, long[] savingsTransitions, ZoneOffset[] standardOffsets, LastRule[] lastRules) {
        super(0);
        this.transitionEpochs = transitionEpochs;
        this.transitionOffsets = transitionOffsets;
        this.savingsTransitions = savingsTransitions;
        this.standardOffsets = standardOffsets;
        this.lastRules = lastRules;
        ArrayList localTransitions = new ArrayList();
        // standardOffsets must hold one more entry than savingsTransitions, because transition i
        // reads offsets i and i + 1.
        for (int i = 0; i < savingsTransitions.length; i++) {
            ZoneOffset before = standardOffsets[i];
            ZoneOffset after = standardOffsets[i + 1];
            LocalDateTime transition = LocalDateTime.ofEpochSecond(savingsTransitions[i], 0, before);
            int afterSeconds = after.totalSeconds;
            int beforeSeconds = before.totalSeconds;
            // A gap, where the offset grows: the window runs from the transition's local time
            // under the old offset to that time plus the difference. For example, going from +1h
            // to +2h at 00:00 UTC gives 01:00 and 02:00 local.
            if (afterSeconds > beforeSeconds) {
                localTransitions.add(transition);
                localTransitions.add(transition.plusSeconds(after.totalSeconds - beforeSeconds));
            } else {
                localTransitions.add(transition.plusSeconds(afterSeconds - beforeSeconds));
                localTransitions.add(transition);
            }
        }
        this.savingsLocalTransitions = (LocalDateTime[]) localTransitions.toArray(new LocalDateTime[localTransitions.size()]);
    }

    private Object writeReplace() {
        // Serialization writes a ZoneRulesProxy tagged with a type byte instead of this object's
        // fields.
        return new ZoneRulesProxy((byte) 1, this);
    }

    @Override // unnamed.ZoneRulesBase
    public final ZoneOffset getOffset(Instant instant) {
        long epochSecond = instant.epochSecond;
        int length = this.lastRules.length;
        ZoneOffset[] standardOffsets = this.standardOffsets;
        long[] savingsTransitions = this.savingsTransitions;
        // Past the final explicit transition, and only when recurring rules exist, the offset
        // comes from the rules for the year that contains this instant.
        if (length > 0 && (savingsTransitions.length == 0 || epochSecond > savingsTransitions[savingsTransitions.length - 1])) {
            // The year comes from the epoch day of the instant shifted by the last standardOffsets
            // entry. floorDiv keeps negative seconds on the earlier day, so -1 with a zero offset
            // gives day -1.
            TransitionPair[] yearRules = getYearRules(SearchCriteria.ofInstant(Preconditions.floorDiv(standardOffsets[standardOffsets.length - 1].totalSeconds + epochSecond, 86400L)).year);
            int i = 0;
            TransitionPair transitionPair = null;
            // Rules are checked in order. The first transition still ahead of the instant yields
            // its before offset; if none is ahead, the last rule's after offset applies.
            while (i < yearRules.length) {
                transitionPair = yearRules[i];
                if (epochSecond < transitionPair.dateTime.toEpochSecond(transitionPair.before)) {
                    return transitionPair.before;
                }
                i++;
            }
            return transitionPair.after;
        }
        // A miss returns -(insertion point) - 1, so negating and subtracting 2 gives the index of
        // the last earlier transition. For transitions [100, 200], epoch 150 gives -2 and then 0,
        // so standardOffsets[1]; epoch 50 gives -1, so standardOffsets[0]; an exact hit on 100
        // gives index 0, so the new offset applies.
        int binarySearch = Arrays.binarySearch(savingsTransitions, epochSecond);
        if (binarySearch < 0) {
            binarySearch = -binarySearch;
            binarySearch -= 2;
        }
        return standardOffsets[binarySearch + 1];
    }

    @Override // unnamed.ZoneRulesBase
    public final TransitionPair getTransition(LocalDateTime dateTime) {
        // findTransition returns either a TransitionPair or a single ZoneOffset, and only the pair
        // counts as a transition here.
        Object findTransition = findTransition(dateTime);
        if (findTransition instanceof TransitionPair) {
            return (TransitionPair) findTransition;
        }
        return null;
    }

    @Override // unnamed.ZoneRulesBase
    public final List getValidOffsets(LocalDateTime dateTime) {
        Object findTransition = findTransition(dateTime);
        if (findTransition instanceof TransitionPair) {
            TransitionPair transitionPair = (TransitionPair) findTransition;
            // A local time in a gap has no valid offset, while one in an overlap has both.
            return transitionPair.isGap() ? Collections.EMPTY_LIST : Arrays.asList(transitionPair.before, transitionPair.after);
        }
        return Collections.singletonList((ZoneOffset) findTransition);
    }

    @Override // unnamed.ZoneRulesBase
    public final boolean isTransitionAt(Instant instant) {
        long epochSecond = instant.epochSecond;
        // Uses the same index rule as getOffset on transitionEpochs, then reports whether that
        // transitionOffsets entry differs from getOffset's result.
        int binarySearch = Arrays.binarySearch(this.transitionEpochs, epochSecond);
        if (binarySearch < 0) {
            binarySearch = -binarySearch;
            binarySearch -= 2;
        }
        return !this.transitionOffsets[binarySearch + 1].equals(getOffset(instant));
    }

    @Override // unnamed.ZoneRulesBase
    public final boolean isFixedOffset() {
        // The rules count as fixed only when there are no savings transitions, no recurring rules,
        // and both offset arrays start with the same value.
        return this.savingsTransitions.length == 0 && this.lastRules.length == 0 && this.standardOffsets[0].equals(this.transitionOffsets[0]);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ZoneRulesSnapshot) {
            ZoneRulesSnapshot zoneRulesSnapshot = (ZoneRulesSnapshot) obj;
            // Same-class equality compares all five constructor arrays, leaving out the derived
            // local transitions and the cache.
            return Arrays.equals(this.transitionEpochs, zoneRulesSnapshot.transitionEpochs) && Arrays.equals(this.transitionOffsets, zoneRulesSnapshot.transitionOffsets) && Arrays.equals(this.savingsTransitions, zoneRulesSnapshot.savingsTransitions) && Arrays.equals(this.standardOffsets, zoneRulesSnapshot.standardOffsets) && Arrays.equals(this.lastRules, zoneRulesSnapshot.lastRules);
        } else if (!(obj instanceof ZoneRulesWrapper)) {
            return false;
        } else {
            ZoneRulesWrapper zoneRulesWrapper = (ZoneRulesWrapper) obj;
            // A wrapper counts as equal only when these rules are fixed and their offset equals
            // the wrapper's rules value.
            return isFixedOffset() && getOffset(Instant.m).equals(zoneRulesWrapper.rules);
        }
    }

    @Override // unnamed.ZoneRulesBase
    public final boolean isValidOffset(LocalDateTime dateTime, ZoneOffset offset) {
        // Because this delegates to getValidOffsets, no offset is valid inside a gap.
        return getValidOffsets(dateTime).contains(offset);
    }

    public final TransitionPair[] getYearRules(int year) {
        Integer key = Integer.valueOf(year);
        TransitionPair[] cached = (TransitionPair[]) this.yearlyCache.get(key);
        if (cached != null) {
            return cached;
        }
        LastRule[] lastRules = this.lastRules;
        TransitionPair[] transitions = new TransitionPair[lastRules.length];
        for (int i = 0; i < lastRules.length; i++) {
            LastRule lastRule = lastRules[i];
            ZoneOffset offsetBefore = lastRule.offsetBefore;
            DayOfWeek dayOfWeek = lastRule.dayOfWeek;
            byte dayOfMonthIndicator = lastRule.dayOfMonthIndicator;
            Month month = lastRule.month;
            SearchCriteria date;
            if (dayOfMonthIndicator < 0) {
                // Negative indicator counts back from the end of the month.
                long yearValue = year;
                // With a 31-day month and indicator -1, the day is 31 + 1 - 1 = 31, the last day.
                // In leap years February's length changes the result.
                int dayOfMonth = month.length(IsoChronology.INSTANCE.isLeapYear(yearValue)) + 1 + dayOfMonthIndicator;
                ChronoField.YEAR.checkValidValue(yearValue);
                ChronoField.DAY_OF_MONTH.checkValidValue(dayOfMonth);
                date = SearchCriteria.of(year, month, dayOfMonth);
                // When dayOfWeek is set, the date is moved by a DayAdjuster built for that
                // weekday.
                if (dayOfWeek != null) {
                    date = date.with(new DayAdjuster(1, dayOfWeek));
                }
            } else {
                ChronoField.YEAR.checkValidValue(year);
                Preconditions.requireNonNull(month, "month");
                ChronoField.DAY_OF_MONTH.checkValidValue(dayOfMonthIndicator);
                date = SearchCriteria.of(year, month, dayOfMonthIndicator);
                if (dayOfWeek != null) {
                    date = date.with(new DayAdjuster(0, dayOfWeek));
                }
            }
            // dayPlus days are added after the weekday adjustment, then the rule's time is
            // attached. The resolver converts that local time, using standardOffset and
            // offsetBefore, into the transition's local date-time.
            LocalDateTime localDateTime = LocalDateTime.of(date.plusDays(lastRule.dayPlus), lastRule.time);
            LocalDateTime transitionTime = lastRule.resolver.createDateTime(localDateTime, lastRule.standardOffset, offsetBefore);
            transitions[i] = new TransitionPair(transitionTime, offsetBefore, lastRule.offsetAfter);
        }
        // Only years before 2100 are cached.
        if (year < 2100) {
            // putIfAbsent keeps whatever array another thread stored first, while this call still
            // returns its own array.
            this.yearlyCache.putIfAbsent(key, transitions);
        }
        return transitions;
    }

    public final Object findTransition(LocalDateTime dateTime) {
        LocalDateTime[] localDateTimes = this.savingsLocalTransitions;
        int i = 0;
        // Local times after the last precomputed boundary are answered from that year's rules when
        // any rules exist.
        if (this.lastRules.length > 0 && (localDateTimes.length == 0 || dateTime.compareTo(localDateTimes[localDateTimes.length - 1]) > 0)) {
            TransitionPair[] yearRules = getYearRules(dateTime.date.year);
            Object result = null;
            for (; i < yearRules.length; i++) {
                TransitionPair transitionPair = yearRules[i];
                result = transitionPair;
                LocalDateTime transitionTime = transitionPair.dateTime;
                ZoneOffset after = transitionPair.after;
                ZoneOffset before = transitionPair.before;
                // In a gap, a local time before the jump maps to before, one at or past the jump's
                // end maps to after, and one inside the window stays the pair.
                if (transitionPair.isGap()) {
                    if (dateTime.isBefore(transitionTime)) {
                        result = before;
                    } else if (!dateTime.isBefore(transitionTime.plusSeconds(after.totalSeconds - before.totalSeconds))) {
                        result = after;
                    }
                } else if (dateTime.isBefore(transitionTime)) {
                    if (dateTime.isBefore(transitionTime.plusSeconds(after.totalSeconds - before.totalSeconds))) {
                        result = before;
                    }
                } else {
                    result = after;
                }
                // The loop stops at the first rule whose answer is the pair or before. An after
                // result moves on to the next rule, so a later transition in the same year can
                // still apply.
                if ((result instanceof TransitionPair) || result.equals(before)) {
                    break;
                }
            }
            return result;
        }
        int binarySearch = Arrays.binarySearch(localDateTimes, dateTime);
        ZoneOffset[] standardOffsets = this.standardOffsets;
        // A result of -1 means the time precedes every boundary, so the earliest offset applies.
        if (binarySearch == -1) {
            return standardOffsets[0];
        }
        if (binarySearch < 0) {
            binarySearch = -binarySearch;
            binarySearch -= 2;
        } else if (binarySearch < localDateTimes.length - 1) {
            LocalDateTime current = localDateTimes[binarySearch];
            int next = binarySearch + 1;
            if (current.equals(localDateTimes[next])) {
                binarySearch = next;
            }
        }
        // Boundaries come in pairs, one pair per transition. An even index means the time lies
        // inside a transition's window, and an odd one means it is past that window. For example,
        // index 2 yields a pair of standardOffsets[1] and [2], and index 3 yields
        // standardOffsets[2].
        if ((binarySearch & 1) == 0) {
            int half = binarySearch / 2;
            ZoneOffset before = standardOffsets[half];
            ZoneOffset after = standardOffsets[half + 1];
            // Both branches pass the transition's local time under the old offset. In a gap that
            // is the window's earlier bound; in an overlap it is the later bound.
            if (after.totalSeconds > before.totalSeconds) {
                return new TransitionPair(localDateTimes[binarySearch], before, after);
            }
            return new TransitionPair(localDateTimes[binarySearch + 1], before, after);
        }
        return standardOffsets[(binarySearch / 2) + 1];
    }

    public final int hashCode() {
        int hashCode = Arrays.hashCode(this.lastRules);
        // XORs the array hashes of the five arrays that same-class equals compares.
        int hashCode2 = Arrays.hashCode(this.transitionOffsets) ^ Arrays.hashCode(this.transitionEpochs);
        return hashCode ^ (Arrays.hashCode(this.standardOffsets) ^ (hashCode2 ^ Arrays.hashCode(this.savingsTransitions)));
    }

    public final String toString() {
        ZoneOffset[] transitionOffsets = this.transitionOffsets;
        // Reports only the last transitionOffsets entry.
        return "StandardZoneRules[currentStandardOffset=" + transitionOffsets[transitionOffsets.length - 1] + "]";
    }
}
