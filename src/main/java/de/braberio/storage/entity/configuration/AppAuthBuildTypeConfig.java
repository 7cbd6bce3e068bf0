/*
 * Moshi fills these public fields by reflection: each @Json name maps a snake_case key onto its
 * field, and a field whose key is absent stays null.
 */
package de.braberio.storage.entity.configuration;

import com.squareup.moshi.Json;

import java.util.List;

/** The sign-in service of one build type: its discovery values and the app's client IDs there. */
public final class AppAuthBuildTypeConfig {
    public String issuer;
    @Json(name = "authorization_endpoint") public String authorizationEndpoint;
    @Json(name = "token_endpoint") public String tokenEndpoint;
    @Json(name = "jwks_uri") public String jwksUri;
    /**
     * The three lists keep the JSON array order and are null, not empty, when their key is
     * missing.
     */
    @Json(name = "response_types_supported") public List<String> responseTypesSupported;
    @Json(name = "subject_types_supported") public List<String> subjectTypesSupported;
    @Json(name = "id_token_signing_alg_values_supported") public List<String> idTokenSigningAlgValuesSupported;
    @Json(name = "client_id") public String clientId;
    @Json(name = "alternative_client_id") public String alternativeClientId;
}
