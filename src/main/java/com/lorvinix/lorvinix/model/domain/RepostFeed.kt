/*
 * Marker type for repost feeds; it adds no members beyond Feed.
 */
package com.lorvinix.lorvinix.model.domain

interface RepostFeed : Feed
