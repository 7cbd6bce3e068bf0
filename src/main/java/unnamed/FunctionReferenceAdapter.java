/*
 * Bundles many small no-argument callbacks into one Function0. The constructor stores a case
 * number in kind, and invoke() switches on it, casts receiver to the type that case expects and
 * runs that case's action. Most cases return Unit.INSTANCE, but some return a value: a
 * content-capture wrapper or null (0), a Boolean thread check (6–8), a provided value (9) or a
 * view-model state (20). Each case number must be paired with a receiver of the matching type, or
 * the cast throws ClassCastException. Any number outside 0–28 falls to the default case.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import com.google.android.gms.common.api.Status;
import com.google.android.play.core.review.ReviewException;
import com.talsano.surveys.entities.survey.Survey;
import com.talsano.surveys.entities.survey.questions.SurveyPoint;
import com.talsano.surveys.entities.survey.questions.cta.ButtonLinkCtaSettings;
import com.talsano.surveys.entities.survey.questions.cta.CtaSettings;
import com.talsano.surveys.entities.survey.questions.cta.SurveyCtaSurveyPoint;
import com.talsano.surveys.presentation.csat.micro.MicroSurveyPointCsatView;
import com.talsano.surveys.presentation.cta.micro.MicroSurveyPointCtaView;

import de.braberio.activity.MainActivity;
import de.braberio.checkout.ui.finishpayment.FinishPaymentActivity;
import de.braberio.search.ui.producttypes.ChooseProductTypeActivity;

import androidx.fragment.app.FragmentManager;

import java.util.HashMap;
import java.util.Locale;

public final class FunctionReferenceAdapter extends FunctionReferenceBase implements Function0 {
    /**
     * Fixed at construction; selects the branch that invoke() takes.
     */
    public final int kind;

    /**
     * The base receives arity, flags, owner, receiver, name and signature in a different order
     * from the parameters; caseId is used only for kind.
     */
    public FunctionReferenceAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, int caseId) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = caseId;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        // Starts as null, so case 0 returns null unless a capture session is found.
        ContentCaptureSessionWrapper captureWrapper = null;
        switch (i) {
            case 0:
                View view = (View) this.receiver;
                // On API 30 and up content capture is enabled and a session is then looked up; on
                // API 29 only the lookup runs; below 29 the case returns null.
                int i2 = Build.VERSION.SDK_INT;
                if (i2 >= 30) {
                    ViewCompatHelper.enableContentCapture(view);
                }
                if (i2 >= 29) {
                    ContentCaptureSession contentCaptureSession = ContentCaptureHelper.getSession(view);
                    if (contentCaptureSession != null) {
                        captureWrapper = new ContentCaptureSessionWrapper(contentCaptureSession, view);
                    }
                }
                return captureWrapper;
            case 1:
                // Launches ScopeLaunchBlock on the holder's own scope, using the holder's own
                // context.
                ScopeHolder scopeHolder = (ScopeHolder) this.receiver;
                CoroutineScope coroutineScope = scopeHolder.scope;
                if (coroutineScope != null) {
                    CoroutineLauncher.launch(coroutineScope, scopeHolder.context, null, new ScopeLaunchBlock(11, null, scopeHolder), 2);
                    return unit;
                }
                // A null scope means the property was never set, so this case never returns
                // normally without one.
                ObjectsHelper.throwUninitializedProperty("coroutineScope");
                throw null;
            case 2:
                ChooseProductTypeActivity chooseProductTypeActivity = (ChooseProductTypeActivity) this.receiver;
                int i3 = ChooseProductTypeActivity.classInitMarker;
                chooseProductTypeActivity.refresh();
                return unit;
            case 3:
                StopSelectionHolder stopSelectionHolder = (StopSelectionHolder) this.receiver;
                StopSelectionCallback stopSelectionCallback = stopSelectionHolder.callback;
                StopData stopData = stopSelectionHolder.data;
                // Copies the selected stop's id, zone, names, city, country and address into a
                // StopEvent, wrapping its latitude and longitude in a GeoPosition.
                stopSelectionCallback.invoke(new StopEvent(stopData.id, new GeoPosition(stopData.location.latitude, stopData.location.longitude), stopData.zone, stopData.name, stopData.shortName, stopData.city, stopData.country, stopData.address));
                return unit;
            case 4:
                PaymentState paymentState = (PaymentState) this.receiver;
                // Tracks the warning before clearing the pending id, so the event is recorded even
                // for that id's last use.
                paymentState.analytics.track(new Warning(9, paymentState.currency, paymentState.enabled));
                SessionHelper.clear(paymentState.pendingId);
                return unit;
            case 5:
                PaymentState paymentState2 = (PaymentState) this.receiver;
                PaymentCurrency currency = paymentState2.currency;
                // The tracked warning number depends on whether the payment is saved (6) or not
                // (2); the same currency and enabled flag go with either one.
                if (paymentState2.isSaved) {
                    paymentState2.analytics.track(new Warning(6, currency, paymentState2.enabled));
                } else {
                    paymentState2.analytics.track(new Warning(2, currency, paymentState2.enabled));
                }
                // The screen block starts in the state's lifecycle scope only after the warning
                // has been tracked.
                CoroutineLauncher.launch(ScopeHelper.lifecycleScope(paymentState2), null, null, new PaymentScreenBlock(paymentState2, null, 1), 3);
                return unit;
            case 6:
                ((ThreadChecker) this.receiver).getClass();
                // Cases 6 and 7 return true when the current thread's name begins with the given
                // prefix; false as the third argument makes the match case-sensitive.
                String name = Thread.currentThread().getName();
                name.getClass();
                return StringsKt.startsWith(name, "Firebase Background Thread #", false);
            case 7:
                ((ThreadChecker) this.receiver).getClass();
                String name2 = Thread.currentThread().getName();
                name2.getClass();
                return StringsKt.startsWith(name2, "Firebase Blocking Thread #", false);
            case 8:
                ((ThreadChecker) this.receiver).getClass();
                // Returns true on every thread except the main looper's thread.
                return !Looper.getMainLooper().isCurrentThread();
            case 9:
                // Returns the provider's value unchanged, which may be of any type.
                return ((ValueProvider) this.receiver).provide();
            case 10:
                ScopeOwner scopeOwner = (ScopeOwner) this.receiver;
                // Cases 10 and 11 launch the same action type on the receiver's scope; only the
                // case number passed to SuspendAction differs (9 or 12).
                CoroutineLauncher.launch(scopeOwner.scope, null, null, new SuspendAction(9, null, scopeOwner), 3);
                return unit;
            case 11:
                ScopedComponent scopedComponent = (ScopedComponent) this.receiver;
                CoroutineLauncher.launch(scopedComponent.scope, null, null, new SuspendAction(12, null, scopedComponent), 3);
                return unit;
            case 12:
                ((Refresher) this.receiver).refresh();
                return unit;
            case 13:
                FinishPaymentActivity finishPaymentActivity = (FinishPaymentActivity) this.receiver;
                int i4 = FinishPaymentActivity.classInitMarker;
                // Requires externalNavigator to be initialized, then reopens MainActivity on the
                // tickets tab by passing the tab's ordinal as the tab_position extra.
                ExternalNavigationIntentProvider externalNavigationIntentProvider = finishPaymentActivity.externalNavigator;
                if (externalNavigationIntentProvider != null) {
                    MainActivity.Tab myTicketsTab = MainActivity.Tab.TAB_POSITION_MYTICKETS;
                    Intent myTicketsIntent = new Intent(finishPaymentActivity, MainActivity.class);
                    myTicketsIntent.putExtra("tab_position", myTicketsTab.ordinal());
                    // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                    Intent flaggedIntent = myTicketsIntent.setFlags(268468224);
                    // The payment activity finishes itself right after it starts MainActivity.
                    finishPaymentActivity.startActivity(flaggedIntent);
                    finishPaymentActivity.finish();
                    return unit;
                }
                ObjectsHelper.throwUninitializedProperty("externalNavigator");
                throw null;
            case 14:
                FinishPaymentActivity finishPaymentActivity2 = (FinishPaymentActivity) this.receiver;
                int i5 = FinishPaymentActivity.classInitMarker;
                // Tracks the loading error, then builds a retry dialog from four string resources
                // through the navigator's activity.
                finishPaymentActivity2.getAnalytics().track(new AnalyticsEvent(9));
                FinishPaymentNavigator finishPaymentNavigator = finishPaymentActivity2.navigator;
                if (finishPaymentNavigator != null) {
                    FinishPaymentActivity navigatorActivity = finishPaymentNavigator.activity;
                    String title = navigatorActivity.getString(R.string.ticket_loading_error_title);
                    String description = navigatorActivity.getString(R.string.ticket_loading_error_description);
                    String retryText = navigatorActivity.getString(R.string.error_message_retry_button_text);
                    String cancelText = navigatorActivity.getString(R.string.update_checker_dialog_cancel);
                    // The same string serves as the dialog's request key and as its fragment tag.
                    AlertDialogFactory.create(DialogType.RETRY, "retry_dialog_request_key", description, retryText, cancelText, 0, title, null, 80)
                            .show(navigatorActivity.getSupportFragmentManager(), "retry_dialog_request_key");
                    return unit;
                }
                ObjectsHelper.throwUninitializedProperty("navigator");
                throw null;
            case 15:
                FinishPaymentActivity finishPaymentActivity3 = (FinishPaymentActivity) this.receiver;
                int i6 = FinishPaymentActivity.classInitMarker;
                FinishPaymentNavigator finishPaymentNavigator2 = finishPaymentActivity3.navigator;
                if (finishPaymentNavigator2 != null) {
                    // Cases 15 and 16 differ only in which launcher they use and in the tag; both
                    // show the dialog on the navigator activity's fragment manager and need
                    // navigator to be set.
                    LinkRetryDialogLauncher linkRetryDialogLauncher = finishPaymentNavigator2.linkRetryDialogLauncher;
                    FragmentManager supportFragmentManager = finishPaymentNavigator2.activity.getSupportFragmentManager();
                    linkRetryDialogLauncher.show(supportFragmentManager, "link_retry_dialog_request_key");
                    return unit;
                }
                ObjectsHelper.throwUninitializedProperty("navigator");
                throw null;
            case 16:
                FinishPaymentActivity finishPaymentActivity4 = (FinishPaymentActivity) this.receiver;
                int i7 = FinishPaymentActivity.classInitMarker;
                FinishPaymentNavigator finishPaymentNavigator3 = finishPaymentActivity4.navigator;
                if (finishPaymentNavigator3 != null) {
                    LinkFinalErrorDialogLauncher linkFinalErrorDialogLauncher = finishPaymentNavigator3.linkFinalErrorDialogLauncher;
                    FragmentManager supportFragmentManager2 = finishPaymentNavigator3.activity.getSupportFragmentManager();
                    linkFinalErrorDialogLauncher.show(supportFragmentManager2, "link_final_error_dialog_request_key");
                    return unit;
                }
                ObjectsHelper.throwUninitializedProperty("navigator");
                throw null;
            case 17:
                FinishPaymentActivity finishPaymentActivity5 = (FinishPaymentActivity) this.receiver;
                int i21 = FinishPaymentActivity.classInitMarker;
                // Requests an in-app review. Both branches produce a task, and the same listener
                // is attached to it, so the activity callback is reached whether or not the review
                // service exists.
                PortHolder portHolder = finishPaymentActivity5.reviewManager;
                if (portHolder != null) {
                    ReviewManagerImpl reviewManagerImpl = (ReviewManagerImpl) portHolder.port;
                    String str = reviewManagerImpl.packageName;
                    PlayLogger playLogger = ReviewManagerImpl.logger;
                    playLogger.log("requestInAppReview (%s)", str);
                    ReviewService reviewService = reviewManagerImpl.service;
                    PendingTask task;
                    if (reviewService == null) {
                        Object[] noArgs = new Object[0];
                        // Logs only when the PlayCore tag is loggable at level 6, which is
                        // Log.ERROR.
                        if (Log.isLoggable("PlayCore", 6)) {
                            Log.e("PlayCore", PlayLogger.format(playLogger.tag, "Play Store app is either not installed or not the official version", noArgs));
                        }
                        Locale locale = Locale.getDefault();
                        Integer num = -1;
                        HashMap hashMap = ReviewErrorCodes.NAMES;
                        Integer num2 = -1;
                        // Code -1 is looked up in ReviewErrorCodes.NAMES. With no entry, the
                        // message ends after "Review Error(-1): "; otherwise the name is followed
                        // by its reference anchor taken from URLS.
                        String format = String.format(locale, "Review Error(%d): %s", num, !hashMap.containsKey(num2) ? "" : ((String) hashMap.get(num2)) + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" + ((String) ReviewErrorCodes.URLS.get(num2)) + ")");
                        // The failure becomes a task built from the exception rather than being
                        // thrown, so the listener below still runs.
                        task = PendingTasks.forException(new ReviewException(new Status(-1, format, null, null)));
                    } else {
                        // The request runs on the service's handler thread and reports its outcome
                        // through this source's task; the same source goes into both constructor
                        // slots of each runnable.
                        PendingTaskSource taskCompletionSource = new PendingTaskSource();
                        getReviewServiceRunnable getreviewservicerunnable = new getReviewServiceRunnable(reviewManagerImpl, taskCompletionSource, taskCompletionSource);
                        ReviewRunnable reviewRunnable = new ReviewRunnable(reviewService, taskCompletionSource, taskCompletionSource, getreviewservicerunnable);
                        reviewService.getHandler().post(reviewRunnable);
                        task = taskCompletionSource.task;
                    }
                    ActivityCallback activityCallback = new ActivityCallback(29, finishPaymentActivity5);
                    task.addListener(new TaskListenerAdapter(18, activityCallback));
                    return unit;
                }
                ObjectsHelper.throwUninitializedProperty("reviewManager");
                throw null;
            case 18:
                FinishPaymentActivity finishPaymentActivity6 = (FinishPaymentActivity) this.receiver;
                int i8 = FinishPaymentActivity.classInitMarker;
                // The event key provider must be initialized before tracking; after that the case
                // mirrors case 13 but opens the booking tab.
                Analytics analytics = finishPaymentActivity6.getAnalytics();
                AdjustEventKeyProvider adjustEventKeyProvider = finishPaymentActivity6.adjustEventKeyProvider;
                if (adjustEventKeyProvider == null) {
                    ObjectsHelper.throwUninitializedProperty("adjustEventKeyProvider");
                    throw null;
                }
                analytics.track(new MultiDispatch(adjustEventKeyProvider, 7));
                ExternalNavigationIntentProvider externalNavigationIntentProvider2 = finishPaymentActivity6.externalNavigator;
                if (externalNavigationIntentProvider2 != null) {
                    MainActivity.Tab bookingTab = MainActivity.Tab.TAB_POSITION_BOOKING;
                    Intent bookingIntent = new Intent(finishPaymentActivity6, MainActivity.class);
                    bookingIntent.putExtra("tab_position", bookingTab.ordinal());
                    // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                    Intent flaggedIntent2 = bookingIntent.setFlags(268468224);
                    finishPaymentActivity6.startActivity(flaggedIntent2);
                    finishPaymentActivity6.finish();
                    return unit;
                }
                ObjectsHelper.throwUninitializedProperty("externalNavigator");
                throw null;
            case 19:
                // Handles a batch of queued focus invalidations: targetNodes and eventNodes hold
                // the nodes marked since the last pass, and both are emptied at the end.
                FocusTargetHolder focusTargetHolder = (FocusTargetHolder) this.receiver;
                ChunkTable chunkTable = focusTargetHolder.targetNodes;
                ChunkTable chunkTable2 = focusTargetHolder.eventNodes;
                FocusOwner focusOwner = focusTargetHolder.focusOwner;
                FocusTargetNode activeTarget = focusOwner.getActiveTarget();
                if (activeTarget == null) {
                    // Every remaining event node becomes inactive.
                    Object[] objArr = chunkTable2.values;
                    long[] jArr = chunkTable2.metadata;
                    // metadata holds one long per group of 8 slots, and words 0 through length are
                    // scanned. Example: 3 metadata words give length 1, so word 0 covers slots 0–7
                    // and word 1 covers slots 8–14.
                    int length = jArr.length - 2;
                    if (length >= 0) {
                        int i9 = 0;
                        while (true) {
                            long j = jArr[i9];
                            // A word matching the mask constant is skipped without visiting its
                            // slots.
                            if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                                // This is 8 for every word before the last and 7 for the last one
                                // (i9 == length), because only then does the shifted complement
                                // yield 1.
                                int i10 = 8 - ((~(i9 - length)) >>> 31);
                                for (int i11 = 0; i11 < i10; i11++) {
                                    // A low byte below 128 marks a slot whose value is visited;
                                    // (i9 << 3) + i11 is that slot's index in values, and the
                                    // shift by 8 moves on to the next slot's byte.
                                    if ((255 & j) < 128) {
                                        ((FocusedNode) objArr[(i9 << 3) + i11]).setFocusState(FocusState.Inactive);
                                    }
                                    j >>= 8;
                                }
                                // Only the last word gives fewer than 8 slots, so this break and
                                // the i9 == length check both end the scan after it.
                                if (i10 != 8) {
                                    break;
                                }
                            }
                            if (i9 == length) {
                                break;
                            }
                            i9++;
                        }
                    }
                } else if (activeTarget.isAttached) {
                    // A detached target skips both the walk and the scan, so event nodes keep
                    // their states. For an attached target, onFocusCleared runs only if the target
                    // itself was queued.
                    if (chunkTable.contains(activeTarget)) {
                        activeTarget.onFocusCleared();
                    }
                    // The state is read after onFocusCleared, so the ancestors receive the
                    // target's current state.
                    FocusState focusState = activeTarget.getFocusState();
                    if (!activeTarget.node.isAttached) {
                        Assertions.check("visitAncestors called on an unattached node");
                    }
                    ModifierNode modifierNode = activeTarget.node;
                    // The walk starts at the target's node and climbs modifier parents, then moves
                    // to the next layout node's tail. A layout node whose head has none of the
                    // 5120 bits in its aggregate is passed over without climbing.
                    LayoutNode parentLayoutNode = FocusTraversalUtils.getParentLayoutNode(activeTarget);
                    int i12 = 0;
                    while (parentLayoutNode != null) {
                        if ((((ModifierNode) parentLayoutNode.nodeChain.head).aggregateChildKindSet & 5120) != 0) {
                            for (; modifierNode != null; modifierNode = modifierNode.parent) {
                                int kindSet = modifierNode.kindSet;
                                if ((kindSet & 5120) != 0) {
                                    if ((kindSet & 1024) != 0) {
                                        // i12 counts the nodes with bit 1024 met so far. While it
                                        // is at most 1, a queued event node takes the target's
                                        // state; after that it becomes ActiveParent. Example: the
                                        // first such node makes it 1 and keeps focusState, and the
                                        // second makes it 2 and gets ActiveParent.
                                        i12++;
                                    }
                                    if (modifierNode instanceof FocusedNode && chunkTable2.contains(modifierNode)) {
                                        if (i12 <= 1) {
                                            ((FocusedNode) modifierNode).setFocusState(focusState);
                                        } else {
                                            ((FocusedNode) modifierNode).setFocusState(FocusState.ActiveParent);
                                        }
                                        // Removing a handled node keeps the scan below from
                                        // marking it Inactive.
                                        chunkTable2.remove(modifierNode);
                                    }
                                }
                            }
                        }
                        parentLayoutNode = parentLayoutNode.getParent();
                        if (parentLayoutNode != null) {
                            NodeChain nodeChain = parentLayoutNode.nodeChain;
                            if (nodeChain != null) {
                                modifierNode = (TailNode) nodeChain.tail;
                                continue;
                            }
                        }
                        modifierNode = null;
                    }
                    // Every event node not reached above becomes inactive.
                    Object[] objArr2 = chunkTable2.values;
                    long[] jArr2 = chunkTable2.metadata;
                    // The same group scan as in the no-target branch, now over the event nodes the
                    // walk did not reach.
                    int length2 = jArr2.length - 2;
                    if (length2 >= 0) {
                        int i14 = 0;
                        while (true) {
                            long j2 = jArr2[i14];
                            if ((((~j2) << 7) & j2 & (-9187201950435737472L)) != -9187201950435737472L) {
                                int i15 = 8 - ((~(i14 - length2)) >>> 31);
                                for (int i16 = 0; i16 < i15; i16++) {
                                    if ((255 & j2) < 128) {
                                        ((FocusedNode) objArr2[(i14 << 3) + i16]).setFocusState(FocusState.Inactive);
                                    }
                                    j2 >>= 8;
                                }
                                if (i15 != 8) {
                                    break;
                                }
                            }
                            if (i14 == length2) {
                                break;
                            }
                            i14++;
                        }
                    }
                }
                // This check runs on every path of this case, including a detached target.
                if (focusOwner.getActiveTarget() == null || focusOwner.rootFocusNode.getFocusState() == FocusState.Inactive) {
                    focusOwner.clearFocus();
                }
                // Emptying both tables and resetting dirty closes this batch; nodes queued
                // afterwards start a new one.
                chunkTable.clear();
                chunkTable2.clear();
                focusTargetHolder.dirty = false;
                return unit;
            case 20:
                return ((ScreenHolder) this.receiver).viewModel.getState(7);
            // Cases 21 and 26 both clear the receiving repository.
            case 21:
                ((SurveyRepository) this.receiver).clear();
                return unit;
            case 22:
                SurveyPointFragment surveyPointFragment = (SurveyPointFragment) this.receiver;
                // The answer is submitted only when the input view's current validation succeeds;
                // otherwise nothing happens.
                if (surveyPointFragment.getInputView().getCurrentValidationState().isSuccess()) {
                    surveyPointFragment.getPresenter().submitAnswer(surveyPointFragment.getInputView().getAnswer());
                }
                return unit;
            // Cases 23 and 28 both forward a dismiss to the presenter.
            case 23:
                ((SurveyPointPresenter) this.receiver).onDismiss();
                return unit;
            case 24:
                // Cases 24 and 25 both refresh the same csat view.
                int i17 = MicroSurveyPointCsatView.classInitMarker;
                ((MicroSurveyPointCsatView) this.receiver).updateState();
                return unit;
            case 25:
                int i18 = MicroSurveyPointCsatView.classInitMarker;
                ((MicroSurveyPointCsatView) this.receiver).updateState();
                return unit;
            case 26:
                ((SurveyRepository) this.receiver).clear();
                return unit;
            case 27:
                SurveyCtaFragment surveyCtaFragment = (SurveyCtaFragment) this.receiver;
                // Nothing happens unless the input validates. The answer is saved only when the
                // repository holds a survey, and a link opens only for button-link settings with a
                // non-blank link.
                if (surveyCtaFragment.getInputView().getCurrentValidationState().isSuccess()) {
                    SurveyPointPresenter presenter = surveyCtaFragment.getPresenter();
                    SurveyAnswer answer = surveyCtaFragment.getInputView().getAnswer();
                    SurveyPoint surveyPoint = surveyCtaFragment.getPresenter().point;
                    surveyPoint.getClass();
                    // Assumes the presenter's point is a CTA point; any other kind throws
                    // ClassCastException here.
                    SurveyCtaSurveyPoint point = (SurveyCtaSurveyPoint) surveyPoint;
                    Context requireContext = surveyCtaFragment.requireContext();
                    requireContext.getClass();
                    answer.getClass();
                    SurveyRepository surveyRepository = presenter.repository;
                    Survey survey = surveyRepository.survey;
                    if (survey != null) {
                        surveyRepository.saveAnswer(presenter.toSurveyAnswer(answer, survey));
                        CtaSettings ctaSettings = point.getCtaSettings();
                        if (ctaSettings instanceof ButtonLinkCtaSettings) {
                            String link = ((ButtonLinkCtaSettings) ctaSettings).getLink();
                            if (link != null && !StringsKt.isBlank(link)) {
                                Uri parse = Uri.parse(link);
                                Intent intent = new Intent("android.intent.action.VIEW", parse);
                                // The delay is the resource value plus 100 ms, so 300 gives 400
                                // ms; the VIEW intent is then started from the main looper.
                                int i19 = requireContext.getResources().getInteger(R.integer.talsano_fragment_anim_duration) + 100;
                                Looper mainLooper = Looper.getMainLooper();
                                new Handler(mainLooper).postDelayed(new StartActivityRunnable(12, requireContext, intent), i19);
                            }
                        }
                    }
                }
                return unit;
            case 28:
                ((SurveyPointPresenter) this.receiver).onDismiss();
                return unit;
            default:
                // Every kind not listed above, including 29 and negative values, renders the CTA
                // view.
                int i20 = MicroSurveyPointCtaView.classInitMarker;
                ((MicroSurveyPointCtaView) this.receiver).render();
                return unit;
        }
    }
}
