package api;

import retrofit2.Response;

/**
 * The outcome of an API call: the parsed body when the server answered with success, else null.
 */
public class ApiResponse<T> {

    private final T body;
    private final int code;

    public ApiResponse(T body, int code) {
        this.body = body;
        this.code = code;
    }

    public static <T> ApiResponse<T> from(Response<T> response) {
        return new ApiResponse<>(response.isSuccessful() ? response.body() : null, response.code());
    }

    /** A call that never reached the server. */
    public static <T> ApiResponse<T> failed() {
        return new ApiResponse<>(null, 0);
    }

    public T body() {
        return body;
    }

    public int code() {
        return code;
    }
}
