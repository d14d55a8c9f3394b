/*
 * Holds a studio application detail screen: a ConstraintLayout root, a toolbar, a user row, two
 * buttons, an image, an actions layout, a serial number and three question and answer text pairs.
 * Fourteen views come from the constructor; a fifteenth is looked up inside the constructor from
 * rootView.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.ListUser;
import com.lorvinix.lorvinix.R;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentStudioApplicationDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayoutCompat actions;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * answer1 to answer3 pair with question1 to question3 by number; keeping the numbers matched is
   * up to the caller, since the binding holds no link between them.
   */
  @NonNull
  public final TextView answer1;

  @NonNull
  public final TextView answer2;

  @NonNull
  public final TextView answer3;

  @NonNull
  public final TextView question1;

  @NonNull
  public final TextView question2;

  @NonNull
  public final TextView question3;

  @NonNull
  public final TextView serialNumber;

  @NonNull
  public final ListUser listUser;

  /** Looked up by id in the constructor, under the name its callers read. */
  @NonNull
  public final View llStudioApplicationDetailActions;

  /**
   * Parameters run answer1, answer2, answer3 before question1, question2, question3, all six
   * TextView, so mixing the two groups by position compiles without warning.
   */
  public FragmentStudioApplicationDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull AppCompatImageView imageView,
      @NonNull LinearLayoutCompat actions, @NonNull MaterialButton secondButton,
      @NonNull Toolbar toolbar, @NonNull TextView answer1, @NonNull TextView answer2,
      @NonNull TextView answer3, @NonNull TextView question1, @NonNull TextView question2,
      @NonNull TextView question3, @NonNull TextView serialNumber, @NonNull ListUser listUser) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    this.actions = actions;
    this.secondButton = secondButton;
    this.toolbar = toolbar;
    this.answer1 = answer1;
    this.answer2 = answer2;
    this.answer3 = answer3;
    this.question1 = question1;
    this.question2 = question2;
    this.question3 = question3;
    this.serialNumber = serialNumber;
    this.listUser = listUser;
    // Runs last, once rootView is assigned; View.findViewById checks rootView itself and every
    // descendant, and the result is kept as a plain View, so callers must cast it to use any
    // narrower type.
    this.llStudioApplicationDetailActions = rootView.findViewById(R.id.llStudioApplicationDetailActions);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
