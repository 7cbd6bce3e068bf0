/*
 * A builder wrapper. submitText checks that the message is mutable, then sets the text on the
 * wrapped message treated as a TextMessage.
 */
package unnamed;

public final class PresenterWrapper extends LiteMessageBuilder {
    public final void submitText(String text) {
        ensureMutable();
        TextMessage presenter = (TextMessage) this.message;
        presenter.setText(text);
    }

    public PresenterWrapper(LiteMessage delegate) {
        super(delegate);
    }
}
