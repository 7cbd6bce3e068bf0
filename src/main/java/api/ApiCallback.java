package api;

/**
 * Receives the result of an API call on the main thread, whether it succeeded or not.
 */
public interface ApiCallback<T> {
    void onResponse(T result);
}
