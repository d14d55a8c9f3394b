package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.lorvinix.lorvinix.view.widget.button.PageBottomButton;

/**
 * Five radio buttons, their RadioGroup, a bottom button and the toolbar binding under one
 * ConstraintLayout root.
 */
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

    /**
     * RadioGroup keeps at most one of its RadioButton children checked. The separate button fields
     * let callers check or read a given option directly.
     */
    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final MaterialRadioButton fourthRadio;

    @NonNull
    public final MaterialRadioButton fifthRadio;

    /**
     * The toolbar is a nested binding, so its views are reached through toolbarBinding.
     */
    @NonNull
    public final BottomBarBinding toolbarBinding;

    public RadioGroupBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialRadioButton firstRadio, @NonNull MaterialRadioButton secondRadio,
            @NonNull PageBottomButton bottomButton, @NonNull MaterialRadioButton thirdRadio,
            @NonNull RadioGroup radioGroup, @NonNull MaterialRadioButton fourthRadio,
            @NonNull MaterialRadioButton fifthRadio,
            @NonNull BottomBarBinding toolbarBinding) {
        this.rootView = rootView;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.bottomButton = bottomButton;
        this.thirdRadio = thirdRadio;
        this.radioGroup = radioGroup;
        this.fourthRadio = fourthRadio;
        this.fifthRadio = fifthRadio;
        this.toolbarBinding = toolbarBinding;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
