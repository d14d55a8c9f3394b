// Stand-in for GiphyDialogFragment of the Giphy UI SDK (com.giphy.sdk:ui, not served here). The real
// picker searches Giphy's servers, which can't be reached here: this dialog says that GIF search is
// unavailable, selects nothing, and reports its dismissal to the listener.
package com.giphy.sdk.ui.views;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.ui.GPHContentType;
import com.giphy.sdk.ui.GPHSettings;

public class GiphyDialogFragment extends DialogFragment {

    public interface GifSelectionListener {
        void onGifSelected(@NonNull Media media, @Nullable String searchTerm, @NonNull GPHContentType selectedContentType);

        void didSearchTerm(@NonNull String term);

        void onDismissed(@NonNull GPHContentType selectedContentType);
    }

    private GPHSettings settings = new GPHSettings();
    private GifSelectionListener listener;

    public static GiphyDialogFragment newInstance(GPHSettings settings, String apiKey) {
        GiphyDialogFragment fragment = new GiphyDialogFragment();
        fragment.settings = settings;
        return fragment;
    }

    public void setGifSelectionListener(GifSelectionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage("GIF search is not available")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismissed(settings.getSelectedContentType());
        }
    }
}
