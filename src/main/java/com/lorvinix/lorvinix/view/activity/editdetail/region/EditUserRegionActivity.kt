/*
 * Drives a two-step region picker: a list of regions in one panel, and a panel of single-choice
 * city chips that slides in over it once a region is chosen. The presenter is started in onCreate
 * and stopped in onDestroy, and it reports back through the RegionView interface into
 * displayRegion. displayRegion records the region, asks the presenter for its cities and runs the
 * slide-in animation. Back navigation reverses that slide while the city panel is showing and
 * closes the screen while the region panel is showing.
 */
package com.lorvinix.lorvinix.view.activity.editdetail.region

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.LinearLayoutManager

import com.lorvinix.lorvinix.ActivityUtils
import com.lorvinix.lorvinix.presenter.account.region.RegionPresenter
import app.ui.BaseActivity
import com.lorvinix.lorvinix.view.adapter.setting.RegionAdapter
import com.lorvinix.lorvinix.view.account.detail.region.CloseClickListener
import com.lorvinix.lorvinix.view.account.detail.region.NavigationClickListener
import com.lorvinix.lorvinix.view.account.detail.region.RegionView
import com.lorvinix.lorvinix.util.view.hide
import com.lorvinix.lorvinix.util.view.show

import com.lorvinix.lorvinix.cn.R
import com.lorvinix.lorvinix.model.domain.City
import com.lorvinix.lorvinix.model.domain.Region
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.chip.ChipGroup


class EditUserRegionActivity : BaseActivity(), RegionView, RegionAdapter.Listener {
    /**
     * Each of these getters runs findViewById again on every access, so they only return views
     * once setContentView has run in onCreate.
     */
    private val cityGroup: ChipGroup get() = findViewById(R.id.cityGroup)
    private val regionRecyclerView: RecyclerView get() = findViewById(R.id.regionRecyclerView)
    private val regionName: TextView get() = findViewById(R.id.regionName)
    private val editRegionViewGroup: LinearLayout get() = findViewById(R.id.editRegionViewGroup)
    private val editCityViewGroup: LinearLayout get() = findViewById(R.id.editCityViewGroup)
    private val toolbar: Toolbar get() = findViewById(R.id.toolbar)
    private val toolbarLayout: AppBarLayout get() = findViewById(R.id.toolbarLayout)
    private val editClose: View get() = findViewById(R.id.editClose)


    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Must be assigned before onCreate reaches presenter.start(); reading an unassigned lateinit
     * property throws.
     */
    lateinit var presenter: RegionPresenter

    /**
     * Filled from the EDIT_REGION and EDIT_CITY intent extras, and null when the launching intent
     * did not supply them.
     */
    var initialRegion: Region? = null
    var initialCity: City? = null

    /**
     * Set by displayRegion to the region whose cities are being shown.
     */
    var selectedRegion: Region? = null
    var selectedCity: City? = null

    lateinit var regionAdapter: RegionAdapter

    override fun getScreenName(): String? = "Edit user region"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_edit_user_region)

        toolbar.title = getString(R.string.account_edit_region)
        ActivityUtils.applyToolbarInsets(this, toolbarLayout)
        toolbar.setNavigationOnClickListener(NavigationClickListener(this))

        cityGroup.isSingleSelection = true

        editClose.setOnClickListener(CloseClickListener(this))

        regionRecyclerView.apply {
            show()
            layoutManager = LinearLayoutManager(this@EditUserRegionActivity, LinearLayoutManager.VERTICAL, false)
            adapter = RegionAdapter(this@EditUserRegionActivity)
        }

        // Cast back from the RecyclerView to keep a typed reference; it is the same instance
        // created just above.
        regionAdapter = regionRecyclerView.adapter as RegionAdapter

        initialRegion = intent.getParcelableExtra("EDIT_REGION")
        initialCity = intent.getParcelableExtra("EDIT_CITY")

        // Runs after the views, adapter and initial values are in place, so any RegionView
        // callback it triggers finds them ready.
        presenter.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.stop()
    }

    override fun displayRegion(region: Region) {
        selectedRegion = region
        // Cities are requested only when the region has a code; with a null code the name is still
        // shown and the panel still slides in, but no city load starts.
        region.code?.let {
            presenter.loadCities(it)
        }
        regionName.text = region.localizedName(regionName.context)

        val cityAnimation = AnimationUtils.loadAnimation(this, R.anim.activity_right_in)
        // While the city panel slides in, the region panel runs set_behind and stays visible; it
        // is hidden only when the slide ends, so onBackPressed treats the region panel as showing
        // until then.
        cityAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                editRegionViewGroup.hide()
            }

            override fun onAnimationStart(animation: Animation?) {
                editCityViewGroup.show()

                val behindAnim = AnimationUtils.loadAnimation(this@EditUserRegionActivity, R.anim.set_behind)
                editRegionViewGroup.startAnimation(behindAnim)
            }
        })
        editCityViewGroup.startAnimation(cityAnimation)
    }

    /**
     * Chooses by which panel is visible, checking the region panel first; if neither is visible
     * nothing happens, because the default back handling is not called.
     */
    override fun onBackPressed() {
        // go back to region
        if (editRegionViewGroup.visibility == View.VISIBLE) {
            finish()
        } else if (editCityViewGroup.visibility == View.VISIBLE) {

            // Slides the city panel out: the region panel is shown as the slide starts so it sits
            // underneath, and the city panel is hidden when the slide ends.
            val outAnim = AnimationUtils.loadAnimation(this, R.anim.activity_right_out)
            outAnim.setAnimationListener(object : Animation.AnimationListener {

                override fun onAnimationRepeat(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {

                    editCityViewGroup.hide()

                }

                override fun onAnimationStart(animation: Animation?) {
                    editRegionViewGroup.show()
                }
            })
            editCityViewGroup.startAnimation(outAnim)
        }
    }
}
