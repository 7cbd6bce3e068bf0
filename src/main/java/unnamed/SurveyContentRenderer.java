/*
 * Holds the fifteen arguments of a survey content rendering call so that the call can run later as
 * a two-argument composable lambda. The constructor only stores them. invoke passes every stored
 * field, in constructor order, to SurveyContentRendering.render along with the composer and a
 * changed-flags mask.
 */
package unnamed;

public final class SurveyContentRenderer implements ComposeLambda2 {
    public final String surveyId;
    public final ActionConsumer onCompleted;
    public final LayoutState theme;
    public final boolean showHeader;
    public final SurveyLayout layout;
    public final SurveyNavigator navigator;
    public final SurveyStyles styles;
    public final boolean isDismissible;
    public final int maxWidth;
    public final int maxHeight;
    public final SurveyModel survey;
    public final ActionConsumer onDismissed;
    public final SurveyTracker tracker;
    public final SolidBrush colors;
    public final SurveyScope scope;

    public SurveyContentRenderer(String surveyId, ActionConsumer onCompleted, LayoutState theme, boolean showHeader, SurveyLayout layout,
                                  SurveyNavigator navigator, SurveyStyles styles, boolean isDismissible, int maxWidth, int maxHeight,
                                  SurveyModel survey, ActionConsumer onDismissed, SurveyTracker tracker, SolidBrush colors, SurveyScope scope, int flags) {
        this.surveyId = surveyId;
        this.onCompleted = onCompleted;
        this.theme = theme;
        this.showHeader = showHeader;
        this.layout = layout;
        this.navigator = navigator;
        this.styles = styles;
        this.isDismissible = isDismissible;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.survey = survey;
        this.onDismissed = onDismissed;
        this.tracker = tracker;
        this.colors = colors;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // The first argument must be a CompositionHandle and the second an Integer, or the casts
        // throw ClassCastException.
        CompositionHandle composer = (CompositionHandle) o1;
        int flag = ((Integer) o2).intValue();
        // The mask comes from ComposeFlags.updateChangedFlags(1), so render receives the same
        // value on every call.
        int and = ComposeFlags.updateChangedFlags(1);
        SurveyContentRendering.render(this.surveyId, this.onCompleted, this.theme, this.showHeader, this.layout,
              this.navigator, this.styles, this.isDismissible, this.maxWidth, this.maxHeight,
              this.survey, this.onDismissed, this.tracker, this.colors, this.scope,
              composer, and);
        // The Unit singleton is the lambda's result, because rendering happens only as a side
        // effect.
        return UnitValue.INSTANCE;
    }
}
