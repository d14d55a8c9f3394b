/*
 * Wraps a single integer count as its own entity type.
 */
package com.lorvinix.lorvinix.model.entity

data class _UnAlbumCount(val count: Int)
