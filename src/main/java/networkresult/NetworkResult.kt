package networkresult

import java.io.IOException
import networkservice.ConnectionChecker
import networkservice.ErrorStringProvider
import retrofit2.Call
import retrofit2.Converter

/** The outcome of a request to the de.braberio backend: its answer, or its error. */
sealed class NetworkResult<out T> {

    class Success<out T>(val data: T) : NetworkResult<T>()

    /** [code] is the answer's HTTP status; 0 when no answer came (no network, or a broken one). */
    class Error(private val code: Int, val error: NetworkError) : NetworkResult<Nothing>() {
        fun code(): Int = code
    }

    companion object {

        /**
         * Runs the call on the calling thread. A 2xx answer is a Success with its body; any other
         * answer is an Error with its status and the message of its body (the backend's
         * {"message": ...}), or the app's message when the body has none.
         */
        @JvmStatic
        fun <T> execute(
            call: Call<T>,
            connectionChecker: ConnectionChecker,
            converterFactory: Converter.Factory,
            errorStringProvider: ErrorStringProvider
        ): NetworkResult<T> {
            if (!connectionChecker.isConnected()) {
                return Error(0, NetworkError(errorStringProvider.networkError()))
            }
            val response = try {
                call.execute()
            } catch (e: IOException) {
                return Error(0, NetworkError(errorStringProvider.networkError()))
            }
            if (response.isSuccessful) {
                @Suppress("UNCHECKED_CAST")
                return Success(response.body() as T)
            }
            val message = response.errorBody()?.let { body ->
                try {
                    converterFactory.responseBodyConverter(NetworkError::class.java, arrayOf(), null)
                        ?.convert(body)?.let { (it as NetworkError).message() }
                } catch (e: IOException) {
                    null
                }
            }
            return Error(response.code(), NetworkError(message ?: errorStringProvider.networkError()))
        }
    }
}
