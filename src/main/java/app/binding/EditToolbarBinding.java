/*
 * Binds an editing screen made of a red text input, a bottom button, a RecyclerView, a list title
 * and a Material toolbar inside a ConstraintLayout. Each view can be reached under two field
 * names: the generic one, set from a constructor argument, and an alias copied from it. Both names
 * refer to the same object.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.lorvinix.lorvinix.view.widget.EditingInputTextRed;
import com.lorvinix.lorvinix.view.widget.ListTextTitle;
import com.lorvinix.lorvinix.view.widget.button.PageBottomButton;

public final class EditToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditingInputTextRed input;

  @NonNull
  public final PageBottomButton button;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ListTextTitle titleText;

  @NonNull
  public final MaterialToolbar toolbar;

  /** The same views under the names that the featuring-artists editor reads. */
  @NonNull
  public final EditingInputTextRed addUser;

  @NonNull
  public final PageBottomButton save;

  @NonNull
  public final RecyclerView featuringArtistList;

  @NonNull
  public final ListTextTitle featuringArtistsTitle;

  @NonNull
  public final MaterialToolbar toolbarLayout;

  public EditToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditingInputTextRed input, @NonNull PageBottomButton button,
      @NonNull RecyclerView list, @NonNull ListTextTitle titleText,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.input = input;
    this.button = button;
    this.list = list;
    this.titleText = titleText;
    this.toolbar = toolbar;
    // The aliases read the fields assigned just above, so these lines must stay after them; a
    // change made through either name, such as addUser or input, reaches the same view.
    this.addUser = this.input;
    this.save = this.button;
    this.featuringArtistList = this.list;
    this.featuringArtistsTitle = this.titleText;
    this.toolbarLayout = this.toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
