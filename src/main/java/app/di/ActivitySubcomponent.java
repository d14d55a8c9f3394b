/*
 * Declares the activity-scoped Dagger subcomponent, with one instance per activity holding
 * @ActivityScoped bindings. It implements every screen's entry-point interface, so a single
 * component object can be cast to any of them and its inject method called;
 * ActivityInjectionListener does exactly this. ActivitySubcomponentModule declares it as a child,
 * and ActivityRetainedSubcomponent lists that module. Its own modules add activity bindings and
 * place the fragment and view subcomponents beneath it.
 */
package app.di;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * app.di3.ActivityModule and Hilt's activity and default ViewModel factory modules supply
 * bindings. FragmentSubcomponentModule and ViewSubcomponentModule make fragment and view
 * components children of this one. Each listed entry point's inject method becomes a member of
 * this component. Casting the component to an entry point that is missing from this list fails
 * with ClassCastException, so every new screen entry point must be added here.
 */
@Subcomponent(
    modules = {
        app.di3.ActivityModule.class,
        HiltWrapper_ActivityModule.class,
        HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
        FragmentSubcomponentModule.class,
        ViewSubcomponentModule.class
    }
)
@ActivityScoped
public abstract class ActivitySubcomponent implements
        app.startup.StartupActivityEntryPoint,
        app.ui.BaseActivityEntryPoint,
        app.album.AlbumActivityEntryPoint,
        app.album.AlbumSongsActivityEntryPoint,
        app.artist.ArtistActivityEntryPoint,
        app.artist.ArtistAlbumsActivityEntryPoint,
        app.artist.ArtistSongsActivityEntryPoint,
        app.broadcast.BroadcastActivityEntryPoint,
        app.broadcast.BroadcastDetailActivityEntryPoint,
        app.campaign.CampaignActivityEntryPoint,
        app.postfeed.QualificationTypeActivityInjector,
        app.phonebinding.hilt.PhoneBindingEntryPoint,
        app.chat.ChatActivityEntryPoint,
        app.di.activity.ClapInstructionActivityEntryPoint,
        app.hilt.activity2.ClapSongActivityInjector,
        app.comment.CommentActivityEntryPoint,
        app.discover.DiscoverActivityEntryPoint,
        app.ui2.EditSongFeaturingArtistsInjector,
        app.editdetail.EditDetailActivityEntryPoint,
        app.editdetail.EditSongActivityEntryPoint,
        app.event.EventActivityEntryPoint,
        app.explore.ExploreActivityEntryPoint,
        app.favorite.FavoriteActivityEntryPoint,
        app.follow.FollowActivityEntryPoint,
        app.genre.GenreActivityEntryPoint,
        app.history.HistoryActivityEntryPoint,
        app.image.ImageActivityEntryPoint,
        app.invite.InviteActivityEntryPoint,
        app.library.LibraryActivityEntryPoint,
        app.login2.LoginEntryPoint,
        app.message.MessageActivityEntryPoint,
        app.hilt.activity6.MailBindingActivityInjector,
        app.notification.NotificationActivityEntryPoint,
        app.onboarding.OnboardingActivityEntryPoint,
        app.payment.PaymentActivityEntryPoint,
        app.playlist.PlaylistActivityEntryPoint,
        app.playlist.PlaylistEditActivityEntryPoint,
        app.playlist.PlaylistSongsActivityEntryPoint,
        app.playlist.PlaylistCreateActivityEntryPoint,
        app.post.PostActivityEntryPoint,
        app.profile.ProfileActivityEntryPoint,
        app.profile.ProfileEditActivityEntryPoint,
        app.profile.ProfileSettingsActivityEntryPoint,
        app.report.ReportActivityEntryPoint,
        app.snsusername.SNSEditUsernameActivityInjector,
        app.song.SongActivityEntryPoint,
        app.uri.CoverCardInjector,
        app.upload.UploadActivityEntryPoint,
        app.webview.WebViewActivityEntryPoint,
        app.clap.ClapActivityEntryPoint,
        app.lorderio.LorderioActivityEntryPoint,
        app.feed.FeedActivityEntryPoint,
        app.wallet.WalletActivityEntryPoint,
        ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ViewComponentManager.ViewComponentBuilderEntryPoint,
        GeneratedComponent {
    // ActivityComponentManager reaches this builder through the ActivityComponentBuilderEntryPoint
    // that ActivityRetainedSubcomponent implements. It adds nothing to ActivityComponentBuilder.
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
}
