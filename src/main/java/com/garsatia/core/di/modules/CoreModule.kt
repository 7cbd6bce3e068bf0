/*
 * Supplies the library's core services through one provider method per service. Each provider
 * returns the instance set earlier through initModule, or else builds a default from the arguments
 * it is given. The override fields live in the companion object, so every CoreModule instance sees
 * the same values, and initModule must run before a provider is called for its override to apply.
 * The caller wires the graph by passing one provider's result into the next, for example
 * randomNumbersGenerator into sessionGenerator into payloadGenerator, or rootChecker into
 * securityManager. When no override is set, sharedPreferences builds an encrypted store from two
 * keysets that share one master key.
 */
package com.garsatia.core.di.modules

import af.a_2
import android.app.Application
import android.content.SharedPreferences
import android.os.Build
import androidx.annotation.Keep
import com.garsatia.core.location.LocationManager
import com.garsatia.core.location.LocationProvider
import com.garsatia.core.repository.EventTracker
import com.garsatia.core.repository.EventTrackerImpl
import com.garsatia.core.repository.FallbackGarsatiaRequest
import com.garsatia.core.repository.GarsatiaRequest
import com.garsatia.core.repository.RequestService
import com.garsatia.core.repository.db.AppDatabase
import com.garsatia.core.repository.remote.EndpointClient
import com.garsatia.core.repository.remote.RemoteEndpointClient
import com.garsatia.core.util.connectivity.ConnectivityChecker
import com.garsatia.core.util.connectivity.ConnectivityManager
import com.garsatia.core.util.coroutines.CoroutineContextProvider
import com.garsatia.core.util.coroutines.DefaultCoroutineContextProvider
import com.garsatia.core.util.deviceid.DeviceIdWrapper
import com.garsatia.core.util.deviceid.DeviceIdWrapperImpl
import com.garsatia.core.util.fingerprint.FingerprintGenerator
import com.garsatia.core.util.fingerprint.FingerprintProvider
import com.garsatia.core.util.payload.PayloadGenerator
import com.garsatia.core.util.payload.PayloadGeneratorImpl
import com.garsatia.core.util.permissions.PermissionManager
import com.garsatia.core.util.permissions.PermissionsProviderImpl
import com.garsatia.core.util.retrofit.RetrofitClient
import com.garsatia.core.util.rng.RandomNumberSource
import com.garsatia.core.util.rng.RandomNumbersGenerator
import com.garsatia.core.util.security.RootChecker
import com.garsatia.core.util.security.RootCheckerNative
import com.garsatia.core.util.security.RootCheckProvider
import com.garsatia.core.util.security.RootDetector
import com.garsatia.core.util.security.SecurityManager
import com.garsatia.core.util.security.SecurityManagerImpl
import com.garsatia.core.util.session.SessionGenerator
import com.garsatia.core.util.session.SessionSource
import d5.b_2
import ef.d_2
import ze.c_2

/**
 * Holds no state of its own. Each default is created with a constructor call on every invocation,
 * so two calls without an override yield two separate objects.
 */
class CoreModule {
    @Keep
    companion object {

        /**
         * When this is non-null, connectivityManager returns it and ignores its arguments. The
         * same pattern holds for each override field below.
         */
        private var connectivityOverride: ConnectivityChecker? = null

        private var coroutineContextOverride: CoroutineContextProvider? = null

        private var deviceIdWrapperOverride: DeviceIdWrapper? = null

        private var eventTrackerOverride: EventTracker? = null

        private var endpointServiceOverride: EndpointClient? = null

        /**
         * Read by fallbackRequester only. requester reads requestOverride instead, even though
         * both fields have the type RequestService.
         */
        private var fingerprintRequest: RequestService? = null

        private var fingerprintGeneratorOverride: FingerprintProvider? = null

        private var payloadGeneratorOverride: PayloadGenerator? = null

        private var randomNumbersOverride: RandomNumberSource? = null

        private var requestOverride: RequestService? = null

        private var rootCheckerOverride: RootCheckProvider? = null

        private var rootDetectorOverride: RootDetector? = null

        private var securityManagerOverride: SecurityManager? = null

        private var sessionGeneratorOverride: SessionSource? = null

        /**
         * Only initModule writes this field. sharedPreferences reads it but never stores what it
         * builds here.
         */
        private var sharedPreferences: SharedPreferences? = null

        /**
         * Replaces all fifteen overrides in one call. Some cannot be set without the others, and
         * none can be cleared back to null afterwards. There are two separate RequestService
         * slots: fingerprintRequest serves fallbackRequester and garsatiaRequest serves requester.
         */
        fun initModule(coroutineContextProvider: CoroutineContextProvider,
                       eventTracker: EventTracker,
                       preferences: SharedPreferences,
                       fingerprintGenerator: FingerprintProvider,
                       payloadGenerator: PayloadGenerator,
                       deviceIdWrapper: DeviceIdWrapper,
                       connectivityManager: ConnectivityChecker,
                       fingerprintRequest: RequestService,
                       rootCheckerNative: RootDetector,
                       rootChecker: RootCheckProvider,
                       sessionGenerator: SessionSource,
                       garsatiaRequest: RequestService,
                       endpointClient: EndpointClient,
                       securityManager: SecurityManager,
                       randomNumbersGenerator: RandomNumberSource) {
            coroutineContextOverride = coroutineContextProvider
            eventTrackerOverride = eventTracker
            sharedPreferences = preferences
            fingerprintGeneratorOverride = fingerprintGenerator
            payloadGeneratorOverride = payloadGenerator
            deviceIdWrapperOverride = deviceIdWrapper
            connectivityOverride = connectivityManager
            // The qualifier is needed because the parameter of the same name shadows the field
            // inside this function.
            this.fingerprintRequest = fingerprintRequest
            rootDetectorOverride = rootCheckerNative
            rootCheckerOverride = rootChecker
            sessionGeneratorOverride = sessionGenerator
            requestOverride = garsatiaRequest
            endpointServiceOverride = endpointClient
            securityManagerOverride = securityManager
            randomNumbersOverride = randomNumbersGenerator
        }
    }

