/*
 * Immutable view data for a CSAT rating question. It bundles content, header and submit data with
 * footer and full-screen flags, and the constructor also extracts the question's CSAT settings.
 * Equality, hashing and the text form use only the five constructor values; csatSettings is left
 * out of all three.
 */
package unnamed;

import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionPointSettings;
import com.talsano.surveys.entities.survey.questions.question.rating.csat.SurveyPointCsatSettings;

public final class CsatBindingData {
    public final CsatContentData contentBindingData;
    public final SurveyHeaderBindingData headerBindingData;
    public final SubmitViewConfig submitViewConfig;
    public final boolean isFooterVisible;
    public final boolean isFullScreen;
    public final SurveyPointCsatSettings csatSettings;

    public CsatBindingData(CsatContentData contentData, SurveyHeaderBindingData headerData, SubmitViewConfig submitData, boolean footerVisible, boolean fullScreen) {
        this.contentBindingData = contentData;
        this.headerBindingData = headerData;
        this.submitViewConfig = submitData;
        this.isFooterVisible = footerVisible;
        this.isFullScreen = fullScreen;
        // The question's settings must be non-null and of type SurveyPointCsatSettings. Otherwise
        // construction throws NullPointerException or ClassCastException.
        SurveyQuestionPointSettings settings = contentData.question.getSettings();
        settings.getClass();
        this.csatSettings = (SurveyPointCsatSettings) settings;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof CsatBindingData) {
            CsatBindingData that = (CsatBindingData) other;
            boolean contentEq = this.contentBindingData.equals(that.contentBindingData);
            boolean headerEq = this.headerBindingData.equals(that.headerBindingData);
            boolean submitEq = this.submitViewConfig.equals(that.submitViewConfig);
            boolean footerEq = this.isFooterVisible == that.isFooterVisible;
            return contentEq && headerEq && submitEq && footerEq && (this.isFullScreen == that.isFullScreen);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        int contentHash = this.contentBindingData.hashCode();
        int headerHash = this.headerBindingData.hashCode();
        int submitHash = this.submitViewConfig.hashCode();
        // Each step multiplies by 31 and adds the next part. Booleans contribute 1231 for true and
        // 1237 for false, as Boolean.hashCode does, so objects that are equal by equals hash
        // equally.
        return ((((((contentHash * 31) + headerHash) * 31) + submitHash) * 31) + (this.isFooterVisible ? 1231 : 1237)) * 31 + (this.isFullScreen ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // The text starts with BindingData( and ends with the isFullScreen value followed by the
        // closing parenthesis.
        return MessageBuilder.appendAndClose(new StringBuilder("BindingData(contentBindingData=").append(this.contentBindingData).append(", surveyHeaderBindingData=").append(this.headerBindingData).append(", submitViewConfig=").append(this.submitViewConfig).append(", isFooterVisible=").append(this.isFooterVisible).append(", isFullScreen="), this.isFullScreen, ')');
    }
}
