package headers

import java.util.Locale

/** The headers the app sends with its requests. */
class AppHeadersInterceptor {
    /** The language the app runs in, as a language tag ("de-DE"). */
    val acceptLanguage: String
        get() = Locale.getDefault().toLanguageTag()
}
