/*
 * An immutable Parcelable value holding a survey question's header: introduction and title texts,
 * a required-answer label with a flag for whether to show it, and optional image data. equals,
 * hashCode and toString cover all five fields. writeToParcel writes them in a fixed order that the
 * shared CREATOR has to read back in the same order. withTitle derives a reduced value from an
 * existing one.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class QuestionHeaderData implements Parcelable {

    /**
     * Instances are rebuilt by an IndexedCreator constructed with 29. Its reads must follow the
     * order used in writeToParcel.
     */
    public static final Parcelable.Creator<QuestionHeaderData> CREATOR = new IndexedCreator(29);
    public final String introduction;
    public final boolean showAnswerRequiredLabel;
    public final String title;
    /**
     * The only field that may be null. hashCode, writeToParcel and withTitle all allow for a null
     * image.
     */
    public final ImageBinding imageData;
    public final String answerRequiredLabel;

    public QuestionHeaderData(String surveyPointIntroduction, String surveyPointTitle, String answerRequiredLabel, boolean showAnswerRequiredLabel, ImageBinding imageBindingData) {
        // The three strings go through the shared check. The image data is left out of it.
        DataClassHelpers.requireAll(surveyPointIntroduction, surveyPointTitle, answerRequiredLabel);
        this.introduction = surveyPointIntroduction;
        this.title = surveyPointTitle;
        this.answerRequiredLabel = answerRequiredLabel;
        this.showAnswerRequiredLabel = showAnswerRequiredLabel;
        this.imageData = imageBindingData;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuestionHeaderData)) {
            return false;
        }
        QuestionHeaderData questionHeaderData = (QuestionHeaderData) other;
        if (!ObjectsHelper.areEqual(this.introduction, questionHeaderData.introduction)) {
            return false;
        }
        if (!ObjectsHelper.areEqual(this.title, questionHeaderData.title)) {
            return false;
        }
        if (!ObjectsHelper.areEqual(this.answerRequiredLabel, questionHeaderData.answerRequiredLabel)) {
            return false;
        }
        if (this.showAnswerRequiredLabel != questionHeaderData.showAnswerRequiredLabel) {
            return false;
        }
        return ObjectsHelper.areEqual(this.imageData, questionHeaderData.imageData);
    }

    @Override
    public final int hashCode() {
        // Folds the fields together with multiplier 31, field by field. The flag adds 1231 for
        // true or 1237 for false, the same values as Boolean.hashCode. The total is then
        // multiplied by 31 before the image term is added.
        int result = (DataClassHelpers.hashWith(DataClassHelpers.hashWith(this.introduction.hashCode() * 31, 31, this.title), 31, this.answerRequiredLabel) + (this.showAnswerRequiredLabel ? 1231 : 1237)) * 31;
        ImageBinding image = this.imageData;
        // A missing image adds 0, so two values that differ only by a null image versus an image
        // hashing to 0 get the same hash.
        return result + (image == null ? 0 : image.hashCode());
    }

    @Override
    public final String toString() {
        return "QuestionHeaderBindingData(surveyPointIntroduction=" + this.introduction + ", surveyPointTitle=" + this.title + ", answerRequiredLabel=" + this.answerRequiredLabel + ", showAnswerRequiredLabel=" + this.showAnswerRequiredLabel + ", imageBindingData=" + this.imageData + ")";
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // getClass() throws NullPointerException on a null parcel before anything is written.
        parcel.getClass();
        parcel.writeString(this.introduction);
        parcel.writeString(this.title);
        parcel.writeString(this.answerRequiredLabel);
        // The boolean is written as int 1 or 0.
        parcel.writeInt(this.showAnswerRequiredLabel ? 1 : 0);
        if (this.imageData == null) {
            // A 0 marker means no image. A 1 marker is followed by the image's own parcel data, so
            // the reader must check this int before reading an image.
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        this.imageData.writeToParcel(parcel, flags);
    }

    /**
     * Builds a new value that keeps the source's label and show flag but uses the given title, an
     * empty introduction and no image. The source's introduction, title and image are not carried
     * over.
     */
    public static QuestionHeaderData withTitle(QuestionHeaderData questionHeaderData, String title) {
        String label = questionHeaderData.answerRequiredLabel;
        boolean showLabel = questionHeaderData.showAnswerRequiredLabel;
        // These getClass() calls throw NullPointerException on a null title or label before the
        // value is built.
        title.getClass();
        label.getClass();
        return new QuestionHeaderData("", title, label, showLabel, null);
    }
}
