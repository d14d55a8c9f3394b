/*
 * Handles a tap on one banner page: it builds a view intent from that banner's URI and passes both
 * the intent and the banner to the adapter's listener. The listener decides what to do with the
 * intent; nothing is started here.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.callback.BannerIntentListener;

import com.lorvinix.lorvinix.model.domain.Banner;

public final class BannerClickListener implements View.OnClickListener {
    /**
     * The position must be a real index into the adapter's banner list (0 to size-1), not a pager
     * page number; BannerPagerAdapter maps pages to list indices before creating this listener.
     */
    public BannerClickListener(BannerPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final BannerPagerAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        BannerPagerAdapter bannerPagerAdapter = this.adapter;
        // Reads the list when the tap happens, so a tap after the list was emptied does nothing
        // instead of throwing on get.
        if (!bannerPagerAdapter.banners.isEmpty()) {
            Intent intent = new Intent();
            intent.setData(Uri.parse(((Banner) bannerPagerAdapter.banners.get(this.position)).getUri()));
            intent.setAction(Intent.ACTION_VIEW);
            BannerIntentListener bannerIntentListener = bannerPagerAdapter.actionHandler;
            bannerIntentListener.onBannerClicked(intent, (Banner) bannerPagerAdapter.banners.get(this.position));
        }
    }
}
