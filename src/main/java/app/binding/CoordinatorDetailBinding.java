/*
 * Binds the coordinator_detail layout: a CoordinatorLayout root holding image views, an edit
 * field, buttons, a container and an included toolbar layout. inflate creates the tree and passes
 * it to bind, which looks up each view by id in constructor order. For the included body, bind
 * builds a nested ToolbarTextBinding from the found view. A missing id ends in a
 * NullPointerException naming that id; otherwise the constructor stores every reference and
 * exposes the nested binding under two names.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.ListTextItemLarge;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.lorvinix.lorvinix.R;

public final class CoordinatorDetailBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final SimpleDraweeView avatar;

    @NonNull
    public final EditText editText;

    @NonNull
    public final ListTextItemLarge item;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView text;

    @NonNull
    public final SimpleDraweeView image;

    @NonNull
    public final ToolbarTextBinding body;

    @NonNull
    public final MaterialButton secondButton;
  @NonNull
  public final SimpleDraweeView defaultPhoto;

  /**
   * Typed as a plain View, so bind accepts whatever view type carries the openThankLink id.
   */
  @NonNull
  public final View openThankLink;

  @NonNull
  public final SimpleDraweeView thankPhoto;

  /** The included toolbar layout under the name the thank-letter editor reads: the same binding as body. */
  @NonNull
  public final ToolbarTextBinding toolbar;


    public CoordinatorDetailBinding(@NonNull CoordinatorLayout root, @NonNull SimpleDraweeView avatar, @NonNull EditText editText, @NonNull ListTextItemLarge item, @NonNull MaterialButton button, @NonNull LinearLayout container, @NonNull TextView text, @NonNull SimpleDraweeView image, @NonNull ToolbarTextBinding body, @NonNull MaterialButton secondButton,
      @NonNull SimpleDraweeView defaultPhoto,
      @NonNull View openThankLink,
      @NonNull SimpleDraweeView thankPhoto) {
        this.root = root;
        this.avatar = avatar;
        this.editText = editText;
        this.item = item;
        this.button = button;
        this.container = container;
        this.text = text;
        this.image = image;
        this.body = body;
        this.secondButton = secondButton;
    this.defaultPhoto = defaultPhoto;
    this.openThankLink = openThankLink;
    this.thankPhoto = thankPhoto;
    // toolbar is the same ToolbarTextBinding as body, not a second binding of the same views.
    this.toolbar = body;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

  /**
   * Inflates the layout without a parent.
   */
  @NonNull
  public static CoordinatorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent; attachToParent false
    // keeps the later addView from running.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and, when attachToParent is set, adds it to parent before binding.
   */
  @NonNull
  public static CoordinatorDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses parent to build layout params; the explicit
    // addView below does the attaching and needs a non-null parent when attachToParent is set.
    View root = inflater.inflate(R.layout.coordinator_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static CoordinatorDetailBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so the message after a break names the first absent view; for
    // example, a missing editText is reported while item and every later view go unchecked.
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.avatar;
      SimpleDraweeView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.item;
      ListTextItemLarge item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.image;
      SimpleDraweeView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.body;
      // Found as a plain View, because only the nested binding needs the views inside the include.
      View body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }
      // The nested bind runs before secondButton is looked up, so any exception it raises surfaces
      // before the later ids here are checked.
      ToolbarTextBinding binding_body = ToolbarTextBinding.bind(body);

      id = R.id.secondButton;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.defaultPhoto;
      SimpleDraweeView defaultPhoto = ViewBindings.findChildViewById(rootView, id);
      if (defaultPhoto == null) {
        break missingId;
      }

      id = R.id.openThankLink;
      View openThankLink = ViewBindings.findChildViewById(rootView, id);
      if (openThankLink == null) {
        break missingId;
      }

      id = R.id.thankPhoto;
      SimpleDraweeView thankPhoto = ViewBindings.findChildViewById(rootView, id);
      if (thankPhoto == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; the arguments follow the
      // constructor's order, with binding_body in the body slot.
      return new CoordinatorDetailBinding((CoordinatorLayout) rootView, avatar, editText, item,
          button, container, text, image, binding_body, secondButton, defaultPhoto, openThankLink,
          thankPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
