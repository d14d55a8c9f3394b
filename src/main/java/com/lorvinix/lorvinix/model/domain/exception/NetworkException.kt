package com.lorvinix.lorvinix.model.domain.exception

import com.lorvinix.lorvinix.model.domain.NetworkError
import retrofit2.HttpException
import retrofit2.Response

/**
 * Thrown for an unsuccessful API response; it keeps the raw response and the error read from it.
 * It is still an [HttpException], so code that looks only at the HTTP status keeps working.
 */
class NetworkException(
    val response: Response<*>,
    val networkError: NetworkError
) : HttpException(response) {
    override val message: String
        get() = "HTTP ${networkError.statusCode}: ${networkError.errorMessage() ?: networkError.errorCode()}"
}
