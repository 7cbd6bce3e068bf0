/*
 * Offers toRequestBody as a shorthand that wraps a ContactAction.VerifyUser in a new
 * UserVerificationRequestBody.
 */
package com.talsano.surveys.infrastructure.network.contacts;

import com.talsano.surveys.entities.models.ContactAction;

public final class UserVerificationRequestBodyKt {
    private static final String PAYLOAD_VERSION = "1.0.0";

    public static final UserVerificationRequestBody toRequestBody(ContactAction.VerifyUser verifyUser) {
        return new UserVerificationRequestBody(verifyUser);
    }
}
