/*
 * Extends Lifecycle2 with a refresh call for reloading user info.
 */
package app.userinfo

import app.mvp.Lifecycle2

interface UserInfoContract : Lifecycle2 {
    fun refresh()
}
