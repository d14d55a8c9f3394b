/*
 * Wraps a _ChorusRecommendation entity's sections as Sections, which Gson serializes under the key
 * "sections".
 */
package com.lorvinix.lorvinix.model.domain

import com.google.gson.annotations.SerializedName
import com.lorvinix.lorvinix.model.entity._ChorusRecommendation

data class ChorusRecommendation(
    @SerializedName("sections") val sections: Sections
) {
    constructor(entity: _ChorusRecommendation): this(Sections(entity.sections))
}
