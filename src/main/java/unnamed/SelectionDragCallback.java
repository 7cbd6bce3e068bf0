/*
 * Drag listener for one selection handle that serves one of two controllers, chosen by the
 * constructor used. Kind 0 wraps a SelectionController, kind 1 a TextFieldSelectionController, and
 * every callback switches on kind and casts owner accordingly. The started flag tells whether the
 * start or the end handle is dragged. onStart records the handle position and type, onDrag moves
 * the handle by accumulated deltas, and onStop or onFinish clear handle type and start position
 * again; onDown and onCancel act only for kind 0.
 */
package unnamed;

public final class SelectionDragCallback implements DragListener {
    /**
     * 0 means owner is a SelectionController and 1 a TextFieldSelectionController; any value other
     * than 0 falls into the text-field branches.
     */
    public final int kind;
    public final Object owner;
    /**
     * True when this callback drags the start handle, false for the end handle; it decides which
     * side of the selection is read and which SelectionHandle is reported.
     */
    public final boolean started;

    public SelectionDragCallback(boolean startHandle, SelectionController selectionController) {
        this.kind = 0;
        this.started = startHandle;
        this.owner = selectionController;
    }

    public SelectionDragCallback(TextFieldSelectionController selectionManager, boolean startHandle) {
        this.kind = 1;
        this.owner = selectionManager;
        this.started = startHandle;
    }

    private final void noOp() {}

    private final void noOpDown(long position, AdjustmentMode adjustmentMode) {}

