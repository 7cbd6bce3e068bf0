package model;

/**
 * The answer of an app service call: its result, or an error code.
 */
public interface Callback<T> {

    void onSuccess(T result);

    void onFailure(String errorCode);
}
