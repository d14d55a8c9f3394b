/*
 * Immutable data value wrapping one name string, with generated equality and copy.
 */
package com.lorvinix.lorvinix.model.entity

data class RecommendSearch(val name: String)
