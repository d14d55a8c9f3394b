/*
 * Marks feed items for published content and adds no members to Feed.
 */
package com.lorvinix.lorvinix.model.domain

interface PublishFeed : Feed
