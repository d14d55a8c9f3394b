/*
 * Binds a tag-editing layout with a bottom button, a tags input and a nested footer under a
 * ConstraintLayout root. inflate builds the view tree unattached, adds it to parent when asked,
 * then calls bind. bind resolves each child by id and throws naming the first one missing. The
 * footer is found as a plain view and wrapped in its own binding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.EditingInputTags;
import com.lorvinix.lorvinix.view.widget.button.PageBottomButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

public final class TagInputBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final PageBottomButton button;

  @NonNull public final ToolbarContainerBinding footerSlot;

  @NonNull public final EditingInputTags tagsInput;

  public TagInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageBottomButton button, @NonNull EditingInputTags tagsInput,
      @NonNull ToolbarContainerBinding footerSlot) {
    this.rootView = rootView;
    this.button = button;
    this.footerSlot = footerSlot;
    this.tagsInput = tagsInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and, when attachToParent is set, adds it to parent before binding.
   */
  @NonNull
  public static TagInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false keeps the returned root as the layout's top view, which
    // bind needs. Attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.tag_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static TagInputBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.button;
      PageBottomButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.tagsInput;
      EditingInputTags tagsInput = ViewBindings.findChildViewById(rootView, id);
      if (tagsInput == null) {
        break missingId;
      }

      id = R.id.footerSlot;
      // Held as a plain View because only its presence is checked here; its own children are
      // resolved by ToolbarContainerBinding.bind.
      View footerSlot = ViewBindings.findChildViewById(rootView, id);
      if (footerSlot == null) {
        break missingId;
      }
      // This call sits after the checks above, so whatever the nested bind does with a bad footer
      // is neither caught nor relabeled here.
      ToolbarContainerBinding binding_footerSlot = ToolbarContainerBinding.bind(footerSlot);

      return new TagInputBinding((ConstraintLayout) rootView, button, tagsInput, binding_footerSlot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
