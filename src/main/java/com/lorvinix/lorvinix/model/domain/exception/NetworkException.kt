package com.lorvinix.lorvinix.model.domain.exception

import com.lorvinix.lorvinix.model.domain.NetworkError
import retrofit2.Response

/**
 * Thrown for an unsuccessful API response; it keeps the raw response and the error read from it.
 */
class NetworkException(
    val response: Response<*>?,
    val networkError: NetworkError
) : Exception("HTTP ${networkError.statusCode}: ${networkError.errorMessage() ?: networkError.errorCode()}")
