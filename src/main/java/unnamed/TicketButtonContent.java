/*
 * Draws the text label of a ticket button as composable content, choosing the label string by
 * contentId. The label colour comes from the default text colours and depends on whether the
 * button is focused. Both branches skip their work when the composer reports nothing to do.
 */
package unnamed;

/**
 * Label of a ticket button; {@link #contentId} 0 shows the ticket details label, any other value the manage trip label.
 */
public final class TicketButtonContent implements ThreeArgFunction {
    public final int contentId;
    public final boolean focused;

    public TicketButtonContent(int contentId, boolean focused) {
        this.contentId = contentId;
        this.focused = focused;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        int contentId = this.contentId;
        EmptyResult unit = EmptyResult.INSTANCE;
        TextColors colors = TextColors.DEFAULT;
        boolean focused = this.focused;
        switch (contentId) {
            case 0:
                {
                    ContentScope scope = (ContentScope) object;
                    UiComposer composer = (UiComposer) object2;
                    int changed = (Integer) object3;
                    // Bits 0 and 4 are tested here. shouldRender is false only when bit 4 is set
                    // and bit 0 is clear, for example changed 16 or 18, since 18 & 0x11 = 16.
                    boolean shouldRender = (changed & 0x11) != 16;
                    int skipBit = changed & 1;
                    ComposerState state = (ComposerState) composer;
                    if (state.shouldRender(skipBit, shouldRender)) {
                        // Only the resolved string and the selected colour vary; every other
                        // argument stays at the zero or null values shown.
                        TextHelper.text(StringResources.resolve(state, TicketStrings.upcoming_trip_ticket_details_cta),
                                ColorHelper.select(colors, focused), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, state, 0, 0, 262140);
                    } else {
                        // Skips the rest of this group when no render is needed.
                        state.skipRest();
                    }
                    return unit;
                }
            default:
                {
                    ContentScope scope = (ContentScope) object;
                    UiComposer composer = (UiComposer) object2;
                    int changed = (Integer) object3;
                    boolean shouldRender = (changed & 0x11) != 16;
                    int skipBit = changed & 1;
                    ComposerState state = (ComposerState) composer;
                    if (state.shouldRender(skipBit, shouldRender)) {
                        // Same call as in the other branch, with the manage trip string.
                        TextHelper.text(StringResources.resolve(state, TicketStrings.ticket_list_manage_trip),
                                ColorHelper.select(colors, focused), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, state, 0, 0, 262140);
                    } else {
                        state.skipRest();
                    }
                    return unit;
                }
        }
    }
}
