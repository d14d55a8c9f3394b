/*
 * Wraps one Likeable and exposes it both as a JVM field and through a getter.
 */
package app.model.holder

import com.lorvinix.lorvinix.model.domain.Likeable

class LikeableHolder(@JvmField val likeable: Likeable) {

    fun getLikeable() = likeable
}
