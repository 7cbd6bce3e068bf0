package localization

import java.util.Locale

/** The name of the language the app runs in, in that language. */
class GetLocaleDisplayName {
    operator fun invoke(): String = Locale.getDefault().let { it.getDisplayName(it) }
}
