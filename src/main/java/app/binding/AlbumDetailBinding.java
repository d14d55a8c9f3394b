/*
 * Holds direct references to the views of an album detail screen, so callers reach them as typed
 * fields instead of looking each one up by id. The constructor only stores what it is given and
 * nothing here inflates or searches, so whoever builds it must already have found every view.
 * getRoot hands back the outer FrameLayout for attaching or for setting as content.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.ListHead;
import com.lorvinix.lorvinix.view.widget.ReadMoreTextView;

public final class AlbumDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout contents;

  @NonNull
  public final ListHead listPlaylistItemsHead;

  @NonNull
  public final RecyclerView listPlaylistSongs;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final FrameLayout mainUserHead;

  @NonNull
  public final ReadMoreTextView mainUserIntro;

  @NonNull
  public final ListHead mainUserLatest;

  @NonNull
  public final ListHead mainUserPopular;

  @NonNull
  public final ReadMoreTextView playlistDescription;

  /**
   * Every argument goes unchanged into the field of the same name; all are non-null and final, so
   * a missing view must be caught before this call because the field cannot be filled in later.
   */
  public AlbumDetailBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contents,
      @NonNull ListHead listPlaylistItemsHead, @NonNull RecyclerView listPlaylistSongs,
      @NonNull ProgressBar loading, @NonNull FrameLayout mainUserHead,
      @NonNull ReadMoreTextView mainUserIntro, @NonNull ListHead mainUserLatest,
      @NonNull ListHead mainUserPopular, @NonNull ReadMoreTextView playlistDescription) {
    this.rootView = rootView;
    this.contents = contents;
    this.listPlaylistItemsHead = listPlaylistItemsHead;
    this.listPlaylistSongs = listPlaylistSongs;
    this.loading = loading;
    this.mainUserHead = mainUserHead;
    this.mainUserIntro = mainUserIntro;
    this.mainUserLatest = mainUserLatest;
    this.mainUserPopular = mainUserPopular;
    this.playlistDescription = playlistDescription;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the FrameLayout typed as View, as the ViewBinding contract asks.
    return rootView;
  }
}
