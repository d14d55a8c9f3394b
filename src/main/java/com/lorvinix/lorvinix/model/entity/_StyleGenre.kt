/*
 * Gson-mapped style genre with its own id and name plus a nested list of genres.
 */
package com.lorvinix.lorvinix.model.entity

data class _StyleGenre(
  val id: Int?,
  val name: String?,
  val results: List<_Genre>?
)
