/*
 * Holds the sign-in's collaborators and state across configuration changes. The constructor wires
 * one Moshi instance and one preferences file, "appauth", into the repository, the state store,
 * the state source and the serializer. The screen sets authState and serviceConfig;
 * createTokenRequest then builds the code exchange, and when the exchange answers, onTokenResponse
 * updates the state, writes it to preferences and posts whether sign-in succeeded.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.squareup.moshi.Moshi;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.TokenRequest;
import net.openid.appauth.TokenResponse;

import java.util.Locale;

import events.SingleEvent;

/**
 * The sign-in's state: the AppAuth state kept in preferences, the request for the browser and
 * the outcome of the token exchange.
 */
public final class LoginViewModel extends AndroidViewModel {
    public final MutableLiveData<SingleEvent<AuthRequestAction>> requestEvents = new MutableLiveData<>();
    /**
     * This is a second name for the same LiveData object, so a value posted through either is seen
     * by observers of both.
     */
    public final MutableLiveData<SingleEvent<AuthRequestAction>> requestState = requestEvents;
    /** True once tokens are stored, false when the exchange failed. */
    public final MutableLiveData<SingleEvent<Boolean>> responseState = new MutableLiveData<>();

    public final AppAuthRepository appAuthRepository;
    public final AuthStateStore authStateStore;
    public final AuthStateSource authStateSource;
    public final BrandProvider brandProvider = new BrandProvider();
    public final LocaleProvider localeProvider = new LocaleProvider();
    public final SerializerHolder serializerHolder;
    public final ClientSelector clientSelector = new ClientSelector();

    /**
     * Set from outside; it must be non-null before onTokenResponse, which dereferences it without
     * a check.
     */
    public AuthState authState;
    public AuthorizationServiceConfiguration serviceConfig;

    public LoginViewModel(Application application) {
        super(application);
        // One Moshi instance serves both the raw-resource reader and the serializer.
        Moshi moshi = new Moshi.Builder().build();
        SharedPreferences preferences = application.getSharedPreferences("appauth", Context.MODE_PRIVATE);
        appAuthRepository = new AppAuthRepository(application, moshi);
        authStateStore = new AuthStateStore(preferences);
        // The store's writes and this StoredString's reads use the same key, AuthStateStore.KEY,
        // in the same file, so what save writes is what the source reads.
        authStateSource = new AuthStateSource(new AuthPreferences(new StoredString(preferences, AuthStateStore.KEY)));
        serializerHolder = new SerializerHolder(new Serializer(moshi));
    }

    /** The code exchange for the authorization response in the state, or null when there is none. */
    public TokenRequest createTokenRequest() {
        if (authState == null) {
            return null;
        }
        AuthorizationResponse response = authState.getLastAuthorizationResponse();
        // Returns null when no authorization response has been recorded yet; otherwise AppAuth
        // builds the exchange from that response.
        return response == null ? null : response.createTokenExchangeRequest();
    }

    /** Stores the token response (or the failure) in the state and reports the outcome. */
    public void onTokenResponse(TokenResponse response, AuthorizationException exception) {
        // The state is updated first, so the saved JSON and the reported flag both include this
        // answer; a failed exchange is saved as well.
        authState.update(response, exception);
        authStateStore.save(authState.jsonSerializeString());
        // LiveData.setValue has to run on the main thread; the flag is AuthState.isAuthorized()
        // after the update.
        responseState.setValue(new SingleEvent<>(authState.isAuthorized()));
    }

    public static final class AuthStateSource {
        public final AuthPreferences preferences;

        AuthStateSource(AuthPreferences preferences) {
            this.preferences = preferences;
        }
    }

    public static final class AuthPreferences {
        public final StoredString authState;

        AuthPreferences(StoredString authState) {
            this.authState = authState;
        }
    }

    /** The brand that the sign-in page shows. */
    public static final class BrandProvider {
        public Brand getBrand() {
            // Always returns the enum's single constant.
            return Brand.GREYHOUND;
        }
    }

    public enum Brand {
        GREYHOUND("greyhound");

        private final String value;

        Brand(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /** The app's language settings. */
    public static final class LocaleProvider {
        public final Settings settings = new Settings();

        public static final class Settings {
            public Locale getLocale() {
                // Read at each call, so it gives the device default at that moment rather than at
                // construction.
                return Locale.getDefault();
            }
        }
    }
}
