package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.ListHead;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

/**
 * Holds the root ConstraintLayout, seeMore and tvListHead. The constructor stores each reference
 * as given, without null checks.
 */
public final class ListHeadButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton seeMore;

  @NonNull
  public final ListHead tvListHead;

  /** The button, as the comment count header reads it. */
  @NonNull
  public final MaterialButton filterButton;

  /** The button, as the ongoing activities header reads it. */
  @NonNull
  public final MaterialButton moreBtn;

  /** The head, as the comment count header reads it. */
  @NonNull
  public final ListHead listHead;

  /** The head, as the ongoing activities header reads it. */
  @NonNull
  public final ListHead head;

  public ListHeadButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton seeMore, @NonNull ListHead tvListHead) {
    this.rootView = rootView;
    this.seeMore = seeMore;
    this.tvListHead = tvListHead;
    this.filterButton = seeMore;
    this.moreBtn = seeMore;
    this.listHead = tvListHead;
    this.head = tvListHead;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout with the parent's layout params, not attached to it.
   */
  @NonNull
  public static ListHeadButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  /**
   * Inflates the layout and, when attachToParent is set, adds it to parent before binding.
   */
  @NonNull
  public static ListHeadButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_head_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static ListHeadButtonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.seeMore;
      MaterialButton seeMore = ViewBindings.findChildViewById(rootView, id);
      if (seeMore == null) {
        break missingId;
      }

      id = R.id.tvListHead;
      ListHead tvListHead = ViewBindings.findChildViewById(rootView, id);
      if (tvListHead == null) {
        break missingId;
      }

      return new ListHeadButtonBinding((ConstraintLayout) rootView, seeMore, tvListHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
