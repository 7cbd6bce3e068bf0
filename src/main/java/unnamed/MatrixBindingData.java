/*
 * Immutable binding data for a matrix question screen, grouping content, header and submit data
 * with footer and full-screen flags. The constructor also pulls the question's settings out of the
 * content and keeps them typed as matrix settings. Those settings play no part in equality,
 * hashing or toString, which cover only the five constructor arguments in order.
 */
package unnamed;

import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionPointSettings;
import com.talsano.surveys.entities.survey.questions.question.matrix.SurveyPointMatrixSettings;

public final class MatrixBindingData {
    public final MatrixContentData contentBindingData;
    public final SurveyHeaderBindingData headerBindingData;
    public final SubmitViewConfig submitViewConfig;
    public final boolean isFooterVisible;
    public final boolean isFullScreen;
    public final SurveyPointMatrixSettings matrixSettings;

    public MatrixBindingData(MatrixContentData content, SurveyHeaderBindingData header, SubmitViewConfig submit, boolean footer, boolean fullScreen) {
        this.contentBindingData = content;
        this.headerBindingData = header;
        this.submitViewConfig = submit;
        this.isFooterVisible = footer;
        this.isFullScreen = fullScreen;
        // If the question has no settings, construction throws NullPointerException. If the
        // settings are not SurveyPointMatrixSettings, it throws ClassCastException.
        SurveyQuestionPointSettings settings = content.question.getSettings();
        settings.getClass();
        this.matrixSettings = (SurveyPointMatrixSettings) settings;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof MatrixBindingData) {
            MatrixBindingData that = (MatrixBindingData) other;
            boolean contentDataEq = this.contentBindingData.equals(that.contentBindingData);
            boolean headerDataEq = this.headerBindingData.equals(that.headerBindingData);
            boolean submitEq = this.submitViewConfig.equals(that.submitViewConfig);
            boolean footerEq = this.isFooterVisible == that.isFooterVisible;
            return contentDataEq && headerDataEq && submitEq && footerEq && (this.isFullScreen == that.isFullScreen);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = this.contentBindingData.hashCode();
        int resultHeader = this.headerBindingData.hashCode();
        int resultSubmit = this.submitViewConfig.hashCode();
        // Each step multiplies by 31 and adds the next hash. true adds 1231 and false adds 1237,
        // matching Boolean.hashCode, which keeps the hash consistent with equals.
        return (((((((result * 31) + resultHeader) * 31) + resultSubmit) * 31) + (this.isFooterVisible ? 1231 : 1237)) * 31) +
               (this.isFullScreen ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // The text also begins with BindingData( for this class. The closing parenthesis is
        // appended after the isFullScreen value.
        return MessageBuilder.appendAndClose(
            new StringBuilder("BindingData(contentBindingData=").append(this.contentBindingData)
                .append(", surveyHeaderBindingData=").append(this.headerBindingData)
                .append(", submitViewConfig=").append(this.submitViewConfig)
                .append(", isFooterVisible=").append(this.isFooterVisible)
                .append(", isFullScreen="),
            this.isFullScreen,
            ')'
        );
    }
}
