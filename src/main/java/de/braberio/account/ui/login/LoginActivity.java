/*
 * Runs an OpenID Connect sign-in through AppAuth, with two paths chosen by the launching intent.
 * Without an authorization result extra, it merges a bundled JSON configuration into a service
 * configuration and builds an authorization request with state, nonce, PKCE and extra parameters.
 * It then saves a fresh AuthState and posts the request on the view model. When relaunched with a
 * result extra, it restores the saved AuthState, applies the response or error, saves it again
 * and, if the view model yields a token request, exchanges the code for tokens. The view model and
 * the AuthorizationService are shared by both paths; the service lives from onCreate to onDestroy.
 */
package de.braberio.account.ui.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.bravatro.mobile.consumer.R;

import de.braberio.storage.entity.configuration.AppAuthBuildTypeConfig;
import de.braberio.storage.entity.configuration.AppAuthFlavorConfig;
import de.braberio.storage.entity.configuration.LocalAppAuthConfiguration;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import net.openid.appauth.AppAuthConfiguration;
import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.AuthorizationServiceDiscovery;
import net.openid.appauth.CodeVerifierUtil;
import net.openid.appauth.Preconditions;
import net.openid.appauth.TokenRequest;
import net.openid.appauth.internal.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionWrapper;
import unnamed.AppAuthConfig;
import unnamed.AppAuthRepository;
import unnamed.AuthRequestAction;
import unnamed.AuthStateStore;
import base.BaseActivity;
import unnamed.ClientCredentials;
import unnamed.ClientSelector;
import unnamed.ContentCallback;
import unnamed.ErrorLayout;
import events.SingleEvent;
import unnamed.LoginStateHolder;
import unnamed.LoginViewModel;
import unnamed.RecomposeBlock;
import unnamed.ResultListener;
import unnamed.Serializer;
import unnamed.SerializerHolder;
import unnamed.StateObserver;
import unnamed.StoredString;

