/*
 * Binds a player layout whose root is a MotionLayout holding a cover image, a title, play, record
 * and share buttons, a FrameLayout container, a Material toolbar and a WaveformSeekBar. inflate
 * creates the fragment_live_audio layout and passes it to bind, which finds each view by id and
 * builds the binding. A missing view ends in a NullPointerException rather than a half-filled
 * object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.masoudss.lib.WaveformSeekBar;
import com.lorvinix.lorvinix.view.widget.RecordButton;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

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

  /**
   * Narrows the return type to MotionLayout, so callers can use MotionLayout methods on the root
   * without a cast.
   */
  @Override
  @NonNull
  public final MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and, when attachToParent is set, adds it to parent before binding.
   */
  @NonNull
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent while leaving the root detached. When attachToParent is true, a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_live_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static PlayerBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, the throw below still knows
    // which id failed. For example, if cover and title are found but playButton is not, id holds
    // R.id.playButton and the message names that resource.
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.cover;
      SimpleDraweeView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.playButton;
      MaterialButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.recordButton;
      RecordButton recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.waveform;
      WaveformSeekBar waveform = ViewBindings.findChildViewById(rootView, id);
      if (waveform == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a MotionLayout; any other root throws
      // ClassCastException here, after all eight views have been found.
      return new PlayerBinding((MotionLayout) rootView, cover, title, playButton, recordButton,
          shareButton, container, toolbar, waveform);
    }
    // getResourceName gives the full resource name in package:type/entry form, which is appended
    // to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
