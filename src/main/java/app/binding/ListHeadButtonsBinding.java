/*
 * Binds a LinearLayout that holds three MaterialButtons, a ProgressBar and a RecyclerView. bind
 * finds six children by id: the five stored here plus a ListHead. It passes the five to the
 * constructor, and the root comes back from getRoot. If any of the six is missing, bind throws
 * NullPointerException with that id's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.view.widget.ListHead;

public final class ListHeadButtonsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton thirdButton;

  public ListHeadButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton firstButton, @NonNull ProgressBar loadingIndicator,
      @NonNull RecyclerView recyclerView, @NonNull MaterialButton secondButton,
      @NonNull MaterialButton thirdButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.loadingIndicator = loadingIndicator;
    this.recyclerView = recyclerView;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeadButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The view with id action_button ends up in the firstButton field.
      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.second_button;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.third_button;
      MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      // The ListHead must be present or bind throws, but no field keeps it. It is checked last, so
      // a missing list_head is reported only after the other five were found.
      id = R.id.list_head;
      ListHead listHead = ViewBindings.findChildViewById(rootView, id);
      if (listHead == null) {
        break missingId;
      }

      // Argument order matches the constructor, so action_button becomes firstButton. The cast
      // throws ClassCastException for a root that is not a LinearLayout.
      return new ListHeadButtonsBinding((LinearLayout) rootView, actionButton, loadingIndicator,
          recyclerView, secondButton, thirdButton);
    }
    // id still holds the id whose lookup returned null, for example R.id.recycler_view when only
    // the RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
