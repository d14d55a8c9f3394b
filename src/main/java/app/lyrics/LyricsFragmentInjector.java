package app.lyrics;

import main.RecordUploadSongFragment;
import spectrum.AudioSpectrumFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point: FragmentSubcomponent implements it, so the fragment
 * component injects RecordUploadSongFragment, AudioSpectrumFragment.
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface LyricsFragmentInjector {
  void injectRecordUploadSongFragment(RecordUploadSongFragment recordUploadSongFragment);
  void injectAudioSpectrumFragment(AudioSpectrumFragment audioSpectrumFragment);
}
