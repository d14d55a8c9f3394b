package app.ads

import android.view.View
import android.view.ViewGroup

class AdPlacer {

    fun placeAd(parentView: ViewGroup, adType: AdType) {
    }

    // Ad stand-in: the app shows no ads, so no slot ever holds an ad view to load, pause, clear
    // or release. These are the members the screens call on their ad slots.

    fun loadAd(adView: View, adType: AdType) = Unit

    fun clear(slotViewId: Int) = Unit

    fun removeView(slotViewId: Int) = clear(slotViewId)

    fun resume() = Unit

    fun release() = Unit
}
