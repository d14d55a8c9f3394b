package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

/**
 * Pairs an included title bar with a ChipGroup in a LinearLayout. Chips are reached through
 * tagGroup, and the title through its own binding.
 */
public final class ChipGroupBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TitleBarBinding includedTitle;

    @NonNull
    public final ChipGroup tagGroup;

    public ChipGroupBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TitleBarBinding includedTitle,
            @NonNull ChipGroup tagGroup) {
        this.rootLayout = rootLayout;
        this.includedTitle = includedTitle;
        this.tagGroup = tagGroup;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

  /**
   * Inflates the layout and, when attachToParent is set, adds it to parent before binding.
   */
  @NonNull
  public static ChipGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.chip_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static ChipGroupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.includedTitle;
      View includedTitle = ViewBindings.findChildViewById(rootView, id);
      if (includedTitle == null) {
        break missingId;
      }
      TitleBarBinding binding_includedTitle = TitleBarBinding.bind(includedTitle);

      id = R.id.tagGroup;
      ChipGroup tagGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagGroup == null) {
        break missingId;
      }

      return new ChipGroupBinding((LinearLayout) rootView, binding_includedTitle, tagGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
