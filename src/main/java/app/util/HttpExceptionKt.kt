package app.util

import com.lorvinix.lorvinix.model.domain.NetworkError
import java.io.IOException
import retrofit2.HttpException

/**
 * Converts a Retrofit HTTP failure into a NetworkError, keeping the error body only when it is
 * JSON.
 */
fun HttpException.toNetworkError(): NetworkError {
    val contentType = response()?.errorBody()?.contentType() ?: return NetworkError(code())

    // Only a subtype of exactly json matches; any other type, a null body or a read failure gives
    // a code-only error.
    if (contentType.subtype == "json") {
        try {
            return response()?.errorBody()?.string()
                ?.let { responseBody ->
                    NetworkError(
                        responseBody,
                        code()
                    )
                }
                ?: NetworkError(code())
        } catch (e: IOException) {
            // ignore
        }
    }

    return NetworkError(code())
}
