/*
 * Builds the network pieces: a cache in the app's cache directory, two interceptors, a client
 * object from provideOkHttpClient, and a RetrofitClientImpl whose base URL depends on the API key.
 * The caller passes each result on by hand, giving the cache and interceptors to
 * provideOkHttpClient and its result to createRetrofitClient.
 */
package com.garsatia.core.di.modules

import android.app.Application
import androidx.annotation.Keep
import com.garsatia.core.util.networkingInterceptors.HandshakeInterceptor
import com.garsatia.core.util.networkingInterceptors.HeaderInterceptor
import com.garsatia.core.util.retrofit.RetrofitClient
import com.garsatia.core.util.retrofit.RetrofitClientImpl
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import je0.r_2
import of0.z_2
import re0.c_2
import re0.u_2
import re0.v_2
import re0.x_2
import wh.d_2

class NetworkModule {
    @Keep
    companion object {
        /**
         * Built once with the companion object and shared by every NetworkModule instance. Each
         * createRetrofitClient call passes it into a new factory.
         */
        private val jsonConfig = r_2.a {
            d = true
            c = true
            e = true
            f = true
            h = true
            b = false
            a = true
        }
    }

    // 40 MB cache in the application's cache directory
    fun createCache(application: Application): c_2 = c_2(application.cacheDir, 41943040L)

    fun createHeaderInterceptor(): u_2 = HeaderInterceptor()
    fun createNetworkInterceptor(): u_2 = HandshakeInterceptor()

    /**
     * Interceptors are added first, then second, and a null one is skipped. The cache may also be
     * null. Both time settings are 10 seconds.
     */
    fun provideOkHttpClient(
        application: Application,
        cache: c_2?,
        firstInterceptor: u_2?,
        secondInterceptor: u_2?
    ): x_2 {
        val builder = x_2.a_2()
        firstInterceptor?.let {
            builder.a(it)
        }
        secondInterceptor?.let {
            builder.a(it)
        }
        builder.k = cache

        builder.c(10L, TimeUnit.SECONDS)
        builder.b(10L, TimeUnit.SECONDS)
        return x_2(builder)
    }

    fun createRetrofitClient(
        okHttpClient: x_2,
        apiKey: String
    ): RetrofitClient {
        val mediaType = v_2.a_2.a("application/json")

        val builder = z_2.b_2()

        val url = baseUrlFor(apiKey)
        builder.a(url)

        val contentTypeFactory = wh.b_2(mediaType, d_2.a_2(jsonConfig))

        // This is the only factory added to the builder's list here.
        builder.d.add(contentTypeFactory)

        builder.b = okHttpClient

        return RetrofitClientImpl(builder.b())
    }

    // builds the base URL from the company code carried in the API key
    fun baseUrlFor(apiKey: String): String {
        // Keys without this prefix fall through to the live URL at the end, as do keys whose
        // chosen segment is test, live or missing.
        if (apiKey.startsWith("publishable_key_")) {
            // 16 is the prefix length, so only the rest is split. publishable_key_shop_x9 gives
            // [shop, x9].
            val withoutPrefix = apiKey.substring(16)
            val splitterValues = withoutPrefix.split("_")

            // Picks the second-to-last segment. For [shop, x9] that is index 0, giving shop. For
            // one segment the index is -1, and getOrNull returns null.
            val lastValue: String? = splitterValues.getOrNull(splitterValues.size - 2)

            if (splitterValues.size >= 2 && lastValue != "test" && lastValue != "live" && lastValue != null) {
                lastValue.let {
                    val encodedUrl = URLEncoder.encode(it, "UTF-8")
                    return "https://$encodedUrl.sdk-api.example/v2/"
                }
            }
        }

        return "https://live.sdk-api.example/v2/"
    }
}
