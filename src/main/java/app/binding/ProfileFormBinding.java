package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.EditingInputText;
import com.lorvinix.lorvinix.view.widget.ListTextTitle;

/**
 * Form screen binding with avatar, input, title and three buttons. footer wraps an included layout
 * through its own ToolbarContainerBinding.
 */
public final class ProfileFormBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SimpleDraweeView avatar;

    @NonNull
    public final EditingInputText input;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final MaterialButton buttonOne;

    @NonNull
    public final MaterialButton buttonTwo;

    @NonNull
    public final MaterialButton buttonThree;

    @NonNull
    public final ListTextTitle title;

    @NonNull
    public final ToolbarContainerBinding footer;

    /** footer, under the name the edit-song form reads. */
    @NonNull
    public final ToolbarContainerBinding toolbarLayout;

    /** container, which holds the subclass's own content view. */
    @NonNull
    public final LinearLayout contentContainer;

    /** title, the caption above the subclass's content. */
    @NonNull
    public final ListTextTitle editInputTitle;

    /** input, the name field of the edited item. */
    @NonNull
    public final EditingInputText editInput;

    /** buttonTwo, the button that submits the form. */
    @NonNull
    public final MaterialButton submitBtn;

    /** buttonTwo, under the name the album editor reads. */
    @NonNull
    public final MaterialButton editDoneButton;

    /** buttonThree, the second action beside the submit button (e.g. scheduling). */
    @NonNull
    public final MaterialButton editSaveButton;

    /**
     * The three MaterialButton parameters share a type, so their position alone decides which
     * lands in buttonOne, buttonTwo and buttonThree.
     */
    public ProfileFormBinding(@NonNull ConstraintLayout root, @NonNull SimpleDraweeView avatar, @NonNull EditingInputText input, @NonNull LinearLayout container, @NonNull MaterialButton buttonOne, @NonNull MaterialButton buttonTwo, @NonNull MaterialButton buttonThree, @NonNull ListTextTitle title, @NonNull ToolbarContainerBinding footer) {
        this.root = root;
        this.avatar = avatar;
        this.input = input;
        this.container = container;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.title = title;
        this.footer = footer;
        this.toolbarLayout = footer;
        this.contentContainer = container;
        this.editInputTitle = title;
        this.editInput = input;
        this.submitBtn = buttonTwo;
        this.editDoneButton = buttonTwo;
        this.editSaveButton = buttonThree;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
