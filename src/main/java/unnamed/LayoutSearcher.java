/*
 * Decides line wrapping and overflow indicators for items laid out in lines, where each size is
 * two ints packed into a long as a high half and a low half. wrapInfo checks whether the next item
 * fits on the current line and recurses onto the following line when the item, or an expand or
 * collapse indicator placed after it, does not fit. It returns two flags. indicatorInfo takes a
 * WrapInfo whose lastInContainer is set and picks the expand or collapse indicator and whether it
 * is visible. Both methods read the LayoutItem, position, spacing and startIndex held in the
 * fields.
 */
package unnamed;

public final class LayoutSearcher {
    public Object item;
    public long position;
    public int spacing;
    public int startIndex;

    /**
     * The item is stored as Object and cast back to LayoutItem on each use.
     */
    public LayoutSearcher(LayoutItem of, long position, int spacing, int startIndex) {
        this.item = of;
        this.position = position;
        this.spacing = spacing;
        this.startIndex = startIndex;
    }

    /**
     * Appends prefix, first, middle and second in that order, so the first parameter comes out
     * last. The capacity is both ints' decimal lengths plus extra, and the builder grows past it
     * if needed; for example first 12, second 3 and extra 4 give a capacity of 7.
     */
    public static String concat(int second, int first, byte extra, String prefix, String middle) {
        int capacity = String.valueOf(first).length() + extra + String.valueOf(second).length();
        return new StringBuilder(capacity).append(prefix).append(first).append(middle).append(second).toString();
    }

    /**
     * Returns null unless wrap marks the last item in the container and the overflow type draws an
     * indicator. With hasNext the expand set is used. Otherwise the collapse set is used, but its
     * item is kept only when lastLineIndex >= -1 and crossAxisTotal >= 0, and a null indicator
     * yields null.
     */
    public IndicatorInfo indicatorInfo(WrapInfo wrap, boolean hasNext, int lastLineIndex, int crossAxisTotal,
                                       int leftOverMain, int nextIndexInLine) {
        if (wrap.lastInContainer) {
            LayoutItem layoutItem = (LayoutItem) this.item;
            OverflowType type = layoutItem.type;
            boolean show = true;
            IndicatorInfo info;
            switch (type) {
                case Visible:
                case Clip:
                    info = null;
                    break;
                case ExpandIndicator:
                case ExpandOrCollapseIndicator:
                    {
                        IndicatorItem indicator;
                        PackedSize size;
                        IndicatorPlaceable placeable;
                        if (hasNext) {
                            indicator = layoutItem.expandItem;
                            size = layoutItem.expandSize;
                            placeable = layoutItem.expandPlaceable;
                        } else {
                            if (lastLineIndex >= -1 && crossAxisTotal >= 0) {
                                indicator = layoutItem.collapseItem;
                            } else {
                                indicator = null;
                            }
                            size = layoutItem.collapseSize;
                            placeable = layoutItem.collapsePlaceable;
                        }
                        if (indicator == null) {
                            info = null;
                            break;
                        }
                        long packed = size.packed;
                        info = new IndicatorInfo(indicator, placeable, packed);
                        break;
                    }
                // Any other OverflowType value is treated as impossible.
                default:
                    Unreachable.fail();
                    return null;
            }
            if (info != null) {
                // The indicator is hidden when lastLineIndex is negative, or when nextIndexInLine
                // is non-zero and either leftOverMain minus the high half of info.size is below
                // zero or the index has reached Integer.MAX_VALUE. For example, leftOverMain 30
                // against a high half of 40 gives -10, so it is hidden.
                info.visible = lastLineIndex < 0 || nextIndexInLine != 0
                        && (leftOverMain - (int) (info.size >> 32) < 0 || nextIndexInLine >= Integer.MAX_VALUE)
                        ? false : show;
                return info;
            }
        }
        return null;
    }

