package app.actions;

import clapchart.ShareDialog;
import medals.FacebookDialog;
import medals.ReportSongDialog;
import settings.SongFeedbackDialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point: FragmentSubcomponent implements it, so the fragment
 * component injects ReportSongDialog, FacebookDialog, ShareDialog, SongFeedbackDialog.
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ActionsFragmentInjector {
  void injectReportSongDialog(ReportSongDialog reportSongDialog);
  void injectFacebookDialog(FacebookDialog facebookDialog);
  void injectShareDialog(ShareDialog shareDialog);
  void injectSongFeedbackDialog(SongFeedbackDialog songFeedbackDialog);
}
