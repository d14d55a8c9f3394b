/*
 * A Room table row holding one search keyword with a generated id.
 */
package com.lorvinix.lorvinix.model.domain

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index lets each keyword appear in only one row.
 */
@Entity(tableName = "search_records", indices = [(Index(value = ["keyword"], unique = true))])
class SearchRecord() {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    var keyword: String? = null
}
