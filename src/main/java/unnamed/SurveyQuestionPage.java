/*
 * Runs one survey page made of QuestionPage items plus an optional disclaimer checkbox. The
 * constructor subscribes the page to every question's answer and validation changes. validate
 * merges each question's result with the disclaimer rule, and submitAnswers goes on only when that
 * succeeds. Submission gathers answers per question, matches the first entry to a point of the
 * loaded survey and stores an answer item for it. It then walks that point's branching rules to
 * pick the next point id and sends the result as a SurveyEvent through the host's repository.
 * storePageState records each question with the host and keeps the disclaimer flag in the host's
 * page states.
 */
package unnamed;

import android.os.Bundle;

import com.talsano.surveys.entities.models.QuestionValidationState;
import com.talsano.surveys.entities.survey.Survey;
import com.talsano.surveys.entities.survey.SurveyMessages;
import com.talsano.surveys.entities.survey.questions.DisclaimerSettings;
import com.talsano.surveys.entities.survey.questions.DisclaimerSettingsKt;
import com.talsano.surveys.entities.survey.questions.SurveyPoint;
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionPointSettings;
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint;
import com.talsano.surveys.entities.survey.questions.question.multiple.SurveyPointMultipleSettings;
import com.talsano.surveys.entities.survey.questions.question.single.SurveyPointSingleSettings;
import com.talsano.surveys.entities.survey.surveyLogic.multiple.SurveyLogicMultipleCondition;
import com.talsano.surveys.entities.survey.surveyLogic.multiple.SurveyPointMultipleLogic;
import com.talsano.surveys.entities.survey.surveyLogic.single.SurveyLogicSingleCondition;
import com.talsano.surveys.entities.survey.surveyLogic.single.SurveyPointSingleLogic;
import com.talsano.surveys.infrastructure.network.SurveyAnswer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SurveyQuestionPage {
    public ActionHandler actionHandler;
    public final SurveyPageHost host;
    public final PageNavigator navigator;
    public final StateHolder stateHolder;
    public final ArrayList<QuestionPage> questions;
    public final String pageId;
    public final SurveyMessages messages;
    public final DisclaimerSettings disclaimer;
    /**
     * Current checkbox choice, read by validate, submitAnswers and storePageState; it is not
     * final, so it can change after construction.
     */
    public boolean disclaimerAccepted;

    public SurveyQuestionPage(SurveyPageHost host, PageNavigator navigator, StateHolder stateHolder,
                              ArrayList<QuestionPage> questions, String pageId,
                              SurveyMessages messages, DisclaimerSettings disclaimer,
                              boolean disclaimerAccepted) {
        this.host = host;
        this.navigator = navigator;
        this.stateHolder = stateHolder;
        this.questions = questions;
        this.pageId = pageId;
        this.messages = messages;
        this.disclaimer = disclaimer;
        this.disclaimerAccepted = disclaimerAccepted;
        // Listeners are attached only here, so questions added to the list later are not observed.
        for (QuestionPage q : questions) {
            q.addAnswerListener(new ListContainer(5, this));
            q.addValidationListener(new ActionHandler(5, this, q));
        }
    }

    public final QuestionValidationState validate() {
        DisclaimerSettings disclaimerSettings = disclaimer;
        boolean checkbox = true;
        // The disclaimer fails only when settings exist, the checkbox is visible and required, and
        // it is not accepted. For example, a visible, required, unaccepted checkbox gives false,
        // while an optional checkbox passes whatever its state.
        boolean disclaimerValid = !((disclaimerSettings != null && disclaimerSettings.getCheckboxVisible() && disclaimerSettings.getCheckboxRequired()) && !disclaimerAccepted);
        boolean hasMultipleQuestions;
        ArrayList div = questions;
        if (questions.size() > 1) {
            hasMultipleQuestions = true;
        } else {
            hasMultipleQuestions = false;
        }

        if (hasMultipleQuestions) { // if there are multiple questions on the page, the page is valid only if all questions are.
            boolean questionsValid = true;
            if (!div.isEmpty()) {
                Iterator s = div.iterator();

                // The loop ends at the first question whose validate fails, so later questions are
                // not validated once the page is known to be invalid.
                do {
                    if (!s.hasNext()) {
                        break;
                    }

                    QuestionPage it = (QuestionPage) s.next();
                    if (!it.validate().isSuccess()) {
                        questionsValid = false;
                    }
                } while (questionsValid);
            }

            if (questionsValid && disclaimerValid) {
                checkbox = true;
            } else {
                checkbox = false;
            }

            // Pages with several questions never ask to hide the default submit button.
            return new QuestionValidationState(checkbox, false);
        } else {
            boolean checkboxVisible;

            // This branch expects exactly one question in the list.
            QuestionPage it = (QuestionPage) CollectionUtils.first(div);
            QuestionValidationState questionState = it.validate();
            if (disclaimerSettings != null && disclaimerSettings.getCheckboxVisible()) {
                checkboxVisible = true;
            } else {
                checkboxVisible = false;
            }

            if (!questionState.isSuccess() || !disclaimerValid) {
                checkbox = false;
            }

            boolean hideSubmitButton;
            // The default submit button is hidden only when the question requests it and no
            // disclaimer checkbox is shown; a visible checkbox keeps the button, whatever the
            // question asks.
            if (questionState.getHideDefaultSubmitButton() && !checkboxVisible) {
                hideSubmitButton = true;
            } else {
                hideSubmitButton = false;
            }

            return new QuestionValidationState(checkbox, hideSubmitButton);
        }
    }

    public final void submitAnswers() {
        // An invalid page submits nothing, and this method gives no feedback.
        if (this.validate().isSuccess()) {
            ArrayList<QuestionPage> questionList = this.questions;
            ArrayList answerEntries = new ArrayList<>(ListUtils.sizeOrDefault(questionList, 10));

            for (QuestionPage question : questionList) {
                List answers = question.getAnswer();
                // A question without answers gets one placeholder SurveyAnswer, so every entry
                // carries at least one answer; the single-choice path below requires exactly one.
                if (answers.isEmpty()) {
                    answers = ListUtils.listOf(new SurveyAnswer(null, null, null, null, null, 0.0, null, null, null,
                            null, null, null, 4095, null));
                }

                long pointId = question.getPointId();
                answerEntries.add(new AnswerEntry(pointId, answers));
            }

            DisclaimerSettings disclaimerSettings = this.disclaimer;
            // The checkbox state is null when the page has no disclaimer.
            Boolean checkboxState = disclaimerSettings != null ? DisclaimerSettingsKt.getCheckboxStateToSend(disclaimerSettings, this.disclaimerAccepted) : null;

            SurveyPageHost pageHost = this.host;
            SurveyRepository repository = pageHost.repository;
            Survey survey = repository.survey;
            // If the repository has no survey loaded, the submission stops silently.
            if (survey == null) {
                return;
            }

            // From here on only the first entry is used: its id picks the survey point, and its
            // answers build the item and drive the logic.
            AnswerEntry firstEntry = (AnswerEntry) CollectionUtils.first(answerEntries);
            Iterator<SurveyPoint> pointIterator = survey.getPoints().iterator();
            SurveyPoint candidate;
            // Searches the survey points in order for the first one whose id equals the entry id;
            // if none matches, candidate ends as null and the method returns.
            do {
                if (!pointIterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = pointIterator.next();
            } while (candidate.getId() != firstEntry.id);

            SurveyPoint point = candidate;
            if (point == null) {
                return;
            }

            List answerEntry = firstEntry.answers;
            // Points other than question points are reported as unsupported, and nothing is stored
            // or sent.
            if (!(point instanceof SurveyQuestionSurveyPoint)) {
                ErrorReporter.reportUnsupported(point.getAnswerType(),
                        "Answer-item building is not yet routed through the page flow for ");
                return;
            }

            SurveyQuestionSurveyPoint questionPoint = (SurveyQuestionSurveyPoint) point;
            SurveyQuestionPointSettings settings = questionPoint.getSettings();
            AnswerItem answerItem;
            if (settings instanceof SurveyPointSingleSettings) {
                // A single-choice answer must be exactly one item. A placeholder counts, so an
                // unanswered question still passes.
                if (answerEntry.size() != 1) {
                    ErrorReporter.report(
                            "The answers list must contain exactly one item, even if it's an empty answer."
                    );
                    return;
                }

                SurveyAnswer answer = (SurveyAnswer) CollectionUtils.first(answerEntry);
                long id = questionPoint.getId();
                Long questionAnswerId = answer.getQuestionAnswerId();
                String answerText = answer.getAnswer();
                // The answer id may be null for a placeholder, and listOfNotNull drops a null
                // text, leaving an empty text list.
                SingleAnswerRef answerRef = new SingleAnswerRef(id, questionAnswerId);
                List answerTexts = ListUtils.listOfNotNull(answerText);
                answerItem = new AnswerItem(id, answerTexts, answerRef);
            } else {
                if (!(settings instanceof SurveyPointMultipleSettings)) {
                    ErrorReporter.reportUnsupported(questionPoint.getAnswerType(),
                            "Answer-item building is not yet routed through the page flow for "
                    );
                    return;
                }

                long id = questionPoint.getId();
                // Answer ids and texts are gathered in two passes, each dropping its own nulls, so
                // positions in the two lists need not line up: answers (id 5, no text) and (no id,
                // text "x") give ids [5] and texts ["x"].
                ArrayList answerIds = new ArrayList<>();
                Iterator answerIterator = answerEntry.iterator();
                while (answerIterator.hasNext()) {
                    Long questionAnswerId = ((SurveyAnswer) answerIterator.next()).getQuestionAnswerId();
                    if (questionAnswerId != null) {
                        answerIds.add(questionAnswerId);
                    }
                }

                ArrayList answerTexts = new ArrayList<>();
                Iterator textIterator = answerEntry.iterator();
                while (textIterator.hasNext()) {
                    String answerText = ((SurveyAnswer) textIterator.next()).getAnswer();
                    if (answerText != null) {
                        answerTexts.add(answerText);
                    }
                }

                MultipleAnswerRef answerRef = new MultipleAnswerRef(id, answerIds);
                ArrayList answerTextList = CollectionUtils.toList(answerTexts);
                answerItem = new AnswerItem(id, answerTextList, answerRef);
            }

            // The item is stored before the next point is resolved, so an early return below
            // leaves it stored without any event being sent.
            repository.answerStore.store(answerItem);

            SurveyQuestionPointSettings currentSettings = questionPoint.getSettings();
            boolean isSingle = currentSettings instanceof SurveyPointSingleSettings;
            Iterable emptyLogic = EmptyValues.EMPTY;
            Long nextPointId;
            if (isSingle) {
                SurveyPointSingleSettings singleSettings = (SurveyPointSingleSettings) currentSettings;
                // Repeats the single-answer rule on the same list before reading its first answer.
                if (answerEntry.size() != 1) {
                    ErrorReporter.report(
                            "The answers list must contain exactly one item, even if it's an empty answer."
                    );
                    return;
                }

                Long questionAnswerId = ((SurveyAnswer) CollectionUtils.first(answerEntry)).getQuestionAnswerId();
                Iterable logic = singleSettings.getLogic();
                // A null logic list falls back to EmptyValues.EMPTY instead of failing.
                if (logic == null) {
                    logic = emptyLogic;
                }

                // Matching uses a reference with id 0, so the rules see only the chosen answer id.
                SingleAnswerRef singleAnswerRef = new SingleAnswerRef(0L, questionAnswerId);
                ArrayList logicRules = new ArrayList<>(ListUtils.sizeOrDefault(logic, 10));

                // Each rule is rebuilt with its order number, target point and condition. A
                // condition other than IS, IS_NOT or HAS_ANY_VALUE calls Logger.fail and abandons
                // the submission.
                for (SurveyPointSingleLogic rule : (Iterable<SurveyPointSingleLogic>) logic) {
                    int orderNumber = rule.getOrderNumber();
                    long goTo = rule.getGoTo();
                    SurveyLogicSingleCondition condition = rule.getCondition();
                    SingleConditionType conditionType;
                    switch (condition) {
                        case IS:
                            conditionType = SingleConditionType.IS;
                            break;
                        case IS_NOT:
                            conditionType = SingleConditionType.IS_NOT;
                            break;
                        case HAS_ANY_VALUE:
                            conditionType = SingleConditionType.HAS_ANY_VALUE;
                            break;
                        default:
                            Logger.fail();
                            return;
                    }

                    List<Long> values = rule.getValues();
                    SingleCondition singleCondition = new SingleCondition(conditionType, values);
                    logicRules.add(new SingleLogicRule(orderNumber, goTo, singleCondition));
                }

                // Rules are sorted with OrderComparator, and the first rule whose matches accepts
                // the answer wins. If the first two sorted rules fail and the third matches, its
                // next point id is used and later rules are never tested. With no match,
                // nextPointId stays null.
                Iterator ruleIterator = CollectionUtils.sortedWith(logicRules, new OrderComparator(8)).iterator();

                Object matchedRule;
                do {
                    if (!ruleIterator.hasNext()) {
                        matchedRule = null;
                        break;
                    }

                    matchedRule = ruleIterator.next();
                } while (!((LogicRule) matchedRule).matches(singleAnswerRef));

                LogicRule logicRule = (LogicRule) matchedRule;
                if (logicRule != null) {
                    nextPointId = logicRule.getNextPointId();
                } else {
                    nextPointId = null;
                }
            } else {
                // Settings that are neither single nor multiple choice are reported, and nothing
                // is sent.
                if (!(currentSettings instanceof SurveyPointMultipleSettings)) {
                    ErrorReporter.reportUnsupported(questionPoint.getAnswerType(),
                            "Next-point-id resolution is not yet routed through the page flow for ");
                    return;
                }

                SurveyPointMultipleSettings multipleSettings = (SurveyPointMultipleSettings) currentSettings;
                // Only non-null answer ids take part in multiple-choice matching; placeholder
                // answers with no id add nothing.
                ArrayList answerIds = new ArrayList<>();
                Iterator answerIterator = answerEntry.iterator();
                while (answerIterator.hasNext()) {
                    Long questionAnswerId = ((SurveyAnswer) answerIterator.next()).getQuestionAnswerId();
                    if (questionAnswerId != null) {
                        answerIds.add(questionAnswerId);
                    }
                }

                Iterable logic = multipleSettings.getLogic();
                if (logic == null) {
                    logic = emptyLogic;
                }

                MultipleAnswerRef answerIdsRef = new MultipleAnswerRef(0L, answerIds);
                ArrayList logicRules = new ArrayList<>(ListUtils.sizeOrDefault(logic, 10));

                // Rebuilds each rule as in the single-choice case, over the five multiple-choice
                // conditions; any other value calls Logger.fail and abandons the submission.
                for (SurveyPointMultipleLogic rule : (Iterable<SurveyPointMultipleLogic>) logic) {
                    int orderNumber = rule.getOrderNumber();
                    long goTo = rule.getGoTo();
                    SurveyLogicMultipleCondition ruleCondition = rule.getCondition();
                    MultipleConditionType conditionType;
                    switch (ruleCondition) {
                        case IS_EXACTLY:
                            conditionType = MultipleConditionType.IS_EXACTLY;
                            break;
                        case INCLUDES_ALL:
                            conditionType = MultipleConditionType.INCLUDES_ALL;
                            break;
                        case INCLUDES_ANY:
                            conditionType = MultipleConditionType.INCLUDES_ANY;
                            break;
                        case DOES_NOT_INCLUDE_ANY:
                            conditionType = MultipleConditionType.DOES_NOT_INCLUDE_ANY;
                            break;
                        case HAS_ANY_VALUE:
                            conditionType = MultipleConditionType.HAS_ANY_VALUE;
                            break;
                        default:
                            Logger.fail();
                            return;
                    }

                    List<Long> values = rule.getValues();
                    MultipleCondition multipleCondition = new MultipleCondition(conditionType, values);
                    logicRules.add(new MultipleLogicRule(orderNumber, goTo, multipleCondition));
                }

                // As with single choice, the first rule in sorted order that matches the collected
                // ids decides the next point.
                Iterator ruleIterator = CollectionUtils.sortedWith(logicRules, new OrderComparator(8)).iterator();

                Object matchedRule;
                do {
                    if (!ruleIterator.hasNext()) {
                        matchedRule = null;
                        break;
                    }

                    matchedRule = ruleIterator.next();
                } while (!((LogicRule) matchedRule).matches(answerIdsRef));

                LogicRule logicRule = (LogicRule) matchedRule;
                if (logicRule != null) {
                    nextPointId = logicRule.getNextPointId();
                } else {
                    nextPointId = null;
                }
            }

            long currentId = point.getId();
            // The result carries the raw answer list, the chosen next point id or null, and the
            // current point id.
            PageNavigationResult result = new PageNavigationResult(answerEntry, nextPointId, currentId);
            SurveyQuestionPage currentPage = pageHost.currentPage;
            // The page id sent comes from the host's current page, or is null when the host has
            // none.
            String currentPageId = currentPage != null ? currentPage.pageId : null;
            repository.sendAnswer(new SurveyEvent(result, point, survey, currentPageId, checkboxState));
        }
    }

    public final void storePageState() {
        ArrayList<QuestionPage> questionList = this.questions;
        Iterator<QuestionPage> iterator = questionList.iterator();

        while (iterator.hasNext()) {
            QuestionPage question = iterator.next();
            long pointId = question.getPointId();
            // Each question's key and point id are recorded with the host.
            this.host.recordAnswer(question.getPointKey(), pointId);
        }

        if (this.disclaimer != null) {
            // The disclaimer flag is saved as a Bundle under PAGE_DISCLAIMER_ACCEPTED in the
            // host's page states, keyed by the first question's point id, so this step needs at
            // least one question.
            long pointId = ((QuestionPage) CollectionUtils.first(questionList)).getPoint().getId();
            Boolean accepted = this.disclaimerAccepted;
            Bundle bundle = ListUtils.toBundle(new KeyValuePair("PAGE_DISCLAIMER_ACCEPTED", accepted));
            Long key = pointId;
            this.host.pageStates.put(key, bundle);
        }
    }

}
