package response;

/**
 * One ticket of a purchase, with the token that its e-mail and later look-ups use.
 */
public class ResponseItem {

    private String token;

    public String getToken() {
        return token;
    }
}