    /**
     * Both arguments are used only by the default, yet callers must supply them even when an
     * override is set.
     */
    fun connectivityManager(
        application: Application,
        permissionsManager: PermissionManager
    ): ConnectivityChecker = if (connectivityOverride != null) {
        connectivityOverride!!
    } else {
        ConnectivityManager(application, permissionsManager)
    }

    fun coroutineContextProvider(): CoroutineContextProvider = if (coroutineContextOverride != null)
        coroutineContextOverride!!
    else DefaultCoroutineContextProvider()

    fun deviceIdWrapper(db: AppDatabase, eventTracker: EventTracker): DeviceIdWrapper =
        if (deviceIdWrapperOverride != null) {
            deviceIdWrapperOverride!!
        } else {
            DeviceIdWrapperImpl(db, eventTracker)
        }

    /**
     * There is no override slot for this, so it returns a new PermissionsProviderImpl even after
     * initModule has run.
     */
    fun permissionsManager(): PermissionManager {
        return PermissionsProviderImpl()
    }

    /**
     * All four arguments go unused when eventTrackerOverride is set. deviceId may be null and is
     * passed through unchanged, while apiKey must be non-null here.
     */
    fun provideEventTracker(
        apiKey: String,
        deviceId: String?,
        app: Application,
        garsatiaRequest: RequestService
    ): EventTracker {
        return if (eventTrackerOverride != null) {
            eventTrackerOverride!!
        } else {
            EventTrackerImpl(apiKey, deviceId, app, garsatiaRequest)
        }
    }

    fun endpointService(retrofitClient: RetrofitClient): EndpointClient = if (endpointServiceOverride != null) {
        endpointServiceOverride!!
    } else {
        RemoteEndpointClient(retrofitClient)
    }

    /**
     * Takes the same inputs as requester, including a nullable apiKey, but its default is
     * FallbackGarsatiaRequest.
     */
    fun fallbackRequester(
        app: Application,
        apiKey: String?,
        endpointService: EndpointClient
    ): RequestService = if (fingerprintRequest != null) {
        fingerprintRequest!!
    } else {
        FallbackGarsatiaRequest(app, apiKey, endpointService)
    }

    /**
     * All seven arguments are ignored when fingerprintGeneratorOverride is set. Otherwise they go
     * to FingerprintGenerator in the same order.
     */
    fun fingerprintGenerator(
        app: Application, eventTracker: EventTracker,
        securityManager: SecurityManager,
        deviceIdWrapper: DeviceIdWrapper,
        permissionsManager: PermissionManager,
        locationManager: LocationProvider,
        connectivityManager: ConnectivityChecker
    ): FingerprintProvider = if (fingerprintGeneratorOverride != null) {
        fingerprintGeneratorOverride!!
    } else {
        FingerprintGenerator(
            app, eventTracker,
            securityManager,
            deviceIdWrapper,
            permissionsManager,
            locationManager,
            connectivityManager
        )
    }

    /**
     * There is no override slot for this, and the default receives the application context rather
     * than the Application itself.
     */
    fun locationManager(app: Application): LocationProvider = LocationManager(app.applicationContext)

    fun payloadGenerator(sessionGenerator: SessionSource): PayloadGenerator = if (payloadGeneratorOverride != null) {
        payloadGeneratorOverride!!
    } else {
        PayloadGeneratorImpl(sessionGenerator)
    }

    fun randomNumbersGenerator(): RandomNumberSource = if (randomNumbersOverride != null) {
        randomNumbersOverride!!
    } else {
        RandomNumbersGenerator()
    }

    /**
     * Returns the garsatiaRequest value from initModule if one was given. Otherwise it builds
     * GarsatiaRequest from the same three inputs that fallbackRequester takes.
     */
    fun requester(app: Application, apiKey: String?, endpointService: EndpointClient): RequestService =
        if (requestOverride != null) {
            requestOverride!!
        } else {
            GarsatiaRequest(app, apiKey, endpointService)
        }

