package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.LiveAudioView;

/**
 * Binds an icon beside a LiveAudioView on a ConstraintLayout root.
 */
public final class LiveAudioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LiveAudioView audio;

  /**
   * icon only needs to be an ImageView, so any subclass fits.
   */
  public LiveAudioBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull LiveAudioView audio) {
    this.rootView = rootView;
    this.icon = icon;
    this.audio = audio;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
