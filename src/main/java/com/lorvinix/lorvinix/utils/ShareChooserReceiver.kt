/*
 * Handles the broadcast sent after the user picks an app from a share chooser. It works out which
 * gateway was used, reports the share to the server for the shared item, and logs an analytics
 * event. The gateway name starts as the SHARE_GATEWAY extra and is replaced when the chosen app's
 * package matches a ShareGateway. The server call runs through the scheduler and retry helpers,
 * and its outcome is ignored.
 */
package com.lorvinix.lorvinix.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.core.AnalyticsTracker
import app.core.ApiManager
import app.core.applySchedulers
import app.core.composeWithDrmRetry
import core.mapResponse
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response
import app.support.HiltBroadcastReceiver

@AndroidEntryPoint
class ShareChooserReceiver :
    HiltBroadcastReceiver() {

    @Inject
    lateinit var apiManager: ApiManager

    @Inject
    lateinit var eventTracker: AnalyticsTracker

    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)

        val componentName =
            intent?.getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT)
        val packageName: String? = componentName?.packageName
        var gatewayName = intent?.getStringExtra("SHARE_GATEWAY")

        // The match is a substring test in enum order, and the first hit wins. A package name
        // containing "video" gives "video". A package that matches nothing keeps the SHARE_GATEWAY
        // value, which may be null.
        for (shareGateway in ShareGateway.values()) {
            if (null != packageName && packageName.contains(shareGateway.gatewayName)) {
                gatewayName = shareGateway.gatewayName
                break
            }
        }

        if (null != intent) {
            val shareType = intent.getStringExtra("SHARE_TYPE")

            if (null != shareType) {
                // A missing SHARE_ID returns from onReceive, and so does an unknown SHARE_TYPE
                // below. In both cases the SHARE_EVENT logging further down is skipped too. A
                // missing SHARE_TYPE skips only the server call.
                val shareId = intent.getStringExtra("SHARE_ID") ?: return
                val shareRequest: Single<Response<ResponseBody>> = when (shareType) {
                    "song" -> apiManager.endpoint.shareSong(shareId, gatewayName)
                    "album" -> apiManager.endpoint.shareAlbum(shareId, gatewayName)
                    "playlist" -> apiManager.endpoint.sharePlaylist(shareId, gatewayName)
                    "feed" -> apiManager.endpoint.shareFeed(shareId, gatewayName)
                    "venue_activity" -> apiManager.endpoint.shareVenueActivity(
                        shareId,
                        gatewayName
                    )
                    else -> return
                }

                shareRequest.apply {
                    // Inside apply the chain runs on shareRequest itself, and both the success and
                    // the failure handlers are empty.
                    applySchedulers()
                        .composeWithDrmRetry()
                        .ignoreElement()
                        .subscribe({ }, { })
                }
            }
        }

        intent?.getStringExtra("SHARE_EVENT")?.let { eventName ->
            val shareUrl = intent.getStringExtra("SHARE_URL")

            Bundle().apply {
                putString("url", shareUrl)
                putString("destination", gatewayName)
            }.also {
                eventTracker.logEvent(eventName, it)
            }
        }
    }

    enum class ShareGateway(val gatewayName: String) {
        Facebook("facebook"),
        Twitter("twitter"),
        Wechat("wechat"),
        Weibo("weibo"),
        Instagram("instagram"),
        Video("video"),
        Link("link")
    }
}
