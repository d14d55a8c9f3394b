/*
 * Shows a list of albums for choosing a song's album. The list starts with a single "none" row and
 * grows one batch at a time. The presenter is attached in onCreate and calls back through
 * showAlbums, clearAlbums, showContent and setLoading. Scrolling and the retry button both ask it
 * for more albums. The list stays hidden until showContent runs, and after each batch the album
 * from the intent extra is selected again.
 */
package com.lorvinix.lorvinix.view.editdetail.album

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.main.presenter.editdetail.album.Presenter
import app.core.main.util.ScrollLoader
import app.core.main.util.view.gone
import app.core.main.util.view.setVisible
import app.core.main.util.view.show
import app.ui.BaseActivity
import app.core.main.view.adapter.editdetail.AlbumAdapter
import app.core.main.view.editdetail.album.EditSongAlbumView
import app.core.main.view.editdetail.album.NavigationClickListener
import app.core.main.view.listener.LoadMoreListener
import app.extra.ui.window.insets.WindowInsetsHelper
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Album
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout

class EditSongAlbumActivity : BaseActivity(), EditSongAlbumView {
    /**
     * Each getter calls findViewById on every access, so these work only after setContentView in
     * onCreate.
     */
    private val editAlbumlist: RecyclerView get() = findViewById(R.id.editAlbumlist)
    private val editAlbumRetry: View get() = findViewById(R.id.editAlbumRetry)
    private val editAlbumProgress: ProgressBar get() = findViewById(R.id.editAlbumProgress)
    private val toolbar: Toolbar get() = findViewById(R.id.toolbar)
    private val toolbarLayout: AppBarLayout get() = findViewById(R.id.toolbarLayout)
    private val editClose: View get() = findViewById(R.id.editClose)

    /**
     * Must be assigned before onCreate runs, because attachView is called there.
     */
    lateinit var presenter: Presenter<EditSongAlbumView>
    private val loadMoreListener = object : LoadMoreListener {
        override fun onLoadMore(page: Int, visibleItemCount: Int, totalItemCount: Int) {
            presenter.fetchAlbums()
        }
    }
    private var adapter: AlbumAdapter? = null
    /**
     * Stays empty until showAlbums finds an album in the intent extra, then holds that album's id.
     */
    private var albumId: String = ""

    override fun getScreenName(): String = "Edit Song Album"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_edit_song_album)
        presenter.attachView(this)

        // Inside apply, adapter, context and this refer to the RecyclerView, so the new
        // AlbumAdapter is set on the list and not on the activity field.
        editAlbumlist.apply {
            gone()
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = AlbumAdapter().apply {
                selectedAlbumId = ""
                albums = mutableListOf(Album().apply { name = getString(R.string.none) })
                notifyDataSetChanged()
            }
            ScrollLoader(loadMoreListener, this, 10)
        }

        // Copies the list's adapter into the field that showAlbums and clearAlbums update.
        adapter = editAlbumlist.adapter as AlbumAdapter

        editAlbumRetry.setOnClickListener(ButtonClickListener())
        editClose.setOnClickListener(ButtonClickListener())
        toolbar.title = getString(R.string.song_edit_album_title)
        WindowInsetsHelper.applyInsets(this, toolbarLayout)
        toolbar.setNavigationOnClickListener(NavigationClickListener(this))
    }

    override fun showAlbums(albums: List<Album>) {
        adapter?.let {
            it.fetchedAlbums.addAll(albums)
            // Read before adding so the inserted range starts at the old end. For example, with
            // only the "none" row and a header, 10 new albums give notifyItemRangeInserted(2, 10).
            val positionStart = it.albums.size
            it.albums.addAll(albums)
            val offset = if (it.hasHeader()) 1 else 0
            it.notifyItemRangeInserted(positionStart + offset, albums.size)
        }
        // Read on every batch, so newly loaded rows can take the selection; without the extra, the
        // previous id is kept.
        intent.getParcelableExtra<Album>("EDIT_SONG_ALBUM")?.let { albumId = it.id }
        adapter?.selectAlbum(albumId)
    }

    override fun clearAlbums() {
        adapter?.let {
            it.fetchedAlbums.clear()
            // Leaves the list empty, without the "none" row added in onCreate.
            it.albums = mutableListOf()
            it.notifyDataSetChanged()
        }
    }

    override fun showContent() {
        editAlbumlist.show()
        editAlbumRetry.gone()
    }

    override fun setLoading(isLoading: Boolean) {
        editAlbumProgress.setVisible(isLoading)
    }

    /**
     * One class serves both buttons by checking the view id: retry asks the presenter to fetch
     * again, and close finishes the activity.
     */
    internal inner class ButtonClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            when (view.id) {
                R.id.editAlbumRetry -> {
                    presenter.fetchAlbums()
                }
                R.id.editClose -> finish()
            }
        }
    }
}
