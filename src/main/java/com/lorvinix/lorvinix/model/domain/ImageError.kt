package com.lorvinix.lorvinix.model.domain

/**
 * The image errors of a rejected feed post: either one list of messages for all images, or
 * messages per image index when the server names the image.
 */
sealed class ImageError {
    data class SimpleError(val messages: List<String>) : ImageError()
    data class IndexedError(val errors: Map<String, List<String>>) : ImageError()
}