    /**
     * The high half of remaining and of the size is compared along the line and has spacing
     * subtracted; the low half accumulates the lines' cross sizes. nested marks a recursive call
     * for a following line, and forIndicator marks the call that places an indicator alone and
     * stops another indicator from being requested.
     */
    public WrapInfo wrapInfo(boolean hasNext, int indexInLine, long remaining, PackedSize nextSize, int lineIndex,
                             int crossSum, int lineCross, boolean nested, boolean forIndicator) {
        int spacing = this.spacing;
        int startIndex = this.startIndex;
        long position = this.position;
        LayoutItem layoutItem = (LayoutItem) this.item;
        int nextCrossSum = crossSum + lineCross;
        // With no next item, both flags are true.
        if (nextSize == null) {
            return new WrapInfo(true, true);
        }
        long size = nextSize.packed;
        // Unless the type is Visible, an item whose low half exceeds the remaining low half ends
        // the container; for example remaining 50 against size 60 gives -10.
        if (layoutItem.type != OverflowType.Visible
                && (lineIndex >= Integer.MAX_VALUE || (int) (remaining & 0xffffffffL) - (int) (size & 0xffffffffL) < 0)) {
            return new WrapInfo(true, true);
        }
        // The item fits on this line when it is the first item, which is always accepted, or when
        // the remaining high half is at least the item's high half.
        if (indexInLine == 0 || indexInLine < Integer.MAX_VALUE && (int) (remaining >> 32) - (int) (size >> 32) >= 0) {
            int itemCross = (int) (size & 0xffffffffL);
            int crossWithItem = Math.max(lineCross, itemCross) + crossSum;
            PackedSize indicatorSize;
            if (forIndicator) {
                indicatorSize = null;
            } else {
                indicatorSize = layoutItem.indicatorSize(lineIndex, crossWithItem, hasNext);
            }
            // If an indicator would not fit after the item plus spacing, it is tried on the next
            // line. For example, remaining 100, item 40, spacing 8 and indicator 60 give
            // 100-40-8-60 = -8.
            if (indicatorSize != null
                    && (indexInLine + 1 >= Integer.MAX_VALUE
                    || (int) (remaining >> 32) - (int) (size >> 32) - spacing - (int) (indicatorSize.packed >> 32) < 0)) {
                if (forIndicator) {
                    return new WrapInfo(true, true);
                }
                // On the new line the high half resets to mainMax(position), and the low half
                // loses startIndex and this line's cross size; both flags take the result's
                // lastInContainer.
                WrapInfo next = wrapInfo(false, 0,
                        PackedSize.pack(ConstraintMath.mainMax(position),
                                (int) (remaining & 0xffffffffL) - startIndex - Math.max(lineCross, itemCross)),
                        indicatorSize, lineIndex + 1, crossWithItem, 0, true, true);
                boolean last;
                return new WrapInfo(last = next.lastInContainer, last);
            }
            return new WrapInfo(false, false);
        }
        // A nested call whose item does not fit on its fresh line ends the container instead of
        // wrapping again.
        if (nested) {
            return new WrapInfo(true, true);
        }
        // To wrap the item, the high half is reset, startIndex and this line's cross are
        // subtracted from the low half, and spacing is taken off the item's high half.
        long nextRemaining = PackedSize.pack(ConstraintMath.mainMax(position),
                (int) (remaining & 0xffffffffL) - startIndex - lineCross);
        long shrunk = PackedSize.pack((int) (size >> 32) - spacing, (int) (size & 0xffffffffL));
        WrapInfo next = wrapInfo(hasNext, 0, nextRemaining, new PackedSize(shrunk), lineIndex + 1, nextCrossSum, 0,
                true, false);
        // The first flag records the wrap; the second comes from the check on the next line.
        return new WrapInfo(true, next.lastInContainer);
    }

    /**
     * Every field stays at its default, a null item and zeros, and owner is not stored.
     */
    public LayoutSearcher(Owner owner) {
    }
}
