/*
 * Inflates and binds a radio choice layout rooted in a ConstraintLayout: a RadioGroup, five
 * MaterialRadioButtons, a bottom button, a nested bottom bar and a LinearLayout. inflate builds
 * the view tree, optionally attaches it to parent, then hands it to bind. bind finds each child by
 * id in constructor order and either returns a full binding or throws NullPointerException naming
 * the first absent id. The nested bar is found as a plain View and then passed to
 * BottomBarBinding.bind to wrap its own children.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.lorvinix.lorvinix.view.widget.button.PageBottomButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

public final class RadioGroupBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialRadioButton firstRadio;

    @NonNull
    public final MaterialRadioButton secondRadio;

    @NonNull
    public final PageBottomButton bottomButton;

    @NonNull
    public final MaterialRadioButton thirdRadio;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final MaterialRadioButton fourthRadio;

    @NonNull
    public final MaterialRadioButton fifthRadio;

    @NonNull
    public final BottomBarBinding toolbarBinding;
  @NonNull
  public final LinearLayout rootLayout;


    public RadioGroupBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialRadioButton firstRadio, @NonNull MaterialRadioButton secondRadio,
            @NonNull PageBottomButton bottomButton, @NonNull MaterialRadioButton thirdRadio,
            @NonNull RadioGroup radioGroup, @NonNull MaterialRadioButton fourthRadio,
            @NonNull MaterialRadioButton fifthRadio,
            @NonNull BottomBarBinding toolbarBinding,
      @NonNull LinearLayout rootLayout) {
        this.rootView = rootView;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.bottomButton = bottomButton;
        this.thirdRadio = thirdRadio;
        this.radioGroup = radioGroup;
        this.fourthRadio = fourthRadio;
        this.fifthRadio = fifthRadio;
        this.toolbarBinding = toolbarBinding;
    this.rootLayout = rootLayout;
    }

    /**
     * Returns the ConstraintLayout, not rootLayout, which is a separate LinearLayout found by its
     * own id.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  /**
   * Inflates the layout and, when attachToParent is set, adds it to parent before binding.
   */
  @NonNull
  public static RadioGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params while returning the new
    // root itself instead of parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.radio_group, parent, false);
    // parent is dereferenced here, so passing attachToParent as true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static RadioGroupBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the view that was not found.
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.firstRadio;
      MaterialRadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }

      id = R.id.secondRadio;
      MaterialRadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      id = R.id.bottomButton;
      PageBottomButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.thirdRadio;
      MaterialRadioButton thirdRadio = ViewBindings.findChildViewById(rootView, id);
      if (thirdRadio == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.fourthRadio;
      MaterialRadioButton fourthRadio = ViewBindings.findChildViewById(rootView, id);
      if (fourthRadio == null) {
        break missingId;
      }

      id = R.id.fifthRadio;
      MaterialRadioButton fifthRadio = ViewBindings.findChildViewById(rootView, id);
      if (fifthRadio == null) {
        break missingId;
      }

      // The bar is first found as a plain View so that its absence is reported under
      // R.id.toolbarBinding; only then is the binding for its children built.
      id = R.id.toolbarBinding;
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      BottomBarBinding binding_toolbarBinding = BottomBarBinding.bind(toolbarBinding);

      id = R.id.rootLayout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // The cast needs the passed root itself to be a ConstraintLayout; otherwise
      // ClassCastException is thrown even when all nine children exist.
      return new RadioGroupBinding((ConstraintLayout) rootView, firstRadio, secondRadio,
          bottomButton, thirdRadio, radioGroup, fourthRadio, fifthRadio, binding_toolbarBinding,
          rootLayout);
    }
    // This is reached only through a break, so id is always the lookup that returned null, turned
    // here into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
