/*
 * Turns one callback type into many different callbacks: the integer caseId picked at construction
 * selects a branch of the switch in invoke, and target supplies the object that branch reads or
 * changes. Each call casts target and the input to the types its branch expects, so a dispatcher
 * only works with inputs of the kind its caseId was built for. Most branches change state on
 * target or start UI work and return NoResult.INSTANCE. A few return a computed value instead:
 * case 0 returns a new PackedValue, case 12 a list, case 18 the consumed delta and case 19 a
 * wrapper. Case 17 passes the input on to a nested ActionDispatcher, so dispatchers can be
 * chained.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.talsano.surveys.entities.models.ContactAction;
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer;

import de.braberio.connections.data.rti.entity.ParcelableTripMetadata;
import de.braberio.connections.ui.rti.RtiActivity;
import de.braberio.search.ui.producttypes.ChooseProductTypeActivity;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Single-argument callback whose behaviour is selected by {@code caseId};
 * {@code target} holds the object the selected handler works on.
 */
public final class ActionDispatcher implements ActionConsumer {
   /**
    * Chooses the switch branch in invoke; any value without its own case falls to the default
    * branch, which treats target as an ItemsFragment.
    */
   public final int caseId;
   /**
    * The branch's receiver; it is cast without a check on every call, so a target of the wrong
    * type fails with ClassCastException at the first cast in invoke.
    */
   public final Object target;

   /**
    * Always builds a case 17 dispatcher, which forwards text-context-menu data to the given
    * dispatcher; the second argument is not kept.
    */
   public ActionDispatcher(ActionDispatcher target, CaseDispatchFunction caseDispatch) {
      this.caseId = 17;
      this.target = target;
   }

