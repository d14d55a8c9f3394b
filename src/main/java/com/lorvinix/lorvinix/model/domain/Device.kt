package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._Device

/**
 * The device a session was signed in on; its id is what the device logout and the push-token
 * registration send as device_id.
 */
data class Device(val id: String?) {

    constructor(entity: _Device?) : this(entity?.id)
}
