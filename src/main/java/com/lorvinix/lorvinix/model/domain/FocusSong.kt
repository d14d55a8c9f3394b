/*
 * Song variant adding a JSON-mapped, nullable focus flag.
 */
package com.lorvinix.lorvinix.model.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FocusSong : Song() {

    @SerializedName("is_focus")
    @Expose
    var isFocus: Boolean? = null
        /**
         * Outside code can only read the flag.
         */
        private set
}
