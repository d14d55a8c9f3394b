/*
 * Receives a loaded bitmap for one widget instance. It places the bitmap in the artwork image view
 * of the supplied RemoteViews and pushes the update to that widget id, then tells the loader to
 * release its image.
 */
package app.widget;

import android.appwidget.AppWidgetManager;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.screenwidget.ScreenWidgetProvider;

import app.support.BitmapLoader;

public final class WidgetBitmapLoadCallback implements BitmapLoader.BitmapListener {

    public final RemoteViews views;
    public final AppWidgetManager appWidgetManager;
    public final int appWidgetId;
    /**
     * Loader whose releaseImage is called after every load result.
     */
    public final BitmapLoader callback;

    public WidgetBitmapLoadCallback(RemoteViews views,
                                    AppWidgetManager appWidgetManager,
                                    int appWidgetId,
                                    BitmapLoader callback) {
        this.views = views;
        this.appWidgetManager = appWidgetManager;
        this.appWidgetId = appWidgetId;
        this.callback = callback;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        int requestCode = ScreenWidgetProvider.REQUEST_CODE;
        // A null bitmap leaves the widget as it was. releaseImage still runs on both paths.
        if (bitmap != null) {
            views.setImageViewBitmap(R.id.artwork_image_view, bitmap);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
        callback.releaseImage();
    }
}
