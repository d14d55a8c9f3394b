/*
 * Lists songs that can be added to an album and lets the user pick them. The album id comes from
 * the "KEY_ALBUM_ID" extra. The injected presenter loads the album, filters the list by keyword,
 * tracks selection and saves. It reports back through the ContentView methods, which switch the
 * five views and fill the adapter, and showItems returns the added songs as the activity result.
 * onCreate binds the views, wires every listener to the presenter and calls onAttach last;
 * onDestroy calls onDetach.
 */
package com.lorvinix.lorvinix.view.activity.album

import activityresult.AddSongsToAlbumBaseActivity
import activityresult.ContentView
import app.adapter.AddSongsToAlbumFromSingleAdapter
import app.album.ui.AlbumSongsView
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.view.widget.TopNavigationSearch
import com.lorvinix.lorvinix.view.widget.button.PageBottomButton
import com.lorvinix.lorvinix.view.widget.empty.DefaultEmpty
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault
import dagger.hilt.android.AndroidEntryPoint
import app.binding.PageListBinding
import javax.inject.Inject
import app.util.addItemSpacing
import app.util.setGone
import app.util.setVisible

@AndroidEntryPoint
class AddSongsToAlbumFromSingleActivity : AddSongsToAlbumBaseActivity(), ContentView {

    /**
     * Hilt injects this before onCreate runs. The adapter callback, search, retry and done
     * listeners all forward to it.
     */
    @Inject lateinit var presenter: AlbumSongsView

    /**
     * This is assigned in onCreate only once all six child views are found. Every show* method
     * reads it, so none may run before that point.
     */
    lateinit var binding: PageListBinding

    /**
     * This is built at construction, before injection. The callback reads presenter only when a
     * check box changes, so the presenter just has to be injected by then.
     */
    val adapter = AddSongsToAlbumFromSingleAdapter(object : AdapterCallback {
        override fun onSongChecked(song: Song, isChecked: Boolean) {
            presenter.setSongSelected(song, isChecked)
        }
    })

    /**
     * Each of the four state methods sets all five views, so nothing carries over from the
     * previous state. Here only the empty view is visible.
     */
    override fun showEmptyState() {
        binding.songLoading.setGone()
        binding.songRetry.setGone()

        binding.songEmpty.setVisible()
        binding.songList.setGone()
        binding.done.setGone()
    }

    /**
     * This does not touch the views. It copies addedSongs into a new ArrayList and stores it under
     * "KEY_ADDED_SONGS" with RESULT_OK, and the caller receives it when this activity finishes.
     */
    override fun showItems(addedSongs: ArrayList<Song>) {
        val returnIntent = Intent()
        returnIntent.putParcelableArrayListExtra("KEY_ADDED_SONGS", ArrayList(addedSongs))
        setResult(Activity.RESULT_OK, returnIntent)
    }

    override fun showProgress() {
        binding.songLoading.setGone()
        binding.songRetry.setGone()

        binding.songEmpty.setGone()
        binding.songList.setVisible()
        binding.done.setVisible()
    }

    override fun hideProgress() {
        binding.songLoading.setVisible()
        binding.songRetry.setGone()

        binding.songEmpty.setGone()
        binding.songList.setGone()
        binding.done.setGone()
    }

    override fun showError() {
        binding.songLoading.setGone()
        binding.songRetry.setVisible()

        binding.songEmpty.setGone()
        binding.songList.setGone()
        binding.done.setGone()
    }

    /**
     * The rows built by the presenter go straight to the adapter's submitList.
     */
    override fun showComments(list: List<AddSongsToAlbumFromSingleAdapter.SongListItem>) = adapter.submitList(list)

    override fun getScreenName(): String = "Add songs to album from single"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and not attached; setContentView below attaches the root.
        val rootView = layoutInflater.inflate(R.layout.activity_album_add_songs_from_single, null, false)
        // Views are bound one by one; the first missing one is reported by its resource name
        var missingId = R.id.done
        val done = ViewBindings.findChildViewById<PageBottomButton>(rootView, R.id.done)
        if (done != null) {
            missingId = R.id.song_empty
            val songEmpty = ViewBindings.findChildViewById<DefaultEmpty>(rootView, R.id.song_empty)
            if (songEmpty != null) {
                missingId = R.id.song_list
                val songList = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.song_list)
                if (songList != null) {
                    missingId = R.id.song_loading
                    val songLoading = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.song_loading)
                    if (songLoading != null) {
                        missingId = R.id.song_retry
                        val songRetry = ViewBindings.findChildViewById<DefaultFault>(rootView, R.id.song_retry)
                        if (songRetry != null) {
                            missingId = R.id.search_bar
                            val searchBar = ViewBindings.findChildViewById<TopNavigationSearch>(rootView, R.id.search_bar)
                            if (searchBar != null) {
                                // This cast requires the layout root to be a LinearLayoutCompat;
                                // any other root throws ClassCastException here.
                                val rootLayout = rootView as LinearLayoutCompat
                                binding = PageListBinding(
                                    rootLayout, done, songEmpty, songList, songLoading, songRetry, searchBar
                                )
                                setContentView(rootLayout)

                                binding.rootLayout.fitsSystemWindows = true

                                // With no extras or no album id the screen finishes instead of
                                // loading. finish does not return, so the listeners below are
                                // still set and onAttach still runs.
                                intent.extras?.getString("KEY_ALBUM_ID")?.let {
                                    presenter.loadAlbum(it)
                                } ?: run {
                                    finish()
                                }

                                // A submitted search and every text change both pass the current
                                // text as the keyword, so the list is filtered as the user types.
                                binding.searchBar.setOnInputListener(object : TopNavigationSearch.SearchInputCallback {
                                    override fun onSearch(search: String) {
                                        presenter.setKeyword(search)
                                    }

                                    override fun onTextChanged(search: String) {
                                        presenter.setKeyword(search)
                                    }
                                })

                                binding.songList.apply {
                                    layoutManager = LinearLayoutManager(context)
                                    adapter = this@AddSongsToAlbumFromSingleActivity.adapter
                                    addItemSpacing(0, 0, 0, 20, 20)
                                }

                                binding.songRetry.setOnRetryButtonClickListener {
                                    presenter.reset()
                                }
                                // Saving is left to the presenter; the returned songs reach the
                                // caller only through showItems.
                                binding.done.setOnClickListener {
                                    presenter.saveAlbumSongs()
                                }

                                // This is called last, once binding, listeners and adapter exist,
                                // so the presenter's calls into the show* methods find everything
                                // in place.
                                presenter.onAttach()
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. The message names the first absent view, e.g.
        // "com.lorvinix.lorvinix:id/song_list".
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the onAttach call at the end of onCreate.
        presenter.onDetach()
    }

    /**
     * What the song list (AddSongsToAlbumFromSingleAdapter) tells this screen when a song's check box
     * changes.
     */
    interface AdapterCallback : AddSongsToAlbumFromSingleAdapter.Callback

    companion object {
        const val defaultIndex = 0
    }
}
