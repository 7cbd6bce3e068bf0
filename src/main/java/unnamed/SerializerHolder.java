package unnamed;

/** Holds the serializer that turns the sign-in configuration back into JSON. */
public final class SerializerHolder {
    public final Object serializer;

    public SerializerHolder(Serializer serializer) {
        this.serializer = serializer;
    }
}
