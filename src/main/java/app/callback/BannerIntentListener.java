/*
 * Callback that receives an Intent and a Banner each time onBannerClicked is invoked.
 */
package app.callback;

import android.content.Intent;

import com.lorvinix.lorvinix.model.domain.Banner;

public interface BannerIntentListener {

    void onBannerClicked(Intent intent, Banner banner);
}
