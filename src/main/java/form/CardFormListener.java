package form;

/**
 * What a card form is told when its list of possible cardholders or saved cards changes.
 */
public interface CardFormListener {

    default void onCardholdersUpdated(CharSequence[] cardholders) {
    }

    default void onTokenListSelectionChanged() {
    }
}
