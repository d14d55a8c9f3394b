/*
 * Inflates a card layout and binds its root plus two views, listLordeRioCover and
 * listLordeRioJoinBtn. bind requires four ids in order: image, card, listLordeRioCover and
 * listLordeRioJoinBtn, and throws with the first missing one's name. inflate creates the view
 * detached, optionally adds it to parent, and then binds.
 */
package app.binding;

import android.view.View;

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

public final class SimpleCardBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public final ConstraintLayout root;
  @NonNull
  public final SimpleDraweeView listLordeRioCover;

  @NonNull
  public final MaterialButton listLordeRioJoinBtn;


    /**
     * The last two arguments fill listLordeRioCover and listLordeRioJoinBtn; root is what getRoot
     * returns.
     */
    public SimpleCardBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final SimpleDraweeView image,
            @NonNull final MaterialButton card,
      @NonNull SimpleDraweeView listLordeRioCover,
      @NonNull MaterialButton listLordeRioJoinBtn) {
        this.root = root;
    this.listLordeRioCover = listLordeRioCover;
    this.listLordeRioJoinBtn = listLordeRioJoinBtn;
    }

  /**
   * Inflates the layout and, when attachToParent is set, adds it to parent before binding.
   */
  @NonNull
  public static SimpleCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, so attachment depends only on attachToParent.
    View root = inflater.inflate(R.layout.simple_card, parent, false);
    // Runs before bind, so a failing lookup leaves the root already inside parent; parent must be
    // non-null when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static SimpleCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      // The layout must hold image and card children, which are checked first; bind throws when
      // either is absent.
      id = R.id.image;
      SimpleDraweeView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialButton card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.listLordeRioCover;
      SimpleDraweeView listLordeRioCover = ViewBindings.findChildViewById(rootView, id);
      if (listLordeRioCover == null) {
        break missingId;
      }

      id = R.id.listLordeRioJoinBtn;
      MaterialButton listLordeRioJoinBtn = ViewBindings.findChildViewById(rootView, id);
      if (listLordeRioJoinBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout.
      return new SimpleCardBinding((ConstraintLayout) rootView, image, card, listLordeRioCover,
          listLordeRioJoinBtn);
    }
    // Example: image, card and listLordeRioCover are found but listLordeRioJoinBtn is missing, so
    // id holds R.id.listLordeRioJoinBtn and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
