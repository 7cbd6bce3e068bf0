/*
 * A protobuf-lite style message holding a timestamp, a text and flags. A shared default instance
 * is registered when the class loads, and dispatch answers the runtime's numbered requests about
 * this message type.
 */
package unnamed;

public final class ProtoEvent extends LiteMessage {
    private static final ProtoEvent defaultInstance;
    private static volatile MessageParser parser;

    static {
        // The default instance is created and registered before dispatch can ever return it.
        ProtoEvent instance = new ProtoEvent();
        defaultInstance = instance;
        LiteMessage.registerDefaultInstance(ProtoEvent.class, instance);
    }

    private long timestamp = 0L;
    private String text = "";
    private int flags;

    public static ProtoEvent getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object dispatch(int action) {
        // Actions map as follows: 1 returns byte 1, 3 returns schema info, 4 a new empty message,
        // 5 a builder, 6 the default instance and 7 the parser. Any other value, including 2,
        // throws NullPointerException.
        int index = action - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            if (index != 6) {
                                throw null;
                            }

                            // Double-checked locking on the volatile field ensures the parser is
                            // created at most once across threads.
                            MessageParser result = parser;
                            if (result == null) {
                                synchronized (ProtoEvent.class) {
                                    result = parser;
                                    if (result == null) {
                                        result = new DefaultParser(defaultInstance);
                                        parser = result;
                                    }
                                }
                            }

                            return result;
                        }
                        return defaultInstance;
                    }
                    return new ProtoEventBuilder(defaultInstance);
                }
                return new ProtoEvent();
            }

            Object[] args = new Object[]{"", "", ""};
            return new RawMessageInfo(defaultInstance, "", args);
        }

        return (byte) 1;
    }

    public final String getText() {
        return text;
    }

    public final long getTimestamp() {
        return timestamp;
    }
}
