/*
 * Holds a song row: a ConstraintLayout root, an inner ConstraintLayout for the content, the cover
 * image, the title, play, like and more buttons, and a ListSong widget. Every view comes in
 * through the constructor, which only stores it; with no inflate or bind here, the code that
 * creates the binding must find each view itself.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.ListSong;

public final class ListSongBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialButton playButton;

  @NonNull
  public final MaterialButton likeButton;

  @NonNull
  public final MaterialButton moreButton;

  @NonNull
  public final ListSong songList;

  /**
   * Parameters follow the field order; passing two MaterialButton arguments in swapped order still
   * compiles but binds play, like or more to the wrong view.
   */
  public ListSongBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView coverImage,
      @NonNull TextView titleText, @NonNull MaterialButton playButton,
      @NonNull MaterialButton likeButton, @NonNull MaterialButton moreButton,
      @NonNull ListSong songList) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.playButton = playButton;
    this.likeButton = likeButton;
    this.moreButton = moreButton;
    this.songList = songList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
