/*
 * Zero-argument factory whose index picks one default value. The values are shared singleton
 * placeholders, results of static factory calls, a list of third-party library descriptions with
 * their licences, defaults for composition locals, or a date formatter. Indices 11 and 15 throw
 * instead of returning, and any index above 28 falls through to the formatter.
 */
package unnamed;

import com.braze.models.inappmessage.MessageButton;
import com.braze.support.JsonUtils;
import com.talsano.surveys.entities.survey.surveyLogic.display.MatrixDisplayLogic;
import com.talsano.surveys.entities.survey.surveyLogic.display.MatrixDisplayLogicGroup;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DefaultValueProvider implements Placement {

    public final int index;

    public DefaultValueProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Indices 0 and 1 return shared singleton instances, never new objects.
                return EmptyState.instance;
            case 1:
                return EmptyConfig.instance;
            case 2:
                // Indices 2 to 5 return whatever these static JSON helper methods produce; nothing
                // is cached here.
                return JsonUtils.c();
            case 3:
                return JsonUtils.a();
            case 4:
                return JsonUtils.b();
            case 5:
                return JsonUtils.d();
            case 6:
                // A fresh zero pair is allocated on every call.
                return new IntPair(0, 0);
            case 7: {
                // Builds a new list of 18 library entries on every call. Each entry has a name, a
                // description, two web addresses (either may be null) and a licence type with a
                // licence-text address. Apache 2 is the common licence; three entries use MIT and
                // one uses BSD.
                LicenseType apache = LicenseType.APACHE_LICENSE_2;
                LicenseType mit = LicenseType.MIT;
                return ListFactory.of(new LibraryInfo[]{new LibraryInfo("Kotlin", "Kotlin is a cross-platform, statically typed, general-purpose programming language with type inference", "https://github.com/JetBrains/kotlin", "https://kotlinlang.org/", apache, "https://raw.githubusercontent.com/JetBrains/kotlin/master/license/LICENSE.txt"), new LibraryInfo("Kotlin Coroutines", "Kotlin Coroutines is a new way of writing asynchronous, non-blocking code", "https://github.com/Kotlin/kotlinx.coroutines", "https://kotlinlang.org/docs/reference/coroutines-overview.html", apache, "https://raw.githubusercontent.com/Kotlin/kotlinx.coroutines/master/LICENSE.txt"), new LibraryInfo("AndroidX", "AndroidX is the open-source project that the Android team uses to develop, test, package, version and release libraries within Jetpack.", null, "https://developer.android.com/jetpack/androidx", apache, "https://raw.githubusercontent.com/androidx/androidx/androidx-master-dev/LICENSE.txt"), new LibraryInfo("Dagger", "Dagger is a fully static, compile-time dependency injection framework for Java, Kotlin, and Android", "https://github.com/google/dagger", "https://dagger.dev/", apache, "https://raw.githubusercontent.com/google/dagger/master/LICENSE.txt"), new LibraryInfo("Retrofit", "A type-safe HTTP client for Android and the JVM", "https://github.com/square/retrofit", "https://square.github.io/retrofit/", apache, "https://raw.githubusercontent.com/square/retrofit/master/LICENSE.txt"), new LibraryInfo("Material Components", "Modular and customizable Material Design UI components for Android", "https://github.com/material-components/material-components-android", "https://material.io/", apache, "https://raw.githubusercontent.com/material-components/material-components-android/master/LICENSE"), new LibraryInfo("Lottie", "Lottie is a library for Android, iOS, Web, and Windows that parses Adobe After Effects animations exported as json with Bodymovin and renders them natively on mobile and on the web", "https://github.com/airbnb/lottie-android", "http://airbnb.io/lottie", apache, "https://raw.githubusercontent.com/airbnb/lottie-android/master/LICENSE"), new LibraryInfo("Firebase", "Firebase is Google's mobile platform that helps you quickly develop high-quality apps and grow your business", "https://github.com/firebase/firebase-android-sdk", "https://firebase.google.com/", apache, "https://raw.githubusercontent.com/firebase/firebase-android-sdk/master/LICENSE"), new LibraryInfo("Picasso", "A powerful image downloading and caching library for Android", "https://github.com/square/picasso", "https://square.github.io/picasso/", apache, "https://raw.githubusercontent.com/square/picasso/master/LICENSE.txt"), new LibraryInfo("Moshi", "A modern JSON library for Kotlin and Java", "https://github.com/square/moshi", "https://square.github.io/moshi/1.x/moshi/", apache, "https://raw.githubusercontent.com/square/moshi/master/LICENSE.txt"), new LibraryInfo("ZXing", "ZXing (\"Zebra Crossing\") barcode encoding/decoding library for Java, Android", "https://github.com/zxing/zxing", "https://zxing.org", apache, "https://raw.githubusercontent.com/zxing/zxing/master/LICENSE"), new LibraryInfo("Mockito", "Most popular Mocking framework for unit tests written in Java", "https://github.com/mockito/mockito", "https://site.mockito.org/", mit, "https://raw.githubusercontent.com/mockito/mockito/release/3.x/LICENSE"), new LibraryInfo("Mockito Kotlin", "A small library that provides helper functions to work with Mockito in Kotlin", "https://github.com/nhaarman/mockito-kotlin", null, mit, "https://raw.githubusercontent.com/nhaarman/mockito-kotlin/2.x/LICENSE"), new LibraryInfo("Truth", "Fluent assertions for Java and Android", "https://github.com/google/truth", "https://truth.dev/", apache, "https://raw.githubusercontent.com/google/truth/master/LICENSE"), new LibraryInfo("Hamcrest", "Hamcrest is a framework for writing matcher objects allowing 'match' rules to be defined declaratively", "https://github.com/hamcrest/JavaHamcrest", "http://hamcrest.org/", LicenseType.BSD, "https://raw.githubusercontent.com/hamcrest/JavaHamcrest/master/LICENSE.txt"), new LibraryInfo("ktlint", "An anti-bikeshedding Kotlin linter with built-in formatter", "https://github.com/pinterest/ktlint", "https://ktlint.github.io/", mit, "https://raw.githubusercontent.com/pinterest/ktlint/master/LICENSE"), new LibraryInfo("Detekt", "An anti-bikeshedding Kotlin linter with built-in formatter", "https://github.com/detekt/detekt", "https://detekt.github.io/detekt/", apache, "https://raw.githubusercontent.com/detekt/detekt/master/LICENSE"), new LibraryInfo("Snowplow", "The behavioral data delivery platform for data teams", "https://github.com/snowplow/snowplow-android-tracker", "https://snowplowanalytics.com", apache, "https://raw.githubusercontent.com/snowplow/snowplow-android-tracker/master/LICENSE")});
            }
            case 8: {
                // The key is read only for the side effect of loading its holder class; the
                // local's default value is null. Indices 12, 13 and 16 follow the same pattern.
                DynamicLocal key = LocalViewConfig.key;
                return null;
            }
            case 9: {
                StaticLocal key = LocalRegistry.key;
                return RegistryDefault.instance;
            }
            case 10:
                return OwnerDefault.instance;
            case 11:
                // No default exists for this local, so a read without a provided value fails with
                // IllegalStateException; index 15 behaves the same way.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 12: {
                DynamicLocal key = LocalInsets.key;
                return null;
            }
            case 13: {
                DynamicLocal key = LocalWindow.key;
                return null;
            }
            case 14: {
                StaticLocal key = LocalCallbacks.key;
                // The default for this static local is the shared callback instance.
                return IndexedCallback.shared;
            }
            case 15:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 16: {
                DynamicLocal key = LocalOwner.key;
                return null;
            }
            case 17: {
                StaticLocal key = LocalFlag.key;
                // The default for this flag local is false.
                return Boolean.FALSE;
            }
            case 18:
                return ProviderDefault.instance;
            case 19:
                // Indices 19 to 28 return the results of static factory methods on the matrix
                // display-logic types and on the Braze message-button type.
                return MatrixDisplayLogic.a();
            case 20:
                return MatrixDisplayLogic.e();
            case 21:
                return MatrixDisplayLogic.d();
            case 22:
                return MatrixDisplayLogicGroup.f();
            case 23:
                return MatrixDisplayLogicGroup.e();
            case 24:
                return MatrixDisplayLogicGroup.a();
            case 25:
                return MatrixDisplayLogicGroup.d();
            case 26:
                return MessageButton.b();
            case 27:
                return MessageButton.d();
            case 28:
                return MessageButton.c();
            default:
                // Each call builds its own US-locale formatter for year-month-day, then
                // hour:minute text. This matters because SimpleDateFormat is not thread-safe.
                return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US);
        }
    }

}