   /**
    * Copies both fields into locals and then switches on caseId. Each branch casts target and
    * input to its own types, so an input of the wrong kind throws ClassCastException. The calls to
    * getClass() on values that are not otherwise used act as null checks: they throw
    * NullPointerException before any state is touched.
    */
   @Override
   public final Object invoke(Object input) {
      int caseId = this.caseId;
      Object result = null;
      Object target = this.target;
      switch (caseId) {
         case 0:
            {
               DurationCalculator calculator = (DurationCalculator) target;
               PackedValue value = (PackedValue) input;
               // The calculator's own base and step go in with the packed bits of the input, and
               // the result is wrapped again, so the caller gets back the same packed form it
               // passed in.
               long calculated = calculator.calculate(calculator.base, value.bits, calculator.step);
               return new PackedValue(calculated);
            }
         case 1:
            {
               SearchViewModel viewModel = (SearchViewModel) target;
               LaunchResult launchResult = (LaunchResult) input;
               launchResult.getClass();
               // -1 is Activity.RESULT_OK; a cancelled launch or a result without data leaves the
               // criteria unchanged.
               if (launchResult.resultCode == -1) {
                  Intent data = launchResult.data;
                  if (data != null) {
                     if (!data.hasExtra("selected_types_extra")) {
                        // A result that claims success but has no selection is reported as a
                        // failure rather than treated as an empty choice.
                        ErrorReporter.fail("missing selected product types");
                        return null;
                     }

                     Bundle extras = data.getExtras();
                     ArrayList selectedTypes = null;
                     if (extras != null) {
                        selectedTypes = BundleHelper.getParcelableArrayList(extras, "selected_types_extra", ProductType.class);
                     }

                     // If the result had no extras bundle, selectedTypes is still null here and
                     // this check throws before the criteria are changed.
                     selectedTypes.getClass();
                     // Only the product types are replaced: the current criteria are copied with
                     // the mapped list, and the nulls and the flag passed with 254 leave the other
                     // fields at their copied values.
                     viewModel.setSearchCriteria(ParcelableSearchCriteria.copy(viewModel.getSearchCriteria(), ProductTypeMapper.fromList(selectedTypes), null, null, null, false, null, null, 254));
                  }
               }

               return NoResult.INSTANCE;
            }
         case 2:
            {
               ItemFilter filter = (ItemFilter) target;
               ListItem item = (ListItem) input;
               // Selection only happens when the filter accepts the item's key; a rejected item is
               // left exactly as it was.
               if (filter.accepts(item.key)) {
                  item.select();
               }

               return NoResult.INSTANCE;
            }
         case 3:
            {
               MutableFlag flag = (MutableFlag) target;
               // Any non-empty text clears the flag, and an empty text leaves it as it was, so the
               // flag can be set to false here but never back to true.
               if (((InputEvent) input).textState.value.annotated.text.length() > 0) {
                  flag.value = false;
               }

               return NoResult.INSTANCE;
            }
         case 4:
            {
               ValueProvider provider = (ValueProvider) target;
               // The input is only checked for null; the result comes entirely from the provider.
               input.getClass();
               return provider.invoke();
            }
         case 5:
            {
               ResultSource source = (ResultSource) target;
               MapOverlayState state = (MapOverlayState) input;
               state.getClass();
               // The appearance and behavior of the source are copied onto the overlay state one
               // property at a time. After each property that changes the look of a live overlay,
               // the options are rebuilt. A live overlay is one where started is true and released
               // is false.
               MapStyle style = source.appearance.getStyle();
               style.getClass();
               state.style = style;
               if (!state.released && state.started) {
                  Number resId = state.resId;
                  OverlayOptions options;
                  // Options can only be built once a resource id is known; without one, null
                  // options are applied, and what that does is up to applyOptions.
                  if (resId != null) {
                     int resIdValue = resId.intValue();
                     String uri = state.uri;
                     if (uri == null) {
                        ObjectsHelper.throwUninitialized("uri");
                        // throwUninitialized is expected to throw; the throw of null only ends the
                        // path, and uri must be set before a started overlay with a resource id
                        // can be rebuilt.
                        throw null;
                     }

                     Context context = state.context;
                     OverlayBuilder builder = new OverlayBuilder(context, uri);
                     MapStyle currentStyle = state.style;
                     currentStyle.getClass();
                     builder.style = currentStyle;
                     EnumSet features = state.features;
                     features.getClass();
                     builder.features = features;
                     builder.resId = resIdValue;
                     builder.label = state.label;
                     builder.anchor = state.anchor;
                     builder.padding = state.padding;
                     builder.visible = state.visible;
                     builder.extras = state.extras;
                     // The builder copies every current state field, so the new options show this
                     // step's change together with all earlier ones.
                     options = new OverlayOptions(builder);
                  } else {
                     options = null;
                  }

                  state.applyOptions(options);
               }

               Badge badge = source.appearance.getBadge();
               // A null badge keeps the previous badge and skips the rebuild.
               if (badge != null) {
                  state.badge = badge;
                  if (!state.released && state.started) {
                     Number resId = state.resId;
                     OverlayOptions options;
                     if (resId != null) {
                        int resIdValue = resId.intValue();
                        String uri = state.uri;
                        if (uri == null) {
                           ObjectsHelper.throwUninitialized("uri");
                           throw null;
                        }

                        Context context = state.context;
                        OverlayBuilder builder = new OverlayBuilder(context, uri);
                        MapStyle currentStyle = state.style;
                        currentStyle.getClass();
                        builder.style = currentStyle;
                        EnumSet features = state.features;
                        features.getClass();
                        builder.features = features;
                        builder.resId = resIdValue;
                        builder.label = state.label;
                        builder.anchor = state.anchor;
                        builder.padding = state.padding;
                        builder.visible = state.visible;
                        builder.extras = state.extras;
                        options = new OverlayOptions(builder);
                     } else {
                        options = null;
                     }

                     state.applyOptions(options);
                  }
               }

               // The source's ready-made options are applied straight away, and the label rebuild
               // below then overrides them on a live overlay.
               state.applyOptions(source.appearance.getOptions());
               String label = state.label = source.appearance.getLabel();
               if (!state.released && state.started) {
                  Number resId = state.resId;
                  OverlayOptions options;
                  if (resId != null) {
                     int resIdValue = resId.intValue();
                     String uri = state.uri;
                     if (uri == null) {
                        ObjectsHelper.throwUninitialized("uri");
                        throw null;
                     }

                     Context context = state.context;
                     OverlayBuilder builder = new OverlayBuilder(context, uri);
                     MapStyle currentStyle = state.style;
                     currentStyle.getClass();
                     builder.style = currentStyle;
                     EnumSet features = state.features;
                     features.getClass();
                     builder.features = features;
                     builder.resId = resIdValue;
                     // The local label is used because it was just assigned to state.label in the
                     // same statement, so it already holds the new value.
                     builder.label = label;
                     builder.anchor = state.anchor;
                     builder.padding = state.padding;
                     builder.visible = state.visible;
                     builder.extras = state.extras;
                     options = new OverlayOptions(builder);
                  } else {
                     options = null;
                  }

                  state.applyOptions(options);
               }

               Anchor anchor = source.appearance.getAnchor();
               // Anchor and padding are accepted only before the overlay starts; once it has
               // started, a changed anchor or padding is ignored and there is no rebuild.
               if (!state.started) {
                  state.anchor = anchor;
               }

               Padding padding = source.appearance.getPadding();
               if (!state.started) {
                  state.padding = padding;
               }

               // The new resource id is stored first, so the rebuild below always uses it. A live
               // overlay is rebuilt even when this id differs from the previous one.
               Integer newResId = state.resId = source.appearance.getResId();
               if (!state.released && state.started) {
                  String uri = state.uri;
                  if (uri == null) {
                     ObjectsHelper.throwUninitialized("uri");
                     throw null;
                  }

                  Context context = state.context;
                  OverlayBuilder builder = new OverlayBuilder(context, uri);
                  MapStyle currentStyle = state.style;
                  currentStyle.getClass();
                  builder.style = currentStyle;
                  EnumSet features = state.features;
                  features.getClass();
                  builder.features = features;
                  builder.resId = newResId;
                  builder.label = state.label;
                  builder.anchor = state.anchor;
                  builder.padding = state.padding;
                  builder.visible = state.visible;
                  builder.extras = state.extras;
                  state.applyOptions(new OverlayOptions(builder));
               }

               state.title = source.behavior.getTitle();
               MapCallback callback = source.behavior.getCallback();
               callback.getClass();
               // While the atomic lock flag is set, the existing callback is kept.
               if (!state.locked.get()) {
                  state.callback = callback;
               }

               state.subtitle = source.behavior.getSubtitle();
               state.description = source.behavior.getDescription();
               int mapType = source.behavior.getMapType();
               // The map type is fixed once the overlay has started, in the same way as anchor and
               // padding.
               if (!state.started) {
                  state.mapType = mapType;
               }

               state.tag = source.behavior.getTag();
               Map properties = source.behavior.getProperties();
               // A null property map becomes an empty HashMap, so the holder never stores null.
               state.properties.set(properties == null ? new HashMap<>() : properties);
               boolean visible = state.visible = source.behavior.isVisible();
               // Visibility does not rebuild the options: it is written into the options object
               // already held, and only when such an object exists.
               if (!state.released && state.started && (OverlayOptions) state.currentOptions.get() != null) {
                  OverlayOptions currentOptions = (OverlayOptions) state.currentOptions.get();
                  currentOptions.getClass();
                  currentOptions.visible = visible;
               }

               // These are the same extras the builder below reads. With no resource id, null
               // options are still applied, because options starts as null.
               Map extras = state.extras = source.appearance.getExtras();
               if (!state.released && state.started) {
                  Number resId = state.resId;
                  OverlayOptions options = null;
                  if (resId != null) {
                     int resIdValue = resId.intValue();
                     String uri = state.uri;
                     if (uri == null) {
                        ObjectsHelper.throwUninitialized("uri");
                        throw null;
                     }

                     Context context = state.context;
                     OverlayBuilder builder = new OverlayBuilder(context, uri);
                     MapStyle currentStyle = state.style;
                     currentStyle.getClass();
                     builder.style = currentStyle;
                     EnumSet features = state.features;
                     features.getClass();
                     builder.features = features;
                     builder.resId = resIdValue;
                     builder.label = state.label;
                     builder.anchor = state.anchor;
                     builder.padding = state.padding;
                     builder.visible = state.visible;
                     builder.extras = extras;
                     options = new OverlayOptions(builder);
                  }

                  state.applyOptions(options);
               }

               boolean enabled = source.behavior.isEnabled();
               // Enabled is stored in an atomic holder, while the listeners are plain field
               // writes.
               state.enabled.set(enabled);
               state.clickListener = source.behavior.getClickListener();
               state.longClickListener = source.behavior.getLongClickListener();
               return NoResult.INSTANCE;
            }
         case 6:
            {
               SubscriptionManager manager = (SubscriptionManager) target;
               Subscription subscription = manager.subscription;
               subscription.getClass();
               // The working subscription is compared with itself, so this call to fail is not
               // reached with the code shown.
               if (!ObjectsHelper.areEqual(manager.subscription, subscription)) {
                  StateChecks.fail("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
               }

               ChunkTable watchSet = manager.workingWatchSet;
               Object soleWatched = manager.workingSoleWatchedObject;
               // A watch set is kept in two forms. The first object watched is stored alone. The
               // second one causes both to be moved into a new ChunkTable and clears the single
               // slot. Every later object is added to the table. For example, with inputs A, B and
               // C: after A the single slot holds A; after B the table holds A and B and the slot
               // is null; after C the table holds A, B and C.
               if (watchSet == null) {
                  if (soleWatched == null) {
                     manager.workingSoleWatchedObject = input;
                  } else {
                     ChunkTable emptyTable = Constants.emptyTable;
                     ChunkTable newWatchSet = new ChunkTable();
                     newWatchSet.add(soleWatched);
                     newWatchSet.add(input);
                     manager.workingWatchSet = newWatchSet;
                     manager.workingSoleWatchedObject = null;
                  }
               } else {
                  // The two-form invariant is that the single slot is null whenever the table
                  // exists.
                  if (soleWatched != null) {
                     StateChecks.fail("workingSoleWatchedObject must be null when workingWatchSet is non-null");
                  }

                  watchSet.add(input);
               }

               return NoResult.INSTANCE;
            }
         case 7:
            {
               AnswerSelection selection = (AnswerSelection) target;
               Long answerId = (Long) input;
               long answerIdValue = answerId;
               // The id is stored before the lookup, so it is kept even when no answer has that
               // id.
               selection.selectedAnswerId = answerId;
               Object found = null;
               // This is a linear search for the first answer whose id matches; if none matches,
               // comments are treated as not available.
               Iterator<QuestionPointAnswer> iterator = selection.question.getAnswers().iterator();
               while (iterator.hasNext()) {
                  Object candidate = iterator.next();
                  if (((QuestionPointAnswer) candidate).getId() == answerIdValue) {
                     found = candidate;
                     break;
                  }
               }

               QuestionPointAnswer answer = (QuestionPointAnswer) found;
               boolean commentAvailable = answer != null ? ObjectsHelper.areEqual(answer.getAddingCommentAvailable(), Boolean.TRUE) : false;
               // The expression works out to commentVisible OR commentAvailable. Once true, it
               // stays true for later selections: picking an answer that allows comments and then
               // one that doesn't leaves it true.
               selection.commentVisible = !selection.commentVisible && !commentAvailable ? false : true;
               SwitchInvoker onSelectionChanged = selection.onSelectionChanged;
               if (onSelectionChanged != null) {
                  onSelectionChanged.invoke();
               }

               // The hidden callback fires only while the comment is still not visible, which is
               // after the listener for the changed selection has already run.
               if (!selection.commentVisible) {
                  ActionHandler onCommentHidden = selection.onCommentHidden;
                  if (onCommentHidden != null) {
                     onCommentHidden.invoke();
                  }
               }

               return NoResult.INSTANCE;
            }
         case 8:
            {
               TargetHolder holder = (TargetHolder) target;
               // Returns a Boolean that is true only when the event's target equals the holder, so
               // the dispatcher can serve as a match predicate.
               return ObjectsHelper.areEqual(((EventHolder) input).target, holder);
            }
         case 9:
            {
               TaskQueue queue = (TaskQueue) target;
               // All reads and writes of the entry happen under the queue lock, so the check for
               // the handle and its registration cannot interleave with another caller.
               synchronized (queue.lock) {
                  QueueEntry entry = queue.currentEntry;
                  entry.getClass();
                  Object key = entry.key;
                  key.getClass();
                  int index = entry.index;
                  TaskHandle handle = entry.handle;
                  // The handle is created lazily and registered under the entry key once; later
                  // calls for the same entry reuse it.
                  if (handle == null) {
                     handle = new TaskHandle();
                     entry.handle = handle;
                     entry.registry.put(key, handle);
                  }

                  // Recording happens after registration, so the registry already holds the handle
                  // while the input is recorded.
                  entry.record(input, index, key, handle);
               }

               return NoResult.INSTANCE;
            }
         case 10:
            {
               Tracker tracker = (Tracker) target;
               Visibility visibility = (Visibility) input;
               visibility.getClass();
               // Only visible transitions are tracked; a hidden state records nothing.
               if (visibility.isVisible()) {
                  tracker.analytics.track("soft", "view");
               }

               return NoResult.INSTANCE;
            }
         case 11:
            {
               MapFragmentViewModel fragment = (MapFragmentViewModel) target;
               MapEvent event = (MapEvent) input;
               event.getClass();
               // A close event pops the parent fragment manager's back stack through an enqueued
               // operation rather than dismissing the fragment directly.
               if (event.equals(CloseEvent.INSTANCE)) {
                  FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                  parentFragmentManager.getClass();
                  parentFragmentManager.enqueueAction(new BackStackOp(parentFragmentManager, -1, 0), false);
               } else if (event.equals(CopyAddressEvent.INSTANCE)) {
                  // The copy confirmation is shown only on API level 32 and below; on newer levels
                  // nothing is shown.
                  if (Build.VERSION.SDK_INT <= 32) {
                     String message = fragment.getString(R.string.station_address_copied_message);
                     message.getClass();
                     Dialog dialog = fragment.dialog;
                     View decorView;
                     Window window;
                     // Fall back to the parent fragment's root view when the dialog has no decor view.
                     if (dialog == null || (window = dialog.getWindow()) == null
                             || (decorView = window.getDecorView()) == null) {
                        decorView = fragment.requireParentFragment().requireView().getRootView();
                     }

                     decorView.getClass();
                     MessageBar messageBar = SnackbarFactory.make(message, decorView);
                     messageBar.duration = -1;
                     messageBar.show();
                  }
               } else {
                  // Any event other than close, copy or street view is reported as unexpected, and
                  // the result is null instead of NoResult.
                  if (!(event instanceof StreetViewEvent)) {
                     ErrorReporter.unexpectedCase();
                     return null;
                  }

                  // The street-view launcher field must be initialized before a street-view event
                  // arrives, or this path throws.
                  if (fragment.openLocationStreetViewOnMap == null) {
                     ObjectsHelper.throwUninitialized("openLocationStreetViewOnMap");
                     throw null;
                  }

                  FragmentActivity activity = fragment.requireActivity();
                  activity.getClass();
                  MapLauncher.openStreetView(activity, ((StreetViewEvent) event).location);
               }

               return NoResult.INSTANCE;
            }
         case 12:
            {
               ContactAction.InvokeEvent newEvent = (ContactAction.InvokeEvent) target;
               List actions = (List) input;
               actions.getClass();
               // Only the most recent invoke event in the pending list can take in the new one.
               ContactAction.InvokeEvent lastEvent = (ContactAction.InvokeEvent) CollectionUtils.lastOrNull(EventConverter.filterInvokeEvents(actions));
               ArrayList merged;
               // Merge into the last pending event of the same respondent while the batch stays within 100 events.
               if (lastEvent != null && ObjectsHelper.areEqual(lastEvent.getUserId(), newEvent.getUserId())
                       && ObjectsHelper.areEqual(lastEvent.getUserKey(), newEvent.getUserKey())
                       && ObjectsHelper.areEqual(lastEvent.getRespondentUuid(), newEvent.getRespondentUuid())) {
                  // For example, if the last event holds 60 events, a new one with 40 is merged,
                  // since 100 is at most 100, while one with 41 is appended as a separate entry.
                  int size = lastEvent.getEvents().size();
                  if (newEvent.getEvents().size() + size <= 100) {
                     // The new list is sized from the old one, with 10 as the fallback size. Every
                     // element equal to the last event is replaced by a copy that joins its events
                     // with the new ones, and the user, respondent and scheduled flag of the last
                     // event are kept.
                     int capacity = ListUtils.collectionSizeOrDefault(actions, 10);
                     merged = new ArrayList<>(capacity);
                     for (ContactAction action : (List<ContactAction>) actions) {
                        if (ObjectsHelper.areEqual(action, lastEvent)) {
                           action = new ContactAction.InvokeEvent(lastEvent.getUserId(), lastEvent.getUserKey(),
                                   lastEvent.getRespondentUuid(), CollectionUtils.concat(lastEvent.getEvents(), newEvent.getEvents()),
                                   lastEvent.isScheduled());
                        }

                        merged.add(action);
                     }

                     return merged;
                  }
               }

               // A different respondent, no earlier invoke event, or a merged size over 100 each
               // lead to the new event being appended as a separate entry.
               merged = CollectionUtils.append(actions, newEvent);
               return merged;
            }
         case 13:
            {
               TimerState timer = (TimerState) target;
               DebugLogger logger = timer.logger;
               LifecycleEvent event = (LifecycleEvent) input;
               event.getClass();
               switch (event) {
                  case FOREGROUND:
                     // Only a running timer that was in the background recalculates. Repeated
                     // foreground events, or events for a stopped timer, just set the flag.
                     if (!timer.inForeground && timer.running) {
                        long elapsed = System.currentTimeMillis() - timer.backgroundedAt;
                        // The delay is clamped at zero. For example, with 3000 ms remaining and
                        // 1200 ms spent in the background, 1800 ms remain; with 4000 ms in the
                        // background, 0 ms remain.
                        timer.remainingDelay = Math.max(0L, timer.remainingDelay - elapsed);
                        StringBuilder builder = TextBuilders.withValue(elapsed, "App returned to foreground. Time in background: ",
                                "ms, remaining delay: ");
                        logger.log("Targeting", TextFormat.appendValue(timer.remainingDelay, "ms", builder));
                        ScheduledWork work = timer.work;
                        if (work != null) {
                           // Any pending work is cancelled before the new job starts, so only one
                           // timer job is active at a time.
                           work.cancel(null);
                        }

                        timer.work = Coroutines.launch(timer.scope, null, null, new TimerJob(18, null, timer), 3);
                     }

                     timer.inForeground = true;
                     break;
                  case BACKGROUND:
                     if (timer.inForeground && timer.running) {
                        // Elapsed time is measured from startedAt. For example, with a 5000 ms
                        // delay and 2000 ms running, 3000 ms are left; backgroundedAt is then
                        // stamped so the next foreground event can measure the time spent away.
                        long elapsed = System.currentTimeMillis() - timer.startedAt;
                        timer.remainingDelay = Math.max(0L, timer.remainingDelay - elapsed);
                        timer.backgroundedAt = System.currentTimeMillis();
                        StringBuilder builder = new StringBuilder("App went to background. Pausing timer, remaining delay: ");
                        logger.log("Targeting", TextFormat.appendValue(timer.remainingDelay, "ms", builder));
                        ScheduledWork work = timer.work;
                        // Going to the background only cancels the work, and the foreground branch
                        // launches a new job.
                        if (work != null) {
                           work.cancel(null);
                        }
                     }

                     timer.inForeground = false;
                     break;
                  default:
                     ErrorReporter.unexpectedCase();
                     return null;
               }

               return NoResult.INSTANCE;
            }
         case 14:
            {
               ComposeLambda2 callback = (ComposeLambda2) target;
               Converter converter = BundleHelper.stateConverter;
               StateEntry entry = (StateEntry) input;
               // The callback receives the current state value together with the raw value
               // converted by the shared state converter.
               callback.invoke(entry.state.getValue(), converter.fromRaw.invoke(entry.rawValue));
               return NoResult.INSTANCE;
            }
         case 15:
            {
               Drawable drawable = (Drawable) target;
               DrawingScope scope = (DrawingScope) input;
               DrawingCanvas canvas = scope.getDrawContext().getCanvas();
               // The packed size holds the width in the high and the height in the low 32 bits.
               drawable.setBounds(0, 0, (int) Float.intBitsToFloat((int) (scope.getSize() >> 32)),
                       (int) Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL)));
               // Bounds are set before every draw, so the drawable always fills the current draw
               // size.
               drawable.draw(CanvasUtils.getNativeCanvas(canvas));
               return NoResult.INSTANCE;
            }
         case 16:
            {
               Node node = (Node) target;
               ((ActionConsumer) input).invoke(node);
               return NoResult.INSTANCE;
            }
         case 17:
            {
               ActionDispatcher dispatcher = (ActionDispatcher) target;
               TraverseKey node = (TraverseKey) input;
               // Only a TextContextMenuDataNode passes its data to the nested dispatcher and
               // returns TRUE; any other node is reported, and the result stays null if fail
               // returns.
               if (node instanceof TextContextMenuDataNode) {
                  dispatcher.invoke(((TextContextMenuDataNode) node).data);
                  result = Boolean.TRUE;
               } else {
                  ErrorReporter.fail("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.");
               }

               return result;
            }
         case 18:
            {
               RangeBounds bounds = (RangeBounds) target;
               float delta = (Float) input;
               FloatState offset = bounds.offset;
               float newOffset = offset.getValue() + delta;
               FloatState limit = bounds.limit;
               // Clamp the offset to [0, limit].
               if (newOffset > limit.getValue()) {
                  // The delta is cut so the offset lands on the limit. For example, with offset
                  // 30, limit 50 and delta 30, the new offset would be 60, so the delta becomes
                  // 20, the offset becomes 50 and 20 is returned.
                  delta = limit.getValue() - offset.getValue();
               } else if (newOffset < 0.0F) {
                  // With offset 10 and delta -25, the delta becomes -10 and the offset ends at 0.
                  // The clamped delta is returned so the caller knows how much was consumed.
                  delta = -offset.getValue();
               }

               offset.setValue(offset.getValue() + delta);
               return delta;
            }
         case 19:
            {
               Resolver resolver = (Resolver) target;
               ResultWrapper wrapper = (ResultWrapper) input;
               Reference reference = (Reference) wrapper.reference;
               // A reference is only given this resolver when it has none yet. A plain reference
               // returns at once with a new copy of the wrapper, and a reference that already has
               // a resolver is returned unchanged.
               if (reference instanceof PlainReference) {
                  PlainReference plain = (PlainReference) reference;
                  if (plain.resolver == null) {
                     String name = plain.name;
                     ReferenceOptions options = plain.options;
                     return ResultWrapper.copy(wrapper, new PlainReference(name, resolver, options), 0, 14);
                  }
               }

               if (reference instanceof ScopedReference) {
                  ScopedReference scoped = (ScopedReference) reference;
                  if (scoped.resolver == null) {
                     String name = scoped.name;
                     ReferenceOptions options = scoped.options;
                     // A scoped reference gets the same treatment but falls through to the shared
                     // return of the wrapper.
                     wrapper = ResultWrapper.copy(wrapper, new ScopedReference(name, resolver, options), 0, 14);
                  }
               }

               return wrapper;
            }
         case 20:
            {
               ToggleHandler handler = (ToggleHandler) target;
               Toggle toggle = (Toggle) input;
               toggle.getClass();
               ToggleStore store = handler.store;
               boolean checked = toggle.isChecked();
               MutableValue checkedState = (MutableValue) store.checkedState;
               Boolean value = checked;
               checkedState.getClass();
               // The store's checked state follows the toggle's isChecked value and is not
               // flipped.
               checkedState.updateState(null, value);
               return NoResult.INSTANCE;
            }
         case 21:
            {
               ChatViewModel viewModel = (ChatViewModel) target;
               ((Visibility) input).getClass();
               // Any visibility input deactivates the chat, whether the state is visible or not.
               viewModel.setActive(false);
               return NoResult.INSTANCE;
            }
         case 22:
            {
               TripMetadataHandler handler = (TripMetadataHandler) target;
               ParcelableTripMetadata metadata = (ParcelableTripMetadata) input;
               metadata.getClass();
               ContextHolder contextHolder = handler.contextHolder;
               contextHolder.getClass();
               int initMarker = RtiActivity.initMarker;
               Context context = contextHolder.context;
               // The activity is started from the holder's context with an intent built from the
               // trip metadata; the holder must already have a context.
               context.startActivity(SettingsDefaults.createIntent(context, metadata, null, 20));
               return NoResult.INSTANCE;
            }
         case 23:
            {
               DateFilterHandler handler = (DateFilterHandler) target;
               Number date = (Long) input;
               // A null date, for example a cleared picker, changes nothing.
               if (date != null) {
                  long dateValue = date.longValue();
                  MutableValue selectedDate = handler.selectedDate;
                  Long boxedDate = dateValue;
                  selectedDate.getClass();
                  // The selected date is updated before the filter and the label are refreshed, so
                  // both read the new date.
                  selectedDate.updateState(null, boxedDate);
                  handler.applyFilter();
                  handler.updateLabel();
               }

               return NoResult.INSTANCE;
            }
         case 24:
            {
               ObserverHandler handler = (ObserverHandler) target;
               Boolean enabled = (Boolean) input;
               boolean enabledValue = enabled;
               // The luggage-policy event is tracked only when the value is turned on, but the
               // coroutine is launched and the state updated for both values.
               if (enabledValue) {
                  Analytics analytics = handler.analytics;
                  LuggagePolicyType policyType = handler.luggagePolicyType;
                  analytics.track(new LuggagePolicyEvent(policyType, 12));
               }

               Coroutines.launch(handler.scope, handler.dispatcher, null, new ScopedAction(handler, enabledValue, null, 3), 2);
               MutableValue enabledState = handler.enabledState;
               enabledState.getClass();
               enabledState.updateState(null, enabled);
               return NoResult.INSTANCE;
            }
         case 25:
            {
               SearchHandler handler = (SearchHandler) target;
               Container container = (Container) input;
               container.getClass();
               // The container's description is the current count as text; for example, a count of
               // 3 gives "3".
               BottomSheetHelper.setDescription(container, String.valueOf(handler.counter.count));
               BottomSheetHelper.markHeading(container);
               return NoResult.INSTANCE;
            }
         case 26:
            {
               ProductTypeFragment fragment = (ProductTypeFragment) target;
               ProductTypeEvent event = (ProductTypeEvent) input;
               event.getClass();
               if (event instanceof ProductTypesSelected) {
                  ProductTypesSelected selected = (ProductTypesSelected) event;
                  String title = selected.title;
                  String subtitle = selected.subtitle;
                  List productTypes = selected.productTypes;
                  ResultLauncher launcher = fragment.productTypeLauncher;
                  int initMarker = ChooseProductTypeActivity.initMarker;
                  FragmentActivity activity = fragment.requireActivity();
                  activity.getClass();
                  // The chooser is launched through the fragment's result launcher with the
                  // current product types, title and subtitle.
                  launcher.launch(ProductTypeIntents.create(activity, productTypes, title, subtitle, true));
               } else if (event instanceof DatePickerRequested) {
                  DatePickerRequested request = (DatePickerRequested) event;
                  CalendarDate selectedDate = request.selectedDate;
                  Number offsetSeconds = request.offsetSeconds;
                  CalendarDate minDate;
                  // When an offset in seconds is given, the earliest date is today in that fixed
                  // offset; if that cannot be resolved, or no offset is given, the device's today
                  // is used.
                  if (offsetSeconds != null) {
                     TimeZoneOffset offset = TimeZoneOffset.ofSeconds(offsetSeconds.intValue());
                     minDate = ZonedTime.now(new ZoneClock(offset)).dateTime.date;
                     if (minDate == null) {
                        minDate = CalendarDate.today();
                     }
                  } else {
                     minDate = CalendarDate.today();
                  }

                  // The picker's selection callback is itself a dispatcher-like mapper bound to
                  // this fragment.
                  Mapper onDateSelected = new Mapper(13, fragment);
                  DatePickerConfig config = new DatePickerConfig(selectedDate, minDate, minDate, onDateSelected);
                  FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                  parentFragmentManager.getClass();
                  ((DatePickerSheet) config.picker).show(parentFragmentManager, "MATERIAL_DATE_PICKER_TAG");
               } else {
                  if (!(event instanceof Dismissed)) {
                     ErrorReporter.unexpectedCase();
                     return null;
                  }

                  // The dismiss request is recorded before the dialog is dismissed. For a bottom
                  // sheet, its behavior is created if it does not exist yet.
                  fragment.dismissRequested = true;
                  Dialog dialog = fragment.dialog;
                  if (dialog instanceof BottomSheet) {
                     BottomSheet sheet = (BottomSheet) dialog;
                     if (sheet.behavior == null) {
                        sheet.ensureBehavior();
                     }

                     boolean hideable = sheet.behavior.hideable;
                  }

                  fragment.dismissInternal(false, false);
               }

               return NoResult.INSTANCE;
            }
         case 27:
            {
               AnalyticsHandler handler = (AnalyticsHandler) target;
               Visibility visibility = (Visibility) input;
               visibility.getClass();
               if (visibility.isVisible()) {
                  handler.tracker.track(new AnalyticsEvent(27));
               }

               return NoResult.INSTANCE;
            }
         case 28:
            {
               CitySelectionHandler handler = (CitySelectionHandler) target;
               LaunchResult launchResult = (LaunchResult) input;
               launchResult.getClass();
               Intent data = launchResult.data;
               // Only a successful result that carries a selected city updates the criteria; every
               // other result marks no city as selected.
               if (launchResult.resultCode == -1 && data != null && data.hasExtra("selected_city")) {
                  Bundle extras = data.getExtras();
                  Parcelable parcelable;
                  if (extras != null) {
                     parcelable = (Parcelable) BundleHelper.getParcelable(extras, "selected_city", City.class);
                  } else {
                     parcelable = null;
                  }

                  // A result with the extra key but no extras bundle leaves parcelable null and
                  // throws here.
                  parcelable.getClass();
                  SuggestLocation location = Coroutines.toSuggestLocation((City) parcelable);
                  handler.getClass();
                  MutableValue citySelected = handler.citySelected;
                  Boolean selected = Boolean.TRUE;
                  citySelected.getClass();
                  citySelected.updateState(null, selected);
                  ParcelableSearchCriteria criteria = handler.parcelableSearchCriteria;
                  if (criteria == null) {
                     ObjectsHelper.throwUninitialized("parcelableSearchCriteria");
                     throw null;
                  }

                  // The search criteria must already be initialized. The location is applied with
                  // the handler's location type, and then the results are refreshed.
                  handler.parcelableSearchCriteria = BundleHelper.withLocation(criteria, location, handler.locationType);
                  handler.refreshResults();
               } else {
                  MutableValue citySelected = handler.citySelected;
                  Boolean selected = Boolean.FALSE;
                  citySelected.getClass();
                  citySelected.updateState(null, selected);
               }

               return NoResult.INSTANCE;
            }
         default:
            {
               ItemsFragment fragment = (ItemsFragment) target;
               List items = (List) input;
               // A null list leaves the current adapter in place. Any other list replaces it with
               // a new adapter filled from that list.
               if (items != null) {
                  ItemsAdapter adapter = new ItemsAdapter();
                  Binding binding = fragment.binding;
                  if (binding == null) {
                     ObjectsHelper.throwUninitialized("binding");
                     throw null;
                  }

                  // The adapter is attached first and then filled; notifyDataSetChanged afterwards
                  // makes the view show the new holders.
                  binding.recyclerView.setAdapter(adapter);
                  adapter.items = items;
                  ArrayList holders = (ArrayList) adapter.holders;
                  holders.clear();
                  ArrayList matchingItems = new ArrayList<>();
                  // Only Item elements get holders, so other element types in the list are counted
                  // in items but have no holder.
                  for (Object element : items) {
                     if (element instanceof Item) {
                        matchingItems.add(element);
                     }
                  }

                  int size = matchingItems.size();
                  int index = 0;
                  while (index < size) {
                     Object element = matchingItems.get(index);
                     index++;
                     Item item = (Item) element;
                     ItemConfig config = new ItemConfig(2);
                     holders.add(new ListItemHolder(config));
                  }

                  adapter.notifyDataSetChanged();
                  ArrayList observedItems = new ArrayList<>();
                  for (Object element : items) {
                     if (element instanceof Item) {
                        observedItems.add(element);
                     }
                  }

                  int observedSize = observedItems.size();
                  int observedIndex = 0;
                  while (observedIndex < observedSize) {
                     Object element = observedItems.get(observedIndex);
                     observedIndex++;
                     Item item = (Item) element;
                     // Each Item's updates are observed with the fragment as lifecycle owner, and
                     // a click handler is bound to the new adapter and that item.
                     Observers.observe(fragment, item.updates, new ClickHandler(1, adapter, item));
                  }
               }

               return NoResult.INSTANCE;
            }
      }
   }

   /**
    * The general form; any caseId without its own branch falls to the default branch.
    */
   public ActionDispatcher(int caseId, Object target) {
      this.caseId = caseId;
      this.target = target;
   }

   /**
    * Always builds a case 12 dispatcher that merges the given invoke event into a pending list;
    * the converter argument is not kept.
    */
   public ActionDispatcher(EventConverter converter, ContactAction.InvokeEvent target) {
      this.caseId = 12;
      this.target = target;
   }
}
