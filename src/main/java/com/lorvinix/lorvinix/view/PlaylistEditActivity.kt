package com.lorvinix.lorvinix.view

import app.ui.BaseActivity
import android.app.Activity
import android.graphics.PorterDuff
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import androidx.core.content.ContextCompat
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.ItemTouchHelper
import android.util.TypedValue
import android.view.View
import android.view.ViewStub
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.presenter.PlaylistEditPresenter
import com.lorvinix.lorvinix.utils.ImagePickerCancelListener
import com.lorvinix.lorvinix.utils.ImagePickerHelper
import com.lorvinix.lorvinix.utils.ImagePickerOptionListener
import com.lorvinix.lorvinix.utils.ListItemDecoration
import com.lorvinix.lorvinix.utils.LoginDialogHelper
import com.lorvinix.lorvinix.utils.ToastUtils
import com.lorvinix.lorvinix.utils.extension.PermissionUtils
import com.lorvinix.lorvinix.utils.extension.ViewUtils
import com.lorvinix.lorvinix.utils.permission.PermissionCase
import com.lorvinix.lorvinix.view.adapter.SongEditAdapter
import com.lorvinix.lorvinix.view.touch.SongItemTouchCallback
import com.lorvinix.lorvinix.view.widget.LoadingIndicator
import com.lorvinix.lorvinix.view.widget.ManualPermissionDialog
import com.lorvinix.lorvinix.view.widget.PermissionDeniedDialog
import com.lorvinix.lorvinix.viewmodel.PlaylistViewModel
import com.theartofdev.edmodo.cropper.CropImage
import javax.inject.Inject
import me.drakeet.support.toast.ToastCompat

/**
 * Serves as the presenter's View and as the listener for clicks, the public switch, image-picker
 * requests and the loading indicator, so most user actions and presenter callbacks arrive at one
 * of its overrides.
 */
class PlaylistEditActivity : BaseActivity(), View.OnClickListener, CompoundButton.OnCheckedChangeListener, PlaylistEditPresenter.View, ImagePickerHelper.Listener, LoadingIndicator.Listener {

    companion object {
        /**
         * Intent extra keys: the first holds the Playlist being edited (absent means create mode),
         * the second holds the song ids for a new playlist.
         */
        private var EDITING_PLAYLIST_KEY = "EDITING_PLAYLIST"
        private var CREATE_SONGIDLIST_KEY = "CREATE_SONGIDLIST"

        /**
         * For camera.
         */
        private const val REQUEST_CAMERA = 0
        /**
         * For Gallery.
         */
        private const val REQUEST_GALLERY = 1
    }

    /**
     * Used from the first lines of onCreate, so it must already be injected when onCreate runs.
     */
    @Inject
    lateinit var presenter: PlaylistEditPresenter

