package com.lorvinix.lorvinix.view.editdetail

import android.os.Bundle
import androidx.fragment.app.Fragment

import app.extensions.common.ui.util.addFragment
import app.main.core.ui.edit.EditPlaylistFragment

import com.lorvinix.lorvinix.cn.R
import com.lorvinix.lorvinix.model.domain.Playlist

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import javax.inject.Inject

/**
 * Playlist edit screen. After the base class loads playableItem, it hosts an EditPlaylistFragment
 * that receives the playlist under "EDIT_DETAIL". As a HasAndroidInjector, it supplies the
 * injected dispatcher to fragments that request injection.
 */
class EditPlaylistActivity : EditPlayableItemActivity(), HasAndroidInjector {

    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    override fun getScreenName(): String? =
        "Edit playlist"

    /**
     * Fragments hosted here are injected through this dispatcher.
     */
    override fun androidInjector(): AndroidInjector<Any> = fragmentDispatchingAndroidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the item is null or not a Playlist, no fragment is added, so rootView stays empty
        // and the base onBackPressed finds nothing to let the screen close.
        playableItem?.let let@{
            if (it !is Playlist) return@let

            val args = Bundle().apply {
                putParcelable("EDIT_DETAIL", it)
            }

            val editDetailFragment = EditPlaylistFragment().apply {
                arguments = args
            }
            addFragment(R.id.rootView, editDetailFragment)
        }
    }
}
