/*
 * Song edit screen. It works like the playlist variant but requires the loaded item to be a Song
 * and hosts an EditSongFragment with it under "EDIT_DETAIL". It exposes its dispatching injector
 * as the AndroidInjector so that the fragments it hosts can be injected.
 */
package com.lorvinix.lorvinix.view.editdetail

import android.os.Bundle
import androidx.fragment.app.Fragment

import app.extensions.common.ui.util.addFragment
import app.main.core.ui.edit.EditSongFragment

import com.lorvinix.lorvinix.cn.R
import com.lorvinix.lorvinix.model.domain.Song

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import javax.inject.Inject

class EditSongActivity : EditPlayableItemActivity(), HasAndroidInjector {

    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    override fun getScreenName(): String? =
        "Edit song"

    /**
     * The injected dispatcher is what fragments inside this activity receive when they ask for
     * injection.
     */
    override fun androidInjector(): AndroidInjector<Any> = fragmentDispatchingAndroidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Any item that is not a Song, or a null item, leaves rootView without a fragment, and
        // back presses then cannot close the screen.
        playableItem?.let let@{
            if (it !is Song) return@let

            val args = Bundle().apply {
                putParcelable("EDIT_DETAIL", it)
            }

            val editDetailFragment = EditSongFragment().apply {
                arguments = args
            }
            addFragment(R.id.rootView, editDetailFragment)
        }
    }
}
