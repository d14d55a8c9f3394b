/*
 * Binds a settings-style row that has a title, a detail text and a material switch. inflate builds
 * the view unattached, adds it to the parent if asked, and then hands it to bind. bind finds
 * title, titleDetail and switchBtn by id in that order, and throws on the first one that is
 * missing. The binding keeps the switch and the title as fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.R;

public final class ConstraintSwitchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final SwitchMaterial switchBtn;

  @NonNull
  public final TextView title;


  /**
   * The two TextViews come first, in lookup order, and the switch comes last. Passing title and
   * titleDetail in swapped positions would still compile.
   */
  public ConstraintSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title, @NonNull TextView titleDetail,
      @NonNull SwitchMaterial switchBtn) {
    this.rootView = rootView;
    this.switchBtn = switchBtn;
    this.title = title;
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
  public static ConstraintSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false so that the parent only supplies layout params. When
    // attachment is requested, parent must be non-null before addView is called.
    View root = inflater.inflate(R.layout.constraint_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static ConstraintSwitchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      // Assigning id before each lookup makes the throw name the view that failed. For example, if
      // titleDetail is missing, the message reports R.id.titleDetail and never reaches the switch
      // lookup.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleDetail;
      TextView titleDetail = ViewBindings.findChildViewById(rootView, id);
      if (titleDetail == null) {
        break missingId;
      }

      id = R.id.switchBtn;
      SwitchMaterial switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other root
      // type.
      return new ConstraintSwitchBinding((ConstraintLayout) rootView, title, titleDetail, switchBtn);
    }
    // getResourceName converts the numeric id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
