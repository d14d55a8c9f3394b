/*
 * Holds final references to an editing screen's views under a ConstraintLayout root: two
 * EditingInputTextRed inputs, a RecyclerView, a counter text and a nested toolbar-container
 * binding. The constructor only stores what it is given, so the caller must find each view first.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.EditingInputTextRed;

public final class EditingTextBinding implements ViewBinding {

    @NonNull
    public final EditingInputTextRed nameInput;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The binding of an included toolbar container; its views are reached through this nested
     * object.
     */
    @NonNull
    public final ToolbarContainerBinding headerBinding;

    @NonNull
    public final EditingInputTextRed descriptionInput;

    @NonNull
    public final TextView counterText;

    @NonNull
    public final ConstraintLayout rootLayout;

    public EditingTextBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull EditingInputTextRed nameInput,
            @NonNull RecyclerView recyclerView,
            @NonNull ToolbarContainerBinding headerBinding,
            @NonNull EditingInputTextRed descriptionInput,
            @NonNull TextView counterText) {
        this.rootLayout = rootLayout;
        this.nameInput = nameInput;
        this.recyclerView = recyclerView;
        this.headerBinding = headerBinding;
        this.descriptionInput = descriptionInput;
        this.counterText = counterText;
    }

    @Override
    public @NonNull
    View getRoot() {
        return rootLayout;
    }
}
