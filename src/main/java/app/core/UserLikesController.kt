/*
 * Operations for loading the current user's likes around a date, plus reset, cancel and a
 * listener.
 */
package app.core

import java.util.Date

interface UserLikesController {
    fun reset()
    fun loadNewerThan(date: Date)
    fun setListener(listener: UserLikesDownloader.LikesListener)
    fun cancel()
    fun loadOlderThan(date: Date)
}
