package com.bravatro.mobile.consumer.services.model.esb;

/**
 * Identifies a fare.
 */
public interface Fare {

}
