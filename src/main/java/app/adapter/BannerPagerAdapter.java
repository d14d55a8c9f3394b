/*
 * Supplies pages for a looping banner pager by adding a copy of the last banner before the first
 * page and a copy of the first banner after the last page. Each page is an inflated image view
 * that also serves as the page key. Each view's click listener is given the real list index, so
 * both copies of a banner report the same banner.
 */
package app.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import app.callback.BannerIntentListener;
import app.ui3.ViewHelper;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.model.domain.Banner;

import java.util.ArrayList;

public final class BannerPagerAdapter extends PagerAdapter {
    /**
     * Raw list whose elements are cast to Banner; it must be non-null before the pager asks for
     * pages, because getCount and instantiateItem read it directly.
     */
    public ArrayList banners;
    public BannerIntentListener actionHandler;

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page object, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object object) {
        viewGroup.removeView((View) object);
    }

    @Override
    public final int getCount() {
        // Two pages are added for the wrap-around copies; with 3 banners there are 5 pages,
        // numbered 0 to 4. An empty list gives 0 pages, not 2.
        return this.banners.isEmpty() ? 0 : this.banners.size() + 2;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        View inflater = ViewHelper.inflateView(viewGroup, R.layout.view_banner_item, viewGroup, false);
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) inflater.findViewById(R.id.banner_image);
        // Page 0 shows the last banner and the page after the last one shows the first banner
        int index = 0;
        // With 3 banners: page 0 maps to index 2, page 4 (size + 1) keeps the default index 0, and
        // pages 1 to 3 map to indices 0 to 2.
        if (i == 0) {
            index = this.banners.size() - 1;
        } else if (i != this.banners.size() + 1) {
            index = i - 1;
        }
        Banner banner = (Banner) this.banners.get(index);
        // An empty image string is shown as Uri.EMPTY rather than being parsed.
        simpleDraweeView.setImageURI(TextUtils.isEmpty(banner.getImage()) ? Uri.EMPTY : Uri.parse(banner.getImage()));
        simpleDraweeView.setOnClickListener(new BannerClickListener(this, index));
        // PagerAdapter requires the adapter to add the page to the container itself; destroyItem
        // removes the same view.
        viewGroup.addView(inflater);
        return inflater;
    }
}
