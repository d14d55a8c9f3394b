/*
 * Holds user data in a nested form, with profile and lordeRio columns flattened into their parent
 * under the "profile_" and "lorderio_" prefixes so their names cannot clash.
 */
package com.lorvinix.lorvinix.model.db

import androidx.room.Embedded
import com.lorvinix.lorvinix.model.domain.LordeRio
import com.lorvinix.lorvinix.model.domain.Profile
import com.lorvinix.lorvinix.model.domain.User

/**
 * UserRecord is the database representation for user
 */
data class UserRecord(
    var id: String? = "",
    var type: String? = null,
    var username: String? = null,
    var email: String? = null,
    @Embedded(prefix = "profile_")
    var profile: Profile? = null,
    var isStaff: Boolean? = null,
    var isFollow: Boolean? = null,
    @Embedded(prefix = "lorderio_")
    var lordeRio: LordeRio? = null
) {
    /**
     * A null User passes null for every field, so id becomes null rather than its "" default.
     */
    constructor(domain: User?) : this(
        domain?.id,
        domain?.type,
        domain?.username,
        domain?.email,
        domain?.profile,
        domain?.isStaff,
        domain?.isFollow,
        domain?.lordeRio
    )
}
