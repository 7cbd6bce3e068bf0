package com.bravatro.mobile.consumer.services.model.esb.responses;

/**
 * The envelope of every ESB answer: a status ("Success" or an error), an error code and the data.
 */
public class EsbResponse<T> {

    private String status;
    private String errorCode;
    private T data;

    public String getStatus() {
        return status;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public T getData() {
        return data;
    }
}
