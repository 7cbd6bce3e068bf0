/*
 * Defers one Braze content-card helper call. The kind given at construction picks which static
 * method of BaseCardView, BrazeContentCardUtils, Card or ContentCardAdapter receives the stored
 * card when invoke runs. That method's result is returned as is.
 */
package unnamed;

import com.braze.models.cards.Card;
import com.braze.ui.contentcards.BrazeContentCardUtils;
import com.braze.ui.contentcards.adapters.ContentCardAdapter;
import com.braze.ui.widget.BaseCardView;

public final class CardAccessor implements Placement {
    public final int kind;
    public final Card card;

    /**
     * The card comes first and the kind second; the kind is not range-checked, so an unexpected
     * value only shows up when invoke runs.
     */
    public CardAccessor(Card card, int kind) {
        this.kind = kind;
        this.card = card;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return BaseCardView.a(card);
            case 1:
                return BaseCardView.d(card);
            case 2:
                return BaseCardView.e(card);
            case 3:
                return BaseCardView.b(card);
            case 4:
                return BaseCardView.c(card);
            case 5:
                return BrazeContentCardUtils.f(card);
            case 6:
                return BrazeContentCardUtils.b(card);
            case 7:
                return BrazeContentCardUtils.c(card);
            case 8:
                return BrazeContentCardUtils.e(card);
            case 9:
                return Card.k(card);
            case 10:
                return Card.f(card);
            case 11:
                return Card.c(card);
            case 12:
                return Card.h(card);
            case 13:
                return Card.e(card);
            case 14:
                return Card.i(card);
            case 15:
                return ContentCardAdapter.h(card);
            // Every kind outside 0 to 15, negative values included, ends up here in
            // ContentCardAdapter.c.
            default:
                return ContentCardAdapter.c(card);
        }
    }
}