    fun rootDetector(): RootDetector = if (rootDetectorOverride != null)
        rootDetectorOverride!!
    else RootCheckerNative()

    /**
     * The default receives the rootCheckerNative argument as given, and this method does not call
     * rootDetector itself.
     */
    fun rootChecker(appProvider: Application, rootCheckerNative: wo.a_2): RootCheckProvider =
        if (rootCheckerOverride != null) {
            rootCheckerOverride!!
        } else {
            RootChecker(appProvider, rootCheckerNative)
        }

    fun securityManager(rootChecker: RootCheckProvider, preferences: SharedPreferences): SecurityManager =
        if (securityManagerOverride != null) {
            securityManagerOverride!!
        } else {
            SecurityManagerImpl(rootChecker, preferences)
        }

    fun sessionGenerator(randomNumbersGenerator: RandomNumberSource): SessionSource = if (sessionGeneratorOverride != null) {
        sessionGeneratorOverride!!
    } else {
        SessionGenerator(randomNumbersGenerator)
    }

    /**
     * Returns the initModule value if one exists. Otherwise the result lives only in the local
     * variable, so every call without an override runs the whole build below.
     */
    fun sharedPreferences(context: Application): SharedPreferences {
        var preferences = sharedPreferences
        if (preferences == null) {

            // master key with the AES256_GCM scheme
            val masterKeyBuilder = b_2.a_2(context)
            val keyScheme = b_2.b_3.AES256_GCM
            val sdkInt = Build.VERSION.SDK_INT
            // On API 23 and above, a non-null b on the builder makes this throw before the scheme
            // is assigned.
            if (sdkInt >= 23 && masterKeyBuilder.b != null) {
                throw IllegalArgumentException("KeyScheme set after setting a KeyGenParamSpec")
            }
            masterKeyBuilder.c = keyScheme
            // There are two construction paths: API 23 and above goes through the nested builder,
            // while older versions construct directly with null. In both cases only the resulting
            // a is kept, and it is embedded in both keyset URIs.
            val masterKeyAlias =
                (if (sdkInt >= 23) b_2.a_2.a_3.a(masterKeyBuilder) else b_2(masterKeyBuilder.a, null)).a

            d_2.a()
            a_2.a()

            // Fetched once and checked for null below, then shared by both keyset builders.
            val applicationContext = context.applicationContext

            // keyset used to encrypt the preference keys
            val keyKeysetBuilder = gf.a_2.a_3()
            // AES256_SIV is deterministic, so the same preference name always encrypts to the same
            // stored name and lookups can find it again.
            keyKeysetBuilder.f = dc.a_2.A("AES256_SIV")
            if (applicationContext == null) {
                throw IllegalArgumentException("need an Android context")
            }
            keyKeysetBuilder.a = applicationContext
            keyKeysetBuilder.b = "__androidx_security_crypto_encrypted_prefs_key_keyset__"
            // Both keysets share this name with the preferences file opened below and differ only
            // by the b names.
            keyKeysetBuilder.c = "my_secret_shared_pref_data"
            // The key and value keysets both point at the same master key alias.
            val keyKeysetUri = "android-keystore://$masterKeyAlias"
            if (!keyKeysetUri.startsWith("android-keystore://")) {
                throw IllegalArgumentException("key URI must start with android-keystore://")
            }
            keyKeysetBuilder.d = keyKeysetUri
            val keyKeysetManager = keyKeysetBuilder.a()
            val keyKeysetHandle = synchronized(keyKeysetManager) {
                keyKeysetManager.b.c()
            }

            // keyset used to encrypt the preference values
            val valueKeysetBuilder = gf.a_2.a_3()
            // AES256_GCM is used for values, where equal plaintexts need not produce equal stored
            // text.
            valueKeysetBuilder.f = dc.a_2.A("AES256_GCM")
            valueKeysetBuilder.a = applicationContext
            valueKeysetBuilder.b = "__androidx_security_crypto_encrypted_prefs_value_keyset__"
            valueKeysetBuilder.c = "my_secret_shared_pref_data"
            val valueKeysetUri = "android-keystore://$masterKeyAlias"
            if (!valueKeysetUri.startsWith("android-keystore://")) {
                throw IllegalArgumentException("key URI must start with android-keystore://")
            }
            valueKeysetBuilder.d = valueKeysetUri
            val valueKeysetHandle = valueKeysetBuilder.a().a()

            val keyEncryption = keyKeysetHandle.b(c_2::class.java)
            val valueEncryption = valueKeysetHandle.b(ze.a_2::class.java)

            // Mode 0 opens the file as private to the app. The value primitive is passed before
            // the key primitive, the reverse of the order in which they were built.
            preferences = d5.a_2(
                applicationContext.getSharedPreferences("my_secret_shared_pref_data", 0),
                valueEncryption,
                keyEncryption
            )
        }
        // This is never null here: it is either the initModule value or the store just built.
        return preferences
    }
}
