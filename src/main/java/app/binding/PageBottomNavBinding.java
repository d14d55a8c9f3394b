/*
 * Collects the views of a ConstraintLayout page: a PageBottomButton, a RadioGroup, four
 * RadioButtons and a nested ToolbarContainerBinding for the page state. All fields are final and
 * set only by the constructor. The caller therefore has to supply views that really belong to this
 * layout, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.button.PageBottomButton;

public final class PageBottomNavBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final PageBottomButton bottomButton;

    @NonNull
    public final RadioButton firstRadio;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton secondRadio;

    @NonNull
    public final RadioButton thirdRadio;

    @NonNull
    public final RadioButton fourthRadio;

    @NonNull
    public final ToolbarContainerBinding pageState;

    /**
     * The radio group sits between the first and second radio in the argument list, so check the
     * order when adding another button or reordering arguments.
     */
    public PageBottomNavBinding(@NonNull ConstraintLayout rootView,
            @NonNull PageBottomButton bottomButton, @NonNull RadioButton firstRadio,
            @NonNull RadioGroup radioGroup, @NonNull RadioButton secondRadio,
            @NonNull RadioButton thirdRadio, @NonNull RadioButton fourthRadio,
            @NonNull ToolbarContainerBinding pageState) {
        this.rootView = rootView;
        this.bottomButton = bottomButton;
        this.firstRadio = firstRadio;
        this.radioGroup = radioGroup;
        this.secondRadio = secondRadio;
        this.thirdRadio = thirdRadio;
        this.fourthRadio = fourthRadio;
        this.pageState = pageState;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
