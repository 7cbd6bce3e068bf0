package ui;

/**
 * Which schedule screens a fare search opens: PRIMARY the SelectOwp* screens, FEATURE_ENABLED the
 * timetable ("2") screens.
 */
public enum FindFaresMode {
    PRIMARY,
    FEATURE_ENABLED;

    public static final FindFaresMode DEFAULT = PRIMARY;
}
