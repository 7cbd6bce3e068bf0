package unnamed;

import android.content.Context;

import com.bravatro.mobile.consumer.utility.Constants;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Where the sign-in configuration comes from: a JSON raw resource of the app. */
public final class AppAuthRepository {
    public final ConfigSource configSource;

    public AppAuthRepository(Context context, Moshi moshi) {
        this.configSource = new ConfigSource(new RawJsonResources(context, moshi));
    }

    public static final class ConfigSource {
        public final RawJsonResources resources;

        ConfigSource(RawJsonResources resources) {
            this.resources = resources;
        }
    }

    /**
     * Reads a raw resource's JSON into a class. The resources name the backend by its default
     * address; the setting "bravatro.api.url", where set, stands in its place, as for the app's
     * other services.
     */
    public static final class RawJsonResources {
        private final Context context;
        private final Moshi moshi;

        RawJsonResources(Context context, Moshi moshi) {
            this.context = context;
            this.moshi = moshi;
        }

        public <T> T read(int rawId, Class<T> type) throws IOException {
            String json;
            try (InputStream in = context.getResources().openRawResource(rawId)) {
                json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            String url = System.getProperty("bravatro.api.url");
            if (url != null) {
                json = json.replace(Constants.BASE_URL, url.endsWith("/") ? url.substring(0, url.length() - 1) : url);
            }
            return moshi.adapter(type).fromJson(json);
        }
    }
}
