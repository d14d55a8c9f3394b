/*
 * Dialog button callback that uses neither the dialog argument nor the clicked button index i and
 * returns without other effect.
 */
package app.hilt.activity4;

import android.content.DialogInterface;

import com.lorvinix.lorvinix.studio.StudioActivity;

// 只讀取 StudioActivity 的靜態欄位，不做其他事
public final class StudioDialogClickListener implements DialogInterface.OnClickListener {

    @Override public final void onClick(final DialogInterface dialogInterface, final int i) {
        StudioActivity.NavigationLauncher value = StudioActivity.NavigationLauncher.INSTANCE;
    }
}