public final class LoginActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Set in onCreate once the provider returns the instance; read through getLoginViewModel,
     * which throws before then.
     */
    public LoginViewModel loginViewModel;
    /**
     * Built at the start of onCreate, used for the token exchange and disposed in onDestroy; both
     * throw if it was never assigned.
     */
    public AuthorizationService authService;
    public LoginStateHolder loginStateHolder;

    /**
     * Returns the field if set; otherwise throws UninitializedPropertyAccessException naming
     * "viewModel", as a Kotlin lateinit property does.
     */
    public final LoginViewModel getLoginViewModel() {
        LoginViewModel loginViewModel = this.loginViewModel;
        if (loginViewModel != null) {
            return loginViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        try {
            super.onCreate(bundle);
            Context applicationContext = getApplicationContext();
            // The sign-in service is at the backend's address (the setting "bravatro.api.url"),
            // which may be a plain http one; AppAuth's own connection builder takes https only.
            this.authService = new AuthorizationService(applicationContext, new AppAuthConfiguration.Builder()
                    .setConnectionBuilder(uri -> (HttpURLConnection) new URL(uri.toString()).openConnection())
                    .build());
            ViewModelProvider.Factory viewModelFactory = getDefaultViewModelProviderFactory();
            ViewModelStore viewModelStore = getViewModelStore();
            CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
            // A null store fails here with NullPointerException before the provider is built.
            viewModelStore.getClass();
            ViewModelProvider viewModelProvider =
                    new ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras);
            KClass viewModelClass = Reflection.getOrCreateKotlinClass(LoginViewModel.class);
            String qualifiedName = viewModelClass.getQualifiedName();
            // Local and anonymous classes have no qualified name and so cannot form the provider
            // key below.
            if (qualifiedName == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            // The key is the default-key prefix plus the class name, the same form
            // ViewModelProvider.get(Class) uses, so the instance kept in the ViewModelStore is
            // reused rather than recreated.
            LoginViewModel viewModel = (LoginViewModel) viewModelProvider.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), LoginViewModel.class);
            MutableLiveData requestState = viewModel.requestState;
            // Observing with this activity as lifecycle owner delivers updates only while it is at
            // least started and removes the observers when it is destroyed.
            requestState.observe(this, new StateObserver(this, 0));
            viewModel.responseState.observe(this, new StateObserver(this, 1));
            this.loginViewModel = viewModel;
            ContentCallback contentCallback = new ContentCallback(this, 0);
            ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(567484332, true, contentCallback));
            // A result extra selects the result path; any other launch takes the start-or-cancel
            // path below.
            if (getIntent() != null && getIntent().hasExtra("net.openid.appauth.AuthorizationResponse")) {
                Intent intent = getIntent();
                intent.getClass();
                AuthorizationResponse response;
                if (!intent.hasExtra("net.openid.appauth.AuthorizationResponse")) {
                    response = null;
                } else {
                    try {
                        String stringExtra = intent.getStringExtra("net.openid.appauth.AuthorizationResponse");
                        // A malformed JSON extra becomes IllegalArgumentException, which escapes
                        // onCreate through the outer catch.
                        response = AuthorizationResponse.jsonDeserialize(new JSONObject(stringExtra));
                    } catch (JSONException e) {
                        throw new IllegalArgumentException("Intent contains malformed auth response", e);
                    }
                }
                AuthorizationException exception;
                if (!intent.hasExtra("net.openid.appauth.AuthorizationException")) {
                    exception = null;
                } else {
                    try {
                        String stringExtra = intent.getStringExtra("net.openid.appauth.AuthorizationException");
                        // An empty extra throws IllegalArgumentException here before any JSON
                        // parsing.
                        Preconditions.checkNotEmpty(stringExtra, "jsonStr cannot be null or empty");
                        exception = AuthorizationException.fromJson(new JSONObject(stringExtra));
                    } catch (JSONException e) {
                        throw new IllegalArgumentException("Intent contains malformed exception data", e);
                    }
                }
                LoginViewModel loginViewModel1 = getLoginViewModel();
                StoredString storedValue = loginViewModel1.authStateSource.preferences.authState;
                String storedAuthState;
                // When no auth state was saved, nothing is restored and the result is not applied,
                // though a token request is still asked for below.
                if (storedValue.isSet()) {
                    storedAuthState = storedValue.get();
                } else {
                    storedAuthState = null;
                }
                if (storedAuthState != null) {
                    // Apply the authorization result to the restored auth state and persist it again.
                    AuthState restoredState = AuthState.jsonDeserialize(storedAuthState);
                    loginViewModel1.authState = restoredState;
                    // Exactly one of response and exception must be present; both or neither
                    // throws here. Only exceptions of type 1 are recorded; a successful response
                    // clears the previous config, tokens, refresh token and error, and keeps the
                    // request's scope when the response omits one.
                    restoredState.update(response, exception);
                    AuthStateStore authStateStore = loginViewModel1.authStateStore;
                    AuthState authState = loginViewModel1.authState;
                    if (authState == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("authState");
                        throw null;
                    }
                    // The whole updated state, result included, is serialized and replaces the
                    // saved copy.
                    String serializedState = authState.jsonSerializeString();
                    authStateStore.save(serializedState);
                }
                // When the view model yields no token request, no exchange is made and the
                // activity simply stays open.
                TokenRequest session = getLoginViewModel().createTokenRequest();
                if (session != null) {
                    AuthorizationService authService = this.authService;
                    if (authService == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("authService");
                        throw null;
                    }
                    // The token response or error arrives later, on the listener built with this
                    // activity.
                    authService.performTokenRequest(session, new ResultListener(21, this));
                }
            } else {
                // Only an extra "cancelled" that is present and true finishes the activity; a
                // missing extra or false starts a new sign-in.
                if (!getIntent().hasExtra("cancelled") || !getIntent().getBooleanExtra("cancelled", false)) {
                    LoginViewModel loginViewModel2 = getLoginViewModel();
                    AppAuthRepository appAuthRepository = loginViewModel2.appAuthRepository;
                    LocalAppAuthConfiguration configuration = (LocalAppAuthConfiguration) appAuthRepository.configSource
                            .resources.read(R.raw.appauth, LocalAppAuthConfiguration.class);
                    AppAuthConfig appAuthConfig;
                    if (configuration == null) {
                        appAuthConfig = null;
                    } else {
                        Map buildTypes = configuration.buildTypes;
                        // Only the "release" build type is looked up; its absence throws
                        // IllegalStateException rather than falling back.
                        AppAuthBuildTypeConfig buildTypeConfig = (AppAuthBuildTypeConfig) buildTypes.get("release");
                        if (buildTypeConfig == null) {
                            throw new IllegalStateException("No configuration for build type: release");
                        }
                        // Likewise, a missing "greyhound" flavor entry throws instead of
                        // defaulting.
                        AppAuthFlavorConfig flavorConfig = (AppAuthFlavorConfig) configuration.flavors.get("greyhound");
                        if (flavorConfig == null) {
                            throw new IllegalStateException("No configuration for flavor: greyhound");
                        }
                        appAuthConfig = new AppAuthConfig(configuration, buildTypeConfig, flavorConfig);
                    }
                    if (appAuthConfig != null) {
                        AppAuthFlavorConfig flavorConfig = appAuthConfig.flavor;
                        AppAuthBuildTypeConfig buildTypeConfig = appAuthConfig.buildType;
                        LocalAppAuthConfiguration baseConfig = appAuthConfig.configuration;
                        String brand = loginViewModel2.brandProvider.getBrand().getValue();
                        Map<String, String> params = new HashMap<>();
                        String languageTag = loginViewModel2.localeProvider.settings.getLocale().toLanguageTag();
                        // Some languages need the region-specific locale expected by the login page.
                        String locale;
                        // The switch matches only bare language tags, so "nb" becomes "no", while
                        // a tag with a region such as "et-EE" takes the default branch and becomes
                        // "et-ee".
                        switch (languageTag) {
                            case "et":
                                locale = "et-ee";
                                break;
                            case "lt":
                                locale = "lt-lt";
                                break;
                            case "lv":
                                locale = "lv-lv";
                                break;
                            case "nb":
                                locale = "no";
                                break;
                            case "sr":
                                locale = "sr-latn-rs";
                                break;
                            default:
                                locale = languageTag.toLowerCase(Locale.ROOT);
                                break;
                        }
                        params.put("locale", locale);
                        params.put("platform", "android");
                        params.put("identity_provider", "flix");
                        params.put("brand", brand);
                        // These four parameters are copied into a new map when the request is
                        // built, so later changes to this map do not reach the request.
                        Map<String, String> additionalParams = params;
                        SerializerHolder serializerHolder = loginViewModel2.serializerHolder;
                        Serializer serializer = (Serializer) serializerHolder.serializer;
                        // Each part is serialized by the app's serializer and reparsed as
                        // JSONObject; a parse failure throws the checked JSONException, which
                        // escapes through rethrow.
                        JSONObject configJson = new JSONObject(serializer.toJson(LocalAppAuthConfiguration.class, baseConfig));
                        JSONObject buildTypeJson = new JSONObject(serializer.toJson(AppAuthBuildTypeConfig.class, buildTypeConfig));
                        JSONObject flavorJson = new JSONObject(serializer.toJson(AppAuthFlavorConfig.class, flavorConfig));
                        // Build-type and flavor values override the shared configuration.
                        Iterator<String> buildTypeKeys = buildTypeJson.keys();
                        while (buildTypeKeys.hasNext()) {
                            String key = buildTypeKeys.next();
                            configJson.put(key, buildTypeJson.get(key));
                        }
                        Iterator<String> flavorKeys = flavorJson.keys();
                        while (flavorKeys.hasNext()) {
                            String key = flavorKeys.next();
                            configJson.put(key, flavorJson.get(key));
                        }
                        // The nested overlay maps are dropped so only flat merged fields reach the
                        // discovery document.
                        configJson.remove("build_types");
                        configJson.remove("flavors");
                        // AppAuth's discovery constructor rejects JSON that lacks the fields it
                        // requires, so an incomplete merge fails here.
                        AuthorizationServiceDiscovery serviceJson = new AuthorizationServiceDiscovery(configJson);
                        // The configuration is stored on the view model as well as in the new
                        // AuthState; the null check below reads it back from there.
                        AuthorizationServiceConfiguration newServiceConfig = loginViewModel2.serviceConfig = new AuthorizationServiceConfiguration(serviceJson);
                        AuthState newAuthState = new AuthState(newServiceConfig);
                        loginViewModel2.authState = newAuthState;
                        ClientSelector clientSelector = loginViewModel2.clientSelector;
                        ClientCredentials credentials;
                        // The flag selects both values together: the alternative client ID with
                        // the alternative scope, or the regular pair.
                        if (clientSelector.flag.isEnabled()) {
                            credentials = new ClientCredentials(buildTypeConfig.alternativeClientId, baseConfig.alternativeScope);
                        } else {
                            credentials = new ClientCredentials(buildTypeConfig.clientId, baseConfig.scope);
                        }
                        AuthorizationServiceConfiguration serviceConfig = loginViewModel2.serviceConfig;
                        if (serviceConfig == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("serviceConfig");
                            throw null;
                        }
                        Uri redirectUri = Uri.parse(flavorConfig.redirectUri);
                        String clientId = credentials.clientId;
                        // An empty client ID throws IllegalArgumentException before any random
                        // values are drawn.
                        Preconditions.checkNotEmpty(clientId, "client ID cannot be null or empty");
                        Preconditions.checkNotEmpty("code", "expected response type cannot be null or empty");
                        Preconditions.checkNotNull(redirectUri, "redirect URI cannot be null or empty");
                        // The state is 16 random bytes, Base64-encoded; AppAuth returns it with
                        // the redirect so the response can be matched to this request.
                        SecureRandom stateRandom = new SecureRandom();
                        byte[] stateBytes = new byte[16];
                        stateRandom.nextBytes(stateBytes);
                        String state = Base64.encodeToString(stateBytes, 11);
                        if (state != null) {
                            Preconditions.checkNotEmpty(state, "state cannot be empty if defined");
                        }
                        SecureRandom defaultNonceRandom = new SecureRandom();
                        byte[] defaultNonceBytes = new byte[16];
                        defaultNonceRandom.nextBytes(defaultNonceBytes);
                        String defaultNonce = Base64.encodeToString(defaultNonceBytes, 11);
                        if (defaultNonce != null) {
                            Preconditions.checkNotEmpty(defaultNonce, "nonce cannot be empty if defined");
                        }
                        // The PKCE verifier is 64 random bytes, Base64-encoded; only its hash or
                        // itself is sent now, and the verifier goes with the code exchange.
                        SecureRandom verifierRandom = new SecureRandom();
                        byte[] verifierBytes = new byte[64];
                        verifierRandom.nextBytes(verifierBytes);
                        String codeVerifier = Base64.encodeToString(verifierBytes, 11);
                        String codeChallenge;
                        String codeChallengeMethod;
                        if (codeVerifier != null) {
                            // AppAuth's check throws IllegalArgumentException if the verifier's
                            // length or characters fall outside what it allows.
                            CodeVerifierUtil.checkCodeVerifier(codeVerifier);
                            try {
                                // The challenge is the SHA-256 digest of the verifier's ISO-8859-1
                                // bytes, Base64-encoded with the same flags as the verifier.
                                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                                digest.update(codeVerifier.getBytes("ISO_8859_1"));
                                codeChallenge = Base64.encodeToString(digest.digest(), 11);
                            } catch (NoSuchAlgorithmException e) {
                                Object[] args = {e};
                                Logger.getInstance().log(5, null, "SHA-256 is not supported on this device! Using plain challenge", args);
                                // Without SHA-256 the challenge equals the verifier itself, which
                                // is what the plain method expects.
                                codeChallenge = codeVerifier;
                            } catch (UnsupportedEncodingException e) {
                                Object[] args = {e};
                                Logger.getInstance().log(6, null, "ISO-8859-1 encoding not supported on this device!", args);
                                throw new IllegalStateException("ISO-8859-1 encoding not supported", e);
                            }
                            // The method is found by a second SHA-256 lookup, so it agrees with
                            // how the challenge was made: "S256" when hashing worked, "plain"
                            // otherwise.
                            codeChallengeMethod = "plain";
                            try {
                                MessageDigest.getInstance("SHA-256");
                                codeChallengeMethod = "S256";
                            } catch (NoSuchAlgorithmException e) {
                                // SHA-256 is unavailable, so the plain method stays.
                            }
                        } else {
                            codeVerifier = null;
                            codeChallenge = null;
                            codeChallengeMethod = null;
                        }
                        String scopeValue = credentials.scope;
                        String scopes;
                        // An empty or null scope sends no scope; otherwise runs of spaces
                        // collapse, so "openid  profile   email" becomes "openid profile email".
                        if (TextUtils.isEmpty(scopeValue)) {
                            scopes = null;
                        } else {
                            String[] scopeParts = scopeValue.split(" +");
                            scopes = TextUtils.join(" ", Arrays.asList(scopeParts == null ? new String[0] : scopeParts));
                        }
                        // This 32-byte value is the nonce put in the request, and AppAuth keeps it
                        // for matching the ID token.
                        byte[] nonceBytes = new byte[32];
                        new SecureRandom().nextBytes(nonceBytes);
                        String nonce = Base64.encodeToString(nonceBytes, 11);
                        Preconditions.checkNotEmpty(nonce, "nonce cannot be empty if defined");
                        // The request carries client ID, response type "code", redirect URI,
                        // scope, state, nonce, PKCE values and the four extra parameters.
                        AuthorizationRequest authorizationRequest = new AuthorizationRequest.Builder(serviceConfig, clientId, "code",
                                redirectUri).setScope(scopes).setState(state).setNonce(nonce)
                                .setCodeVerifier(codeVerifier, codeChallenge, codeChallengeMethod)
                                .setAdditionalParameters(new HashMap<>(additionalParams)).build();
                        // The new state is saved before the request goes out, so the result path
                        // can restore it when the activity is relaunched with the response.
                        AuthStateStore authStateStore = loginViewModel2.authStateStore;
                        AuthState authState = loginViewModel2.authState;
                        if (authState == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("authState");
                            throw null;
                        }
                        String serializedState = authState.jsonSerializeString();
                        authStateStore.save(serializedState);
                        MutableLiveData requestEvents = loginViewModel2.requestEvents;
                        AuthRequestAction requestAction = new AuthRequestAction(authorizationRequest);
                        // setValue delivers on the main thread, where onCreate runs, so observers
                        // see the request right away.
                        requestEvents.setValue(new SingleEvent(requestAction));
                    }
                    // Returning here keeps the activity open even when no configuration could be
                    // read.
                    return;
                }
                finish();
            }
        } catch (Throwable th) {
            // Checked exceptions such as JSONException cannot be declared by onCreate, so
            // everything is rethrown unchanged instead of being wrapped.
            throw rethrow(th);
        }
    }

    @Override
    public final void onDestroy() {
        // The superclass runs its teardown first; a missing service then throws, for example when
        // onCreate failed before building it.
        super.onDestroy();
        AuthorizationService authService = this.authService;
        if (authService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("authService");
            throw null;
        }
        // Teardown runs once (later calls do nothing): the Custom Tabs service is unbound and its
        // client cleared.
        authService.dispose();
    }

    /**
     * Draws the no-connection error screen whose retry action runs toNavigation, following
     * Compose's restartable-function protocol.
     */
    public final void NoConnectionContent(final Function0 toNavigation, Composer $composer, final int $changed) {
        $composer.startRestartGroup(-1041367835);
        // Bit value 4 marks the lambda as changed and 2 as unchanged; the caller's bits are ORed
        // in, so with $changed 0 and the same lambda the result is 2.
        int changed = (($composer.changed(toNavigation)) ? 4 : 2) | $changed;
        // The body is skipped only when the lambda is unchanged (low bits equal 2) and the
        // composer allows skipping; otherwise the view is emitted.
        if ((changed & 3) != 2 || !$composer.getSkipping()) {
            int errorImage = R.drawable.img_no_connection;
            int retryText = R.string.error_message_retry_button_text;
            // With changed equal to 4, masking with 14 gives 4, so a new lambda rebuilds the
            // remembered retry wrapper; otherwise the stored one is reused.
            boolean invalid$iv = (changed & 14) == 4;
            Object rememberedValue = $composer.rememberedValue();
            // The wrapper is also created on first composition, when nothing is remembered yet.
            if (invalid$iv || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ActionWrapper(10, toNavigation);
                $composer.updateRememberedValue(rememberedValue);
            }
            // Image and retry text are resource IDs; the remembered wrapper is the retry callback.
            ErrorLayout.showErrorView(errorImage, retryText, null, (Function0) rememberedValue, $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = $composer.endRestartGroup();
        // A scope exists only if this group read state; it reruns this function with the same
        // lambda and the caller's bits.
        if (recomposeScope != null) {
            recomposeScope.updateScope(new RecomposeBlock($changed, 16, this, toNavigation));
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast does no check and any Throwable is thrown as is;
        // the RuntimeException return type lets callers write throw before the call.
        throw (T) thrown;
    }
}
