/*
 * Binds the icon_content layout: a LinearLayout root holding an icon input, an included header
 * block and a content input. inflate builds the tree and passes it to bind. bind looks up the
 * three children by id, wraps the header's view in its own ToolbarContainerBinding, and only then
 * constructs this object, so every binding made through bind has all three views present.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.EditingInputContent;
import com.lorvinix.lorvinix.view.widget.EditingInputIcon;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

public final class IconContentBinding implements ViewBinding {

	@NonNull
	public final LinearLayout rootView;

	@NonNull
	public final EditingInputContent contentInput;

	@NonNull
	public final EditingInputIcon iconInput;

	@NonNull
	public final ToolbarContainerBinding headerBlock;

	public IconContentBinding(@NonNull LinearLayout rootView,
	                          @NonNull EditingInputIcon iconInput,
	                          @NonNull ToolbarContainerBinding headerBlock,
	                          @NonNull EditingInputContent contentInput)
	{
		this.rootView = rootView;
		this.iconInput = iconInput;
		this.headerBlock = headerBlock;
		this.contentInput = contentInput;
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
  public static IconContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false still lets the inflater size the root from parent's layout params
    // without adding it yet.
    View root = inflater.inflate(R.layout.icon_content, parent, false);
    // The view is attached before bind runs, so if a lookup then fails, the root stays in parent
    // while the exception propagates.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static IconContentBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress; when a break leaves the block, it names the view that was
    // missing.
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.iconInput;
      EditingInputIcon iconInput = ViewBindings.findChildViewById(rootView, id);
      if (iconInput == null) {
        break missingId;
      }

      id = R.id.headerBlock;
      View headerBlock = ViewBindings.findChildViewById(rootView, id);
      if (headerBlock == null) {
        break missingId;
      }
      // Binding the header recursively means a missing view inside the header throws from
      // ToolbarContainerBinding.bind, not from this method.
      ToolbarContainerBinding binding_headerBlock = ToolbarContainerBinding.bind(headerBlock);

      id = R.id.contentInput;
      EditingInputContent contentInput = ViewBindings.findChildViewById(rootView, id);
      if (contentInput == null) {
        break missingId;
      }

      return new IconContentBinding((LinearLayout) rootView, iconInput, binding_headerBlock,
          contentInput);
    }
    // getResourceName returns the full name in package:type/entry form; for example, it ends in
    // id/contentInput when only the third lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
