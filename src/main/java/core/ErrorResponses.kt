package core

import retrofit2.Response

/**
 * Turns a failed API response into an error response of any body type, keeping its error body
 * and the given HTTP status code, so a mapper can hand the failure on in place of its mapped
 * success value.
 */
object ErrorResponses {

    /**
     * The response must carry an error body and [code] must be 400 or more; Response.error
     * throws otherwise.
     */
    @JvmStatic
    fun <T> create(response: Response<*>, code: Int): Response<T> =
        Response.error(code, response.errorBody()!!)

    /** Same as [create], under the name other mappers call. */
    @JvmStatic
    fun <T> from(response: Response<*>, code: Int): Response<T> = create(response, code)
}
