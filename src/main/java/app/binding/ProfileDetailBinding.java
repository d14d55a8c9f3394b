package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

/**
 * Binding with cover and avatar images, a button, caption and label texts, three LinearLayouts and
 * a list.
 */
public final class ProfileDetailBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SimpleDraweeView cover;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final TextView caption;

    /**
     * avatar has the same type as cover, so passing them in the wrong order compiles but binds the
     * wrong view.
     */
    @NonNull
    public final SimpleDraweeView avatar;

    /**
     * section, header and footer are all LinearLayouts, so the same ordering caution applies to
     * them.
     */
    @NonNull
    public final LinearLayout section;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView label;

    @NonNull
    public final LinearLayout footer;

    /**
     * Stores the ten arguments unchanged, in parameter order.
     */
    public ProfileDetailBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final SimpleDraweeView cover,
            @NonNull final MaterialButton button,
            @NonNull final TextView caption,
            @NonNull final SimpleDraweeView avatar,
            @NonNull final LinearLayout section,
            @NonNull final LinearLayout header,
            @NonNull final RecyclerView list,
            @NonNull final TextView label,
            @NonNull final LinearLayout footer
    ) {
        this.root = root;
        this.cover = cover;
        this.button = button;
        this.caption = caption;
        this.avatar = avatar;
        this.section = section;
        this.header = header;
        this.list = list;
        this.label = label;
        this.footer = footer;
    }
}
