package app.payment;

import app.clap2.ClapCardActivityInjector;
import app.hilt.activity2.ClapSongActivityInjector;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Activity-component entry point for buying a clap and its card. ActivitySubcomponent implements it, so the
 * activity component injects these activities.
 */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface PaymentActivityEntryPoint extends ClapSongActivityInjector, ClapCardActivityInjector {
}
