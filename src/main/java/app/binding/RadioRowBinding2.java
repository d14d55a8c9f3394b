package app.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * layout is a ProfileHeaderBinding2 object, not a View. The constructor stores it and radioButton1
 * as given, with no null check.
 */
public final class RadioRowBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProfileHeaderBinding2 layout;

  @NonNull
  public final RadioButton radioButton1;

  /** Looked up by id in the constructor, under the name its callers read. */
  @NonNull
  public final ProfileHeaderBinding2 includedRow;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final View rootLayout;

  public RadioRowBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ProfileHeaderBinding2 layout, @NonNull RadioButton radioButton1) {
    this.rootView = rootView;
    this.layout = layout;
    this.radioButton1 = radioButton1;
    // The callers' names for the same views: the row's header, its radio button, the row itself.
    this.includedRow = layout;
    this.radioButton = radioButton1;
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
