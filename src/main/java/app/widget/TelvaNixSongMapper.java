package app.widget;

import com.lorvinix.lorvinix.model.domain.Song;
import com.lorvinix.lorvinix.model.domain.TelvaNix;
import com.lorvinix.lorvinix.screenwidget.ScreenWidgetProvider;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/*
    Mapper to get the song from TelvaNix
 */

public final class TelvaNixSongMapper implements Function<TelvaNix, SingleSource<Song>> {

  @Override
  public SingleSource<Song> apply(TelvaNix telvaNix) {
    int requestCode = ScreenWidgetProvider.REQUEST_CODE;
    // Single.just rejects null; a TelvaNix whose song is null fails with a NullPointerException
    // instead.
    return Single.just(telvaNix.getSong());
  }
}
