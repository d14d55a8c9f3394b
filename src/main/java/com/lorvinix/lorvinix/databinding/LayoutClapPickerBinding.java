/*
 * Gives typed access to a clap-picker row whose root is a LinearLayout holding two text labels and
 * two images. inflate builds the view tree from layout_clap_picker and passes its root to bind.
 * bind looks up each required child by id and hands them all to the constructor; a missing child
 * ends in an exception, never a partly filled binding. Fields are final and set only in the
 * constructor, so a binding stays tied to the views it was built from.
 */
package com.lorvinix.lorvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvinix.lorvinix.R;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class LayoutClapPickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View iapGridRoot;

  @NonNull
  public final TextView iapGridClapCount;

  @NonNull
  public final TextView iapGridClapPrice;

  @NonNull
  public final ImageView iapGridRadioImage;

  @NonNull
  public final ImageView iapGridDeactivatedOverlay;

  public LayoutClapPickerBinding(@NonNull LinearLayout rootView, @NonNull View iapGridRoot,
      @NonNull TextView iapGridClapCount, @NonNull TextView iapGridClapPrice,
      @NonNull ImageView iapGridRadioImage, @NonNull ImageView iapGridDeactivatedOverlay) {
    this.rootView = rootView;
    this.iapGridRoot = iapGridRoot;
    this.iapGridClapCount = iapGridClapCount;
    this.iapGridClapPrice = iapGridClapPrice;
    this.iapGridRadioImage = iapGridRadioImage;
    this.iapGridDeactivatedOverlay = iapGridDeactivatedOverlay;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and, when attachToParent is set, adds it to parent before binding.
   */
  @NonNull
  public static LayoutClapPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout's own root rather than parent,
    // so bind receives the view it casts to LinearLayout; a non-null parent still supplies the
    // layout params.
    View root = inflater.inflate(R.layout.layout_clap_picker, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static LayoutClapPickerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.iapGridRoot;
      View iapGridRoot = ViewBindings.findChildViewById(rootView, id);
      if (iapGridRoot == null) {
        break missingId;
      }

      id = R.id.iapGridClapCount;
      TextView iapGridClapCount = ViewBindings.findChildViewById(rootView, id);
      if (iapGridClapCount == null) {
        break missingId;
      }

      id = R.id.iapGridClapPrice;
      TextView iapGridClapPrice = ViewBindings.findChildViewById(rootView, id);
      if (iapGridClapPrice == null) {
        break missingId;
      }

      id = R.id.iapGridRadioImage;
      ImageView iapGridRadioImage = ViewBindings.findChildViewById(rootView, id);
      if (iapGridRadioImage == null) {
        break missingId;
      }

      id = R.id.iapGridDeactivatedOverlay;
      ImageView iapGridDeactivatedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (iapGridDeactivatedOverlay == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; binding any other root view
      // throws ClassCastException.
      return new LayoutClapPickerBinding((LinearLayout) rootView, iapGridRoot, iapGridClapCount,
          iapGridClapPrice, iapGridRadioImage, iapGridDeactivatedOverlay);
    }
    // id still holds the last id tried, so the message names the view whose lookup failed: if the
    // count label is found but the price is not, it names iapGridClapPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
