package app.campaign;

import com.lorvinix.lorvinix.view.activity.clap.clapagree.ClapAgreementActivity;
import app.di.activity.ClapInstructionActivityEntryPoint;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Activity-component entry point for the clap campaign: its instructions and agreement. ActivitySubcomponent implements it, so the
 * activity component injects these activities.
 */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface CampaignActivityEntryPoint extends ClapInstructionActivityEntryPoint {
  void injectClapAgreementActivity(ClapAgreementActivity clapAgreementActivity);
}
