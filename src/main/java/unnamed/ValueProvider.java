/*
 * A zero-argument provider whose kind selects one of thirty value sources. The sources are a
 * random number, a random UUID string, two shared default objects, a new solid brush, or the
 * result of a static call on one of several imported classes.
 */
package unnamed;

import com.braze.models.Banner;
import com.braze.storage.BannersDataStoreProvider$Companion;
import com.braze.ui.banners.jsinterface.BannerJavascriptInterface;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;
import com.talsano.surveys.infrastructure.network.contacts.BackendTargetingRequestBody;
import com.talsano.surveys.infrastructure.network.contacts.BackendTargetingResult;

import java.util.UUID;

public final class ValueProvider implements Placement {
    public final int kind;

    public ValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // kind is fixed at construction, so each instance always draws from the same source.
        switch (this.kind) {
            case 0:
                // If nextInt returns 0 up to the bound minus one, the result spans 65536 to
                // 2147483647, the int maximum, so the addition never overflows.
                return RandomSource.DEFAULT.nextInt(2147418112) + 65536;
            case 1:
                // Each call returns a new random version-4 UUID as a string.
                return UUID.randomUUID().toString();
            case 2:
                // Cases 2 and 3 return a shared fixed object rather than building a new one.
                LocalValue localCompositionOf = Locals.DEFAULT;
                return PrimaryDefaults.INSTANCE;
            case 3:
                LocalValue localCompositionOf2 = Locals.DEFAULT;
                return SecondaryDefaults.VALUE;
            case 4:
                // Each call builds a new brush from a fixed ARGB colour.
                return new SolidBrush(ColorUtils.fromArgb(1308617531));
            case 5:
                // Cases 5 to 28 delegate to static methods of the imported classes, and their
                // results are returned unchanged.
                return BackendTargetingRequestBody.a();
            case 6:
                return BackendTargetingRequestBody.b();
            case 7:
                return BackendTargetingResult.b();
            case 8:
                return BackendTargetingResult.a();
            case 9:
                return BackgroundInAppMessagePreparer.i();
            case 10:
                return BackgroundInAppMessagePreparer.o();
            case 11:
                return BackgroundInAppMessagePreparer.e();
            case 12:
                return BackgroundInAppMessagePreparer.n();
            case 13:
                return BackgroundInAppMessagePreparer.q();
            case 14:
                return BackgroundInAppMessagePreparer.c();
            case 15:
                return BackgroundInAppMessagePreparer.m();
            case 16:
                return BackgroundInAppMessagePreparer.s();
            case 17:
                return BackgroundInAppMessagePreparer.a();
            case 18:
                return BackgroundInAppMessagePreparer.k();
            case 19:
                return BackgroundInAppMessagePreparer.r();
            case 20:
                return BackgroundInAppMessagePreparer.g();
            case 21:
                return BackgroundInAppMessagePreparer.h();
            case 22:
                return Banner.b();
            case 23:
                return BannerJavascriptInterface.i();
            case 24:
                return BannerJavascriptInterface.e();
            case 25:
                return BannerJavascriptInterface.d();
            case 26:
                return BannersDataStoreProvider$Companion.h();
            case 27:
                return BannersDataStoreProvider$Companion.c();
            case 28:
                return BannersDataStoreProvider$Companion.g();
            // Any kind outside 0 to 28, including negative values, falls through to this last
            // source.
            default:
                return BannersDataStoreProvider$Companion.f();
        }
    }
}
