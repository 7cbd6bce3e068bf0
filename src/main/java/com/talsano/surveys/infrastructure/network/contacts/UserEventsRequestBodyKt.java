/*
 * Offers toRequestBody as a shorthand that wraps a ContactAction.InvokeEvent in a new
 * UserEventsRequestBody.
 */
package com.talsano.surveys.infrastructure.network.contacts;

import com.talsano.surveys.entities.models.ContactAction;

public final class UserEventsRequestBodyKt {
    private static final String PAYLOAD_VERSION = "1.0.0";

    public static final UserEventsRequestBody toRequestBody(ContactAction.InvokeEvent event) {
        return new UserEventsRequestBody(event);
    }
}
