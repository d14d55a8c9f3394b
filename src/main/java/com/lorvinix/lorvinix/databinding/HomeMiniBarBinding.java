package com.lorvinix.lorvinix.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvinix.lorvinix.R;

/**
 * Binds the bar that shows while the home sheet is collapsed: its root (height, alpha,
 * visibility) and the name of the song that plays.
 */
public final class HomeMiniBarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView miniBarSongName;

  public HomeMiniBarBinding(@NonNull FrameLayout rootView, @NonNull TextView miniBarSongName) {
    this.rootView = rootView;
    this.miniBarSongName = miniBarSongName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Looks up the song name; throws NullPointerException naming it when it is absent.
   */
  @NonNull
  public static HomeMiniBarBinding bind(@NonNull View rootView) {
    int id = R.id.miniBarSongName;
    TextView miniBarSongName = ViewBindings.findChildViewById(rootView, id);
    if (miniBarSongName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new HomeMiniBarBinding((FrameLayout) rootView, miniBarSongName);
  }
}
