package de.braberio.storage.entity.configuration;

import com.squareup.moshi.Json;

import java.util.Map;

/**
 * The sign-in configuration kept in the raw resource "appauth": the scopes, and per build type and
 * flavor the values that the sign-in service's discovery document holds (issuer, endpoints), the
 * client IDs and the redirect URI.
 */
public final class LocalAppAuthConfiguration {
    @Json(name = "build_types") public Map<String, AppAuthBuildTypeConfig> buildTypes;
    public Map<String, AppAuthFlavorConfig> flavors;
    public String scope;
    @Json(name = "alternative_scope") public String alternativeScope;
}
