/*
 * Carries a questionnaire of three fixed question texts and an enable flag, built from its entity
 * and parcelable so it can be passed between Android components.
 */
package com.lorvinix.lorvinix.model.domain

import android.os.Parcelable
import com.lorvinix.lorvinix.model.entity._LordeRioQuestionnaire
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LordeRioQuestionnaire(
    val id: String,
    val question1: String,
    val question2: String,
    val question3: String,
    val questionsEnable: Boolean,
    val type: String
) : Parcelable {

    /**
     * Maps the entity field by field with no conversion, so the domain copy holds exactly the
     * entity's values.
     */
    constructor(entity: _LordeRioQuestionnaire) : this(
        id = entity.id,
        question1 = entity.question1,
        question2 = entity.question2,
        question3 = entity.question3,
        questionsEnable = entity.questionsEnable,
        type = entity.type
    )
}
