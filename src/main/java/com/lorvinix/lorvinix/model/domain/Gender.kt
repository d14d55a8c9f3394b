package com.lorvinix.lorvinix.model.domain

/**
 * A profile's gender. index is the row in the gender picker and abbreviation the value the API
 * stores ("M", "F", "O").
 */
enum class Gender(val index: Int, val abbreviation: String) {
    MALE(0, "M"),
    FEMALE(1, "F"),
    OTHER(2, "O")
}
