package app.ads

import android.view.ViewGroup

class AdPlacer {

    fun placeAd(parentView: ViewGroup, adType: AdType) {
    }
}
