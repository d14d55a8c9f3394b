/*
 * Binds the profile_actions layout: a ConstraintLayout root holding a background photo and
 * overlay, a body layout, three buttons, a close icon, an action list, an avatar, a badge and a
 * container. The inflate overloads inflate the layout, optionally add it to a parent, and hand the
 * root to bind. bind finds each child by id and builds the binding, and a missing child ends in a
 * NullPointerException naming its id. Several fields are a second name for the same object as
 * another field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

public final class ProfileActionsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull

    public final SimpleDraweeView bgPhoto;

    @NonNull

    public final ImageView bgPhotoOverlay;

    @NonNull

    public final ConstraintLayout bodyView;

    @NonNull

    public final MaterialButton btnClose;

    @NonNull

    public final MaterialButton btnLogin;

    @NonNull
    public final MaterialButton btnProfile;

    @NonNull

    public final ImageView closeBtn;

    @NonNull

    public final LinearLayout actionList;
  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final LinearLayout container;

    /** The same views under the names that other callers read. */
    @NonNull
    public final ConstraintLayout titleLayout;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final MaterialButton tertiaryButton;

    @NonNull
    public final ImageView icon;


    public ProfileActionsBinding(@NonNull ConstraintLayout rootView, @NonNull SimpleDraweeView bgPhoto, @NonNull ImageView bgPhotoOverlay, @NonNull ConstraintLayout bodyView, @NonNull MaterialButton btnClose, @NonNull MaterialButton btnLogin, @NonNull MaterialButton btnProfile, @NonNull ImageView closeBtn, @NonNull LinearLayout actionList,
      @NonNull SimpleDraweeView avatar,
      @NonNull ImageView badge,
      @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.bgPhoto = bgPhoto;
        this.bgPhotoOverlay = bgPhotoOverlay;
        this.bodyView = bodyView;
        this.btnClose = btnClose;
        this.btnLogin = btnLogin;
        this.btnProfile = btnProfile;
        this.closeBtn = closeBtn;
        this.actionList = actionList;
    this.avatar = avatar;
    this.badge = badge;
    this.container = container;
        // These aliases point at the objects stored above: titleLayout is bodyView, primaryButton
        // is btnLogin, secondaryButton is btnProfile, tertiaryButton is btnClose and icon is
        // closeBtn.
        this.titleLayout = this.bodyView;
        this.primaryButton = this.btnLogin;
        this.secondaryButton = this.btnProfile;
        this.tertiaryButton = this.btnClose;
        this.icon = this.closeBtn;
    }

    @Override
    @NonNull

    public final View getRoot() {
        return rootView;
    }

  /**
   * Inflates the layout without a parent.
   */
  @NonNull
  public static ProfileActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false leaves the root unattached, so the null parent is never used for addView.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and, when attachToParent is set, adds it to parent before binding.
   */
  @NonNull
  public static ProfileActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, and the explicit addView below does the attaching
    // instead, so the root is added at most once.
    View root = inflater.inflate(R.layout.profile_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static ProfileActionsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that it still holds the last id tried when a
    // break leaves the block.
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      // Each break skips past the return to the throw after the block, so the throw runs only when
      // a lookup failed. For example, if bgPhoto through btnLogin are found but btnProfile is not,
      // id is R.id.btnProfile when the message is built.
      id = R.id.bgPhoto;
      SimpleDraweeView bgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (bgPhoto == null) {
        break missingId;
      }

      id = R.id.bgPhotoOverlay;
      ImageView bgPhotoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bgPhotoOverlay == null) {
        break missingId;
      }

      id = R.id.bodyView;
      ConstraintLayout bodyView = ViewBindings.findChildViewById(rootView, id);
      if (bodyView == null) {
        break missingId;
      }

      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnProfile;
      MaterialButton btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.actionList;
      LinearLayout actionList = ViewBindings.findChildViewById(rootView, id);
      if (actionList == null) {
        break missingId;
      }

      id = R.id.avatar;
      SimpleDraweeView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a ConstraintLayout. Any other root type
      // fails here with a ClassCastException, after all lookups have succeeded.
      return new ProfileActionsBinding((ConstraintLayout) rootView, bgPhoto, bgPhotoOverlay,
          bodyView, btnClose, btnLogin, btnProfile, closeBtn, actionList, avatar, badge, container);
    }
    // getResourceName turns the numeric id into its resource name, so the message says which view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
