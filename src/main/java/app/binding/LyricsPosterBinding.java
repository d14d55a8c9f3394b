package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.ListSong;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class LyricsPosterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout lyricsCardPoster;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView lyricsText;

  @NonNull
  public final MaterialButton reselectButton;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final MaterialButton shareToInstagramButton;

  @NonNull
  public final ListSong songItem;

  public LyricsPosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lyricsCardPoster, @NonNull ImageView logoImage,
      @NonNull TextView lyricsText, @NonNull MaterialButton reselectButton,
      @NonNull MaterialButton shareButton, @NonNull MaterialButton shareToInstagramButton,
      @NonNull ListSong songItem) {
    this.rootView = rootView;
    this.lyricsCardPoster = lyricsCardPoster;
    this.logoImage = logoImage;
    this.lyricsText = lyricsText;
    this.reselectButton = reselectButton;
    this.shareButton = shareButton;
    this.shareToInstagramButton = shareToInstagramButton;
    this.songItem = songItem;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
