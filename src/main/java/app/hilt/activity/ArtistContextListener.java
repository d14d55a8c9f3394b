/*
 * Injects an activity the first time its context is available, and n picks the target. With 0 the
 * owner is treated as an ArtistActivityBase and injected through ArtistProfileEntryPoint. Any
 * other value treats it as a HiltActivity and injects through SongsFilterActivityInjector. Each
 * branch checks and then sets the owner's injected flag before injecting, so later callbacks do
 * nothing.
 */
package app.hilt.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lorvinix.lorvinix.view.activity.ArtistProfileActivity;
import com.lorvinix.lorvinix.view.activity.songsfilter.SongsFilterActivity;

import dagger.hilt.internal.UnsafeCasts;

import app.ui.BaseActivity;
import app.hilt.activity7.HiltActivity;
import app.hilt.activity7.SongsFilterActivityInjector;

/** Generated context listener for Hilt. */
public final class ArtistContextListener implements OnContextAvailableListener {
  public final int n;

  public ArtistContextListener (BaseActivity owner, int n){
      this.n=n;
      this.owner=owner;
  }

  @Override
  public final void onContextAvailable(Context context) {
      // ArtistActivityBase passes 0. If the owner is not the type its branch expects, the cast
      // throws ClassCastException.
      switch (n){
          case 0:
              ArtistActivityBase mOwner = (ArtistActivityBase)this.owner;
              if(!mOwner.injected){
                  mOwner.injected=true;
                  ArtistProfileEntryPoint components= (ArtistProfileEntryPoint)mOwner.generatedComponent();
                  components.inject((ArtistProfileActivity) UnsafeCasts.unsafeCast(mOwner));
              }
              break;

          default:
              HiltActivity mOwner1 = (HiltActivity)this.owner;
              if(!mOwner1.injected){
                  mOwner1.injected=true;
                  SongsFilterActivityInjector component = (SongsFilterActivityInjector)mOwner1.generatedComponent();
                  component.injectSongsFilterActivity((SongsFilterActivity) UnsafeCasts.unsafeCast(mOwner1));
              }
              break;
      }
  }

  public final BaseActivity owner;

}
