/*
 * Lookups of typed values passed between screens: a Gender serializable under EDIT_GENDER, a Song
 * parcelable under RELEASE_SONG, and VideoPlayerData under VIDEO_DATA, read either from an Intent
 * or from a Bundle. Each uses the class-typed getter, so an absent key gives null.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Bundle;

import com.lorvinix.lorvinix.model.domain.Gender;
import com.lorvinix.lorvinix.model.domain.Song;
import com.lorvinix.lorvinix.view.video.VideoPlayerActivity;

import java.io.Serializable;

public final class MediaIntentExtras {
  public static Serializable getGenderExtra(Intent intent) {
    Class cls = Gender.class;
    return intent.getSerializableExtra("EDIT_GENDER", cls);
  }

  public static Object getVideoDataExtra(Intent intent) {
    Class cls = VideoPlayerActivity.VideoPlayerData.class;
    // Uses the same key as the Bundle lookups below.
    return intent.getParcelableExtra("VIDEO_DATA", cls);
  }

  public static Object getVideoDataArgument(Bundle bundle) {
    Class cls = VideoPlayerActivity.VideoPlayerData.class;
    return bundle.getParcelable("VIDEO_DATA", cls);
  }

  /**
   * The same lookup as getVideoDataArgument, for the result extras of the video player.
   */
  public static Object getVideoData(Bundle bundle) {
    return getVideoDataArgument(bundle);
  }

  public static Object getReleaseSongExtra(Intent intent) {
    Class cls = Song.class;
    return intent.getParcelableExtra("RELEASE_SONG", cls);
  }
}
