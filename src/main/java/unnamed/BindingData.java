/*
 * Immutable bundle of content, header and submit configuration plus footer and full-screen flags
 * for a survey view binding. The constructor also reads the question's point settings out of the
 * content data and keeps them as textSettings, so that field is derived state rather than an
 * independent input. Equality, hashing and the string form use the five constructor inputs and
 * leave textSettings out.
 */
package unnamed;

import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionPointSettings;
import com.talsano.surveys.entities.survey.questions.question.text.SurveyPointTextSettings;

public final class BindingData {

    public final ContentBindingData contentBindingData;
    public final SurveyHeaderBindingData surveyHeaderBindingData;
    public final SubmitViewConfig submitViewConfig;
    public final boolean isFooterVisible;
    public final boolean isFullScreen;
    public final SurveyPointTextSettings textSettings;

    public BindingData(ContentBindingData data, SurveyHeaderBindingData headerData, SubmitViewConfig submitConfig, boolean isFooterVisible, boolean isFullScreen) {
        this.contentBindingData = data;
        this.surveyHeaderBindingData = headerData;
        this.submitViewConfig = submitConfig;
        this.isFooterVisible = isFooterVisible;
        this.isFullScreen = isFullScreen;
        // The content data must be non-null and carry a question whose settings are text settings;
        // any other settings type makes the cast throw ClassCastException.
        SurveyQuestionPointSettings settings = data.question.getSettings();
        SurveyPointTextSettings point = (SurveyPointTextSettings) settings;
        this.textSettings = point;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BindingData)) {
            return false;
        }
        BindingData other = (BindingData) obj;
        // textSettings is not compared because it follows from contentBindingData, so two
        // instances built from equal inputs compare equal.
        return this.contentBindingData.equals(other.contentBindingData) && this.surveyHeaderBindingData.equals(other.surveyHeaderBindingData) && this.submitViewConfig.equals(other.submitViewConfig) && this.isFooterVisible == other.isFooterVisible && this.isFullScreen == other.isFullScreen;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier hash over the same five fields as equals, with 1231 for true and
        // 1237 for false; e.g. with all three object hashes 0 and both flags false the result is
        // 1237*31 + 1237 = 39584.
        return ((((this.submitViewConfig.hashCode() + ((this.surveyHeaderBindingData.hashCode() + (this.contentBindingData.hashCode() * 31)) * 31)) * 31) + (this.isFooterVisible ? 1231 : 1237)) * 31) + (this.isFullScreen ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("BindingData(contentBindingData=");
        builder.append(this.contentBindingData);
        builder.append(", surveyHeaderBindingData=");
        builder.append(this.surveyHeaderBindingData);
        builder.append(", submitViewConfig=");
        builder.append(this.submitViewConfig);
        builder.append(", isFooterVisible=");
        builder.append(this.isFooterVisible);
        builder.append(", isFullScreen=");
        // The last flag and the closing ')' go to a helper that finishes the string; textSettings
        // is not printed.
        return StringBuilders.appendAndClose(builder, this.isFullScreen, ')');
    }

}
