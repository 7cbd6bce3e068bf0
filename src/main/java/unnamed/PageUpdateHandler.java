/*
 * Handles callbacks from a survey page, with the type code choosing the action. Code 0 takes a
 * Boolean, stores it as disclaimer acceptance on the page view model and runs that model's action
 * handler if one is set. Any other code takes a language string: it stores it on the page host,
 * sets the repository's layout direction from the host's locale, saves the page state and
 * refreshes the fragment's texts and layout. A missing pageViewModel is reported through
 * ObjectsHelper.throwUninitialized.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;
import java.util.Locale;

public final class PageUpdateHandler implements ActionConsumer {
    /**
     * 0 selects the disclaimer path; every other value selects the language path.
     */
    public final int type;
    public final SurveyPageFragment fragment;

    public PageUpdateHandler(SurveyPageFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * Always returns Unit.INSTANCE when it succeeds; obj must be a Boolean for type 0 and a String
     * otherwise.
     */
    @Override
    public final Object invoke(Object obj) {
        int type = this.type;
        Unit unit = Unit.INSTANCE;
        SurveyPageFragment pageFragment = this.fragment;
        switch (type) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                SurveyQuestionPage surveyQuestionPage = pageFragment.pageViewModel;
                if (surveyQuestionPage == null) {
                    ObjectsHelper.throwUninitialized("pageViewModel");
                    // throw null raises a NullPointerException if the helper returns instead of
                    // throwing.
                    throw null;
                }
                // The flag is stored before the handler runs, so the handler sees the new value.
                surveyQuestionPage.disclaimerAccepted = booleanValue;
                ActionHandler actionHandler = surveyQuestionPage.actionHandler;
                if (actionHandler != null) {
                    actionHandler.invoke();
                }
                return unit;
            default:
                String str = (String) obj;
                SurveyQuestionPage surveyQuestionPage2 = pageFragment.pageViewModel;
                if (surveyQuestionPage2 != null) {
                    SurveyPageHost surveyPageHost = surveyQuestionPage2.host;
                    surveyPageHost.selectedLanguage = str;
                    SurveyRepository surveyRepository = surveyPageHost.repository;
                    List list = LocaleConfig.locales;
                    Locale forLanguageTag = Locale.forLanguageTag(surveyPageHost.getLanguageTag());
                    // TextUtils returns the right-to-left direction for locales such as Arabic and
                    // left-to-right for most others.
                    surveyRepository.setLayoutDirection(TextUtils.getLayoutDirectionFromLocale(forLanguageTag));
                    SurveyQuestionPage surveyQuestionPage3 = pageFragment.pageViewModel;
                    if (surveyQuestionPage3 != null) {
                        // The state is saved before the texts and layout are redrawn for the new
                        // language.
                        surveyQuestionPage3.storePageState();
                        pageFragment.refreshTexts();
                        pageFragment.refreshLayout();
                        return unit;
                    }
                    ObjectsHelper.throwUninitialized("pageViewModel");
                    throw null;
                }
                ObjectsHelper.throwUninitialized("pageViewModel");
                throw null;
        }
    }
}
