package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.lorvinix.lorvinix.view.widget.EditingInputTextRed;
import com.lorvinix.lorvinix.view.widget.ListTextTitle;

/**
 * Binds a linear screen with a toolbar, a list title, a text input and a RecyclerView. Every field
 * is final and set once in the constructor, so the binding never changes views.
 */
public final class EditingTitleListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final EditingInputTextRed input;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ListTextTitle listTitle;

    @NonNull
    public final MaterialToolbar toolbar;

    public EditingTitleListBinding(@NonNull LinearLayout root, @NonNull EditingInputTextRed input, @NonNull RecyclerView recyclerView, @NonNull ListTextTitle listTitle, @NonNull MaterialToolbar toolbar) {
        this.root = root;
        this.input = input;
        this.recyclerView = recyclerView;
        this.listTitle = listTitle;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
