package errors

/**
 * Common base of the API's error bodies. Subclasses carry their text in message, or override
 * errorMessage() where it sits elsewhere.
 */
abstract class BaseError {
    open val message: String? = null

    open fun errorMessage(): String? = message
}
