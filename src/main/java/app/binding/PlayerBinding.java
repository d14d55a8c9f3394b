package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.masoudss.lib.WaveformSeekBar;
import com.lorvinix.lorvinix.view.widget.RecordButton;

/**
 * Binds a player screen. The root is typed as MotionLayout, so callers can use its transition
 * methods without a cast.
 */
public final class PlayerBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final SimpleDraweeView cover;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton playButton;

  @NonNull
  public final RecordButton recordButton;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final WaveformSeekBar waveform;

  /**
   * playButton and shareButton are both MaterialButtons. Swapping these positional arguments still
   * compiles but wires each button to the other's role.
   */
  public PlayerBinding(@NonNull MotionLayout rootView, @NonNull SimpleDraweeView cover,
      @NonNull TextView title, @NonNull MaterialButton playButton,
      @NonNull RecordButton recordButton, @NonNull MaterialButton shareButton,
      @NonNull FrameLayout container, @NonNull MaterialToolbar toolbar,
      @NonNull WaveformSeekBar waveform) {
    this.rootView = rootView;
    this.cover = cover;
    this.title = title;
    this.playButton = playButton;
    this.recordButton = recordButton;
    this.shareButton = shareButton;
    this.container = container;
    this.toolbar = toolbar;
    this.waveform = waveform;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
