package events

/**
 * A value that LiveData carries to be acted on once, such as a navigation: the first reader takes
 * it, and readers after it (an observer attached again after a rotation) get null.
 */
open class SingleEvent<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) {
            return null
        }
        hasBeenHandled = true
        return content
    }
}
