package com.lorvinix.lorvinix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.R;

/**
 * Binds the info header of the Discover tab: its head, text, button and the badge that marks unread
 * notifications.
 */
public final class DiscoverInfoHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout head;

  @NonNull
  public final TextView text;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final View notificationBadge;

  public DiscoverInfoHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout head,
      @NonNull TextView text, @NonNull MaterialButton button, @NonNull View notificationBadge) {
    this.rootView = rootView;
    this.head = head;
    this.text = text;
    this.button = button;
    this.notificationBadge = notificationBadge;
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
  public static DiscoverInfoHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.head;
      LinearLayout head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.notificationBadge;
      View notificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (notificationBadge == null) {
        break missingId;
      }

      return new DiscoverInfoHeaderBinding((LinearLayout) rootView, head, text, button,
          notificationBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
