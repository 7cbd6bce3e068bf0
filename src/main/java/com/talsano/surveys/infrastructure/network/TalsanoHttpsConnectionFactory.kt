/*
 * Opens a connection for a URI via URL.openConnection and hands it back as HTTPS.
 */
package com.talsano.surveys.infrastructure.network

import java.io.IOException
import java.net.URI

import javax.net.ssl.HttpsURLConnection

class TalsanoHttpsConnectionFactory : HttpsConnectionFactory {
    override fun createConnection(uri: URI): HttpsURLConnection {
        // A non-HTTPS connection ends in an IOException, not a ClassCastException.
        return uri.toURL().openConnection() as? HttpsURLConnection ?: throw IOException("Failed to create HTTPS connection to: $uri")
    }
}
