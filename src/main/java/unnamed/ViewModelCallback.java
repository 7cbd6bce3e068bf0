/*
 * Applies one kind of input to a shared wm4 view model. Kind 0 stores layout coordinates, and kind
 * 1 handles a text change in the route input. Kinds 2 and 3 forward an action to the reporting
 * emitter, and any other kind sets the minimized flag. Every kind except 3 returns the unit value.
 */
package unnamed;

public final class ViewModelCallback implements ActionConsumer {

    public final int kind;
    public final wm4 viewModel;

    public ViewModelCallback(wm4 viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object input) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (kind) {
            case 0: {
                LayoutCoords coordinates = (LayoutCoords) input;
                LayoutResultHolder viewHolder = viewModel.layoutResult();
                // With no current layout result, the coordinates are dropped.
                if (viewHolder != null) {
                    viewHolder.coordinates = coordinates;
                }

                return unit;
            }
            case 1: {
                LazyValue isUsingAr$delegate = viewModel.usingAr;
                TextValue tryEvent = (TextValue) input;
                String newText = tryEvent.styledText.text;
                StyledText routeComputeState = viewModel.routeComputeState;
                // The text counts as changed when it differs from the route state's text, and a
                // null state counts as null text. A change resets the handle mode and clears the
                // AR flag if it was set, or otherwise the play-store-version flag.
                if (!Equality.areEqual(newText, routeComputeState != null ? routeComputeState.text : null)) {
                    HandleMode value = HandleMode.None;
                    viewModel.handleMode.setValue(value);
                    if ((Boolean) isUsingAr$delegate.getValue()) {
                        isUsingAr$delegate.setValue(Boolean.FALSE);
                    } else {
                        viewModel.playStoreVersion.setValue(Boolean.FALSE);
                    }
                }

                // These steps run for every text event, changed or not: both ranges are cleared
                // and the download callback gets the event.
                long emptyRange = Ranges.EMPTY_RANGE;
                viewModel.setPreviewRange(emptyRange);
                viewModel.setDeletionRange(emptyRange);
                viewModel.onDownloadRoute.invoke(tryEvent);

                ScopeHolder scopeHolder = viewModel.scopeHolder;
                PendingTask downloadRsfeJob = scopeHolder.task;
                // A pending task, if any, is dispatched with its holder and a null argument.
                if (downloadRsfeJob != null) {
                    downloadRsfeJob.dispatch(scopeHolder, null);
                }

                return unit;
            }
            case 2: {
                ActionEvent event = (ActionEvent) input;
                viewModel.reportingRequestEmitter.emit(event.action);
                return unit;
            }
            case 3: {
                ActionEvent event = (ActionEvent) input;
                // Unlike kind 2, this returns the emitter's result.
                return viewModel.reportingRequestEmitter.emit(event.action);
            }
            default: {
                Boolean isMinimized = (Boolean) input;
                viewModel.minimized.setValue(isMinimized);
                return unit;
            }
        }
    }
}
