/*
 * Holds typed references to a form layout rooted in a ConstraintLayout: three text inputs, an icon
 * input, a bottom button, a linear layout, a progress bar, a fault view and a nested bottom-bar
 * binding. The fourteen-argument constructor stores every argument as given. The ten-argument one
 * delegates to it and passes its button, linear layout, fault view and root twice, so the last
 * four fields then point at the same objects as earlier ones. getRoot returns rootView, never
 * rootLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.EditingInputContent;
import com.lorvinix.lorvinix.view.widget.EditingInputIcon;
import com.lorvinix.lorvinix.view.widget.button.PageBottomButton;
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault;
import com.google.android.material.button.MaterialButton;

public final class EditingFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditingInputContent firstInput;

    @NonNull
    public final PageBottomButton bottomButton;

    @NonNull
    public final EditingInputContent secondInput;

    @NonNull
    public final EditingInputContent thirdInput;

    @NonNull
    public final EditingInputIcon inputIcon;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final DefaultFault faultView;

    @NonNull
    public final BottomBarBinding toolbarBinding;
  /**
   * doneBtn, profileSection, retrySection and rootLayout are second handles. When the shorter
   * constructor is used, a change made through one field of a pair is seen through the other.
   */
  @NonNull
  public final PageBottomButton doneBtn;

  @NonNull
  public final LinearLayout profileSection;

  @NonNull
  public final DefaultFault retrySection;

  @NonNull
  public final ConstraintLayout rootLayout;


    /**
     * The full constructor does not check that paired arguments match, so bottomButton and
     * doneBtn, for example, may hold different views.
     */
    public EditingFormBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditingInputContent firstInput, @NonNull PageBottomButton bottomButton,
            @NonNull EditingInputContent secondInput, @NonNull EditingInputContent thirdInput,
            @NonNull EditingInputIcon inputIcon, @NonNull LinearLayout contentLayout,
            @NonNull ProgressBar progressBar, @NonNull DefaultFault faultView,
            @NonNull BottomBarBinding toolbarBinding,
      @NonNull PageBottomButton doneBtn,
      @NonNull LinearLayout profileSection,
      @NonNull DefaultFault retrySection,
      @NonNull ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.firstInput = firstInput;
        this.bottomButton = bottomButton;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.inputIcon = inputIcon;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.faultView = faultView;
        this.toolbarBinding = toolbarBinding;
    this.doneBtn = doneBtn;
    this.profileSection = profileSection;
    this.retrySection = retrySection;
    this.rootLayout = rootLayout;
    }

    /** The artist profile form: its button, section, fault view and root stand under both names. */
    public EditingFormBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditingInputContent firstInput, @NonNull PageBottomButton doneBtn,
            @NonNull EditingInputContent secondInput, @NonNull EditingInputContent thirdInput,
            @NonNull EditingInputIcon inputIcon, @NonNull LinearLayout profileSection,
            @NonNull ProgressBar progressBar, @NonNull DefaultFault retrySection,
            @NonNull BottomBarBinding toolbarBinding) {
        // Position three feeds both bottomButton and doneBtn, seven feeds contentLayout and
        // profileSection, and nine feeds faultView and retrySection. rootView fills both the first
        // and the last field.
        this(rootView, firstInput, doneBtn, secondInput, thirdInput, inputIcon, profileSection,
                progressBar, retrySection, toolbarBinding, doneBtn, profileSection, retrySection, rootView);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
