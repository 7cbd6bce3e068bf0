/*
 * Holds the timing of one long task in final fields: a primitive duration plus boxed values that
 * may be null, a frozen-frame flag and a list of scripts. equals, hashCode and toString all walk
 * the same ten fields in declaration order, so a new field must be added to all three.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LongTaskEntry {
	public final String id;
	public final Number startTime;
	public final LongTaskEntryType entryType;
	public final long duration;
	public final Long blockingDuration;
	public final Number renderStart;
	public final Number styleAndLayoutStart;
	public final Number firstUiEventTimestamp;
	public final Boolean isFrozenFrame;
	/**
	 * Typed as List, but the constructor accepts only an ArrayList and stores it as passed, so
	 * later changes by the caller show up in equals and hashCode.
	 */
	public final List scripts;
	
	public LongTaskEntry(final String id, final Number startTime, final LongTaskEntryType entryType, final long duration, final Long blockingDuration, final Number renderStart, final Number styleAndLayoutStart, final Number firstUiEventTimestamp, final Boolean isFrozenFrame, final ArrayList scripts) {
		this.id = id;
		this.startTime = startTime;
		this.entryType = entryType;
		this.duration = duration;
		this.blockingDuration = blockingDuration;
		this.renderStart = renderStart;
		this.styleAndLayoutStart = styleAndLayoutStart;
		this.firstUiEventTimestamp = firstUiEventTimestamp;
		this.isFrozenFrame = isFrozenFrame;
		this.scripts = scripts;
	}
	
	@Override
	public boolean equals(final Object o) {
		// After the identity shortcut, null and any non-LongTaskEntry are unequal, because
		// instanceof is false for null.
		if(this == o) {
			return true;
		}
		if(!(o instanceof LongTaskEntry)) {
			return false;
		}
		
		final LongTaskEntry obj = (LongTaskEntry)o;
		if(!ObjectsHelper.areEqual(id, obj.id)) {
			return false;
		}
		if(!ObjectsHelper.areEqual(startTime, obj.startTime)) {
			return false;
		}
		// entryType is compared by reference and duration as a primitive, not through
		// ObjectsHelper.
		if(entryType != obj.entryType) {
			return false;
		}
		if(duration != obj.duration) {
			return false;
		}
		if(!ObjectsHelper.areEqual(blockingDuration, obj.blockingDuration)) {
			return false;
		}
		if(!ObjectsHelper.areEqual(renderStart, obj.renderStart)) {
			return false;
		}
		if(!ObjectsHelper.areEqual(styleAndLayoutStart, obj.styleAndLayoutStart)) {
			return false;
		}
		if(!ObjectsHelper.areEqual(firstUiEventTimestamp, obj.firstUiEventTimestamp)) {
			return false;
		}
		if(!ObjectsHelper.areEqual(isFrozenFrame, obj.isFrozenFrame)) {
			return false;
		}
		if(!ObjectsHelper.areEqual(scripts, obj.scripts)) {
			return false;
		}
		
		return true;
	}
	
	@Override
	public int hashCode() {
		// i keeps the scripts hash and stays 0 when scripts is null; the rest is the chain result
		// = 31 * result + fieldHash, with 0 for each null field.
		int i = 0;
		int i2 = ((id == null) ? 0 : id.hashCode());
		i2 *= 31;
		int i8 = i2;
		
		if(startTime == null) {
			i2 = 0;
		} else {
			i2 = startTime.hashCode();
		}
		int i4 = i2;
		i4 = i8 + i4;
		i8 = i4;
		i4 = 31 * i8;
		if(entryType == null) {
			i2 = 0;
		} else {
			i2 = entryType.hashCode();
		}
		i8 = i4 + i2;
		i2 = 31 * i8;
		// Folds the 64-bit duration into 32 bits by xoring its high half into its low half: for
		// 0x100000005 the halves 1 and 5 give 4.
		i4 = (int)(duration ^ duration >>> 32);
		i4 += i2;
		i8 = i4;
		i4 = 31 * i8;
		if(blockingDuration == null) {
			i2 = 0;
		} else {
			i2 = blockingDuration.hashCode();
		}
		i4 += i2;
		i8 = i4;
		i4 = 31 * i8;
		if(renderStart == null) {
			i2 = 0;
		} else {
			i2 = renderStart.hashCode();
		}
		i8 = i4 + i2;
		i2 = 31 * i8;
		if(styleAndLayoutStart == null) {
			i4 = 0;
		} else {
			i4 = styleAndLayoutStart.hashCode();
		}
		i8 = i2 + i4;
		i4 = 31 * i8;
		if(firstUiEventTimestamp == null) {
			i2 = 0;
		} else {
			i2 = firstUiEventTimestamp.hashCode();
		}
		i8 = i4 + i2;
		i2 = 31 * i8;
		if(isFrozenFrame == null) {
			i4 = 0;
		} else {
			i4 = isFrozenFrame.hashCode();
		}
		i8 = i2 + i4;
		i2 = 31 * i8;
		if(scripts != null) {
			i = scripts.hashCode();
		}
		
		// Adds the scripts hash to 31 times the value built from the first nine fields.
		return i2 + i;
	}
	
	@Override
	public String toString() {
		// The printed label is LongTask, not the class name.
		final StringBuilder sb = new StringBuilder("LongTask(id=");
		sb.append(id).append(", startTime=").append(startTime);
		sb.append(", entryType=").append(entryType);
		sb.append(", duration=").append(duration);
		sb.append(", blockingDuration=").append(blockingDuration);
		sb.append(", renderStart=").append(renderStart);
		sb.append(", styleAndLayoutStart=").append(styleAndLayoutStart);
		sb.append(", firstUiEventTimestamp=").append(firstUiEventTimestamp);
		sb.append(", isFrozenFrame=").append(isFrozenFrame);
		sb.append(", scripts=").append(scripts);
		sb.append(')');
		return sb.toString();
	}
}
