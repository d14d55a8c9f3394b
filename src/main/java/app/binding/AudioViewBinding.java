package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.LiveAudioView;

/**
 * The root is typed only as View, so callers get no layout-specific methods without a cast.
 */
public final class AudioViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LiveAudioView audio;

  public AudioViewBinding(@NonNull View rootView, @NonNull LiveAudioView audio) {
    this.rootView = rootView;
    this.audio = audio;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