    @Override
    public final void onCancel() {
        int i = kind;
        Object obj = this.owner;
        switch (i) {
            case 0:
                SelectionController selectionController = (SelectionController) obj;
                // recomposeHighlight goes back to true before refreshSelection, undoing the false
                // that onStart stored.
                selectionController.recomposeHighlight = true;
                selectionController.refreshSelection();
                selectionController.selectionHandleType.setValue(null);
                selectionController.specifyStart.setValue(null);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStop() {
        int i = kind;
        Object obj = this.owner;
        switch (i) {
            case 0:
                SelectionController selectionController = (SelectionController) obj;
                selectionController.recomposeHighlight = true;
                selectionController.refreshSelection();
                selectionController.selectionHandleType.setValue(null);
                selectionController.specifyStart.setValue(null);
                return;
            default:
                // Text-field end of drag clears handle type and start position, then calls
                // notifyChanged with true, where onStart and onDrag pass false.
                TextFieldSelectionController selectionManager = (TextFieldSelectionController) obj;
                selectionManager.selectionHandleType.setValue(null);
                selectionManager.specifyStart.setValue(null);
                selectionManager.notifyChanged(true);
                return;
        }
    }

    @Override
    public final void onDown(long position, AdjustmentMode adjustmentMode) {
        int i = kind;
        Object obj = this.owner;
        switch (i) {
            case 0:
                SelectionController selectionController = (SelectionController) obj;
                // Without a layout owner the press is ignored and no anchor is recorded.
                if (selectionController.layoutOwner() != null) {
                    SelectionInfo selectionInfo = selectionController.selection();
                    boolean startHandle = this.started;
                    // The anchor is the selection's start or end depending on which handle this
                    // callback drags.
                    SelectionAnchorInfo selectionAnchorInfo = startHandle ? selectionInfo.start : selectionInfo.end;
                    // The registrar maps selectable ids to entries; an id missing from it, or an
                    // entry without layout, is logged and treated as an impossible state.
                    SelectableEntry selectable = (SelectableEntry) selectionController.selectionRegistrar.registrar.get(selectionAnchorInfo.selectableId);
                    if (selectable != null) {
                        NodeCoordinates layout = selectable.layout();
                        if (layout == null) {
                            Logger.debug("Current selectable should have layout coordinates.");
                            Preconditions.unreachable();
                            return;
                        }
                        // The handle position is computed in the selectable's layout, converted by
                        // toOffset, then mapped into the controller's own coordinates, so
                        // anchorPosition and later drag deltas share one coordinate space.
                        long calculatePosition = selectable.calculatePosition(selectionInfo, startHandle);
                        // skip positions that are unspecified
                        if ((0x7fffffff7fffffffL & calculatePosition) == 9205357640488583168L) {
                            return;
                        }
                        calculatePosition = SelectionMath.toOffset(calculatePosition);
                        long localPositionOf = selectionController.coordinates().localPositionOf(layout, calculatePosition);
                        selectionController.anchorPosition.setValue(new PackedOffset(localPositionOf));
                        // dragPosition restarts at zero so onDrag measures movement from this
                        // anchor only.
                        selectionController.dragPosition.setValue(new PackedOffset(0L));
                        return;
                    }
                    Logger.debug("SelectionRegistrar should contain the current selection's selectableIds");
                    Preconditions.unreachable();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onFinish() {
        int i = kind;
        Object obj = this.owner;
        switch (i) {
            case 0:
                SelectionController selectionController = (SelectionController) obj;
                selectionController.recomposeHighlight = true;
                selectionController.refreshSelection();
                selectionController.selectionHandleType.setValue(null);
                selectionController.specifyStart.setValue(null);
                return;
            default:
                TextFieldSelectionController selectionManager = (TextFieldSelectionController) obj;
                selectionManager.selectionHandleType.setValue(null);
                selectionManager.specifyStart.setValue(null);
                selectionManager.notifyChanged(true);
                return;
        }
    }

    @Override
    public final void onDrag(long delta) {
        int i = kind;
        Object obj = this.owner;
        switch (i) {
            case 0:
                SelectionController selectionController = (SelectionController) obj;
                StateValue anchorPosition = selectionController.anchorPosition;
                StateValue dragPosition = selectionController.dragPosition;
                if (selectionController.layoutOwner() != null) {
                    // Each delta is added to dragPosition; the candidate handle position is the
                    // anchor plus that accumulated drag.
                    long moved = PackedOffset.plus(((PackedOffset) dragPosition.getValue()).value, delta);
                    dragPosition.setValue(new PackedOffset(moved));
                    long target = PackedOffset.plus(((PackedOffset) anchorPosition.getValue()).value, ((PackedOffset) dragPosition.getValue()).value);
                    // Only when updateSelection reports true is the drag folded into the anchor
                    // and reset, so moves that leave the selection unchanged keep adding up; for
                    // example, deltas d1 then d2 with both updates refused leave dragPosition at
                    // plus(plus(0, d1), d2) and the next target is anchor plus that sum.
                    if (selectionController.updateSelection(target, ((PackedOffset) selectionController.anchorPosition.getValue()).value, this.started, AdjustmentModes.HANDLE_DRAG)) {
                        anchorPosition.setValue(new PackedOffset(target));
                        dragPosition.setValue(new PackedOffset(0L));
                    }
                }
                return;
            default:
                TextFieldSelectionController selectionManager = (TextFieldSelectionController) obj;
                // lastDragPx holds the whole drag since onStart, which reset it to 0, and the new
                // handle position is always rebuilt from dragStartPosition rather than from the
                // previous step's result.
                long totalDrag = selectionManager.lastDragPx = PackedOffset.plus(selectionManager.lastDragPx, delta);
                long newPosition = PackedOffset.plus(selectionManager.dragStartPosition, totalDrag);
                selectionManager.specifyStart.setValue(new PackedOffset(newPosition));
                SelectionState selectionState = selectionManager.getSelectionState();
                // The selection update reads the position back through getDragPosition after
                // specifyStart was set, instead of using newPosition directly.
                PackedOffset currentPosition = selectionManager.getDragPosition();
                long current = currentPosition.value;
                AdjustmentMode adjustmentMode = AdjustmentModes.HANDLE_DRAG;
                IndexedCallback callback = new IndexedCallback(9);
                TextFieldSelectionController.updateSelection(selectionManager, selectionState, current, false, this.started, adjustmentMode, true, callback);
                selectionManager.notifyChanged(false);
                return;
        }
    }

    @Override
    public final void onStart() {
        int i = kind;
        Object obj = this.owner;
        switch (i) {
            case 0:
                SelectionController selectionController = (SelectionController) obj;
                boolean startHandle = this.started;
                // Each missing piece (no handle position for this side, no selection, no
                // selectable, no layout, or an unspecified position) ends the start silently,
                // leaving handle type and specifyStart untouched.
                if ((startHandle ? selectionController.startHandlePosition.getValue() : selectionController.endHandlePosition.getValue()) == null) {
                    return;
                }
                SelectionInfo selectionInfo = selectionController.selection();
                if (selectionInfo == null) {
                    return;
                }
                SelectableEntry selectable = selectionController.findSelectable(startHandle ? selectionInfo.start : selectionInfo.end);
                if (selectable == null) {
                    return;
                }
                NodeCoordinates layout = selectable.layout();
                if (layout == null) {
                    return;
                }
                long calculatePosition = selectable.calculatePosition(selectionInfo, startHandle);
                // skip positions that are unspecified
                if ((0x7fffffff7fffffffL & calculatePosition) == 9205357640488583168L) {
                    return;
                }
                long offset = SelectionMath.toOffset(calculatePosition);
                long localPositionOf = selectionController.coordinates().localPositionOf(layout, offset);
                // The start position is stored in controller coordinates, the handle type follows
                // started, and recomposeHighlight is turned off before refreshSelection; the stop,
                // finish and cancel callbacks turn it back on.
                selectionController.specifyStart.setValue(new PackedOffset(localPositionOf));
                SelectionHandle selectionHandle = startHandle ? SelectionHandle.SelectionStart : SelectionHandle.SelectionEnd;
                selectionController.selectionHandleType.setValue(selectionHandle);
                selectionController.recomposeHighlight = false;
                selectionController.refreshSelection();
                return;
            default:
                TextFieldSelectionController selectionManager = (TextFieldSelectionController) obj;
                // The handle type is set before the helper and layout checks, so it stays set even
                // when no text layout result is available.
                SelectionHandle selectionHandle2 = this.started ? SelectionHandle.SelectionStart : SelectionHandle.SelectionEnd;
                selectionManager.selectionHandleType.setValue(selectionHandle2);
                long handleOffset = SelectionMath.toOffset(selectionManager.getHandleOffset(this.started));
                SelectionMathHelper selectionMathHelper = selectionManager.mathHelper;
                if (selectionMathHelper != null) {
                    LayoutSnapshot layoutSnapshot = selectionMathHelper.fetchTextLayoutResult();
                    if (layoutSnapshot != null) {
                        // dragStartPosition becomes the layout's getOffsetForPosition for the
                        // handle offset; onDrag later adds lastDragPx to it.
                        long startPosition = selectionManager.dragStartPosition = layoutSnapshot.getOffsetForPosition(handleOffset);
                        selectionManager.specifyStart.setValue(new PackedOffset(startPosition));
                        // Resetting lastDragPx and lastTextPosition makes the next drag start from
                        // this position with no stale progress.
                        selectionManager.lastDragPx = 0L;
                        selectionManager.lastTextPosition = -1;
                        // mathHelper is read again before the cursor handle is shown, and that
                        // step is skipped if it is null.
                        SelectionMathHelper selectionMathHelper2 = selectionManager.mathHelper;
                        if (selectionMathHelper2 != null) {
                            selectionMathHelper2.showCursorHandle.setValue(Boolean.TRUE);
                        }
                        selectionManager.notifyChanged(false);
                    }
                }
                return;
        }
    }
}
