/*
 * Binds the phone verification screen layout, whose root must be a LinearLayout. inflate creates
 * the tree detached from parent, attaches it only on request, then delegates to bind. bind looks
 * up ten children by id in constructor order and turns the included form view into an
 * AvatarBinding before continuing. If any lookup returns null, bind stops at once and throws
 * NullPointerException naming that id, so it never returns a partly filled binding.
 */
package com.lorvinix.lorvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.AvatarBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.R;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentPhoneVerifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView coverImage;

  /**
   * Wraps the included layout found under the includedForm id rather than the raw view; callers
   * reach its children through this binding.
   */
  @NonNull
  public final AvatarBinding includedForm;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final EditText phoneBindingSMSCodeText;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final MaterialButton editButton;

  @NonNull
  public final TextView errorHint;

  @NonNull
  public final ProgressBar phoneBindingValidateButtonProgressbar;

  /**
   * Takes views already found and checks nothing itself, so callers that skip bind must supply the
   * right views.
   */
  public FragmentPhoneVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView coverImage, @NonNull AvatarBinding includedForm,
      @NonNull TextView errorText, @NonNull EditText phoneBindingSMSCodeText,
      @NonNull MaterialButton saveButton, @NonNull TextView countText, @NonNull TextView labelText,
      @NonNull MaterialButton editButton, @NonNull TextView errorHint,
      @NonNull ProgressBar phoneBindingValidateButtonProgressbar) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.includedForm = includedForm;
    this.errorText = errorText;
    this.phoneBindingSMSCodeText = phoneBindingSMSCodeText;
    this.saveButton = saveButton;
    this.countText = countText;
    this.labelText = labelText;
    this.editButton = editButton;
    this.errorHint = errorHint;
    this.phoneBindingValidateButtonProgressbar = phoneBindingValidateButtonProgressbar;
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
  public static FragmentPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout parameters; the root is added to
    // parent only by the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_phone_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static FragmentPhoneVerifyBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the throw after the block can report which view was
    // missing.
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.coverImage;
      SimpleDraweeView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.includedForm;
      // Looked up as a plain View because only the nested binding needs its type;
      // AvatarBinding.bind receives it once it is known to be non-null.
      View includedForm = ViewBindings.findChildViewById(rootView, id);
      if (includedForm == null) {
        break missingId;
      }
      AvatarBinding binding_includedForm = AvatarBinding.bind(includedForm);

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.phoneBindingSMSCodeText;
      EditText phoneBindingSMSCodeText = ViewBindings.findChildViewById(rootView, id);
      if (phoneBindingSMSCodeText == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.editButton;
      MaterialButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.errorHint;
      TextView errorHint = ViewBindings.findChildViewById(rootView, id);
      if (errorHint == null) {
        break missingId;
      }

      id = R.id.phoneBindingValidateButtonProgressbar;
      // Last lookup; if the progress bar is absent, the message names
      // phoneBindingValidateButtonProgressbar even though all nine earlier views were found.
      ProgressBar phoneBindingValidateButtonProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (phoneBindingValidateButtonProgressbar == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the inflated root is another view
      // type; the nested AvatarBinding is passed, not the included view.
      return new FragmentPhoneVerifyBinding((LinearLayout) rootView, coverImage,
          binding_includedForm, errorText, phoneBindingSMSCodeText, saveButton, countText,
          labelText, editButton, errorHint, phoneBindingValidateButtonProgressbar);
    }
    // getResourceName gives the full package:type/name of id, which the message appends after its
    // fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
