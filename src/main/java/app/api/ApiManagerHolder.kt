/*
 * Open base class that only holds an ApiManager for its subclasses.
 */
package app.api

import app.core.ApiManager

open class ApiManagerHolder(
    val apiManager: ApiManager
)
