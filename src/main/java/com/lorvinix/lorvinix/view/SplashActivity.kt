/*
 * Decides what the launch screen does before opening HomeActivity. When the stored agreement flag
 * is missing or true, it only starts PrivacyPolicyFetcher on an IO coroutine. Otherwise, a
 * backgrounded app, no current ad, or an ad whose image is not on disk leads straight to home. A
 * cached ad image is instead shown with a skip button and a slide animation. Every exit goes
 * through transitionTo, and its state field lets only the first transition out of InitialState
 * take effect, so a late timer finish or a second tap is ignored.
 */
package com.lorvinix.lorvinix.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.animation.AnimationUtils
import app.binding.DraweeAvatarBinding
import app.common.Singleton
import app.support.ScreenAdRepository
import app.ui.HiltActivityBase
import app.ui.PrivacyPolicyFetcher
import app.ui.SlideAnimationListener
import app.util.applyStatusBarPadding
import com.facebook.binaryresource.FileBinaryResource
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory
import com.facebook.imagepipeline.core.ImagePipelineFactory
import com.facebook.imagepipeline.request.ImageRequest
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.SVApplication
import com.lorvinix.lorvinix.model.domain.ScreenAd
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SplashActivity : HiltActivityBase() {

    @Inject
    lateinit var screenAdsManager: ScreenAdRepository

    /**
     * Only inflated on the path where an ad image is found on disk, which is why prepareToLeave
     * checks isInitialized and SplashTimer may only run after inflation.
     */
    lateinit var binding: DraweeAvatarBinding
    /**
     * Cancelled and cleared on each exit branch of transitionTo and in onDestroy.
     */
    var countdownTimer: CountDownTimer? = null
    val countdownSeconds = 3
    /**
     * Starts as InitialState; any other value makes transitionTo return at once.
     */
    var state: SplashState = SplashState.InitialState
    sealed class SplashState {
        object InitialState : SplashState()
        object IdleState : SplashState()
        object TimeoutState : SplashState()
        object NavigateHomeState : SplashState()
        data class LINK(val uri: String) : SplashState()
    }

    override fun getScreenName() = "Splash"

    override fun needsPermissionPrompt() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Check agreed status (for CN version)
        val preferenceManager = preferenceManager
        // A missing key reads as true, so a fresh install takes the agreement branch, which
        // neither shows an ad nor moves on within this method.
        val needsAgreement = preferenceManager.sharedPreferences.getBoolean("CN_PRIVACY_AGREEMENT_KEY", true)
        if (needsAgreement) {
            CoroutineScope(Dispatchers.IO).launch {
                PrivacyPolicyFetcher(this@SplashActivity).fetch()
            }
        } else {
            val context = Singleton.applicationContext
            // The cast requires the application object to be SVApplication; while inBackground is
            // set, the ad is skipped and home opens at once through IdleState.
            if ((context as SVApplication).inBackground) {
                transitionTo(SplashState.IdleState)
            } else {
                // First ad whose display period contains the current time
                val now = Date()
                val currentAd: ScreenAd? = screenAdsManager.screenAds.firstOrNull { ad ->
                    val startTime = ad.startTime
                    val endTime = ad.endTime
                    // Both bounds are strict and required, so an ad with a missing start or end,
                    // or one starting exactly now, never qualifies; list order decides between
                    // overlapping ads.
                    startTime != null && startTime.before(now) && endTime != null && endTime.after(now)
                }
                if (currentAd != null) {
                    // The ad is only shown when its image is already in the disk cache
                    val image = currentAd.image
                    val imageUri: Uri? = if (!image.isNullOrEmpty()) {
                        val request = ImageRequest.fromUri(Uri.parse(image))!!
                        // Builds the encoded cache key for this URI with no caller context and
                        // looks it up only in the small-image disk cache; a miss or a non-file
                        // resource yields null, and the ad is skipped without any network fetch.
                        val cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(request, null)
                        val resource = ImagePipelineFactory.getInstance().diskCachesStoreSupplier.get()
                            .smallImageFileCache.getResource(cacheKey)
                        (resource as? FileBinaryResource)?.let { Uri.fromFile(it.file) }
                    } else {
                        null
                    }
                    if (imageUri != null) {
                        binding = DraweeAvatarBinding.inflate(layoutInflater)
                        setContentView(binding.root)
                        val navBarHeightResId =
                            resources.getIdentifier("navigation_bar_height", "dimen", "android")
                        // getIdentifier returns 0 when the system defines no such dimen, so the
                        // top padding falls back to 0.
                        val navBarHeight = if (navBarHeightResId > 0) {
                            resources.getDimensionPixelSize(navBarHeightResId)
                        } else {
                            0
                        }
                        binding.logoCenter.setPadding(0, navBarHeight, 0, 0)
                        applyStatusBarPadding(binding.splashScreenAdLayout)
                        // Loads the file URI of the cached copy, not the ad's remote address.
                        binding.avatarImage.setImageURI(imageUri.toString())
                        binding.button.text = getString(R.string.splash_skip, countdownSeconds)
                        val loadAnimation =
                            AnimationUtils.loadAnimation(this, R.anim.slide_down_out)
                        loadAnimation.setAnimationListener(
                            SlideAnimationListener(this, loadAnimation)
                        )
                        binding.avatarImage.startAnimation(loadAnimation)
                        binding.button.setOnClickListener {
                            transitionTo(SplashState.NavigateHomeState)
                        }
                        binding.avatarImage.setOnClickListener {
                            currentAd.uri?.let { transitionTo(SplashState.LINK(it)) }
                        }
                    } else {
                        transitionTo(SplashState.IdleState)
                    }
                } else {
                    transitionTo(SplashState.IdleState)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseResources()
    }

    /**
     * Runs only while state is InitialState and then records newState, so the first transition
     * wins. IdleState recurses into TimeoutState while state is still initial; that inner call
     * opens home and sets TimeoutState, then the outer call overwrites state with IdleState.
     */
    fun transitionTo(newState: SplashState) {
        if (state !== SplashState.InitialState) {
            return
        }

        when (newState) {
            SplashState.IdleState -> {
                transitionTo(SplashState.TimeoutState)
            }

            SplashState.InitialState -> {
                // no-op
            }

            is SplashState.LINK -> {
                prepareToLeave()
                countdownTimer?.cancel()
                countdownTimer = null
                eventTracker.logEvent(
                    "screen_ad_clicked",
                    Bundle().apply {
                        putString("url", newState.uri)
                    }
                )
                startActivity(
                    Intent(this, HomeActivity::class.java).apply {
                        // HomeActivity receives action "AD" with the ad URI as intent data.
                        action = "AD"
                        data = Uri.parse(newState.uri)
                    }
                )
                finish()
            }

            SplashState.NavigateHomeState -> {
                prepareToLeave()
                countdownTimer?.cancel()
                countdownTimer = null
                startActivity(Intent(this, HomeActivity::class.java))
                finish()
            }

            // Reached from IdleState or from SplashTimer.onFinish; unlike the other exits, it does
            // not call prepareToLeave.
            SplashState.TimeoutState -> {
                countdownTimer?.cancel()
                countdownTimer = null
                startActivity(Intent(this, HomeActivity::class.java))
                finish()
            }
        }
        state = newState
    }

    /**
     * The ad's slide is stopped without reaching its end, so the countdown it would start never
     * runs once the screen is being left.
     */
    private fun prepareToLeave() {
        // binding is only set on the ad path, so without this check the other paths would throw
        // UninitializedPropertyAccessException.
        if (::binding.isInitialized) {
            binding.avatarImage.animation?.setAnimationListener(null)
            binding.avatarImage.clearAnimation()
        }
    }

    /** A countdown still running would try to open home after the screen is gone. */
    private fun releaseResources() {
        countdownTimer?.cancel()
        countdownTimer = null
    }
}
