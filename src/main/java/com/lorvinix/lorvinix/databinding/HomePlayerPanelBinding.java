package com.lorvinix.lorvinix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvinix.lorvinix.R;

/**
 * Binds the top panel of the expanded player: its body and its close control fade in as the sheet
 * opens.
 */
public final class HomePlayerPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout playerBody;

  @NonNull
  public final ImageView playerClose;

  public HomePlayerPanelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout playerBody,
      @NonNull ImageView playerClose) {
    this.rootView = rootView;
    this.playerBody = playerBody;
    this.playerClose = playerClose;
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
  public static HomePlayerPanelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.playerBody;
      LinearLayout playerBody = ViewBindings.findChildViewById(rootView, id);
      if (playerBody == null) {
        break missingId;
      }

      id = R.id.playerClose;
      ImageView playerClose = ViewBindings.findChildViewById(rootView, id);
      if (playerClose == null) {
        break missingId;
      }

      return new HomePlayerPanelBinding((LinearLayout) rootView, playerBody, playerClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
