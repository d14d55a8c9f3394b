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

public final class TelvaNixToSongMapper implements Function<TelvaNix, SingleSource<Song>> {

    @Override
    public SingleSource<Song> apply(TelvaNix telvaNix) {
        int requestCode = ScreenWidgetProvider.REQUEST_CODE;
        // Single.just rejects null, so a TelvaNix without a song ends this chain with a
        // NullPointerException.
        return Single.just(telvaNix.getSong());
    }
}
