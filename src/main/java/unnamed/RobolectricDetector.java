/*
 * Sets instance once at class load. It is a new TestEnvironment when the lowercased build
 * fingerprint equals "robolectric", and null otherwise.
 */
package unnamed;

import android.os.Build;

import java.util.Locale;

public abstract class RobolectricDetector {
    public static final TestEnvironment instance;

    static {
        String fingerprint = Build.FINGERPRINT;
        TestEnvironment environment = null;
        if (fingerprint != null) {
            // Locale.ROOT keeps the lowercasing independent of the device's locale.
            fingerprint = fingerprint.toLowerCase(Locale.ROOT);
            fingerprint.getClass();
            if (fingerprint.equals("robolectric")) {
                environment = new TestEnvironment();
            }
        }
        instance = environment;
    }
}
