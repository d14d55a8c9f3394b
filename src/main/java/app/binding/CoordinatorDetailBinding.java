package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.ListTextItemLarge;

/**
 * Detail screen binding. body wraps an included toolbar layout through its own ToolbarTextBinding
 * rather than a single view.
 */
public final class CoordinatorDetailBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final SimpleDraweeView avatar;

    @NonNull
    public final EditText editText;

    @NonNull
    public final ListTextItemLarge item;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView text;

    @NonNull
    public final SimpleDraweeView image;

    @NonNull
    public final ToolbarTextBinding body;

    @NonNull
    public final MaterialButton secondButton;

    /**
     * avatar and image are both SimpleDraweeView, and button and secondButton are both
     * MaterialButton, so position alone decides which view each field gets.
     */
    public CoordinatorDetailBinding(@NonNull CoordinatorLayout root, @NonNull SimpleDraweeView avatar, @NonNull EditText editText, @NonNull ListTextItemLarge item, @NonNull MaterialButton button, @NonNull LinearLayout container, @NonNull TextView text, @NonNull SimpleDraweeView image, @NonNull ToolbarTextBinding body, @NonNull MaterialButton secondButton) {
        this.root = root;
        this.avatar = avatar;
        this.editText = editText;
        this.item = item;
        this.button = button;
        this.container = container;
        this.text = text;
        this.image = image;
        this.body = body;
        this.secondButton = secondButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
