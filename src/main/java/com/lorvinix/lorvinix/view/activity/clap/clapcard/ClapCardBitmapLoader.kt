/*
 * Renders the two clap card pictures in parallel and hands them to ClapCardActivity. The share
 * picture is scaled into the avatar view, and a postponed shared-element enter transition is then
 * released. The thanks picture is scaled into the second image view. Both scaled bitmaps are also
 * stored on the activity, and any failure finishes it.
 */
package com.lorvinix.lorvinix.view.activity.clap.clapcard

import android.graphics.Bitmap

import app.support.ReferenceHolder

import com.lorvinix.lorvinix.model.domain.ClapCard

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class ClapCardBitmapLoader(private val activity: ClapCardActivity, private val card: ClapCard) {

    /**
     * Call this only after the avatar and second image views are measured, because each bitmap is
     * scaled to its view's measured size; a zero size makes createScaledBitmap throw, which
     * reaches the catch below and finishes the activity.
     */
    suspend fun load() = coroutineScope {
        try {
            // With this inner scope, a failure in either async job cancels its sibling and is
            // rethrown here, inside the try, instead of failing the outer scope.
            coroutineScope {
            val sharePicJob = async {
                ClapCardActivity.shareCard(
                    activity = activity,
                    clapCount = card.clapCount,
                    songName = card.clapCardMaster?.songName,
                    songArtist = card.clapCardMaster?.artistName,
                    colorList = card.clapStyle?.colors,
                    coverImageUrl = card.clapCardMaster?.cover,
                    cardSerialNumber = card.serialNumber,
                    sharedDate = card.createdAt,
                    referenceHolder = ReferenceHolder()
                )
            }

            val thanksPicJob = async {
                ClapCardActivity.thankCard(
                    activity = activity,
                    thanksText = card.thankText,
                    thanksImageUrl = card.thankImage,
                    thanksLinkTitle = card.thankLinkTitle,
                    thanksLink = card.thankLink,
                    artistName = card.clapCardMaster?.artistName,
                    artistPhotoUrl = card.clapCardMaster?.artistImage,
                    colors = card.clapStyle?.colors
                )
            }

            // The share picture is awaited first, so the transition can start as soon as it is
            // shown, even while the thanks picture is still rendering.
            val shareBitmap = sharePicJob.await()
            val scaledShareBitmap =
                Bitmap.createScaledBitmap(
                    shareBitmap,
                    activity.binding.item.avatar.measuredWidth,
                    activity.binding.item.avatar.measuredHeight,
                    true
                )
            activity.shareBitmap = scaledShareBitmap
            activity.binding.item.avatar.setImageBitmap(activity.shareBitmap)

            // we could start the entering transition after we load the bitmap
            if (activity.window.sharedElementEnterTransition != null) {
                activity.startPostponedEnterTransition()
            }

            // This job ran alongside the first one and may already be done, in which case await
            // returns at once.
            val thanksBitmap = thanksPicJob.await()
            val scaledThankBitmap =
                Bitmap.createScaledBitmap(
                    thanksBitmap,
                    activity.binding.item.secondImage.measuredWidth,
                    activity.binding.item.secondImage.measuredHeight,
                    true
                )
            activity.thankBitmap = scaledThankBitmap
            activity.binding.item.secondImage.setImageBitmap(activity.thankBitmap)
            }
        } catch (e: Exception) {
            activity.finish()
        }
    }
}