    /**
     * True when no Playlist came in the extras; decides which info layout is inflated and which
     * views initViews looks up.
     */
    private var isCreateMode = false
    private var mainLayout: FrameLayout? = null
    private var loadingIndicator: LoadingIndicator? = null
    private var finishButton: TextView? = null                      // In create mode, this becomes the "add" button.
    private var toolbar: Toolbar? = null
    private var imagePickerHelper: ImagePickerHelper? = null
    private var coverImage: SimpleDraweeView? = null                // Playlist's cover image.
    private var titleEdit: EditText? = null                         // Playlist's title edittext.
    private var deleteText: TextView? = null                        // "Delete playlist" button.
    private var uploadImageText: TextView? = null                   // "Upload Photo" text.
    private var statusSwitch: SwitchCompat? = null                  // Playlist's status switch.
    /**
     * Set by openCamera before the camera starts and read back in onActivityResult, because with
     * EXTRA_OUTPUT the photo is written to this uri rather than returned in the result data.
     */
    private var cameraImageUri: Uri? = null                         // A cache for camera captured image.
    private var sortingText: TextView? = null                       // Shortcut to open the song editor.
    private var sortingMark: ImageView? = null                      // Shortcut to open the song editor.
    private var recyclerStub: ViewStub? = null                      // Playlist's song editor, inflate when open.
    private var recyclerView: RecyclerView? = null                  // Playlist's song editor's recyclerview.
    private var fab: FloatingActionButton? = null                   // Fab for deleting songs.
    private var statusText: TextView? = null                        // Common use to switch different status for song editor view.
    private var retryButton: Button? = null                         // When load songs failed.
    private var progressBar: ProgressBar? = null                    // Hidden once the songs are shown.
    private var snackbar: Snackbar? = null                          // Fab click will attach an snackbar.
    private var rootView: View? = null                              // Check keyboard showing.
    private var recyclerContainer: View? = null                     // Container for song editor
    private var scrollView: View? = null                            // Container for mainScrollView
    /**
     * Follows the status switch through onCheckedChanged and is the value passed to
     * presenter.savePlaylist.
     */
    private var isPublic = true                                     // Playlist's public status.

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_playlist_edit)

        val extras = intent.extras
        // This block only runs when the intent has extras, so the mode, user id and info layout
        // are set only in that case.
        extras?.run {
            // Check playlist info from intent.
            presenter.playlist = (extras.getParcelable(EDITING_PLAYLIST_KEY) as Playlist?)
            presenter.userId = getUserSession().userId

            mainLayout = findViewById(R.id.playlist_edit_main)

            // Mode must be fixed before initViews, which only looks up the cover, delete and
            // sorting views when not in create mode.
            isCreateMode = (presenter.playlist == null)
            if (!isCreateMode) {
                // Inflate edit info.
                val editInfo = layoutInflater.inflate(R.layout.playlist_edit_info, null)
                // The edit and create info layouts are added to the same container, so shared ids
                // such as the title edit text and status switch resolve in both modes.
                mainLayout!!.addView(editInfo)
            } else {
                // Inflate create info.
                val createInfo = layoutInflater.inflate(R.layout.playlist_create_info, null)
                mainLayout!!.addView(createInfo)
                presenter.songIdList = extras.getStringArrayList(CREATE_SONGIDLIST_KEY)
            }
            scrollView = findViewById(R.id.playlist_edit_scrollview)
        }
        rootView = findViewById(R.id.playlist_edit_rootview)
        finishButton = findViewById(R.id.playlist_edit_finish)
        finishButton!!.setOnClickListener(this)

        // The view is attached before any show* call so presenter callbacks triggered below reach
        // this activity.
        presenter.view = this

        initViews()

        if (presenter.playlist != null) {
            // edit mode
            presenter.adapter = SongEditAdapter(presenter.userId, presenter)
            presenter.adapter.setSortingTitle(getSortingTitle())
            presenter.adapter.presenter = presenter
            presenter.adapter.helper.presenter = presenter

            presenter.songs = ArrayList()

            // Checkout view setting if edit mode.
            showPlaylist(presenter.playlist.viewModel as PlaylistViewModel)
            // Inflates the song editor at once but keeps it hidden, so the sorting shortcut, which
            // requires recyclerContainer, works later; create mode never inflates it.
            showSongEditor(false)
        } else {
            // create mode
            showDefaultName(presenter.userManager.user.playlistCount)
            showCreateMode()
        }
        // Songs are requested in both modes, after the adapter and views exist.
        presenter.loadSongs()
    }

    override fun initViews() {
        if (!isCreateMode) {
            coverImage = findViewById(R.id.playlist_edit_cover)
            coverImage!!.setOnClickListener(this)
            imagePickerHelper = ImagePickerHelper(this)
            uploadImageText = findViewById(R.id.playlist_edit_upload_image_text)
            uploadImageText!!.setOnClickListener(this)
            sortingText = findViewById(R.id.playlist_edit_sorting_text)
            sortingMark = findViewById(R.id.playlist_edit_sorting_mark)
            deleteText = findViewById(R.id.playlist_edit_delete_playlist_text)
            deleteText!!.setOnClickListener(this)
            sortingText!!.setOnClickListener(this)
            sortingMark!!.setOnClickListener(this)
        }
        toolbar = findViewById(R.id.playlist_edit_toolbar)
        toolbar!!.title = resources.getString(R.string.playlist_edit)
        // To keep overflow light color.
        val overflowIcon = toolbar!!.overflowIcon
        overflowIcon!!.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY)
        toolbar!!.setNavigationIcon(R.drawable.icon_action_close)
        // The close button first dismisses an open song editor and only finishes the activity when
        // the editor is not showing.
        toolbar!!.setNavigationOnClickListener {
            if (recyclerContainer != null && recyclerContainer!!.isShown) {
                showSongEditor(false)
            } else {
                finish()
            }
        }

        titleEdit = findViewById(R.id.playlist_info_edittext)
        statusSwitch = findViewById(R.id.playlist_info_status_switch)
        // Registering here means any later programmatic isChecked change also updates isPublic.
        statusSwitch!!.setOnCheckedChangeListener(this)
    }

    override fun showSongEditor(show: Boolean) {
        // The first call only inflates and wires the editor with no animation; later calls slide
        // it in or out.
        if (recyclerContainer == null) {
            // On the first call, inflate the song editor.
            recyclerStub = findViewById(R.id.playlist_edit_recyclerview_viewstub)
            recyclerContainer = recyclerStub!!.inflate()
            fab = recyclerContainer!!.findViewById(R.id.playlist_edit_fab)
            fab!!.setOnClickListener(this)
            fab!!.hide()
            statusText = recyclerContainer!!.findViewById(com.lorvinix.lorvinix.cn.R.id.recyclerview_status_text)
            recyclerView = recyclerContainer!!.findViewById(com.lorvinix.lorvinix.cn.R.id.recyclerview)

            recyclerView!!.apply {
                // The ItemTouchHelper is built around the same adapter it lists, and stored on the
                // presenter so the adapter side can start drags.
                addItemDecoration(ListItemDecoration(this@PlaylistEditActivity, false))
                layoutManager = ToastUtils.createLayoutManager(this@PlaylistEditActivity)
                hasFixedSize()
                val callback = SongItemTouchCallback(presenter.adapter)
                presenter.itemTouchHelper = ItemTouchHelper(callback)
                presenter.itemTouchHelper.attachToRecyclerView(recyclerView)
                adapter = presenter.adapter
            }

            retryButton = recyclerContainer!!.findViewById(com.lorvinix.lorvinix.cn.R.id.recyclerview_retry)
            retryButton!!.setOnClickListener(this)
            progressBar = recyclerContainer!!.findViewById(com.lorvinix.lorvinix.cn.R.id.recyclerview_progress)

            // INVISIBLE rather than GONE keeps the container laid out, so its width is known when
            // the first slide animation reads it.
            recyclerContainer!!.visibility = if (show) View.VISIBLE else View.INVISIBLE
        } else {
            // If already exist, checkout view animation.

            var animContentX = if (show) recyclerContainer!!.width else 0
            var toAnimContentX = if (show) 0 else recyclerContainer!!.width
            val animIn = TranslateAnimation(animContentX.toFloat(), toAnimContentX.toFloat(), 0f, 0f)

            animContentX = if (show) 0 else recyclerContainer!!.width
            toAnimContentX = if (show) -recyclerContainer!!.width else 0
            val animOut = TranslateAnimation(0f, 0f, animContentX.toFloat(), toAnimContentX.toFloat())

            animIn.interpolator = DecelerateInterpolator()
            // fillAfter keeps the end translation once the 170 ms animation ends.
            animIn.fillAfter = true
            animIn.duration = 170

            // The scroll view fades from 1 to 0 when the editor opens and from 0 to 1 when it
            // closes.
            val contentAlphaStartValue = if (show) 1f else 0f
            val contentAlphaEndValue = if (show) 0f else 1f
            val mainAlphaAnim = AlphaAnimation(contentAlphaStartValue, contentAlphaEndValue)
            mainAlphaAnim.interpolator = AccelerateInterpolator()
            mainAlphaAnim.duration = 150

            recyclerContainer!!.startAnimation(animIn)
            scrollView!!.startAnimation(mainAlphaAnim)

            // Visibility switches right away; the started animations still play out on screen.
            recyclerContainer!!.visibility = if (show) View.VISIBLE else View.GONE
            scrollView!!.visibility = if (show) View.GONE else View.VISIBLE
        }

        finishButton!!.requestLayout()
        // While the editor is open the finish button is pushed down by its own bottom offset;
        // closing brings it back to its resting position.
        if (!show) {
            finishButton!!.animate().translationY(0f).setInterpolator(DecelerateInterpolator()).start()
        } else {
            finishButton!!.animate().translationY(finishButton!!.bottom.toFloat()).setInterpolator(AccelerateInterpolator()).start()
        }

        // Back arrow while the editor is open, close icon otherwise, matching what the navigation
        // click does.
        toolbar!!.setNavigationIcon(if (show) R.drawable.icon_actionbarback else R.drawable.icon_action_close)
        if (show) {
            // Restore the selection count title if any item is selected.
            if (presenter.adapter != null && presenter.adapter.selectedCount > 0) {
                presenter.view.showSelectedCount(presenter.adapter.selectedCount)
            }
        } else {
            toolbar!!.title = resources.getString(R.string.playlist_edit)
        }
    }

    override fun onResume() {
        super.onResume()
        // Added and removed in pairs so resumes never stack duplicate keyboard listeners.
        rootView!!.addOnLayoutChangeListener(layoutChangeListener)
    }

    override fun onPause() {
        super.onPause()
        rootView!!.removeOnLayoutChangeListener(layoutChangeListener)
    }

    override fun onDestroy() {
        // Cleared before super so the presenter stops holding the destroyed activity.
        presenter.view = null
        super.onDestroy()
    }

    override fun onBackPressed() {
        // On back pressed, back to scrollView from recyclerview instead of back to playlist fragment.
        if (recyclerContainer != null && recyclerContainer!!.isShown) {
            showSongEditor(false)
            return
        }
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CAMERA) {
            // The photo is read from cameraImageUri, which openCamera set; a toast shows the
            // helper's prefix plus the file's last path segment before cropping starts.
            if (resultCode == Activity.RESULT_OK && cameraImageUri != null) {
                val croppingImageName = imagePickerHelper!!.fileNamePrefix + cameraImageUri!!.lastPathSegment!!
                ToastUtils.showToast(this, croppingImageName)
                imagePickerHelper!!.startCrop(cameraImageUri, this)
            }
        } else if (requestCode == REQUEST_GALLERY) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The gallery returns the picked image's content uri in data.data, which goes
                // straight to cropping.
                imagePickerHelper!!.startCrop(data.data, this)
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The cropped uri is shown as the cover and stored on the presenter for the next
                // save.
                val result = CropImage.getActivityResult(data)
                coverImage!!.setImageURI(result.uri)
                presenter.coverUri = result.uri
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                val result = CropImage.getActivityResult(data)
                result.error.localizedMessage
            }
        }
    }

    override fun showLoading(show: Boolean) {
        // The indicator is created on the first request to show it and reused afterwards, with
        // this activity as its listener.
        if (show && loadingIndicator == null) {
            loadingIndicator = LoadingIndicator(this)
            loadingIndicator!!.listener = this
        }
        loadingIndicator!!.setShowing(show)
    }

    // View implementation.
    override fun close() {
        finish()
    }

    // View implementation.
    override fun cancelAndClose() {
        // Finishes with RESULT_CANCELED and an empty result intent.
        val resultIntent = Intent()
        setResult(Activity.RESULT_CANCELED, resultIntent)
        finish()
    }

    // View implementation.
    override fun showDeleteDialog() {
        val confirmationDialog = AlertDialog.Builder(this)
        confirmationDialog.setTitle(resources.getString(R.string.playlist_edit_delete_playlist))
        confirmationDialog.setMessage(resources.getString(R.string.delete_playlist_message))
        // Only the positive button deletes; the negative button just dismisses.
        confirmationDialog.setPositiveButton(resources.getString(R.string.dialog_check)) { _, _ ->
            presenter.deletePlaylist()
        }
        confirmationDialog.setNegativeButton(resources.getString(R.string.dialog_cancel), null)
        confirmationDialog.create().show()
    }

    // View implementation.
    override fun showCreateMode() {
        // Create mode starts public, with the finish button labelled "add", a create title and an
        // empty toolbar menu.
        statusSwitch!!.isChecked = true
        finishButton!!.text = resources.getString(R.string.dialog_add)
        toolbar!!.title = resources.getString(R.string.create_new_playlist)
        toolbar!!.menu.clear()
    }

    // View implementation.
    override fun showCreateSuccess() {
        ToastCompat.makeText(this, resources.getString(R.string.dialog_create_successd), Toast.LENGTH_SHORT).show()
    }

    // View implementation.
    override fun showPlaylist(playlistViewModel: PlaylistViewModel) {
        coverImage!!.setImageURI(playlistViewModel.coverUri)
        titleEdit!!.setText(playlistViewModel.title)
        // Setting the switch from the playlist also updates isPublic through onCheckedChanged.
        statusSwitch!!.isChecked = playlistViewModel.playlist.isPublic
    }

    // View implementation.
    override fun showDefaultName(count: Int) {
        // A count above 1 goes into the default name, e.g. 3 fills the placeholder with "3"; 0 or
        // 1 fills it with a single space.
        if (count > 1) {
            titleEdit!!.setText(resources.getString(R.string.default_playlist_name, count.toString()))
        } else {
            titleEdit!!.setText(resources.getString(R.string.default_playlist_name, " "))
        }
    }

    // View implementation.
    override fun showEmptyState(empty: Boolean) {
        // Shows either the song list or the status text, never both.
        recyclerView!!.visibility = if (empty) View.GONE else View.VISIBLE
        statusText!!.visibility = if (empty) View.VISIBLE else View.GONE
    }

    // View implementation.
    override fun showEditingDisabled() {
        statusText!!.text = resources.getString(R.string.playlist_song_editing_disabled)
        statusText!!.visibility = View.GONE
        retryButton!!.visibility = View.GONE
    }

    // View implementation.
    override fun showSelectedCount(count: Int) {
        // A positive count shows the delete fab and puts the count into the title (e.g. 2 → the
        // "chosen" string with 2); zero hides the fab and restores the edit title.
        if (count > 0) {
            fab!!.show()
            toolbar!!.title = resources.getString(R.string.playlist_edit_choosed, count)
        } else {
            fab!!.hide()
            toolbar!!.title = resources.getString(R.string.playlist_edit)
        }
    }

    // View implementation.
    override fun getSortingTitle(): String {
        return resources.getString(R.string.playlist_editing_songs_order)
    }

    // View implementation.
    override fun hideProgress() {
        // Guarded because create mode never inflates the editor, so progressBar and recyclerView
        // are still null there.
        if (recyclerContainer != null) {
            progressBar!!.visibility = View.GONE
            recyclerView!!.visibility = View.VISIBLE
        }
    }

    // CompoundButton.OnCheckedChangeListener implementation.
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        isPublic = isChecked
    }

    // ImagePickerHelper.Listener implementation.
    override fun checkCameraPermission() {
        // GRANTED opens the camera, DENIED shows a dialog that can ask again, NEVER_ASK_AGAIN
        // points the user to manual settings, and any other result does nothing.
        checkPermission { result ->
            when (result) {
                PermissionCase.GRANTED -> openCamera()
                PermissionCase.DENIED -> PermissionDeniedDialog(this, R.string.camera_permission, PermissionUtils.buildPermissionRequest(this, 1))
                PermissionCase.NEVER_ASK_AGAIN -> ManualPermissionDialog(this, R.string.camera_manual_permission_message)
                else -> { }
            }
        }
    }

    // Starts the camera, writing the shot to cameraImageUri.
    private fun openCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The output uri is created first; the camera starts only if an app can handle the intent
        // and the uri is not null.
        cameraImageUri = imagePickerHelper!!.createImageUri(this)
        if (intent.resolveActivity(packageManager) != null && cameraImageUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri as Parcelable?)
            intent.putExtra("return-data", true)
            startActivityForResult(intent, REQUEST_CAMERA)
        }
    }

    // ImagePickerHelper.Listener implementation.
    override fun openGallery() {
        val type = arrayOf("image/jpeg", "image/png")
        val intent = Intent()
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, type)
        intent.action = Intent.ACTION_GET_CONTENT
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(Intent.createChooser(intent, resources.getString(R.string.playlist_edit)), REQUEST_GALLERY)
    }

    // View implementation.
    override fun showLoginPrompt() {
        LoginDialogHelper.showLoginDialog(this, this)
    }

    // View.OnClickListener implementation.
    override fun onClick(view: View) {
        when (view.id) {
            R.id.playlist_edit_cover,
            R.id.playlist_edit_upload_image_text -> {
                // Let the user pick the cover from the camera or the gallery.
                val helper = imagePickerHelper!!
                val title = getString(R.string.playlist_edit_cover_title)
                val options = arrayOf(resources.getString(R.string.shot_from_camera), resources.getString(R.string.choose_from_gallery))
                // The option listener gets the helper so a choice can lead to
                // checkCameraPermission or openGallery; cancelling goes to the cancel listener.
                AlertDialog.Builder(this)
                        .setTitle(title)
                        .setItems(options, ImagePickerOptionListener(helper))
                        .setOnCancelListener(ImagePickerCancelListener(helper))
                        .setCancelable(true)
                        .create()
                        .show()
            }
            R.id.playlist_edit_delete_playlist_text -> showDeleteDialog()
            R.id.playlist_edit_fab -> {
                val deletedCount = presenter.adapter.deletedCount
                if (snackbar == null) {
                    // One snackbar with an empty message is created on first use and reused; if it
                    // is already visible it is dismissed before being shown again.
                    snackbar = Snackbar.make(recyclerView!!, "", Snackbar.LENGTH_LONG)
                } else if (snackbar!!.isShown) {
                    snackbar!!.dismiss()
                }
                // Restore hides the empty state and asks the adapter to undo the delete.
                snackbar!!.setAction(R.string.playlist_edit_restore) {
                    showEmptyState(false)
                    presenter.adapter.undoDelete()
                }
                snackbar!!.show()
                // If after delete still empty, show empty state.
                if (deletedCount == 0) {
                    showEmptyState(true)
                }
            }
            R.id.playlist_edit_finish -> {
                // Finish playlist editing.
                val title = titleEdit!!.text.toString()
                if (title.isNotEmpty()) {
                    // Check if user really want to update playlist info.
                    val savingConfirmation = AlertDialog.Builder(this)
                    savingConfirmation.setMessage(getString(R.string.upload_confirmation))
                    // Saving happens only after confirmation, with the current title and the
                    // switch's public state.
                    savingConfirmation.setPositiveButton(getString(R.string.dialog_check)) { _, _ ->
                        presenter.savePlaylist(title, isPublic)
                    }
                    savingConfirmation.setNegativeButton(getString(R.string.dialog_cancel), null)
                    savingConfirmation.create().show()
                } else if (title.isEmpty()) {
                    ToastUtils.showToast(this, getString(R.string.playlist_name_empty), false)
                }
            }
            R.id.playlist_edit_sorting_mark,
            R.id.playlist_edit_sorting_text -> {
                // Only opens when the editor was inflated (edit mode), hiding the keyboard first
                // so it does not cover the list.
                if (recyclerContainer != null) {
                    ViewUtils.hideKeyboard(titleEdit!!)
                    showSongEditor(true)
                }
            }
            com.lorvinix.lorvinix.cn.R.id.recyclerview_retry -> {
                // while user click on retry button when load songs failed.
                presenter.view.showEditingDisabled()
                presenter.loadSongs()
                presenter.pendingSave = false
            }
            else -> Unit
        }
    }

    override fun onSaveComplete() {
        // With an existing playlist a success toast is shown through the updater's view and
        // pendingSave is set; otherwise the screen closes.
        if (presenter.playlist != null) {
            presenter.playlistUpdater.view.showCreateSuccess()
            presenter.pendingSave = true
        } else {
            presenter.view.close()
        }
    }

    // Hides the finish button while the soft keyboard is shown.
    private val layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        val r = Rect()
        // Keyboard height is the root view's height minus the visible frame; e.g. 2000 px root
        // with a 1200 px visible frame gives 800 px.
        rootView!!.getWindowVisibleDisplayFrame(r)
        val screenHeight = rootView!!.rootView.height
        val keypadHeight = screenHeight - (r.bottom - r.top)
        var keyboardShow = false
        // The height counts as a keyboard only above 200 dp in pixels, e.g. 550 px at density
        // 2.75, so smaller insets such as system bars do not trigger it.
        if (keypadHeight > TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200F, resources.displayMetrics)) {
            keyboardShow = true
        }

        // The finish button is removed from layout while the keyboard is up and restored when it
        // closes.
        if (keyboardShow) {
            finishButton!!.visibility = View.GONE
        } else {
            finishButton!!.visibility = View.VISIBLE
        }
    }
}
