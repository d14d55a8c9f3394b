/*
 * Dialog button callback whose body uses neither the dialog argument nor the clicked button index
 * i.
 */
package app.activity2;

import android.content.DialogInterface;

// 只讀取 PlayableDetailFragment 的 companion，不做其他事
public final class DialogDismissClickListener implements DialogInterface.OnClickListener {

    @Override public final void onClick(final DialogInterface dialogInterface, final int i) {
        PlayableDetailFragment.Companion companion = PlayableDetailFragment.Companion;
    }
}
