/*
 * Edits the user's region in two steps: a region list, then a group of city chips for the chosen
 * region, with the two panels swapped by slide animations. The activity acts as the RegionView for
 * a presenter attached in onCreate and detached in onDestroy, and regions, cities and errors
 * arrive through the show and hide methods. Picking a region calls onRegionSelected, which
 * requests that region's cities and slides the city panel in; back slides it out again. The region
 * and city passed in the launch intent are fallbacks for the preselected chip and for retrying a
 * failed city load.
 */
package com.lorvinix.lorvinix.view.setting.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util.applyStatusBarPadding

import com.google.android.material.chip.Chip
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.City
import com.lorvinix.lorvinix.model.domain.Region
import com.lorvinix.lorvinix.presenter.account.region.BasePresenter
import com.lorvinix.lorvinix.utils.extension.hide
import com.lorvinix.lorvinix.utils.extension.show
import app.ui.BaseActivity
import com.lorvinix.lorvinix.view.account.region.BackClickListener
import com.lorvinix.lorvinix.view.account.region.CloseClickListener
import com.lorvinix.lorvinix.view.account.region.RegionView
import com.lorvinix.lorvinix.view.adapter.setting.RegionAdapter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.chip.ChipGroup


class EditUserRegionActivity : BaseActivity(), RegionView, RegionAdapter.RegionSelectedListener {
    private val cityGroup: ChipGroup get() = findViewById(R.id.cityGroup)
    private val regionRecyclerView: RecyclerView get() = findViewById(R.id.regionRecyclerView)
    private val regionRetry: View get() = findViewById(R.id.regionRetry)
    private val regionName: TextView get() = findViewById(R.id.regionName)
    private val editRegionViewGroup: LinearLayout get() = findViewById(R.id.editRegionViewGroup)
    private val editCityViewGroup: LinearLayout get() = findViewById(R.id.editCityViewGroup)
    private val toolbar: Toolbar get() = findViewById(R.id.toolbar)
    private val toolbarLayout: AppBarLayout get() = findViewById(R.id.toolbarLayout)
    private val editClose: View get() = findViewById(R.id.editClose)


    /**
     * Being lateinit, it must be assigned before onCreate reaches attachView, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: BasePresenter<RegionView>

    /**
     * Values from the launch intent. selectedRegion and selectedCity hold choices made here and
     * take precedence wherever both are consulted.
     */
    private var editedRegion: Region? = null

    private var editedCity: City? = null

    private var selectedRegion: Region? = null

    private var selectedCity: City? = null

    private var adapter: RegionAdapter? = null

    override fun getScreenName(): String = "Edit user region"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_user_region)

        toolbar.title = this.getString(R.string.account_edit_region)

        applyStatusBarPadding(toolbarLayout)

        toolbar.setNavigationOnClickListener(BackClickListener(this))
        cityGroup.isSingleSelection = true

        editClose.setOnClickListener(CloseClickListener(this))

        // Adapter init
        regionRecyclerView.show()
        regionRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        regionRecyclerView.adapter = RegionAdapter(this)

        adapter = regionRecyclerView.adapter as RegionAdapter

        editedRegion = intent.getParcelableExtra("EDIT_REGION")
        editedCity = intent.getParcelableExtra("EDIT_CITY")

        // Attached only after the adapter is set, because showRegions writes into that adapter and
        // does nothing while it is null.
        presenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun showRegions(regions: MutableList<Region>) {
        (adapter as RegionAdapter?)?.let {
            // Appends and reports only the new range. With 0 existing rows and 12 regions, rows 0
            // to 11 are inserted.
            val originalCount = it.itemCount

            it.items.addAll(regions)
            it.notifyItemRangeInserted(originalCount, regions.size)
        }
    }

    override fun showCities(cities: MutableList<City>) {
        // Chips from a previous region are dropped first, so each call fully rebuilds the group.
        cityGroup.removeAllViews()

        // A city tapped in this session wins over the one passed in. Matching against the list is
        // by code.
        val selected = selectedCity ?: editedCity

        for (i in 0 until cities.size) {
            val cityName = cities[i].localizedName(cityGroup.context)
            val chip = LayoutInflater.from(this).inflate(R.layout.chip_layout, cityGroup, false)
                .findViewById<Chip>(com.lorvinix.lorvinix.cn.R.id.chip_layout)

            chip.text = cityName
            // ChipGroup tracks its checked chip by view id, so the city's order becomes the id
            // when present. Without an order, the chip keeps the id from the inflated layout.
            cities[i].order?.let {
                chip.id = it
            }

            if (selected?.code == cities[i].code) {
                chip.isChecked = true
            }

            chip.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Forces the chip checked even if it was already checked, so a second tap
                    // never clears the choice. Single selection unchecks the other chips.
                    chip.isChecked = true

                    selectedCity = cities[i]
                }
            })
            cityGroup.addView(chip)
        }
        cityGroup.show()
    }

    override fun showRegionsError() {
        regionRetry.show()
        regionRetry.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                v.hide()
                presenter.fetchRegions()
            }
        })
    }

    override fun showCityError() {
        regionRetry.show()

        // The region code is captured when the error is shown, not when retry is tapped. If
        // neither region has a code, retry only hides the button.
        val regionCode = selectedRegion?.code ?: editedRegion?.code

        regionRetry.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                v.hide()
                regionCode?.let {
                    presenter.fetchCities(it)
                }
            }
        })
    }

    override fun hideCities() {
        cityGroup.hide()
    }

    override fun onBackPressed() {
        // Back finishes only from the region panel, and from the city panel it slides back to the
        // regions. When neither panel is visible the press does nothing, because
        // super.onBackPressed is never called.
        if (editRegionViewGroup.visibility == View.VISIBLE) {
            finish()
        } else if (editCityViewGroup.visibility == View.VISIBLE) {
            val animation = AnimationUtils.loadAnimation(this, R.anim.activity_right_out)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    editCityViewGroup.hide()
                }

                override fun onAnimationStart(animation: Animation?) {
                    // The region panel is shown as the slide starts and the city panel is hidden
                    // when it ends, so both are visible during the animation.
                    editRegionViewGroup.show()
                }
            })
            editCityViewGroup.startAnimation(animation)
        }
    }

    override fun onRegionSelected(region: Region) {
        selectedRegion = region
        // A region without a code still opens the city panel, but no cities are requested for it.
        region.code?.let {
            presenter.fetchCities(it)
        }
        regionName.text = region.localizedName(regionName.context)

        val animation = AnimationUtils.loadAnimation(this, R.anim.activity_right_in)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                editRegionViewGroup.hide()
            }

            override fun onAnimationStart(animation: Animation?) {
                // region cities view group show, then set behind page
                editCityViewGroup.show()
                // The region panel plays set_behind while the city panel slides in over it. It is
                // hidden once the slide ends.
                editRegionViewGroup.startAnimation(
                    AnimationUtils.loadAnimation(this@EditUserRegionActivity, R.anim.set_behind)
                )
            }
        })
        editCityViewGroup.startAnimation(animation)
    }
}
