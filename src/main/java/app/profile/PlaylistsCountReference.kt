/*
 * Acts as a mutable property reference to Profile.playlistsCount, reading and writing it through
 * casts. set accepts any Number and truncates it to Int.
 */
package app.profile

import com.lorvinix.lorvinix.model.domain.Profile
import kotlin.jvm.internal.MutablePropertyReference1Impl

object PlaylistsCountReference : MutablePropertyReference1Impl(Profile::class.java, "playlistsCount", "getPlaylistsCount()I", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Profile).playlistsCount
    override fun set(receiver: Any?, value: Any?) { (receiver as Profile).playlistsCount = (value as Number).toInt() }
}
