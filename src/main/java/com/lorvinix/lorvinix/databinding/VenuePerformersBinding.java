package com.lorvinix.lorvinix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.R;

/**
 * Binds the performers section of a venue activity page: the shortcut list with its progress and
 * retry controls.
 */
public final class VenuePerformersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView shortcutList;

  @NonNull
  public final ProgressBar playableProgressBar;

  @NonNull
  public final MaterialButton playableRetry;

  public VenuePerformersBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView shortcutList,
      @NonNull ProgressBar playableProgressBar, @NonNull MaterialButton playableRetry) {
    this.rootView = rootView;
    this.shortcutList = shortcutList;
    this.playableProgressBar = playableProgressBar;
    this.playableRetry = playableRetry;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static VenuePerformersBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.shortcutList;
      RecyclerView shortcutList = ViewBindings.findChildViewById(rootView, id);
      if (shortcutList == null) {
        break missingId;
      }

      id = R.id.playableProgressBar;
      ProgressBar playableProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (playableProgressBar == null) {
        break missingId;
      }

      id = R.id.playableRetry;
      MaterialButton playableRetry = ViewBindings.findChildViewById(rootView, id);
      if (playableRetry == null) {
        break missingId;
      }

      return new VenuePerformersBinding((LinearLayout) rootView, shortcutList, playableProgressBar,
          playableRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
