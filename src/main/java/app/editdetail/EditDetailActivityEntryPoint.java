package app.editdetail;

import app.edittag.EditRensaToInjector;
import app.gender.di.EditGenderDisplayModeEntryPoint;
import app.gender.di.EditUserGenderEntryPoint;
import app.hilt.activity3.EditIntroductionInjector;
import di.activity.EditUserBirthdayInjector;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Activity-component entry point for the profile and tag detail editors. ActivitySubcomponent implements it, so the
 * activity component injects these activities.
 */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface EditDetailActivityEntryPoint extends EditIntroductionInjector, EditUserBirthdayInjector, EditUserGenderEntryPoint, EditGenderDisplayModeEntryPoint, EditRensaToInjector {
}
