package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault;

/**
 * Screen binding with toolbar, list, progress bar, login button and a DefaultFault view; every
 * field is final and required, so each view must exist when the binding is built.
 */
public final class ToolbarListBinding3 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull

    public final DefaultFault defaultFault;

    /**
     * Included avatar layout exposed as its own binding; its views are reached through
     * linearAvatar.
     */
    @NonNull
    public final LinearAvatarBinding linearAvatar;

    @NonNull
    public final MaterialButton btnLogin;

    @NonNull

    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    /** defaultFault, under the name the audition detail screen reads. */
    @NonNull
    public final DefaultFault emptyView;

    /** linearAvatar, the loading section of the audition detail screen. */
    @NonNull
    public final LinearAvatarBinding loadingSection;

    /** btnLogin, the action button of the audition detail screen. */
    @NonNull
    public final MaterialButton actionButton;

    /** progressBar, under the name the audition detail screen reads. */
    @NonNull
    public final ProgressBar progress;

    /** recyclerView, under the name the audition detail screen reads. */
    @NonNull
    public final RecyclerView list;


    public ToolbarListBinding3(@NonNull ConstraintLayout rootView, @NonNull DefaultFault defaultFault, @NonNull LinearAvatarBinding linearAvatar, @NonNull MaterialButton btnLogin, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.defaultFault = defaultFault;
        this.linearAvatar = linearAvatar;
        this.btnLogin = btnLogin;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.emptyView = defaultFault;
        this.loadingSection = linearAvatar;
        this.actionButton = btnLogin;
        this.progress = progressBar;
        this.list = recyclerView;
    }

    @Override
    @NonNull

    public final View getRoot() {
        return rootView;
    }

}
