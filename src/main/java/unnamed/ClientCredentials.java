package unnamed;

/** The client ID and scope that one sign-in request uses. */
public final class ClientCredentials {
    public final String clientId;
    public final String scope;

    public ClientCredentials(String clientId, String scope) {
        this.clientId = clientId;
        this.scope = scope;
    }
}
