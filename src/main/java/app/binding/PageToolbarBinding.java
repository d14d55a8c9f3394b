/*
 * Holds the views of a ConstraintLayout page: a PageBottomButton, a RadioGroup, two RadioButtons
 * and a MaterialToolbar, all final and set once by the constructor. Like PageBottomNavBinding it
 * has no inflate or bind, so callers build it from views they found themselves and read the root
 * through getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.lorvinix.lorvinix.view.widget.button.PageBottomButton;

public final class PageToolbarBinding implements ViewBinding {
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
    public final MaterialToolbar toolbar;

    /**
     * Argument order is root, button, first radio, group, second radio, toolbar; passing views
     * positionally in field order would mix up the radio and the group.
     */
    public PageToolbarBinding(@NonNull ConstraintLayout rootView,
            @NonNull PageBottomButton bottomButton, @NonNull RadioButton firstRadio,
            @NonNull RadioGroup radioGroup, @NonNull RadioButton secondRadio,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.bottomButton = bottomButton;
        this.firstRadio = firstRadio;
        this.radioGroup = radioGroup;
        this.secondRadio = secondRadio;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
