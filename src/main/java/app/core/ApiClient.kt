package app.core

/**
 * The API client that the DI component builds and the presenters inject. It is the same class as
 * [ApiManager]: the Retrofit endpoint wrapper with its fetch methods.
 */
typealias ApiClient = ApiManager
