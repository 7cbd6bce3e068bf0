/*
 * Lookup table from SurveyLogicOperator ordinals to switch indices: AND maps to 1, OR to 2, and
 * any other constant stays 0.
 */
package unnamed;

import com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator;

public abstract class SurveyLogicOperatorMapping {
    public static final int[] $SwitchMap$com$talsano$surveys$entities$survey$surveyLogic$SurveyLogicOperator;

    static {
        int[] mapping = new int[SurveyLogicOperator.values().length];
        // Each assignment is guarded on its own, so a constant missing at run time leaves its slot
        // 0 instead of failing class initialization.
        try {
            mapping[SurveyLogicOperator.AND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SurveyLogicOperator.OR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$talsano$surveys$entities$survey$surveyLogic$SurveyLogicOperator = mapping;
    }
}
