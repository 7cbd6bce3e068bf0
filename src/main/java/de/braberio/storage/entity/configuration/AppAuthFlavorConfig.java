package de.braberio.storage.entity.configuration;

import com.squareup.moshi.Json;

/** The sign-in settings of one app flavor. */
public final class AppAuthFlavorConfig {
    @Json(name = "redirect_uri") public String redirectUri;
}
