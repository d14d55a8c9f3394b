/*
 * Fills fragments and dialogs with their collaborators. For a screen, the matching inject method
 * copies shared objects from activityComponent's providers into the target's fields and builds a
 * new presenter around the fragment this injector was created with. The presenter's view is that
 * bound fragment cast to the screen's view interface, so the bound fragment must implement it: a
 * failed cast throws ClassCastException, and Preconditions.checkNotNullFromProvides throws
 * NullPointerException on a null. Small factory methods build fresh interactors from the same
 * providers on each call, fragmentContainer supplies the comment interactor and the view-model
 * factory, and several overloads only forward to another inject method. The class holds no mutable
 * state, so injecting the same target twice builds a second presenter and overwrites the fields it
 * set before.
 */
package app.di

import account.AccountEditFragment
import account.AccountEditView
import account.AccountIntroductionFragment
import account.AccountIntroductionView
import account.AlbumOrPlaylistSelectionFragment
import account.AudioPlayerPlaylistFragment
import account.CheerListFragment
import account.CheerListView
import account.ForgotPasswordDialog
import account.ForgotPasswordView
import account.ImportPlaylistFragment
import account.ItemSettingDialogFragment
import account.NotificationFollowedFragment
import account.NotificationFollowedView
import account.PlayableItemsFragment
import account.PlayableItemsView
import account.SectionEditFragment
import account.SectionEditView
import app.ui.listeners.SettingFragment
import app.ui.listeners.SettingView
import account.SubAccountEditFragment
import account.SubAccountEditView
import account.UserFollowingListFragment
import account.UserFollowingListView
import accountlistpresenter.AccountIntroductionPresenter
import accountlistpresenter.NotificationFollowedPresenter
import accountlistpresenter.UserFollowingListPresenter
import accountpresenter.AccountEditPresenter
import accountpresenter.CheerListPresenter
import accountpresenter.ForgotPasswordPresenter
import accountpresenter.PlayableItemsPresenter
import accountpresenter.SectionEditPresenter
import app.taltedex.DebugSettingsPresenter
import accountpresenter.SubAccountEditPresenter
import addplaylist.AddPlaylistListFragment
import addplaylist.AddPlaylistListView
import addplaylistpresenter.AddPlaylistListPresenter
import albumedit.AlbumEditFragment
import app.album.ui.AlbumEditView
import albumedit.AlbumPlayableItemsFragment
import albumedit.AlbumPlayableItemsView
import albumedit.CommentMentionListFragment
import albumedit.CommentMentionListView
import albumedit.FollowListFragment
import albumedit.FollowListView
import app.album.ui.AlbumEditPresenter
import albumeditpresenter.AlbumPlayableItemsPresenter
import albumeditpresenter.AlbumSelectionPresenter
import albumeditpresenter.CommentMentionListPresenter
import albumeditpresenter.FollowListPresenter
import albumitemchild.AlbumItemChildFragment
import albumitemchild.AlbumItemChildView
import albumitemchildpresenter.AlbumItemChildPresenter
import albumitems.AlbumItemsFragment
import albumitems.AlbumItemsView
import albumitems.DiscoverFollowingsFragment
import albumitems.DiscoverFollowingsView
import albumitems.HotCommentFragment
import albumitems.HotCommentView
import albumitemspresenter.AlbumItemsPresenter
import albumitemspresenter.DiscoverFollowingsPresenter
import albumitemspresenter.HotCommentPresenter
import albumlist.AlbumListView
import albums.AlbumsFragment
import albums.AlbumsView
import albumspresenter.AlbumsPresenter
import androidx.fragment.app.Fragment
import app.di3.FragmentModule
import artist.ArtistFragment
import artist.ArtistView
import artist.CreatorListFragment
import artist.CreatorListView
import artistedit.ArtistEditDialog
import artistedit.ArtistEditView
import artisteditpresenter.ArtistEditPresenter
import artistpresenter.ArtistPresenter
import artistpresenter.CreatorListPresenter
import audioplayer.AudioPlayerFragment
import audioplayer.AudioPlayerView
import audioplayerinteractor.AudioPlayerInteractorImpl
import audioplayerpresenter.AudioPlayerPresenter
import base.BaseFragment
import baseview.BaseView
import catalog.CatalogFeedFragment
import catalog.CatalogFeedView
import cataloginteractor.CatalogInteractor
import catalogpresenter.CatalogFeedPresenter
import chart.ChartFragment
import app.rx.transform.ChartView
import chartcomment.ChartCommentFragment
import chartcomment.ChartCommentView
import chartcomment.EnhanceYourHeatView
import chartcomment.FullCommentFragment
import chartcomment.FullCommentView
import chartcommentpresenter.ChartCommentPresenter
import chartcommentpresenter.EnhanceYourHeatPresenter
import chartcommentpresenter.FullCommentPresenter
import chartinteractor.FeedPlayerInteractor
import chartinteractor.GenreChartInteractor
import app.rx.transform.ChartPresenter
import charttag.ChartTagListFragment
import charttag.ChartTagListView
import charttag.FestivalChartFragment
import charttag.FestivalChartView
import charttaginteractor.ChartTagInteractorImpl
import charttagpresenter.ChartTagListPresenter
import charttagpresenter.FestivalChartPresenter
import cityhotchart.CityHotChartListFragment
import cityhotchart.CityHotChartListView
import app.clap.ui.ClapHistoryFragment
import app.clap.ui.ClapHistoryView
import clapchart.ClapUserListView
import clapchart.NormalChartListFragment
import clapchart.NormalChartListView
import clapchart.NormalClappedChartView
import clapchart.NormalContributedChartFragment
import clapchart.NormalContributedChartView
import clapchart.PlayableItemChartFragment
import clapchart.PlayableItemChartView
import clapchart.ShareDialog
import clapchart.ShareView
import claplist.ClapListFragment
import claplist.ClapListView
import claplistpresenter.ClapListPresenter
import clappedchart.ClappedChartFragment
import clappedchart.ClappedChartPagerFragment
import clappedchart.ClappedChartView
import clappedchartpresenter.ClappedChartPresenter
import app.clap.ClapHistoryPresenter
import clappresenter.ClapUserListPresenter
import clappresenter.NormalChartListPresenter
import clappresenter.NormalClappedChartPresenter
import clappresenter.NormalContributedChartPresenter
import clappresenter.PlayableItemChartPresenter
import clappresenter.SharePresenter
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.WebviewFragment
import com.lorvinix.lorvinix.view.fragments.AccountFollowingListFragment
import com.lorvinix.lorvinix.view.fragments.FragmentContainer
import com.lorvinix.lorvinix.view.fragments.clap.ClapUserListFragment
import com.lorvinix.lorvinix.view.fragments.clap.NormalClappedChartFragment
import app.comments.ui.CommentFragment
import com.lorvinix.lorvinix.view.fragments.feed.PopularFeedFragment
import com.lorvinix.lorvinix.view.fragments.feed.PopularFeedListFragment
import com.lorvinix.lorvinix.view.fragments.feed.RefreshFeedFragment
import currentlike.CurrentLikeListFragment
import currentlike.CurrentLikeListView
import currentlikepresenter.CurrentLikeListPresenter
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.internal.Preconditions
import deleteuser.DeleteUserDialog
import deleteuser.DeleteUserView
import deleteuserpresenter.DeleteUserPresenter
import discover.ArtistListFragment
import discover.ArtistListView
import discover.DiscoverPlayableItemsFragment
import discover.DiscoverPlayableItemsView
import discover.TraditionalFeedPlayerFragment
import discover.TraditionalFeedPlayerView
import discoverpresenter.ArtistListPresenter
import discoverpresenter.DiscoverPlayableItemsPresenter
import discoverpresenter.TraditionalFeedPlayerPresenter
import donation.DonationListFragment
import donation.DonationListView
import donation.HotChartListFragment
import donation.HotChartListView
import donationpresenter.DonationListPresenter
import donationpresenter.HotChartListPresenter
import donationprofile.DonationForProfileFragment
import donationprofile.DonationForProfileView
import feedinteractor.CombinedFeedInteractorImpl
import feedinteractor.FeedInteractor
import feedinteractor.FeedInteractorImpl
import feedinteractor.PurchasedArtistInteractor
import feedinteractor.UserFeedInteractor
import feedinteractor.UserFeedInteractorImpl
import feedplayer.FeedPlayerFragment
import feedplayer.FeedPlayerView
import feedplayerpresenter.FeedPlayerPresenter
import app.comment.CommentPresenter
import app.comment.CommentPresenter3
import app.comments.ui.CommentView2
import feedpresenter.LikeFeedPresenter
import feedpresenter.PlaylistItemsPresenter
import feedpresenter.PopularFeedListPresenter
import feedpresenter.RefreshFeedPresenter
import feedview.CommentView
import feedview.FollowingFeedFragment
import feedview.FollowingFeedView
import feedview.PopularFeedListView
import feedview.PopularFeedView
import feedview.RefreshFeedView
import festival.DiscoverFestivalFragment
import festival.DiscoverFestivalView
import festivalpresenter.DiscoverFestivalPresenter
import followingchart.FollowingChartListFragment
import followingchart.FollowingChartListView
import followingchartinteractor.FollowingChartInteractorImpl
import followingchartpresenter.FollowingChartListPresenter
import followuser.FavoriteSelectionDialog
import followuser.FavoriteSelectionView
import followuser.FollowUserDialog
import followuser.FollowUserView
import followuserpresenter.FavoriteSelectionPresenter
import followuserpresenter.FollowUserPresenter
import genrechart.GenreChartFragment
import genrechart.GenreChartView
import genrechartpresenter.GenreChartPresenter
import genrelist.GenreListFragment
import genrelist.GenreListView
import genrelistinteractor.GenreListInteractorImpl
import genrelistpresenter.GenreListPresenter
import grouphotpresenter.GroupHotSongListPresenter
import gson.GsonFactory
import hybrid.AlbumListFragment
import hybrid.PlaylistMainFragment
import hybrid.SubListFragment
import hybrid.SubListView
import hybrid.WebviewView
import hybrid.WithdrawalSettingsFormFragment
import hybrid.WithdrawalSettingsFormView
import importsong.ImportExistingSongDialog
import importsong.ImportExistingSongView
import importsonginteractor.ImportExistingSongInteractorImpl
import importsongpresenter.ImportExistingSongPresenter
import invitepresenter.InviteCodePresenter
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import login.ChartLikeFragment
import login.ChartLikeView
import login.CheerFragment
import login.CheerView
import login.EditPasswordDialog
import login.EditPasswordView
import login.FolloweeListFragment
import login.FolloweeListView
import login.InviteCodeFragment
import login.InviteCodeView
import login.LikeFragment
import login.LikeView
import login.LoginFragment
import login.LoginView
import login.ResetPasswordDialog
import login.ResetPasswordView
import login.SignUpFragment
import login.SignUpView
import login.TikTokFeedFragment
import login.TikTokFeedView
import login.UserNotFollowedFeedFragment
import login.UserNotFollowedFeedView
import loginpresenter.ChartLikePresenter
import loginpresenter.CheerPresenter
import loginpresenter.EditPasswordPresenter
import loginpresenter.FolloweeListPresenter
import loginpresenter.LikePresenter
import loginpresenter.LoginPresenter
import loginpresenter.ResetPasswordPresenter
import loginpresenter.SignUpPresenter
import loginpresenter.TikTokFeedPresenter
import loginpresenter.UserNotFollowedFeedPresenter
import main.AccountFollowingListView
import main.AccountSongEditDialog
import main.AlbumSelectionDialog
import main.AlbumSelectionView
import main.ContributedChartListFragment
import main.EnhanceYourHeatDialog
import main.FollowingFeedListFragment
import main.FollowingFeedListView
import main.FollowingListFragment
import app.following.list.FollowingListView
import main.LikeFeedFragment
import main.MainTabFragment
import app.notification3.NotificationFragment
import main.NotificationUserListFragment
import main.NotificationUserListView
import app.notification3.NotificationView
import main.OfflineSongsFragment
import main.OfflineSongsListFragment
import main.OfflineSongsListView
import main.OfflineSongsView
import main.PlayableFeedView
import main.PlaylistItemsFragment
import main.RecordUploadSongFragment
import main.RecordUploadSongView
import main.StickyPlayerFragment
import main.StickyPlayerView
import main.UserJailBannedDialog
import main.WaitingClapListFragment
import main.WaitingClapListView
import mainpresenter.AccountFollowingListPresenter
import mainpresenter.FollowingFeedListPresenter
import mainpresenter.FollowingFeedPresenter
import app.following.list.FollowingListPresenter
import mainpresenter.NotificationUserListPresenter
import mainpresenter.OfflineSongsListPresenter
import mainpresenter.OfflineSongsPresenter
import mainpresenter.PopularFeedPresenter
import mainpresenter.RecordUploadSongPresenter
import mainpresenter.SongStatisticsPresenter
import mainpresenter.StickyPlayerPresenter
import mainpresenter.SubListPresenter
import mainpresenter.WaitingClapListPresenter
import mainpresenter.WebviewPresenter
import mainpresenter.WithdrawalSettingsFormPresenter
import medals.FacebookDialog
import medals.FacebookView
import medals.FeedRecommendationsFragment
import medals.FeedRecommendationsView
import medals.MyMedalsFragment
import medals.MyMedalsView
import medals.ReportSongDialog
import medals.ReportSongView
import medals.WaitingContributedChartListFragment
import medals.WaitingContributedChartListView
import medalspresenter.FacebookPresenter
import medalspresenter.FeedRecommendationsPresenter
import medalspresenter.MyMedalsPresenter
import medalspresenter.ReportSongPresenter
import medalspresenter.WaitingContributedChartPresenter
import offline.OfflineSongStore
import playbackinteractor.PlaybackInteractor
import playbackinteractor.PlaybackInteractorImpl
import player.TraditionalPlayerFragment
import player.TraditionalPlayerView
import playerinteractor.PlayerInteractorImpl
import playerpresenter.TraditionalPlayerPresenter
import playlistedit.PlaylistEditFragment
import playlistedit.PlaylistEditView
import playlisteditinteractor.PlaylistEditInteractorImpl
import app.playlist.edit.PlaylistEditPresenter
import playlistmain.PlaylistMainView
import playlistmainpresenter.AlbumListPresenter
import playlistmainpresenter.PlaylistMainPresenter
import profile.PastFestivalFragment
import profile.PastFestivalView
import profile.ReceiveDonationListFragment
import profile.ReceiveDonationListView
import profile.SongStatisticsDialog
import profile.UserNotiLogDialog
import profile.UserNotiLogView
import profilepresenter.PastFestivalPresenter
import profilepresenter.ReceiveDonationListPresenter
import profilepresenter.UserNotiLogPresenter
import purchasedmusic.PurchasedMusicFragment
import purchasedmusic.PurchasedMusicView
import purchasedmusicpresenter.PurchasedMusicPresenter
import rankingpresenter.CityHotChartPresenter
import rankingpresenter.DonationForProfilePresenter
import reportplaylist.ReportPlaylistDialog
import reportplaylist.ReportPlaylistView
import reportplaylistpresenter.ReportPlaylistPresenter
import search.SearchNewFragment
import search.SearchNewView
import search.TopTagFragment
import search.TopTagView
import searchinteractor.SearchInteractor
import searchinteractor.SearchInteractorImpl
import searchitems.SearchItemsFragment
import searchitems.SearchItemsView
import searchitemspresenter.SearchItemsCache
import searchitemspresenter.SearchItemsPresenter
import searchplaylist.SearchResultPlaylistFragment
import searchplaylist.SearchResultPlaylistView
import searchplaylistpresenter.SearchResultPlaylistPresenter
import searchpresenter.SearchNewPresenter
import searchpresenter.TopTagPresenter
import searchuser.SearchResultUserFragment
import searchuser.SearchResultUserView
import searchuserpresenter.SearchResultUserPresenter
import selfplaylist.SelfPlaylistFragment
import selfplaylist.SelfPlaylistView
import selfplaylistpresenter.SelfPlaylistPresenter
import app.ui.settings.NotificationSettingFragment
import settings.SongFeedbackDialog
import settings.SongFeedbackView
import settings.SongSimpleStatisticsFragment
import settings.SongSimpleStatisticsView
import settingspresenter.SongFeedbackPresenter
import settingspresenter.SongSimpleStatisticsPresenter
import show.AccountHiddenVenuesListFragment
import show.AccountHiddenVenuesListView
import show.DiscoverChartFragment
import show.DiscoverChartView
import show.FestivalOfflineSongFragment
import show.FestivalOfflineSongView
import show.ShowListFragment
import show.ShowListLikeFragment
import show.ShowListLikeView
import show.ShowListView
import show.UsersListFragment
import show.UsersListView
import showpage.ShowFragment
import showpage.ShowView
import showpagepresenter.ShowPresenter
import showpresenter.AccountHiddenVenuesPresenter
import showpresenter.DiscoverChartPresenter
import showpresenter.FestivalOfflineSongPresenter
import showpresenter.ShowListLikePresenter
import showpresenter.ShowListPresenter
import showpresenter.UsersListPresenter
import songedit.AccountSongEditView
import songeditinteractor.SongEditInteractorImpl
import songeditpresenter.AccountSongEditPresenter
import songofdayinteractor.TelvaNixInteractorImpl
import app.telvanix.TelvaNixPresenter
import spectrum.AudioSpectrumFragment
import spectrum.AudioSpectrumView
import spectrumpresenter.AudioSpectrumPresenter
import subedit.FeedReportReasonDialog
import subedit.FeedReportReasonView
import subedit.SubEditFragment
import subedit.SubEditView
import subeditpresenter.FeedReportReasonPresenter
import subeditpresenter.SubEditPresenter
import tagselection.TagSelectionDialog
import tagselection.TagSelectionView
import tagselectionpresenter.TagSelectionPresenter
import timetable.FestivalListFragment
import timetable.FestivalListView
import timetable.GroupHotReorderedSongListFragment
import timetable.GroupHotReorderedSongListView
import timetable.ReceiveDonationForProfileFragment
import timetable.ReceiveDonationForProfileView
import timetablepresenter.FestivalListPresenter
import timetablepresenter.ReceiveDonationForProfilePresenter
import unread.AboutMembershipDialogFragment
import unread.NotificationListFragment
import unread.NotificationListView
import unread.RecentUnreadDialog
import unread.RecentUnreadView
import unreadinteractor.UnreadInteractorImpl
import app.notification2.NotificationListPresenter
import unreadpresenter.RecentUnreadPresenter
import venue.PurchasedArtistFragment
import venue.PurchasedArtistView
import venue.SongStatisticsView
import venue.VenueFragment
import app.venue2.VenueView
import venuepresenter.PurchasedArtistPresenter
import app.venue2.VenuePresenter
import waitingcomment.WaitingCommentListFragment
import waitingcomment.WaitingCommentListView
import comments.CommentListPresenter
import waitingcommentpresenter.WaitingCommentPresenter

import app.account.ui.AlbumEditorFragment
import app.account.ui.AlbumEditorView
import app.account.ui.ArtistTypeFragment
import app.account.ui.BaseNavigationFragment
import app.account.ui.CloseableFragment
import app.account.ui.CriticReviewFeedView
import app.account.ui.CriticReviewsFragment
import app.account.ui.EditArtistProfileFragment
import app.account.ui.EditArtistProfileView
import app.account.ui.FeedFragment
import app.account.ui.BaseTimelineFeedFragment
import app.account.ui.FeedListView
import app.account.ui.FeedView
import app.account.ui.LikesFragment
import app.account.ui.FollowAlertDialog
import app.account.ui.UserActionView
import app.account.ui.LoadingView
import app.account.ui.LordeRioMemberView
import app.account.ui.LordeRioMembersFragment
import app.account.ui.MemberEditFragment
import app.account.ui.NewReleasesPlaylistFragment
import app.account.ui.PlaylistBottomSheet
import app.account.ui.PlaylistSheetView
import app.account.ui.PlaylistView
import app.account.ui.PresenterFragment
import app.account.ui.SearchArtistsDialog
import app.account.ui.UserFollowingView
import app.account.ui.UserFollowingsFragment
import app.album.ui.StudioAlbumPresenter
import app.album.ui.PlayerPresenter
import app.album.ui.StudioMusicPresenter
import app.associate.AssociatePresenter
import app.callbacks.AccountAdvancedSettingFragment
import app.callbacks.AccountAdvancedSettingView
import app.callbacks.AccountManagerFragment
import app.callbacks.AccountNavigator
import app.callbacks.DeleteAccountConfirmFragment
import app.callbacks.DeleteAccountFailFragment
import app.callbacks.DeleteAccountFragment
import app.callbacks.DeleteAccountInputListener
import app.callbacks.DeleteAccountReasonFragment
import app.callbacks.DeleteAccountReasonView
import app.callbacks.DeleteAccountSuccessFragment
import app.callbacks.DeleteAccountTermsFragment
import app.callbacks.EditLocationFragment
import app.callbacks.EditLocationView
import app.callbacks.EditLocationVisibilityFragment
import app.callbacks.EmailVerificationFragment
import app.callbacks.EmailVerificationView
import app.callbacks.PhoneVerificationFragment
import app.callbacks.UserEditFragment
import app.callbacks.UserEditView
import app.callbacks.VerifyAccountFragment
import app.callbacks.VerifyAccountView
import app.callbacks.VisibilityView
import app.charts.ChartsFragment
import app.charts.ChartsView
import app.charts.WeeklyChartFragment
import app.charts.WeeklyChartView
import app.clap.ClapCardListPresenter
import app.clap.ClapFreezedSongsPresenter
import app.clap.ClapSongsPresenter
import app.clap.ThankLetterPresenter
import app.clap.ui.AvailableClapSongsFragment
import app.clap.ui.AvailableClapSongsView
import app.clap.ui.ClapCollectionFragment
import app.clap.ui.ClapCollectionView
import app.clap.ui.ClapView
import app.clap.ui.FrozenClapSongFragment
import app.clap.ui.FrozenClapSongView
import app.clap.ui.ThankLetterSettingsFragment
import app.clap.ui.ThankLetterView
import app.comment.ChildCommentPresenter
import app.comment.repository.CommentRepositoryAlternate
import app.comments.ui.ChildCommentFragment
import app.comments.ui.ChildCommentView
import app.dalvetia.BlockedUserListPresenter
import app.dalvetia.InvitationLinkListPresenter
import app.dalvetia.InvitationLinkPresenter
import app.dalvetia.LordeRioApplicationsPresenter
import app.dalvetia.LordeRioApplyPresenter
import app.dalvetia.LordeRioInfoPresenter
import app.dalvetia.LordeRioOptionsPresenter
import app.dalvetia.LordeRioQuestionnairePresenter
import app.dalvetia.MemberListPresenterImpl
import app.feature.song.FeatureSongFragment
import app.feed.DiscoverPresenter
import app.feed.list.UserFeedListPresenter
import app.feed.list.FeedPresenter
import app.feed.list.HashtagFeedListPresenter
import app.feed.list.TimelineFeedPresenter
import app.feed.list.RecommendFeedPresenter
import app.feed.top.UserFeedListView
import app.feed.top.HashtagFeedListView
import app.feed.top.TopFeedContract
import app.feed.top.TopFeedFragment
import app.feed.top.TopFeedView
import app.feed2.FeedRepositoryImpl
import app.feed2.FeedUserRepository
import app.feed2.FocusSongPresenter
import app.feed2.UserContentRepository
import app.fentania.FentaNiaRepositoryImpl
import app.fragment.hilt.FollowersView
import app.fragment.hilt.UserFollowersFragment
import app.fragment.inject.UserAlbumsFragment
import app.fragment.inject.UserAlbumsView
import app.fragment.support.StudioInteractionFragment
import app.fragment.support.StudioInteractionFragment2
import app.fragmentbase.DiscoverFragment
import app.fragmentbase.HomeView
import app.fragments.AssociateListFragment
import app.fragments.SearchUserDialog
import app.giveaway.list.GiveawayListPresenter
import app.hilt.dialog.VenueActivityFragment
import app.hilt.dialog.VenueActivityView
import app.hilt.fragment3.PlayHistoryFragment
import app.hilt.fragment3.PlayHistoryView
import app.hilt.fragment4.LikedSongsByArtistFragment
import app.hilt.fragment4.LikedSongsView
import app.hilt.fragment4.ListPageView
import app.hilt.fragment4.MyLikesFragment
import app.hilt.fragment4.PlayableListView
import app.hilt.fragment4.UserLikesFragment
import app.hilt.listfragment.GiveawayListFragment
import app.hilt.listfragment.GiveawayListView
import app.likes.presenter.ArtistLikedItemsPresenter
import app.likes.presenter.LikedItemsPresenter
import app.likes.presenter.UserItemsPagedPresenter
import app.lorderio.AchievementView
import app.lorderio.SongDetailFragment
import app.notification.NotificationSettingsPresenter
import app.notification.PushNotificationSettingsPresenter
import app.ongoing.OngoingActivitiesBottomSheet
import app.player.service.LocationSearchPresenter
import app.player.service.ProfileEditPresenter
import app.player.service.UsernameEditPresenter
import app.playlist2.SongListPresenterImpl
import app.playlist4.FentaNiaFragment
import app.playlist4.FentaNiaView
import app.playlist7.FentaNiaPresenter
import app.presenter.AccountSettingsPresenter
import app.presenter.DeleteAccountReasonPresenter
import app.presenter.CellphonePresenter
import app.presenter.DeleteAccountPresenter
import app.presenter.EmailVerifyPresenter
import app.presenter.ToggleStatePresenter
import app.presenter.VerificationPresenter
import app.presenter2.AddToPlaylistPresenter
import app.presenter2.ArtistProfilePresenter
import app.presenter2.AuditionPlayerPresenter
import app.presenter2.AuditionPresenter
import app.presenter2.CoverImagePresenter
import app.presenter2.CriticReviewPresenter
import app.presenter2.FollowPresenter
import app.presenter2.FollowingPresenter
import app.presenter2.LordeRioMemberPresenter
import app.presenter2.ShufflePlayPresenter
import app.presenter2.UserSearchPresenter
import app.presenter2.UserStatePresenter
import app.presenter4.GigUserListPresenter
import app.presenter4.VenueActivityPresenter
import app.ralnovex.MusiciansView
import app.ralnovex.VenueActivityMusiciansFragment
import app.ralnovex.VenueActivitySearchFragment
import app.recommend.RecommendSongsFragment
import app.recommend.RecommendSongsView
import app.rx.transform.GenreSongsPresenter
import app.songs.UserSongsFragment
import app.studio.ManageView
import app.studio.StudioHomeFragment
import app.studio.fans.CreateFansInvitationFragment
import app.studio.fans.CreateFansInvitationView
import app.studio.fans.FansManagementFragment
import app.studio.fans.FansManagementView
import app.studio.fans.InvitationLinkDetailFragment
import app.studio.fans.InvitationLinkDetailView
import app.studio.fans.InvitationLinkListFragment
import app.studio.fans.InvitationLinkListView
import app.studio.fans.LordeRioApplicationsFragment
import app.studio.fans.LordeRioApplicationsView
import app.studio.fans.LordeRioQuestionnaireEditFragment
import app.studio.fans.LordeRioQuestionnaireEditView
import app.studio.fans.LordeRioQuestionnaireFragment
import app.studio.fans.LordeRioQuestionnaireView
import app.studio.fans.LordeRioSettingFragment
import app.studio.fans.LordeRioSettingView
import app.studio.fans.StudioBlockListFragment
import app.studio.fans.StudioBlockListView
import app.studio.fans.StudioFollowersFragment
import app.studio.fans.MemberListScreen as StudioFollowersView
import app.studio2.StudioAlbumFragment
import app.studio2.StudioAlbumSinglesFragment
import app.studio2.StudioAlbumView
import app.studio2.StudioAlbumsListView
import app.studio2.StudioMusicFragment
import app.studio2.StudioSongFragment
import app.studio2.StudioSongView
import app.taltedex.MutedUserListPresenter
import app.ui.EditPlaylistFragment
import app.ui.EditSongFragment
import app.ui.SongReviewFragment
import app.ui.UploadAvatarAndCoverFragment
import app.ui.UploadAvatarAndCoverView
import app.ui.listeners.MutedUserListFragment
import app.ui.listeners.MutedUserListView
import app.ui.listeners.WidgetTutorialFragment
import app.ui.settings.MailNotificationSettingFragment
import app.ui.settings.MailNotificationView
import app.ui.settings.PushNotificationSettingFragment
import app.ui.settings.PushNotificationView
import app.userinfo.UserInfoPresenter
import app.userprofile.UserProfilePresenter
import app.userprofile.UserProfilePresenter2
import app.userprofile2.PersonalProfileFragment
import app.userprofile2.PersonalProfileView
import app.userprofile2.UserProfileFragment
import app.userprofile2.UserProfileView
import chart.ChartRepositoryImpl
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewFragment
import com.lorvinix.lorvinix.view.fragments.TimelineFeedFragment
import com.lorvinix.lorvinix.view.fragments.clap.EditThankLinkFragment
import com.lorvinix.lorvinix.view.fragments.clap.ThankLetterPreviewFragment
import com.lorvinix.lorvinix.view.fragments.feed.FeedDetailFragment
import com.lorvinix.lorvinix.view.fragments.feed.FeedListFragment
import com.lorvinix.lorvinix.view.fragments.feed.HashtagFeedListFragment
import com.lorvinix.lorvinix.view.fragments.feed.VideoFeedFragment
import data.notification.settings.NotificationSettingRepository
import paging.AlbumPagePresenter
import playback.PlaybackController
import app.di.AppComponentImpl.Companion.createLocalPlaybackRepository
import screens.AssociateListView
import screens.PlaylistEditScreen
import songdetail.SongDetailPresenter
import tornetro.FansInvitationPresenter
/**
 * Bound to one fragment for its whole life. The inject methods cast this stored fragment, not
 * their argument, to the view type each presenter needs. A target other than the bound fragment
 * therefore gets a presenter that talks to the bound fragment. activityComponent supplies nearly
 * every dependency through provider get() calls, and fragmentContainer supplies the comment
 * interactor and the view-model factory. Whether two get() calls return the same object is decided
 * by each provider, not by this class.
 */
class FragmentInjectorImpl(
    val activityComponent: AppComponentImpl,
    activityRetainedComponent: ActivityRetainedComponentImpl,
    val fragmentContainer: ActivityComponentImpl,
    val fragmentModule: FragmentModule,
    val fragment: Fragment
) : CloseClickListener() {

    /**
     * Builds a new FeedInteractorImpl on each call from the API, current-user, playback,
     * feed-views-recorder and feed-store providers, in that constructor order. The like-feed and
     * playlist-items presenters each receive their own interactor object, even when the providers
     * behind it hand out shared managers.
     */
    fun feedInteractorImpl(): FeedInteractorImpl {
        return FeedInteractorImpl(
            activityComponent.apiManagerProvider.get(),
            activityComponent.currentUserManagerProvider.get(),
            activityComponent.playbackManagerProvider.get(),
            activityComponent.feedViewsRecorderProvider.get(),
            activityComponent.feedStoreProvider.get()
        )
    }

    /**
     * Wraps a fresh feedInteractorImpl() in Dagger's non-null check and returns it as the
     * FeedInteractor interface. It is used by presenters whose parameter is the interface type:
     * the popular-feed, following-feed and song-statistics presenters. Each call yields a distinct
     * interactor.
     */
    fun feedInteractor(): FeedInteractor {
        return Preconditions.checkNotNullFromProvides(feedInteractorImpl())
    }

    /**
     * Creates a new PlaybackInteractorImpl around the playback manager on each call. A screen that
     * calls this and playbackInteractor() in the same injection, as UserNotiLogDialog does, ends
     * up holding two separate interactor objects over the same provider.
     */
    fun playbackInteractorImpl(): PlaybackInteractorImpl {
        return PlaybackInteractorImpl(
            activityComponent.playbackManagerProvider.get()
        )
    }

    /**
     * Returns a fresh playbackInteractorImpl() typed as the PlaybackInteractor interface, after
     * the non-null check. It is meant for presenters declared against the interface. Like the Impl
     * factory, it never reuses an earlier instance.
     */
    fun playbackInteractor(): PlaybackInteractor {
        return Preconditions.checkNotNullFromProvides(playbackInteractorImpl())
    }

    /**
     * Builds the search interactor in two steps. The API manager goes through the constructor,
     * then the playback manager and search-record helper are assigned as properties. The object
     * only leaves this method after both assignments, so callers never receive it half set up.
     */
    fun searchInteractor(): SearchInteractor {
        val apiManager = activityComponent.apiManagerProvider.get()
        val playbackManager = activityComponent.playbackManagerProvider.get()
        val searchRecordDaoHelper = activityComponent.searchRecordDaoHelperProvider.get()
        val interactor = SearchInteractorImpl(apiManager)
        interactor.playbackManager = playbackManager
        interactor.searchRecordDaoHelper = searchRecordDaoHelper
        // Returned after the two property assignments above. SearchNewPresenter and
        // TopTagPresenter each call this factory during their own injection, so no two screens
        // share a search interactor instance.
        return Preconditions.checkNotNullFromProvides(interactor)
    }

    /**
     * Builds a new UserFeedInteractorImpl per call from seven providers, including the content
     * repository, preference manager and liked-items manager. UserNotiLogDialog uses this concrete
     * form directly. The past-festival and combined-feed paths go through the interface wrapper
     * below.
     */
    fun userFeedInteractorImpl(): UserFeedInteractorImpl {
        return UserFeedInteractorImpl(
            activityComponent.apiManagerProvider.get(),
            activityComponent.currentUserManagerProvider.get(),
            activityComponent.contentRepositoryProvider.get(),
            activityComponent.playbackManagerProvider.get(),
            activityComponent.preferenceManagerProvider.get(),
            activityComponent.userLikedItemsManagerProvider.get(),
            activityComponent.feedViewsRecorderProvider.get()
        )
    }

    /**
     * Interface-typed wrapper around a new userFeedInteractorImpl(). For example,
     * injectUserNotiLogDialog calls both this and the Impl factory, so its presenter holds two
     * independent user-feed interactors: one passed directly and one inside
     * CombinedFeedInteractorImpl.
     */
    fun userFeedInteractor(): UserFeedInteractor {
        return Preconditions.checkNotNullFromProvides(userFeedInteractorImpl())
    }

    /**
     * The common shape: set eventTracker and preferenceManager, then build the presenter from the
     * bound fragment cast to the screen's view and the API manager. The two base fields are
     * assigned first. If the cast throws, they are already set while presenter keeps whatever
     * value it had.
     */
    override fun injectAlbumsFragment(target: AlbumsFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            AlbumsPresenter(
                Preconditions.checkNotNullFromProvides(fragment as AlbumsView),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * PastFestivalPresenter takes six arguments. Fresh userFeedInteractor() and
     * playbackInteractor() objects are built for this call and sit between the liked-items and
     * current-user managers. The bound fragment must implement PastFestivalView.
     */
    override fun injectPastFestivalFragment(target: PastFestivalFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            PastFestivalPresenter(
                Preconditions.checkNotNullFromProvides(fragment as PastFestivalView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.userLikedItemsManagerProvider.get(),
                userFeedInteractor(),
                playbackInteractor(),
                activityComponent.currentUserManagerProvider.get()
            )
        )
        activityComponent.currentUserManagerProvider.get()
    }

    /**
     * Presenter takes the view, then the current-user manager, then the API manager. This order
     * differs from screens such as SignUp, where the API manager comes before the current user.
     */
    override fun injectPlayableItemsFragment(target: PlayableItemsFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            PlayableItemsPresenter(
                Preconditions.checkNotNullFromProvides(fragment as PlayableItemsView),
                activityComponent.currentUserManagerProvider.get(),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * This presenter is constructed from the view alone. No API, playback or user dependency
     * reaches it through this injector; the fragment itself only gets the two base fields plus
     * presenter.
     */
    override fun injectTikTokFeedFragment(target: TikTokFeedFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            TikTokFeedPresenter(
                Preconditions.checkNotNullFromProvides(fragment as TikTokFeedView)
            )
        )
    }

    /**
     * The SearchItemsCache is made here for this presenter only. It uses a Gson built by
     * GsonFactory from activityComponent's gson module, plus the preference manager.
     * currentUserManager is assigned on the fragment after the presenter, so it stays unset if
     * building the presenter throws.
     */
    override fun injectSearchItemsFragment(target: SearchItemsFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            SearchItemsPresenter(
                Preconditions.checkNotNullFromProvides(fragment as SearchItemsView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get(),
                SearchItemsCache(
                    GsonFactory.provideGson(activityComponent.gsonModule),
                    activityComponent.preferenceManagerProvider.get()
                )
            )
        )
        target.currentUserManager = activityComponent.currentUserManagerProvider.get()
    }

    /**
     * DiscoverPlayableItemsPresenter depends only on the liked-items and playback managers. No API
     * manager is handed over, so any network access it needs must come from those two objects.
     */
    override fun injectDiscoverPlayableItemsFragment(target: DiscoverPlayableItemsFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            DiscoverPlayableItemsPresenter(
                Preconditions.checkNotNullFromProvides(fragment as DiscoverPlayableItemsView),
                activityComponent.userLikedItemsManagerProvider.get(),
                activityComponent.playbackManagerProvider.get()
            )
        )
    }

    /**
     * Sign-up presenter built from the view, the API manager and the current-user manager. The
     * bound fragment must implement SignUpView, or the cast throws before the presenter exists.
     */
    override fun injectSignUpFragment(target: SignUpFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            SignUpPresenter(
                Preconditions.checkNotNullFromProvides(fragment as SignUpView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get()
            )
        )
    }

    /**
     * frescoPrefetchHelper is assigned last, after presenter. inject(ClapHistoryFragment) forwards
     * here, so both entry points set the same four fields in the same order.
     */
    override fun injectClapHistoryFragment(target: ClapHistoryFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            ClapHistoryPresenter(
                Preconditions.checkNotNullFromProvides(fragment as ClapHistoryView),
                activityComponent.apiManagerProvider.get()
            )
        )
        target.frescoPrefetchHelper = activityComponent.frescoPrefetchHelperProvider.get()
    }

    /**
     * Passes the concrete playbackInteractorImpl() rather than the interface wrapper. The
     * presenter's parameter order puts that interactor before the API manager, unlike
     * AlbumItemsPresenter's interface-typed variant below.
     */
    override fun injectDiscoverFestivalFragment(target: DiscoverFestivalFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            DiscoverFestivalPresenter(
                Preconditions.checkNotNullFromProvides(fragment as DiscoverFestivalView),
                playbackInteractorImpl(),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * Same argument shape as the discover-festival screen, but the interactor comes from
     * playbackInteractor(), so the presenter sees it only as the PlaybackInteractor interface.
     */
    override fun injectAlbumItemsFragment(target: AlbumItemsFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            AlbumItemsPresenter(
                Preconditions.checkNotNullFromProvides(fragment as AlbumItemsView),
                playbackInteractor(),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * LikePresenter reads the user repository and current-user manager and gets no API manager.
     * The bound fragment must implement LikeView.
     */
    override fun injectLikeFragment(target: LikeFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            LikePresenter(
                Preconditions.checkNotNullFromProvides(fragment as LikeView),
                activityComponent.userRepositoryProvider.get(),
                activityComponent.currentUserManagerProvider.get()
            )
        )
    }

    /**
     * Built from the view and the API manager only. It is one of the simplest wirings in this
     * class, and a pattern reused by many list screens below.
     */
    override fun injectMyMedalsFragment(target: MyMedalsFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            MyMedalsPresenter(
                Preconditions.checkNotNullFromProvides(fragment as MyMedalsView),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * Unlike most dialogs here, currentUserManager is also set on the dialog itself, and before
     * the presenter. The presenter gets its own current-user reference from a separate get(), plus
     * the API manager and user repository.
     */
    override fun injectEditPasswordDialog(target: EditPasswordDialog) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.currentUserManager = activityComponent.currentUserManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            EditPasswordPresenter(
                Preconditions.checkNotNullFromProvides(fragment as EditPasswordView),
                activityComponent.currentUserManagerProvider.get(),
                activityComponent.apiManagerProvider.get(),
                activityComponent.userRepositoryProvider.get()
            )
        )
    }

    /**
     * Donation list presenter takes the view, the API manager and the current-user manager. The
     * bound fragment must implement DonationListView.
     */
    override fun injectDonationListFragment(target: DonationListFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            DonationListPresenter(
                Preconditions.checkNotNullFromProvides(fragment as DonationListView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get()
            )
        )
    }

    /**
     * ChartTagInteractorImpl is built inline around the API manager and passed through its own
     * non-null check before reaching the presenter. The third argument is a fresh concrete
     * playbackInteractorImpl().
     */
    override fun injectChartTagListFragment(target: ChartTagListFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            ChartTagListPresenter(
                Preconditions.checkNotNullFromProvides(fragment as ChartTagListView),
                Preconditions.checkNotNullFromProvides(
                    ChartTagInteractorImpl(activityComponent.apiManagerProvider.get())
                ),
                playbackInteractorImpl()
            )
        )
    }

    /**
     * Twelve arguments, ending with a fresh feedInteractorImpl() and the mute-list manager. The
     * event tracker is handed both to the fragment field and to the presenter.
     * PlaylistItemsFragment uses an identical provider list with a different presenter class, and
     * both cast to PlayableFeedView.
     */
    override fun injectLikeFeedFragment(target: LikeFeedFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            LikeFeedPresenter(
                Preconditions.checkNotNullFromProvides(fragment as PlayableFeedView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get(),
                activityComponent.userLikedItemsManagerProvider.get(),
                activityComponent.playbackManagerProvider.get(),
                activityComponent.songRepositoryProvider.get(),
                activityComponent.eventTrackerProvider.get(),
                activityComponent.feedStoreProvider.get(),
                activityComponent.feedViewsRecorderProvider.get(),
                activityComponent.feedLikeHandlerProvider.get(),
                feedInteractorImpl(),
                activityComponent.muteListManagerProvider.get()
            )
        )
    }

    /**
     * Sets only the two base fields; this screen gets no presenter from the injector.
     * inject(NotificationSettingFragment) forwards here, so both entry points behave the same.
     */
    override fun injectNotificationSettingFragment(target: NotificationSettingFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
    }

    /**
     * Presenter receives the view, the API manager and an interface-typed playbackInteractor()
     * built new for this call.
     */
    override fun injectDiscoverFollowingsFragment(target: DiscoverFollowingsFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            DiscoverFollowingsPresenter(
                Preconditions.checkNotNullFromProvides(fragment as DiscoverFollowingsView),
                activityComponent.apiManagerProvider.get(),
                playbackInteractor()
            )
        )
    }

    /**
     * Reset-password presenter takes the view, the API manager, the current-user manager and the
     * user repository, in that order.
     */
    override fun injectResetPasswordDialog(target: ResetPasswordDialog) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            ResetPasswordPresenter(
                Preconditions.checkNotNullFromProvides(fragment as ResetPasswordView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get(),
                activityComponent.userRepositoryProvider.get()
            )
        )
    }

    /**
     * adManager is assigned before presenter. PlayerInteractorImpl is built inline; it gets its
     * playable-item repository from the static AppComponentImpl.playableItemRepository helper
     * rather than a provider. The presenter then takes nine arguments, including the playback
     * queue.
     */
    override fun injectTraditionalPlayerFragment(target: TraditionalPlayerFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.adManager = activityComponent.adManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            TraditionalPlayerPresenter(
                Preconditions.checkNotNullFromProvides(fragment as TraditionalPlayerView),
                Preconditions.checkNotNullFromProvides(
                    PlayerInteractorImpl(
                        activityComponent.apiManagerProvider.get(),
                        activityComponent.currentUserManagerProvider.get(),
                        activityComponent.eventTrackerProvider.get(),
                        AppComponentImpl.playableItemRepository(activityComponent),
                        activityComponent.playbackManagerProvider.get(),
                        activityComponent.userLikedItemsManagerProvider.get()
                    )
                ),
                activityComponent.playbackManagerProvider.get(),
                activityComponent.preferenceManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get(),
                activityComponent.apiManagerProvider.get(),
                activityComponent.playbackQueueProvider.get(),
                activityComponent.userLikedItemsManagerProvider.get(),
                activityComponent.eventTrackerProvider.get()
            )
        )
    }

    /**
     * Combines a fresh searchInteractor() with a fresh playbackInteractor(), plus the API manager
     * and song repository. The bound fragment must implement SearchNewView.
     */
    override fun injectSearchNewFragment(target: SearchNewFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            SearchNewPresenter(
                Preconditions.checkNotNullFromProvides(fragment as SearchNewView),
                activityComponent.apiManagerProvider.get(),
                searchInteractor(),
                playbackInteractor(),
                activityComponent.songRepositoryProvider.get()
            )
        )
        activityComponent.currentUserManagerProvider.get()
    }

    /**
     * Uses the same twelve providers, in the same order, as the like-feed screen, including its
     * own new feedInteractorImpl(). The cast again targets PlayableFeedView, so both fragments
     * must implement that interface.
     */
    override fun injectPlaylistItemsFragment(target: PlaylistItemsFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            PlaylistItemsPresenter(
                Preconditions.checkNotNullFromProvides(fragment as PlayableFeedView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get(),
                activityComponent.userLikedItemsManagerProvider.get(),
                activityComponent.playbackManagerProvider.get(),
                activityComponent.songRepositoryProvider.get(),
                activityComponent.eventTrackerProvider.get(),
                activityComponent.feedStoreProvider.get(),
                activityComponent.feedViewsRecorderProvider.get(),
                activityComponent.feedLikeHandlerProvider.get(),
                feedInteractorImpl(),
                activityComponent.muteListManagerProvider.get()
            )
        )
    }

    /**
     * The bound fragment is cast to PlaylistEditScreen before anything else is built, so a
     * mismatch throws with only the two base fields set. The presenter receives that view, the API
     * manager, the playlist repository and the current-user manager.
     */
    override fun injectPlaylistEditFragment(target: PlaylistEditFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        val view = Preconditions.checkNotNullFromProvides(fragment as PlaylistEditScreen)
        val apiManager = activityComponent.apiManagerProvider.get()
        val currentUserManager = activityComponent.currentUserManagerProvider.get()
        val playbackManager = activityComponent.playbackManagerProvider.get()
        val interactor = PlaylistEditInteractorImpl(apiManager)
        interactor.currentUserManager = currentUserManager
        interactor.playbackManager = playbackManager
        target.presenter = Preconditions.checkNotNullFromProvides(
            PlaylistEditPresenter(
                view,
                activityComponent.apiManagerProvider.get(),
                activityComponent.playlistRepositoryProvider.get(),
                activityComponent.currentUserManagerProvider.get()
            )
        )
    }

    /**
     * The preference manager is read from its provider twice: once for the fragment's field and
     * once as the presenter's only dependency besides the view.
     */
    override fun injectClapListFragment(target: ClapListFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            ClapListPresenter(
                Preconditions.checkNotNullFromProvides(fragment as ClapListView),
                activityComponent.preferenceManagerProvider.get()
            )
        )
    }

    /**
     * Forgot-password presenter takes the view, the API manager and the current-user manager. The
     * bound fragment must implement ForgotPasswordView.
     */
    override fun injectForgotPasswordDialog(target: ForgotPasswordDialog) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            ForgotPasswordPresenter(
                Preconditions.checkNotNullFromProvides(fragment as ForgotPasswordView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get()
            )
        )
    }

    /**
     * SettingFragment is paired with DebugSettingsPresenter, and the bound fragment is cast to
     * SettingView. The event tracker also goes into the presenter. inject(SettingFragment)
     * forwards here.
     */
    override fun injectSettingFragment(target: SettingFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            DebugSettingsPresenter(
                Preconditions.checkNotNullFromProvides(fragment as SettingView),
                activityComponent.eventTrackerProvider.get(),
                activityComponent.currentUserManagerProvider.get(),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * Sets only presenter. eventTracker and preferenceManager on the fragment are left untouched
     * by this method, unlike the offline songs list screen further down.
     */
    override fun injectOfflineSongsFragment(target: OfflineSongsFragment) {
        target.presenter = Preconditions.checkNotNullFromProvides(
            OfflineSongsPresenter(
                Preconditions.checkNotNullFromProvides(fragment as OfflineSongsView),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * The interactor gets the API manager in its constructor and the preference manager as a
     * property. Only then is it null-checked and handed to the presenter, which receives nothing
     * else besides the view.
     */
    override fun injectFollowingChartListFragment(target: FollowingChartListFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        val view = Preconditions.checkNotNullFromProvides(fragment as FollowingChartListView)
        val apiManager = activityComponent.apiManagerProvider.get()
        val preferenceManager = activityComponent.preferenceManagerProvider.get()
        val interactor = FollowingChartInteractorImpl(apiManager)
        interactor.preferenceManager = preferenceManager
        target.presenter = Preconditions.checkNotNullFromProvides(
            FollowingChartListPresenter(
                view,
                Preconditions.checkNotNullFromProvides(interactor)
            )
        )
    }

    /**
     * The comment interactor comes from fragmentContainer rather than activityComponent, and the
     * follow repository is the presenter's last argument. The result lands in commentPresenter,
     * not presenter. inject(CommentFragment) forwards here.
     */
    override fun injectCommentFragment(target: CommentFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        activityComponent.currentUserManagerProvider.get()
        target.commentPresenter = Preconditions.checkNotNullFromProvides(
            CommentPresenter3(
                Preconditions.checkNotNullFromProvides(fragment as CommentView2),
                fragmentContainer.commentInteractor(),
                activityComponent.currentUserManagerProvider.get(),
                activityComponent.muteListManagerProvider.get(),
                activityComponent.followRepositoryImplProvider.get()
            )
        )
    }

    /**
     * Normal chart list presenter takes the view and the API manager. The bound fragment must
     * implement NormalChartListView.
     */
    override fun injectNormalChartListFragment(target: NormalChartListFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            NormalChartListPresenter(
                Preconditions.checkNotNullFromProvides(fragment as NormalChartListView),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * AddPlaylistListPresenter takes only the view in its constructor. The API manager is assigned
     * as a property before the non-null check and the hand-off to the fragment, so the fragment
     * never receives it without one.
     */
    override fun injectAddPlaylistListFragment(target: AddPlaylistListFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        val view = Preconditions.checkNotNullFromProvides(fragment as AddPlaylistListView)
        val apiManager = activityComponent.apiManagerProvider.get()
        val presenter = AddPlaylistListPresenter(view)
        presenter.apiManager = apiManager
        target.presenter = Preconditions.checkNotNullFromProvides(presenter)
    }

    /**
     * The presenter is assigned without a checkNotNullFromProvides wrapper, though the view cast
     * is still checked. Its interactor is a fresh concrete playbackInteractorImpl(), placed before
     * the API manager.
     */
    override fun injectCityHotChartListFragment(target: CityHotChartListFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = CityHotChartPresenter(
            Preconditions.checkNotNullFromProvides(fragment as CityHotChartListView),
            playbackInteractorImpl(),
            activityComponent.apiManagerProvider.get()
        )
    }

    /**
     * Contributed-chart presenter takes the view and the API manager. The bound fragment must
     * implement NormalContributedChartView.
     */
    override fun injectNormalContributedChartFragment(target: NormalContributedChartFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            NormalContributedChartPresenter(
                Preconditions.checkNotNullFromProvides(fragment as NormalContributedChartView),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * The cast targets AlbumEditorView, the same view type and presenter class that
     * inject(AlbumEditorFragment) uses. The two fragment classes are therefore wired identically.
     */
    override fun injectAlbumEditFragment(target: AlbumEditFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            AlbumEditPresenter(
                Preconditions.checkNotNullFromProvides(fragment as AlbumEditorView),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * Waiting-clap presenter takes the view, the API manager and a concrete
     * playbackInteractorImpl() built for this call.
     */
    override fun injectWaitingClapListFragment(target: WaitingClapListFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            WaitingClapListPresenter(
                Preconditions.checkNotNullFromProvides(fragment as WaitingClapListView),
                activityComponent.apiManagerProvider.get(),
                playbackInteractorImpl()
            )
        )
    }

    /**
     * Eight dependencies. Unlike the twelve-argument feed presenters above, this one receives no
     * feed store, song repository or feed interactor.
     */
    override fun injectRefreshFeedFragment(target: RefreshFeedFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            RefreshFeedPresenter(
                Preconditions.checkNotNullFromProvides(fragment as RefreshFeedView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get(),
                activityComponent.userLikedItemsManagerProvider.get(),
                activityComponent.playbackManagerProvider.get(),
                activityComponent.feedViewsRecorderProvider.get(),
                activityComponent.feedLikeHandlerProvider.get(),
                activityComponent.muteListManagerProvider.get()
            )
        )
        activityComponent.currentUserManagerProvider.get()
    }

    /**
     * Enhance-your-heat presenter takes the view and the API manager. The bound fragment must
     * implement EnhanceYourHeatView.
     */
    override fun injectEnhanceYourHeatDialog(target: EnhanceYourHeatDialog) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            EnhanceYourHeatPresenter(
                Preconditions.checkNotNullFromProvides(fragment as EnhanceYourHeatView),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * Presenter takes the view, the API manager and the current-user manager. The bound fragment
     * must implement UserNotFollowedFeedView.
     */
    override fun injectUserNotFollowedFeedFragment(target: UserNotFollowedFeedFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            UserNotFollowedFeedPresenter(
                Preconditions.checkNotNullFromProvides(fragment as UserNotFollowedFeedView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get()
            )
        )
    }

    /**
     * Sets only the two base fields. The pager itself gets no presenter here; its child
     * ClappedChartFragment is injected by a separate method.
     */
    override fun injectClappedChartPagerFragment(target: ClappedChartPagerFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
    }

    /**
     * Chart-like presenter takes the view, then the current-user manager, then the API manager.
     */
    override fun injectChartLikeFragment(target: ChartLikeFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        activityComponent.currentUserManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            ChartLikePresenter(
                Preconditions.checkNotNullFromProvides(fragment as ChartLikeView),
                activityComponent.currentUserManagerProvider.get(),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * NormalClappedChartPresenter takes no arguments. The bound fragment is still cast to
     * NormalClappedChartView first, so a fragment without that interface throws ClassCastException
     * before any presenter exists.
     */
    override fun injectNormalClappedChartFragment(target: NormalClappedChartFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        Preconditions.checkNotNullFromProvides(fragment as NormalClappedChartView)
        target.presenter = Preconditions.checkNotNullFromProvides(NormalClappedChartPresenter())
    }

    /**
     * Purchased-music presenter takes the view, the API manager and the current-user manager. The
     * bound fragment must implement PurchasedMusicView.
     */
    override fun injectPurchasedMusicFragment(target: PurchasedMusicFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            PurchasedMusicPresenter(
                Preconditions.checkNotNullFromProvides(fragment as PurchasedMusicView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get()
            )
        )
        activityComponent.currentUserManagerProvider.get()
    }

    /**
     * Only a fresh searchInteractor() is passed in, so TopTagPresenter reaches search data but
     * gets no playback interactor from this injector.
     */
    override fun injectTopTagFragment(target: TopTagFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            TopTagPresenter(
                Preconditions.checkNotNullFromProvides(fragment as TopTagView),
                searchInteractor()
            )
        )
    }

    /**
     * Album playable-items presenter takes the view and the API manager. The bound fragment must
     * implement AlbumPlayableItemsView.
     */
    override fun injectAlbumPlayableItemsFragment(target: AlbumPlayableItemsFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            AlbumPlayableItemsPresenter(
                Preconditions.checkNotNullFromProvides(fragment as AlbumPlayableItemsView),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * Offline songs list presenter takes the playback manager before the API manager. Both base
     * fields are set here, unlike injectOfflineSongsFragment.
     */
    override fun injectOfflineSongsListFragment(target: OfflineSongsListFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            OfflineSongsListPresenter(
                Preconditions.checkNotNullFromProvides(fragment as OfflineSongsListView),
                activityComponent.playbackManagerProvider.get(),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * The comment interactor comes from fragmentContainer, followed by the current-user manager,
     * the mute-list manager and the user repository.
     */
    override fun injectChartCommentFragment(target: ChartCommentFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        activityComponent.currentUserManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            ChartCommentPresenter(
                Preconditions.checkNotNullFromProvides(fragment as ChartCommentView),
                fragmentContainer.commentInteractor(),
                activityComponent.currentUserManagerProvider.get(),
                activityComponent.muteListManagerProvider.get(),
                activityComponent.userRepositoryProvider.get()
            )
        )
    }

    /**
     * adManager is set before presenter. GenreChartInteractor is built inline with the static
     * playable-item repository. The presenter then receives the current-user, API, playback and
     * liked-items managers again directly, besides those held inside the interactor.
     */
    override fun injectGenreChartFragment(target: GenreChartFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.adManager = activityComponent.adManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            GenreChartPresenter(
                Preconditions.checkNotNullFromProvides(fragment as GenreChartView),
                GenreChartInteractor(
                    activityComponent.apiManagerProvider.get(),
                    activityComponent.currentUserManagerProvider.get(),
                    AppComponentImpl.playableItemRepository(activityComponent),
                    activityComponent.playbackManagerProvider.get(),
                    activityComponent.preferenceManagerProvider.get(),
                    activityComponent.userLikedItemsManagerProvider.get()
                ),
                activityComponent.currentUserManagerProvider.get(),
                activityComponent.apiManagerProvider.get(),
                activityComponent.playbackManagerProvider.get(),
                activityComponent.userLikedItemsManagerProvider.get(),
                activityComponent.songRepositoryProvider.get(),
                activityComponent.muteListManagerProvider.get(),
                activityComponent.userRepositoryProvider.get()
            )
        )
        activityComponent.currentUserManagerProvider.get()
    }

    /**
     * Follow-user dialog presenter takes the view, the API manager and the current-user manager.
     */
    override fun injectFollowUserDialog(target: FollowUserDialog) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            FollowUserPresenter(
                Preconditions.checkNotNullFromProvides(fragment as FollowUserView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get()
            )
        )
    }

    /**
     * Followee list presenter takes the view, the API manager and the current-user manager. The
     * bound fragment must implement FolloweeListView.
     */
    override fun injectFolloweeListFragment(target: FolloweeListFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            FolloweeListPresenter(
                Preconditions.checkNotNullFromProvides(fragment as FolloweeListView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get()
            )
        )
    }

    /**
     * Cheer list presenter depends only on the view and the current-user manager.
     */
    override fun injectCheerListFragment(target: CheerListFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            CheerListPresenter(
                Preconditions.checkNotNullFromProvides(fragment as CheerListView),
                activityComponent.currentUserManagerProvider.get()
            )
        )
    }

    /**
     * The cast uses the fully qualified app.userlist.UserListView, not the imported
     * FollowingListView. The bound fragment must implement that interface for
     * FollowingListPresenter to be built, and the content repository is the third argument.
     */
    override fun injectFollowingListFragment(target: FollowingListFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            FollowingListPresenter(
                Preconditions.checkNotNullFromProvides(fragment as app.userlist.UserListView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.contentRepositoryProvider.get()
            )
        )
    }

    /**
     * Waiting contributed-chart presenter takes the view, the API manager and the current-user
     * manager.
     */
    override fun injectWaitingContributedChartListFragment(target: WaitingContributedChartListFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            WaitingContributedChartPresenter(
                Preconditions.checkNotNullFromProvides(fragment as WaitingContributedChartListView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get()
            )
        )
    }

    /**
     * Notification-followed presenter takes the view and the current-user manager only.
     */
    override fun injectNotificationFollowedFragment(target: NotificationFollowedFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            NotificationFollowedPresenter(
                Preconditions.checkNotNullFromProvides(fragment as NotificationFollowedView),
                activityComponent.currentUserManagerProvider.get()
            )
        )
    }

    /**
     * Follow list presenter takes the view, the API manager and the current-user manager. The
     * bound fragment must implement FollowListView.
     */
    override fun injectFollowListFragment(target: FollowListFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            FollowListPresenter(
                Preconditions.checkNotNullFromProvides(fragment as FollowListView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get()
            )
        )
    }

    /**
     * Eleven dependencies: the comment interactor from fragmentContainer, then ten
     * activityComponent providers ending with the mute-list manager and the user repository.
     */
    override fun injectFullCommentFragment(target: FullCommentFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        activityComponent.currentUserManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            FullCommentPresenter(
                Preconditions.checkNotNullFromProvides(fragment as FullCommentView),
                fragmentContainer.commentInteractor(),
                activityComponent.apiManagerProvider.get(),
                activityComponent.playbackManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get(),
                activityComponent.feedStoreProvider.get(),
                activityComponent.userLikedItemsManagerProvider.get(),
                activityComponent.feedViewsRecorderProvider.get(),
                activityComponent.feedLikeHandlerProvider.get(),
                activityComponent.muteListManagerProvider.get(),
                activityComponent.userRepositoryProvider.get()
            )
        )
    }

    /**
     * The playlist main presenter gets both the playlist repository and the tag repository, after
     * the API manager.
     */
    override fun injectPlaylistMainFragment(target: PlaylistMainFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            PlaylistMainPresenter(
                Preconditions.checkNotNullFromProvides(fragment as PlaylistMainView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.playlistRepositoryProvider.get(),
                activityComponent.tagRepositoryProvider.get()
            )
        )
    }

    /**
     * Hot-comment presenter takes the view, the API manager and the song repository.
     */
    override fun injectHotCommentFragment(target: HotCommentFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            HotCommentPresenter(
                Preconditions.checkNotNullFromProvides(fragment as HotCommentView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.songRepositoryProvider.get()
            )
        )
    }

    /**
     * Donation-for-profile presenter takes a concrete playbackInteractorImpl() before the API
     * manager, matching the discover-festival screen's order.
     */
    override fun injectDonationForProfileFragment(target: DonationForProfileFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            DonationForProfilePresenter(
                Preconditions.checkNotNullFromProvides(fragment as DonationForProfileView),
                playbackInteractorImpl(),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * frescoPrefetchHelper is assigned after the presenter, so it is still unset if the
     * presenter's construction throws.
     */
    override fun injectClapUserListFragment(target: ClapUserListFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            ClapUserListPresenter(
                Preconditions.checkNotNullFromProvides(fragment as ClapUserListView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get()
            )
        )
        target.frescoPrefetchHelper = activityComponent.frescoPrefetchHelperProvider.get()
    }

    /**
     * Login presenter takes the view, the API manager and the current-user manager. The bound
     * fragment must implement LoginView.
     */
    override fun injectLoginFragment(target: LoginFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            LoginPresenter(
                Preconditions.checkNotNullFromProvides(fragment as LoginView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get()
            )
        )
    }

    /**
     * Self-playlist presenter takes the view, the API manager and the playback manager.
     */
    override fun injectSelfPlaylistFragment(target: SelfPlaylistFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            SelfPlaylistPresenter(
                Preconditions.checkNotNullFromProvides(fragment as SelfPlaylistView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.playbackManagerProvider.get()
            )
        )
    }

    /**
     * Artist-edit presenter takes the view, then the current-user manager, then the API manager.
     */
    override fun injectArtistEditDialog(target: ArtistEditDialog) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            ArtistEditPresenter(
                Preconditions.checkNotNullFromProvides(fragment as ArtistEditView),
                activityComponent.currentUserManagerProvider.get(),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * Festival offline-song presenter takes the view and the API manager.
     */
    override fun injectFestivalOfflineSongFragment(target: FestivalOfflineSongFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            FestivalOfflineSongPresenter(
                Preconditions.checkNotNullFromProvides(fragment as FestivalOfflineSongView),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * Artist presenter takes the view and the API manager. The bound fragment must implement
     * ArtistView.
     */
    override fun injectArtistFragment(target: ArtistFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            ArtistPresenter(
                Preconditions.checkNotNullFromProvides(fragment as ArtistView),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * Playlist search-result presenter takes the view and the API manager.
     */
    override fun injectSearchResultPlaylistFragment(target: SearchResultPlaylistFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            SearchResultPlaylistPresenter(
                Preconditions.checkNotNullFromProvides(fragment as SearchResultPlaylistView),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * The preference manager is read twice, once for the fragment field and once for the
     * presenter, which also receives the current-user manager.
     */
    override fun injectWebviewFragment(target: WebviewFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            WebviewPresenter(
                Preconditions.checkNotNullFromProvides(fragment as WebviewView),
                activityComponent.currentUserManagerProvider.get(),
                activityComponent.preferenceManagerProvider.get()
            )
        )
    }

    /**
     * adManager is set before the presenter and currentUserManager after it. FeedPlayerInteractor
     * is built inline. The presenter additionally gets the genre repository, a fresh
     * playbackInteractor() and the user repository among its twelve arguments.
     */
    override fun injectFeedPlayerFragment(target: FeedPlayerFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.adManager = activityComponent.adManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            FeedPlayerPresenter(
                Preconditions.checkNotNullFromProvides(fragment as FeedPlayerView),
                FeedPlayerInteractor(
                    activityComponent.apiManagerProvider.get(),
                    activityComponent.currentUserManagerProvider.get(),
                    AppComponentImpl.playableItemRepository(activityComponent),
                    activityComponent.playbackManagerProvider.get(),
                    activityComponent.preferenceManagerProvider.get(),
                    activityComponent.userLikedItemsManagerProvider.get()
                ),
                activityComponent.currentUserManagerProvider.get(),
                activityComponent.playbackManagerProvider.get(),
                activityComponent.apiManagerProvider.get(),
                activityComponent.genreRepositoryProvider.get(),
                activityComponent.preferenceManagerProvider.get(),
                activityComponent.userLikedItemsManagerProvider.get(),
                playbackInteractor(),
                activityComponent.songRepositoryProvider.get(),
                activityComponent.muteListManagerProvider.get(),
                activityComponent.userRepositoryProvider.get()
            )
        )
        target.currentUserManager = activityComponent.currentUserManagerProvider.get()
    }

    /**
     * Report-song presenter takes the view, the API manager and the current-user manager.
     */
    override fun injectReportSongDialog(target: ReportSongDialog) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            ReportSongPresenter(
                Preconditions.checkNotNullFromProvides(fragment as ReportSongView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get()
            )
        )
    }

    /**
     * Sticky player presenter takes the view and the API manager only. The bound fragment must
     * implement StickyPlayerView.
     */
    override fun injectStickyPlayerFragment(target: StickyPlayerFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            StickyPlayerPresenter(
                Preconditions.checkNotNullFromProvides(fragment as StickyPlayerView),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * The follow manager comes right after the view, and the event tracker is given to the
     * presenter as well as to the fragment field.
     */
    override fun injectSearchResultUserFragment(target: SearchResultUserFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            SearchResultUserPresenter(
                Preconditions.checkNotNullFromProvides(fragment as SearchResultUserView),
                activityComponent.followManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get(),
                activityComponent.apiManagerProvider.get(),
                activityComponent.eventTrackerProvider.get()
            )
        )
    }

    /**
     * Discover chart presenter takes the view and the API manager.
     */
    override fun injectDiscoverChartFragment(target: DiscoverChartFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            DiscoverChartPresenter(
                Preconditions.checkNotNullFromProvides(fragment as DiscoverChartView),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * Sets only the two base fields on the container and builds no presenter.
     * inject(FragmentContainer) forwards here.
     */
    override fun injectFragmentContainer(container: FragmentContainer) {
        container.eventTracker = activityComponent.eventTrackerProvider.get()
        container.preferenceManager = activityComponent.preferenceManagerProvider.get()
    }

    /**
     * PurchasedArtistInteractor is built inline from the API manager and content repository,
     * without its own null check. It sits between the view and the current-user manager.
     */
    override fun injectPurchasedArtistFragment(target: PurchasedArtistFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            PurchasedArtistPresenter(
                Preconditions.checkNotNullFromProvides(fragment as PurchasedArtistView),
                PurchasedArtistInteractor(
                    activityComponent.apiManagerProvider.get(),
                    activityComponent.contentRepositoryProvider.get()
                ),
                activityComponent.currentUserManagerProvider.get()
            )
        )
        activityComponent.currentUserManagerProvider.get()
    }

    /**
     * Same property pattern as the add-playlist screen. The presenter is constructed from the view
     * alone, then receives the API manager as a property before it is null-checked and assigned.
     */
    override fun injectTagSelectionDialog(target: TagSelectionDialog) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        val view = Preconditions.checkNotNullFromProvides(fragment as TagSelectionView)
        val apiManager = activityComponent.apiManagerProvider.get()
        val presenter = TagSelectionPresenter(view)
        presenter.apiManager = apiManager
        target.presenter = Preconditions.checkNotNullFromProvides(presenter)
    }

    /**
     * Receive-donation list presenter takes the view and the API manager.
     */
    override fun injectReceiveDonationListFragment(target: ReceiveDonationListFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            ReceiveDonationListPresenter(
                Preconditions.checkNotNullFromProvides(fragment as ReceiveDonationListView),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * The timetable repository comes from a provider, while the schedule repository comes from the
     * static AppComponentImpl.scheduleRepository helper. The reminder manager is the last
     * argument.
     */
    override fun injectFestivalListFragment(target: FestivalListFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            FestivalListPresenter(
                Preconditions.checkNotNullFromProvides(fragment as FestivalListView),
                activityComponent.timetableRepositoryProvider.get(),
                AppComponentImpl.scheduleRepository(activityComponent),
                activityComponent.preferenceManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get(),
                activityComponent.reminderManagerProvider.get()
            )
        )
    }

    /**
     * Sets only presenter. The fragment's eventTracker and preferenceManager are not assigned by
     * this method.
     */
    override fun injectCreatorListFragment(target: CreatorListFragment) {
        target.presenter = Preconditions.checkNotNullFromProvides(
            CreatorListPresenter(
                Preconditions.checkNotNullFromProvides(fragment as CreatorListView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get()
            )
        )
    }

    /**
     * Takes the same two repositories as the festival list, but in the opposite order: schedule
     * repository first, then the timetable repository.
     */
    override fun injectReceiveDonationForProfileFragment(target: ReceiveDonationForProfileFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            ReceiveDonationForProfilePresenter(
                Preconditions.checkNotNullFromProvides(fragment as ReceiveDonationForProfileView),
                activityComponent.currentUserManagerProvider.get(),
                AppComponentImpl.scheduleRepository(activityComponent),
                activityComponent.timetableRepositoryProvider.get()
            )
        )
    }

    /**
     * Show-list-like presenter takes the view and the API manager.
     */
    override fun injectShowListLikeFragment(target: ShowListLikeFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            ShowListLikePresenter(
                Preconditions.checkNotNullFromProvides(fragment as ShowListLikeView),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * ImportExistingSongInteractorImpl is built inline with the upload manager and null-checked on
     * its own. The presenter then also gets the song repository, event tracker, mute list and user
     * repository.
     */
    override fun injectImportExistingSongDialog(target: ImportExistingSongDialog) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            ImportExistingSongPresenter(
                Preconditions.checkNotNullFromProvides(fragment as ImportExistingSongView),
                activityComponent.currentUserManagerProvider.get(),
                Preconditions.checkNotNullFromProvides(
                    ImportExistingSongInteractorImpl(
                        activityComponent.apiManagerProvider.get(),
                        activityComponent.currentUserManagerProvider.get(),
                        activityComponent.uploadManagerProvider.get()
                    )
                ),
                activityComponent.songRepositoryProvider.get(),
                activityComponent.eventTrackerProvider.get(),
                activityComponent.muteListManagerProvider.get(),
                activityComponent.userRepositoryProvider.get()
            )
        )
        activityComponent.currentUserManagerProvider.get()
    }

    /**
     * UnreadInteractorImpl is created inline around the API manager without a separate null check.
     * The preference manager is also passed to the presenter.
     */
    override fun injectRecentUnreadDialog(target: RecentUnreadDialog) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            RecentUnreadPresenter(
                Preconditions.checkNotNullFromProvides(fragment as RecentUnreadView),
                UnreadInteractorImpl(activityComponent.apiManagerProvider.get()),
                activityComponent.preferenceManagerProvider.get()
            )
        )
    }

    /**
     * Traditional feed-player presenter takes the liked-items and playback managers, the same pair
     * as the discover playable-items screen.
     */
    override fun injectTraditionalFeedPlayerFragment(target: TraditionalFeedPlayerFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            TraditionalFeedPlayerPresenter(
                Preconditions.checkNotNullFromProvides(fragment as TraditionalFeedPlayerView),
                activityComponent.userLikedItemsManagerProvider.get(),
                activityComponent.playbackManagerProvider.get()
            )
        )
    }

    /**
     * Presenter takes the view and the API manager. The bound fragment must implement
     * FacebookView.
     */
    override fun injectFacebookDialog(target: FacebookDialog) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            FacebookPresenter(
                Preconditions.checkNotNullFromProvides(fragment as FacebookView),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * Sets only the two base fields; no presenter is assigned by this injector.
     */
    override fun injectContributedChartListFragment(target: ContributedChartListFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
    }

    /**
     * currentUserManager is assigned on the fragment before the presenter. The presenter gets its
     * own reference from a second get().
     */
    override fun injectAccountFollowingListFragment(target: AccountFollowingListFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.currentUserManager = activityComponent.currentUserManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            AccountFollowingListPresenter(
                Preconditions.checkNotNullFromProvides(fragment as AccountFollowingListView),
                activityComponent.currentUserManagerProvider.get()
            )
        )
    }

    /**
     * Sets only the two base fields; no presenter is assigned.
     */
    override fun injectImportPlaylistFragment(target: ImportPlaylistFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
    }

    /**
     * Hot-chart list presenter takes the view and the API manager.
     */
    override fun injectHotChartListFragment(target: HotChartListFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            HotChartListPresenter(
                Preconditions.checkNotNullFromProvides(fragment as HotChartListView),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * Sets only presenter, built from the view and the API manager. The dialog's base fields are
     * not touched here.
     */
    override fun injectFavoriteSelectionDialog(target: FavoriteSelectionDialog) {
        target.presenter = Preconditions.checkNotNullFromProvides(
            FavoriteSelectionPresenter(
                Preconditions.checkNotNullFromProvides(fragment as FavoriteSelectionView),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * Delegates to fragmentContainer, so view models created for this fragment use the
     * activity-level factory rather than one built here.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
        return fragmentContainer.getHiltInternalFactoryFactory()
    }

    /**
     * Sub-account edit presenter takes the view, then the current-user manager, then the API
     * manager.
     */
    override fun injectSubAccountEditFragment(target: SubAccountEditFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            SubAccountEditPresenter(
                Preconditions.checkNotNullFromProvides(fragment as SubAccountEditView),
                activityComponent.currentUserManagerProvider.get(),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * Clapped-chart presenter takes the view, API, current-user and mute-list managers, and the
     * user repository.
     */
    override fun injectClappedChartFragment(target: ClappedChartFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            ClappedChartPresenter(
                Preconditions.checkNotNullFromProvides(fragment as ClappedChartView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get(),
                activityComponent.muteListManagerProvider.get(),
                activityComponent.userRepositoryProvider.get()
            )
        )
    }

    /**
     * The presenter gets both a concrete playbackInteractorImpl() and the playback manager itself,
     * after the API manager.
     */
    override fun injectFestivalChartFragment(target: FestivalChartFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            FestivalChartPresenter(
                Preconditions.checkNotNullFromProvides(fragment as FestivalChartView),
                activityComponent.apiManagerProvider.get(),
                playbackInteractorImpl(),
                activityComponent.playbackManagerProvider.get()
            )
        )
    }

    /**
     * Artist list presenter takes the view, the API manager and the playback manager.
     */
    override fun injectArtistListFragment(target: ArtistListFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            ArtistListPresenter(
                Preconditions.checkNotNullFromProvides(fragment as ArtistListView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.playbackManagerProvider.get()
            )
        )
    }

    /**
     * Feed recommendations presenter takes the view and the API manager.
     */
    override fun injectFeedRecommendationsFragment(target: FeedRecommendationsFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            FeedRecommendationsPresenter(
                Preconditions.checkNotNullFromProvides(fragment as FeedRecommendationsView),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * AudioPlayerInteractorImpl is built inline and null-checked before reaching the presenter.
     * playbackManager is assigned on the fragment last, after the presenter.
     */
    override fun injectAudioPlayerFragment(target: AudioPlayerFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            AudioPlayerPresenter(
                Preconditions.checkNotNullFromProvides(fragment as AudioPlayerView),
                activityComponent.playbackManagerProvider.get(),
                Preconditions.checkNotNullFromProvides(
                    AudioPlayerInteractorImpl(
                        activityComponent.apiManagerProvider.get(),
                        activityComponent.eventTrackerProvider.get(),
                        activityComponent.playbackManagerProvider.get(),
                        activityComponent.userLikedItemsManagerProvider.get()
                    )
                ),
                activityComponent.currentUserManagerProvider.get(),
                activityComponent.playbackQueueProvider.get(),
                activityComponent.userLikedItemsManagerProvider.get(),
                activityComponent.eventTrackerProvider.get()
            )
        )
        target.playbackManager = activityComponent.playbackManagerProvider.get()
    }

    /**
     * Worked trace: userFeedInteractorImpl() makes user-feed interactor A, and
     * CombinedFeedInteractorImpl wraps userFeedInteractor() B and playbackInteractorImpl() C. The
     * final playbackInteractor() makes D. The presenter thus holds four distinct interactors, two
     * of each kind.
     */
    override fun injectUserNotiLogDialog(target: UserNotiLogDialog) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            UserNotiLogPresenter(
                Preconditions.checkNotNullFromProvides(fragment as UserNotiLogView),
                userFeedInteractorImpl(),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get(),
                Preconditions.checkNotNullFromProvides(
                    CombinedFeedInteractorImpl(userFeedInteractor(), playbackInteractorImpl())
                ),
                playbackInteractor()
            )
        )
        activityComponent.currentUserManagerProvider.get()
    }

    /**
     * The view is obtained before the base fields, unlike most methods. A bound fragment that is
     * not a NotificationFragment throws before eventTracker is set. The presenter also takes the
     * navigation router. inject(NotificationFragment) forwards here.
     */
    override fun injectNotificationFragment(target: NotificationFragment) {
        val view: NotificationView = Preconditions.checkNotNullFromProvides(fragment as NotificationFragment)
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            NotificationListPresenter(
                view,
                activityComponent.navigationRouterProvider.get(),
                activityComponent.currentUserManagerProvider.get(),
                activityComponent.apiManagerProvider.get(),
                activityComponent.eventTrackerProvider.get()
            )
        )
    }

    /**
     * RecordUploadSongPresenter is built from the view alone.
     */
    override fun injectRecordUploadSongFragment(target: RecordUploadSongFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            RecordUploadSongPresenter(
                Preconditions.checkNotNullFromProvides(fragment as RecordUploadSongView)
            )
        )
    }

    /**
     * Users list presenter gets the venue activity repository after the API and current-user
     * managers.
     */
    override fun injectUsersListFragment(target: UsersListFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            UsersListPresenter(
                Preconditions.checkNotNullFromProvides(fragment as UsersListView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get(),
                activityComponent.venueActivityRepositoryProvider.get()
            )
        )
    }

    /**
     * Album item child presenter takes the download store and the feed like handler, with no API
     * manager.
     */
    override fun injectAlbumItemChildFragment(target: AlbumItemChildFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            AlbumItemChildPresenter(
                Preconditions.checkNotNullFromProvides(fragment as AlbumItemChildView),
                activityComponent.downloadStoreProvider.get(),
                activityComponent.feedLikeHandlerProvider.get()
            )
        )
    }

    /**
     * Notification user list presenter takes the view and the API manager.
     */
    override fun injectNotificationUserListFragment(target: NotificationUserListFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            NotificationUserListPresenter(
                Preconditions.checkNotNullFromProvides(fragment as NotificationUserListView),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * Hidden-venues presenter takes the view, the API manager and the venue activity repository.
     */
    override fun injectAccountHiddenVenuesListFragment(target: AccountHiddenVenuesListFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            AccountHiddenVenuesPresenter(
                Preconditions.checkNotNullFromProvides(fragment as AccountHiddenVenuesListView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.venueActivityRepositoryProvider.get()
            )
        )
    }

    /**
     * currentUserManager is set on the fragment after the presenter. The presenter also takes a
     * fresh playbackInteractor() and the song repository.
     */
    override fun injectWaitingCommentListFragment(target: WaitingCommentListFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            WaitingCommentPresenter(
                Preconditions.checkNotNullFromProvides(fragment as WaitingCommentListView),
                activityComponent.apiManagerProvider.get(),
                playbackInteractor(),
                activityComponent.songRepositoryProvider.get(),
                activityComponent.currentUserManagerProvider.get()
            )
        )
        target.currentUserManager = activityComponent.currentUserManagerProvider.get()
    }

    /**
     * Spectrum presenter reads the playback manager and the playback queue.
     */
    override fun injectAudioSpectrumFragment(target: AudioSpectrumFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            AudioSpectrumPresenter(
                Preconditions.checkNotNullFromProvides(fragment as AudioSpectrumView),
                activityComponent.playbackManagerProvider.get(),
                activityComponent.playbackQueueProvider.get()
            )
        )
    }

    /**
     * Invite-code presenter takes the view and the API manager.
     */
    override fun injectInviteCodeFragment(target: InviteCodeFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            InviteCodePresenter(
                Preconditions.checkNotNullFromProvides(fragment as InviteCodeView),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * Assigns only eventTracker on the target. preferenceManager and any presenter are left as
     * they were, and the cast below throws if the bound fragment is not a BaseView.
     */
    override fun injectBaseFragment(target: BaseFragment) {
        Preconditions.checkNotNullFromProvides(fragment as BaseView)
        // The presenter built here is not kept; only its disposables and coroutine scope get created.
        CompositeDisposable()
        val job = Job()
        CoroutineScope(Dispatchers.Main + job)
        target.eventTracker = activityComponent.eventTrackerProvider.get()
    }

    /**
     * User following list presenter takes the view and the API manager.
     */
    override fun injectUserFollowingListFragment(target: UserFollowingListFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            UserFollowingListPresenter(
                Preconditions.checkNotNullFromProvides(fragment as UserFollowingListView),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * Account introduction presenter takes the view and the current-user manager.
     */
    override fun injectAccountIntroductionFragment(target: AccountIntroductionFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            AccountIntroductionPresenter(
                Preconditions.checkNotNullFromProvides(fragment as AccountIntroductionView),
                activityComponent.currentUserManagerProvider.get()
            )
        )
    }

    /**
     * Uses the interface-typed feedInteractor(), built fresh. The same seven-argument list appears
     * for the following-feed and song-statistics presenters.
     */
    override fun injectPopularFeedFragment(target: PopularFeedFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            PopularFeedPresenter(
                Preconditions.checkNotNullFromProvides(fragment as PopularFeedView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get(),
                feedInteractor(),
                activityComponent.feedLikeHandlerProvider.get(),
                activityComponent.feedStoreProvider.get(),
                activityComponent.muteListManagerProvider.get()
            )
        )
    }

    /**
     * frescoPrefetchHelper is assigned after the presenter, which takes the view and the API
     * manager.
     */
    override fun injectShareDialog(target: ShareDialog) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            SharePresenter(
                Preconditions.checkNotNullFromProvides(fragment as ShareView),
                activityComponent.apiManagerProvider.get()
            )
        )
        target.frescoPrefetchHelper = activityComponent.frescoPrefetchHelperProvider.get()
    }

    /**
     * Withdrawal settings presenter takes the API manager and the playback manager.
     */
    override fun injectWithdrawalSettingsFormFragment(target: WithdrawalSettingsFormFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            WithdrawalSettingsFormPresenter(
                Preconditions.checkNotNullFromProvides(fragment as WithdrawalSettingsFormView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.playbackManagerProvider.get()
            )
        )
    }

    /**
     * Playable item chart presenter takes the view and the API manager.
     */
    override fun injectPlayableItemChartFragment(target: PlayableItemChartFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            PlayableItemChartPresenter(
                Preconditions.checkNotNullFromProvides(fragment as PlayableItemChartView),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * CatalogInteractor gets the API manager through its constructor and the preference manager as
     * a property. It is then passed to the presenter directly, with no separate null check on the
     * interactor.
     */
    override fun injectCatalogFeedFragment(target: CatalogFeedFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        val view = Preconditions.checkNotNullFromProvides(fragment as CatalogFeedView)
        val apiManager = activityComponent.apiManagerProvider.get()
        val preferenceManager = activityComponent.preferenceManagerProvider.get()
        val interactor = CatalogInteractor(apiManager)
        interactor.preferenceManager = preferenceManager
        target.presenter = Preconditions.checkNotNullFromProvides(
            CatalogFeedPresenter(view, interactor)
        )
    }

    /**
     * Show presenter takes the view, the API manager and the current-user manager.
     */
    override fun injectShowFragment(target: ShowFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            ShowPresenter(
                Preconditions.checkNotNullFromProvides(fragment as ShowView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get()
            )
        )
    }

    /**
     * GenreListInteractorImpl is built inline and null-checked. The presenter's third argument is
     * a fresh concrete playbackInteractorImpl().
     */
    override fun injectGenreListFragment(target: GenreListFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            GenreListPresenter(
                Preconditions.checkNotNullFromProvides(fragment as GenreListView),
                Preconditions.checkNotNullFromProvides(
                    GenreListInteractorImpl(activityComponent.apiManagerProvider.get())
                ),
                playbackInteractorImpl()
            )
        )
    }

    /**
     * Both view types are fully qualified from app.telvanix.view. A new PlaybackController is made
     * around the playback manager for this presenter alone.
     */
    override fun injectTopTelvaNixListFragment(target: app.telvanix.view.TelvaNixFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            TelvaNixPresenter(
                Preconditions.checkNotNullFromProvides(fragment as app.telvanix.view.TelvaNixView),
                Preconditions.checkNotNullFromProvides(
                    TelvaNixInteractorImpl(activityComponent.apiManagerProvider.get())
                ),
                playback.PlaybackController(activityComponent.playbackManagerProvider.get())
            )
        )
    }

    /**
     * Cheer presenter takes the view, the API manager, the current-user manager and the user
     * repository.
     */
    override fun injectCheerFragment(target: CheerFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            CheerPresenter(
                Preconditions.checkNotNullFromProvides(fragment as CheerView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get(),
                activityComponent.userRepositoryProvider.get()
            )
        )
    }

    /**
     * Current like list presenter takes the view, the API manager and the song repository.
     */
    override fun injectCurrentLikeListFragment(target: CurrentLikeListFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            CurrentLikeListPresenter(
                Preconditions.checkNotNullFromProvides(fragment as CurrentLikeListView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.songRepositoryProvider.get()
            )
        )
        activityComponent.currentUserManagerProvider.get()
    }

    /**
     * Sets only the two base fields; no presenter is assigned here.
     */
    override fun injectAudioPlayerPlaylistFragment(target: AudioPlayerPlaylistFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
    }

    /**
     * Show list presenter takes the view and the API manager.
     */
    override fun injectShowListFragment(target: ShowListFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            ShowListPresenter(
                Preconditions.checkNotNullFromProvides(fragment as ShowListView),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * Nine dependencies, including the feed store, views recorder and like handler, but no feed
     * interactor.
     */
    override fun injectPopularFeedListFragment(target: PopularFeedListFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            PopularFeedListPresenter(
                Preconditions.checkNotNullFromProvides(fragment as PopularFeedListView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.playbackManagerProvider.get(),
                activityComponent.userLikedItemsManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get(),
                activityComponent.feedStoreProvider.get(),
                activityComponent.feedViewsRecorderProvider.get(),
                activityComponent.feedLikeHandlerProvider.get(),
                activityComponent.muteListManagerProvider.get()
            )
        )
        activityComponent.currentUserManagerProvider.get()
    }

    /**
     * Same seven-argument list as the popular-feed screen, with its own fresh feedInteractor().
     */
    override fun injectFollowingFeedFragment(target: FollowingFeedFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            FollowingFeedPresenter(
                Preconditions.checkNotNullFromProvides(fragment as FollowingFeedView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get(),
                feedInteractor(),
                activityComponent.feedLikeHandlerProvider.get(),
                activityComponent.feedStoreProvider.get(),
                activityComponent.muteListManagerProvider.get()
            )
        )
    }

    /**
     * ChartRepositoryImpl and PlaybackController are both new per injection.
     * inject(ChartsFragment) builds the same presenter class from the same ChartsView cast.
     */
    override fun injectChartFragment(target: ChartFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            ChartPresenter(
                Preconditions.checkNotNullFromProvides(fragment as ChartsView),
                chart.ChartRepositoryImpl(activityComponent.apiManagerProvider.get()),
                playback.PlaybackController(activityComponent.playbackManagerProvider.get())
            )
        )
        activityComponent.currentUserManagerProvider.get()
    }

    /**
     * Sub-edit presenter takes an interface-typed playbackInteractor() before the API manager.
     */
    override fun injectSubEditFragment(target: SubEditFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            SubEditPresenter(
                Preconditions.checkNotNullFromProvides(fragment as SubEditView),
                playbackInteractor(),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * Sets only the two base fields; no presenter is assigned.
     */
    override fun injectAboutMembershipDialogFragment(target: AboutMembershipDialogFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
    }

    /**
     * Delete-user presenter takes the view and the API manager.
     */
    override fun injectDeleteUserDialog(target: DeleteUserDialog) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            DeleteUserPresenter(
                Preconditions.checkNotNullFromProvides(fragment as DeleteUserView),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * Sets only the two base fields; no presenter is assigned.
     */
    override fun injectAlbumOrPlaylistSelectionFragment(target: AlbumOrPlaylistSelectionFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
    }

    /**
     * Album list presenter gets the local data source between the API manager and the current-user
     * manager.
     */
    override fun injectAlbumListFragment(target: AlbumListFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            AlbumListPresenter(
                Preconditions.checkNotNullFromProvides(fragment as AlbumListView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.localDataSourceProvider.get(),
                activityComponent.currentUserManagerProvider.get()
            )
        )
    }

    /**
     * Section-edit presenter takes the view and the current-user manager.
     */
    override fun injectSectionEditFragment(target: SectionEditFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            SectionEditPresenter(
                Preconditions.checkNotNullFromProvides(fragment as SectionEditView),
                activityComponent.currentUserManagerProvider.get()
            )
        )
    }

    /**
     * Album selection presenter takes the view and the API manager.
     */
    override fun injectAlbumSelectionDialog(target: AlbumSelectionDialog) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            AlbumSelectionPresenter(
                Preconditions.checkNotNullFromProvides(fragment as AlbumSelectionView),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * The song feedback presenter's only dependency besides the view is the mute-list manager.
     */
    override fun injectSongFeedbackDialog(target: SongFeedbackDialog) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            SongFeedbackPresenter(
                Preconditions.checkNotNullFromProvides(fragment as SongFeedbackView),
                activityComponent.muteListManagerProvider.get()
            )
        )
    }

    /**
     * Same presenter class and arguments as injectNotificationFragment. Here the cast goes
     * straight to NotificationView and happens inside the presenter expression, after the base
     * fields.
     */
    override fun injectNotificationListFragment(target: NotificationListFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            NotificationListPresenter(
                Preconditions.checkNotNullFromProvides(fragment as NotificationView),
                activityComponent.navigationRouterProvider.get(),
                activityComponent.currentUserManagerProvider.get(),
                activityComponent.apiManagerProvider.get(),
                activityComponent.eventTrackerProvider.get()
            )
        )
    }

    /**
     * Sub list presenter takes the view and the current-user manager.
     */
    override fun injectSubListFragment(target: SubListFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            SubListPresenter(
                Preconditions.checkNotNullFromProvides(fragment as SubListView),
                activityComponent.currentUserManagerProvider.get()
            )
        )
    }

    /**
     * Sets only the two base fields; no presenter is assigned.
     */
    override fun injectMainTabFragment(target: MainTabFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
    }

    /**
     * Returns a new ViewWithFragmentBuilder on each call. No builder is kept between calls.
     */
    override fun viewWithFragmentComponentBuilder(): ViewWithFragmentComponentBuilder {
        return ViewWithFragmentBuilder()
    }

    /**
     * The view type is the SongStatisticsView imported from the venue package. It uses the same
     * seven-argument feed wiring as the popular-feed screen.
     */
    override fun injectSongStatisticsDialog(target: SongStatisticsDialog) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            SongStatisticsPresenter(
                Preconditions.checkNotNullFromProvides(fragment as SongStatisticsView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get(),
                feedInteractor(),
                activityComponent.feedLikeHandlerProvider.get(),
                activityComponent.feedStoreProvider.get(),
                activityComponent.muteListManagerProvider.get()
            )
        )
    }

    /**
     * Report-playlist presenter takes the view and the API manager.
     */
    override fun injectReportPlaylistDialog(target: ReportPlaylistDialog) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            ReportPlaylistPresenter(
                Preconditions.checkNotNullFromProvides(fragment as ReportPlaylistView),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * Sets only the two base fields; no presenter is assigned.
     */
    override fun injectUserJailBannedDialog(target: UserJailBannedDialog) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
    }

    /**
     * The event tracker is passed to the presenter first, ahead of the current-user and API
     * managers.
     */
    override fun injectSongSimpleStatisticsFragment(target: SongSimpleStatisticsFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            SongSimpleStatisticsPresenter(
                Preconditions.checkNotNullFromProvides(fragment as SongSimpleStatisticsView),
                activityComponent.eventTrackerProvider.get(),
                activityComponent.currentUserManagerProvider.get(),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * Sets only the two base fields; no presenter is assigned.
     */
    override fun injectItemSettingDialogFragment(target: ItemSettingDialogFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
    }

    /**
     * Mention list presenter takes the view, the API manager, the feed like handler and the
     * current-user manager.
     */
    override fun injectCommentMentionListFragment(target: CommentMentionListFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            CommentMentionListPresenter(
                Preconditions.checkNotNullFromProvides(fragment as CommentMentionListView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.feedLikeHandlerProvider.get(),
                activityComponent.currentUserManagerProvider.get()
            )
        )
    }

    /**
     * Report-reason presenter takes the API manager, the playback manager and the content
     * repository.
     */
    override fun injectFeedReportReasonDialog(target: FeedReportReasonDialog) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            FeedReportReasonPresenter(
                Preconditions.checkNotNullFromProvides(fragment as FeedReportReasonView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.playbackManagerProvider.get(),
                activityComponent.contentRepositoryProvider.get()
            )
        )
        activityComponent.currentUserManagerProvider.get()
    }

    /**
     * adManager is set before the presenter and currentUserManager after it. The cast uses
     * app.hilt.dialog.VenueActivityView, the same view and presenter class that
     * injectFragment(VenueActivityFragment) uses.
     */
    override fun injectVenueFragment(target: VenueFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.adManager = activityComponent.adManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            VenuePresenter(
                Preconditions.checkNotNullFromProvides(fragment as app.hilt.dialog.VenueActivityView),
                activityComponent.apiManagerProvider.get()
            )
        )
        target.currentUserManager = activityComponent.currentUserManagerProvider.get()
    }

    /**
     * Account edit presenter takes the view, the API manager and the current-user manager.
     */
    override fun injectAccountEditFragment(target: AccountEditFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            AccountEditPresenter(
                Preconditions.checkNotNullFromProvides(fragment as AccountEditView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get()
            )
        )
    }

    /**
     * Sets eventTracker and presenter but not preferenceManager. The presenter gets the song
     * repository after the API manager.
     */
    override fun injectFollowingFeedListFragment(target: FollowingFeedListFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            FollowingFeedListPresenter(
                Preconditions.checkNotNullFromProvides(fragment as FollowingFeedListView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.songRepositoryProvider.get()
            )
        )
    }

    /**
     * SongEditInteractorImpl is built from the API manager fetched just above, then null-checked
     * before it reaches the presenter.
     */
    override fun injectAccountSongEditDialog(target: AccountSongEditDialog) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        val view = Preconditions.checkNotNullFromProvides(fragment as AccountSongEditView)
        val apiManager = activityComponent.apiManagerProvider.get()
        activityComponent.eventTrackerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            AccountSongEditPresenter(
                view,
                Preconditions.checkNotNullFromProvides(SongEditInteractorImpl(apiManager)),
                activityComponent.currentUserManagerProvider.get()
            )
        )
    }

    /**
     * No null-check wrapper around the presenter. OfflineSongStore is created new from the app
     * database and download store, and the schedule repository comes from the static helper.
     */
    override fun injectGroupHotReorderedSongListFragment(target: GroupHotReorderedSongListFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = GroupHotSongListPresenter(
            Preconditions.checkNotNullFromProvides(fragment as GroupHotReorderedSongListView),
            activityComponent.apiManagerProvider.get(),
            activityComponent.currentUserManagerProvider.get(),
            OfflineSongStore(
                activityComponent.appDatabaseProvider.get(),
                activityComponent.downloadStoreProvider.get()
            ),
            AppComponentImpl.scheduleRepository(activityComponent),
            activityComponent.preferenceManagerProvider.get()
        )
    }

    /*
     * The inject methods below come from the per-screen entry points that FragmentSubcomponent
     * extends. Each sets the fields its fragment declares (the base's eventTracker and
     * preferenceManager first) and builds the presenter around `fragment`, like those above; a
     * name that an entry point declares for a fragment injected above forwards to that method.
     */
    override fun injectArtistFragment(target: TopFeedFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        // TopFeedFragment is paired with AuditionPresenter through a TopFeedView cast.
        // FeedRepositoryImpl is built fresh from five providers, and the feed views recorder also
        // goes to the presenter directly.
        target.presenter = Preconditions.checkNotNullFromProvides(
            AuditionPresenter(
                Preconditions.checkNotNullFromProvides(fragment as TopFeedView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get(),
                FeedRepositoryImpl(
                    activityComponent.apiManagerProvider.get(),
                    activityComponent.currentUserManagerProvider.get(),
                    activityComponent.playbackManagerProvider.get(),
                    activityComponent.feedLikeHandlerProvider.get(),
                    activityComponent.feedViewsRecorderProvider.get()
                ),
                activityComponent.playbackControlProvider.get(),
                activityComponent.feedViewsRecorderProvider.get(),
                activityComponent.muteListManagerProvider.get()
            )
        )
    }

    /**
     * PlayHistoryFragment gets SongListPresenterImpl with a new PlaybackController and the API
     * manager.
     */
    override fun injectBaseFragment(target: PlayHistoryFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            SongListPresenterImpl(
                Preconditions.checkNotNullFromProvides(fragment as PlayHistoryView),
                PlaybackController(
                    activityComponent.playbackManagerProvider.get()
                ),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * Artist liked-items presenter takes the liked-items and playback managers.
     */
    override fun injectBaseFragment(target: LikedSongsByArtistFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            ArtistLikedItemsPresenter(
                Preconditions.checkNotNullFromProvides(fragment as LikedSongsView),
                activityComponent.userLikedItemsManagerProvider.get(),
                activityComponent.playbackManagerProvider.get()
            )
        )
    }

    /**
     * StudioHomeFragment is cast to ManageView for UserInfoPresenter, which also takes the
     * current-user and API managers.
     */
    override fun injectDialogFragment(target: StudioHomeFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            UserInfoPresenter(
                Preconditions.checkNotNullFromProvides(fragment as ManageView),
                activityComponent.currentUserManagerProvider.get(),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * The parameter is named fragment and shadows the property. The presenter's view here is
     * therefore the argument itself, with no cast to a view type.
     */
    override fun inject(fragment: app.hilt.fragment.RadioModeSettingFragment) {
        fragment.eventTracker = activityComponent.eventTrackerProvider.get()
        fragment.preferenceManager = activityComponent.preferenceManagerProvider.get()
        fragment.presenter = Preconditions.checkNotNullFromProvides(
            radio.RadioModePresenter(
                fragment,
                activityComponent.preferenceManagerProvider.get()
            )
        )
    }

    /**
     * Same shadowing as above: the argument is the presenter's view. The dispatcher and playback
     * control providers supply the other two arguments.
     */
    override fun injectFragment(fragment: app.hilt.fragment5.LiveAudioFragment) {
        fragment.eventTracker = activityComponent.eventTrackerProvider.get()
        fragment.preferenceManager = activityComponent.preferenceManagerProvider.get()
        fragment.presenter = Preconditions.checkNotNullFromProvides(
            app.liveaudio.LiveAudioPresenter(
                fragment,
                activityComponent.dispatcherProvider.get(),
                activityComponent.playbackControlProvider.get()
            )
        )
    }

    /**
     * Passes target itself as the presenter's view, with no cast and no base fields set.
     */
    override fun injectDialogFragment(target: SearchUserDialog) {
        target.presenter = Preconditions.checkNotNullFromProvides(
            app.associate.AssociateSearchPresenter(
                target,
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * Options presenter is built from the view alone.
     */
    override fun inject(target: FansManagementFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            LordeRioOptionsPresenter(
                Preconditions.checkNotNullFromProvides(fragment as FansManagementView)
            )
        )
    }

    /**
     * Invitation link list presenter takes the view, the API manager and the current-user manager.
     */
    override fun inject(target: InvitationLinkListFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            InvitationLinkListPresenter(
                Preconditions.checkNotNullFromProvides(fragment as InvitationLinkListView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get()
            )
        )
    }

    /**
     * Applications presenter adds the follow repository after the API and current-user managers.
     */
    override fun inject(target: LordeRioApplicationsFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            LordeRioApplicationsPresenter(
                Preconditions.checkNotNullFromProvides(fragment as LordeRioApplicationsView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get(),
                activityComponent.followRepositoryImplProvider.get()
            )
        )
    }

    /**
     * Application detail presenter uses the same four dependencies as the applications list, with
     * a fully qualified view type.
     */
    override fun inject(target: app.studio.fans.StudioApplicationDetailFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            app.dalvetia.LordeRioApplicationPresenter(
                Preconditions.checkNotNullFromProvides(fragment as app.studio.fans.LordeRioApplicationView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get(),
                activityComponent.followRepositoryImplProvider.get()
            )
        )
    }

    /**
     * Questionnaire edit presenter takes the view, the API manager and the current-user manager.
     */
    override fun inject(target: LordeRioQuestionnaireEditFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            LordeRioQuestionnairePresenter(
                Preconditions.checkNotNullFromProvides(fragment as LordeRioQuestionnaireEditView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get()
            )
        )
    }

    /**
     * The questionnaire screen gets LordeRioApplyPresenter with the same three dependencies as the
     * edit screen.
     */
    override fun inject(target: LordeRioQuestionnaireFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            LordeRioApplyPresenter(
                Preconditions.checkNotNullFromProvides(fragment as LordeRioQuestionnaireView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get()
            )
        )
    }

    /**
     * Info presenter takes the current-user manager before the API manager.
     */
    override fun inject(target: LordeRioSettingFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            LordeRioInfoPresenter(
                Preconditions.checkNotNullFromProvides(fragment as LordeRioSettingView),
                activityComponent.currentUserManagerProvider.get(),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * currentUserManager is set before the presenter. The cast targets StudioFollowersView, which
     * is the import alias for MemberListScreen.
     */
    override fun inject(target: StudioFollowersFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.currentUserManager = activityComponent.currentUserManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            MemberListPresenterImpl(
                Preconditions.checkNotNullFromProvides(fragment as StudioFollowersView),
                activityComponent.currentUserManagerProvider.get(),
                activityComponent.apiManagerProvider.get(),
                activityComponent.followRepositoryImplProvider.get()
            )
        )
    }

    /**
     * Invitation link presenter takes the view, the API manager and the current-user manager.
     */
    override fun inject(target: InvitationLinkDetailFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            InvitationLinkPresenter(
                Preconditions.checkNotNullFromProvides(fragment as InvitationLinkDetailView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get()
            )
        )
    }

    /**
     * Studio album presenter gets the album repository after the API manager.
     */
    override fun inject(target: StudioAlbumFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            StudioAlbumPresenter(
                Preconditions.checkNotNullFromProvides(fragment as StudioAlbumView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.albumRepositoryProvider.get()
            )
        )
    }

    /**
     * Singles use app.album.ui.SongListPresenter with a fully qualified app.studio2.SongListView
     * cast.
     */
    override fun inject(target: StudioAlbumSinglesFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            app.album.ui.SongListPresenter(
                Preconditions.checkNotNullFromProvides(fragment as app.studio2.SongListView),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * Studio music presenter takes the view, the API manager and the current-user manager.
     */
    override fun inject(target: StudioMusicFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            StudioMusicPresenter(
                Preconditions.checkNotNullFromProvides(fragment as StudioAlbumsListView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get()
            )
        )
    }

    /**
     * Studio song screen gets PlayerPresenter with the playback control provider between the API
     * and current-user managers.
     */
    override fun inject(target: StudioSongFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            PlayerPresenter(
                Preconditions.checkNotNullFromProvides(fragment as StudioSongView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.playbackControlProvider.get(),
                activityComponent.currentUserManagerProvider.get()
            )
        )
    }

    /**
     * Same presenter class as injectPlaylistEditFragment. The third slot here gets the local data
     * source, where that method passes the playlist repository.
     */
    override fun inject(target: EditPlaylistFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            PlaylistEditPresenter(
                Preconditions.checkNotNullFromProvides(fragment as PlaylistEditScreen),
                activityComponent.apiManagerProvider.get(),
                activityComponent.localDataSourceProvider.get(),
                activityComponent.currentUserManagerProvider.get()
            )
        )
    }

    /**
     * EditSongPresenter gets the view cast to app.detail.DetailView, the API manager, the song
     * repository and the genre repository.
     */
    override fun inject(target: EditSongFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            app.playlist.edit.EditSongPresenter(
                Preconditions.checkNotNullFromProvides(fragment as app.detail.DetailView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.songRepositoryProvider.get(),
                activityComponent.genreRepositoryProvider.get()
            )
        )
        target.presenter = Preconditions.checkNotNullFromProvides(
            app.playlist.edit.EditSongPresenter(
                Preconditions.checkNotNullFromProvides(fragment as app.detail.DetailView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.songRepositoryProvider.get(),
                activityComponent.genreRepositoryProvider.get()
            )
        )
    }

    override fun inject(target: SongReviewFragment) {
    }

    /**
     * Cover image presenter takes the view and the current-user manager.
     */
    override fun inject(target: UploadAvatarAndCoverFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            CoverImagePresenter(
                Preconditions.checkNotNullFromProvides(fragment as UploadAvatarAndCoverView),
                activityComponent.currentUserManagerProvider.get()
            )
        )
    }

    /**
     * Sets eventTracker but not preferenceManager. The presenter takes the track catalog after the
     * API manager.
     */
    override fun inject(target: FollowAlertDialog) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            FollowPresenter(
                Preconditions.checkNotNullFromProvides(fragment as UserActionView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.trackCatalogProvider.get()
            )
        )
    }

    /**
     * Critic review presenter takes the playback manager before the API manager.
     */
    override fun inject(target: CriticReviewsFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            CriticReviewPresenter(
                Preconditions.checkNotNullFromProvides(fragment as CriticReviewFeedView),
                activityComponent.playbackManagerProvider.get(),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * RecommendFeedPresenter takes twelve arguments, including a fresh FeedRepositoryImpl. The
     * argument list is identical to the one PresenterFragment uses for TimelineFeedPresenter.
     */
    override fun inject(target: FeedFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            RecommendFeedPresenter(
                Preconditions.checkNotNullFromProvides(fragment as FeedView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get(),
                activityComponent.userLikedItemsManagerProvider.get(),
                activityComponent.playbackManagerProvider.get(),
                activityComponent.contentRepositoryProvider.get(),
                activityComponent.eventTrackerProvider.get(),
                activityComponent.feedViewsRecorderProvider.get(),
                activityComponent.feedLikeHandlerProvider.get(),
                activityComponent.playbackControlProvider.get(),
                FeedRepositoryImpl(
                    activityComponent.apiManagerProvider.get(),
                    activityComponent.currentUserManagerProvider.get(),
                    activityComponent.playbackManagerProvider.get(),
                    activityComponent.feedLikeHandlerProvider.get(),
                    activityComponent.feedViewsRecorderProvider.get()
                ),
                activityComponent.muteListManagerProvider.get()
            )
        )
    }

    /**
     * Sets only the two base fields; no presenter is assigned.
     */
    override fun inject(target: MemberEditFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
    }

    /**
     * Following presenter takes the current-user manager and the content repository.
     */
    override fun inject(target: UserFollowingsFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            FollowingPresenter(
                Preconditions.checkNotNullFromProvides(fragment as UserFollowingView),
                activityComponent.currentUserManagerProvider.get(),
                activityComponent.contentRepositoryProvider.get()
            )
        )
    }

    /**
     * Forwards to injectFragmentContainer, so both entry points set the same two fields.
     */
    override fun inject(target: FragmentContainer) = injectFragmentContainer(target)

    /**
     * Same presenter class and view cast as injectAlbumEditFragment.
     */
    override fun inject(target: AlbumEditorFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            AlbumEditPresenter(
                Preconditions.checkNotNullFromProvides(fragment as AlbumEditorView),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * TimelineFeedPresenter takes the same twelve arguments as the recommend feed screen, with its
     * own fresh FeedRepositoryImpl.
     */
    override fun inject(target: PresenterFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            TimelineFeedPresenter(
                Preconditions.checkNotNullFromProvides(fragment as FeedView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get(),
                activityComponent.userLikedItemsManagerProvider.get(),
                activityComponent.playbackManagerProvider.get(),
                activityComponent.contentRepositoryProvider.get(),
                activityComponent.eventTrackerProvider.get(),
                activityComponent.feedViewsRecorderProvider.get(),
                activityComponent.feedLikeHandlerProvider.get(),
                activityComponent.playbackControlProvider.get(),
                FeedRepositoryImpl(
                    activityComponent.apiManagerProvider.get(),
                    activityComponent.currentUserManagerProvider.get(),
                    activityComponent.playbackManagerProvider.get(),
                    activityComponent.feedLikeHandlerProvider.get(),
                    activityComponent.feedViewsRecorderProvider.get()
                ),
                activityComponent.muteListManagerProvider.get()
            )
        )
    }

    /**
     * Sets the two base fields only. The injectBaseFragment overload for the same type also builds
     * presenters for four subclasses; this one never does.
     */
    override fun inject(target: BaseNavigationFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
    }

    /**
     * Audition events presenter takes the view and the API manager, both view and fragment types
     * fully qualified.
     */
    override fun injectAuditionListFragment(auditionListFragment: audition2.AuditionListFragment) {
        auditionListFragment.eventTracker = activityComponent.eventTrackerProvider.get()
        auditionListFragment.preferenceManager = activityComponent.preferenceManagerProvider.get()
        auditionListFragment.presenter = Preconditions.checkNotNullFromProvides(
            audition.AuditionEventsPresenter(
                Preconditions.checkNotNullFromProvides(fragment as audition2.AuditionListView),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * Audition works presenter adds the current-user manager after the API manager.
     */
    override fun injectAuditionDetailFragment(auditionDetailFragment: audition2.AuditionDetailFragment) {
        auditionDetailFragment.eventTracker = activityComponent.eventTrackerProvider.get()
        auditionDetailFragment.preferenceManager = activityComponent.preferenceManagerProvider.get()
        auditionDetailFragment.presenter = Preconditions.checkNotNullFromProvides(
            audition.AuditionWorksPresenter(
                Preconditions.checkNotNullFromProvides(fragment as audition2.AuditionDetailView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get()
            )
        )
    }

    override fun inject(target: BaseTimelineFeedFragment) {
    }

    /**
     * UserStatePresenter is built from a LoadingView cast. currentUserManager is assigned after
     * it.
     */
    override fun inject(target: TimelineFeedFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            UserStatePresenter(
                Preconditions.checkNotNullFromProvides(fragment as LoadingView),
                activityComponent.currentUserManagerProvider.get()
            )
        )
        target.currentUserManager = activityComponent.currentUserManagerProvider.get()
    }

    /**
     * Sets only presenter, via a FeedListView cast of the bound fragment.
     */
    override fun inject(target: SearchArtistsDialog) {
        target.presenter = Preconditions.checkNotNullFromProvides(
            UserSearchPresenter(
                Preconditions.checkNotNullFromProvides(fragment as FeedListView),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * Same presenter class, repository and controller pattern as injectChartFragment, each object
     * created new here.
     */
    override fun inject(target: ChartsFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            ChartPresenter(
                Preconditions.checkNotNullFromProvides(fragment as ChartsView),
                ChartRepositoryImpl(
                    activityComponent.apiManagerProvider.get()
                ),
                PlaybackController(
                    activityComponent.playbackManagerProvider.get()
                )
            )
        )
    }

    /**
     * The presenter gets both a PlaybackController and the raw playback manager.
     */
    override fun inject(target: WeeklyChartFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            GenreSongsPresenter(
                Preconditions.checkNotNullFromProvides(fragment as WeeklyChartView),
                activityComponent.apiManagerProvider.get(),
                PlaybackController(
                    activityComponent.playbackManagerProvider.get()
                ),
                activityComponent.playbackManagerProvider.get()
            )
        )
    }

    /**
     * Clap songs presenter takes the view and the API manager.
     */
    override fun inject(target: AvailableClapSongsFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            ClapSongsPresenter(
                Preconditions.checkNotNullFromProvides(fragment as AvailableClapSongsView),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * frescoPrefetchHelper is set after the presenter.
     */
    override fun inject(target: ClapCollectionFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            ClapCardListPresenter(
                Preconditions.checkNotNullFromProvides(fragment as ClapCollectionView),
                activityComponent.apiManagerProvider.get()
            )
        )
        target.frescoPrefetchHelper = activityComponent.frescoPrefetchHelperProvider.get()
    }

    /**
     * Assigns a no-argument app.clap.SongListPresenter to the fragment's repository field rather
     * than presenter.
     */
    override fun inject(target: EditThankLinkFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.repository = Preconditions.checkNotNullFromProvides(
            app.clap.SongListPresenter()
        )
    }

    /**
     * Frozen-songs presenter takes the view and the API manager.
     */
    override fun inject(target: FrozenClapSongFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            ClapFreezedSongsPresenter(
                Preconditions.checkNotNullFromProvides(fragment as FrozenClapSongView),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * frescoPrefetchHelper is set after the presenter, which is app.clap.UserPresenter.
     */
    override fun inject(target: ThankLetterSettingsFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            app.clap.UserPresenter(
                Preconditions.checkNotNullFromProvides(fragment as ThankLetterView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get()
            )
        )
        target.frescoPrefetchHelper = activityComponent.frescoPrefetchHelperProvider.get()
    }

    /**
     * Preview presenter takes a ClapView cast. frescoPrefetchHelper is set after it.
     */
    override fun inject(target: ThankLetterPreviewFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            ThankLetterPresenter(
                Preconditions.checkNotNullFromProvides(fragment as ClapView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get()
            )
        )
        target.frescoPrefetchHelper = activityComponent.frescoPrefetchHelperProvider.get()
    }

    /**
     * Forwards to injectClapHistoryFragment.
     */
    override fun inject(target: ClapHistoryFragment) = injectClapHistoryFragment(target)

    /**
     * Eleven dependencies led by the comment interactor from fragmentContainer and ending with the
     * follow repository.
     */
    override fun inject(target: ChildCommentFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            ChildCommentPresenter(
                Preconditions.checkNotNullFromProvides(fragment as ChildCommentView),
                fragmentContainer.commentInteractor(),
                activityComponent.apiManagerProvider.get(),
                activityComponent.playbackManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get(),
                activityComponent.feedViewsRecorderProvider.get(),
                activityComponent.userLikedItemsManagerProvider.get(),
                activityComponent.feedLikeHandlerProvider.get(),
                activityComponent.playbackControlProvider.get(),
                activityComponent.muteListManagerProvider.get(),
                activityComponent.followRepositoryImplProvider.get()
            )
        )
    }

    /**
     * Forwards to injectCommentFragment, which fills commentPresenter.
     */
    override fun inject(target: CommentFragment) = injectCommentFragment(target)

    /**
     * Forwards to injectNotificationFragment.
     */
    override fun inject(target: NotificationFragment) = injectNotificationFragment(target)

    /**
     * Sets only eventTracker on the bottom sheet.
     */
    override fun inject(target: OngoingActivitiesBottomSheet) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
    }

    /**
     * Forwards to injectSettingFragment.
     */
    override fun inject(target: SettingFragment) = injectSettingFragment(target)

    /**
     * Muted user list presenter takes only the mute-list manager besides the view.
     */
    override fun inject(target: MutedUserListFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            MutedUserListPresenter(
                Preconditions.checkNotNullFromProvides(fragment as MutedUserListView),
                activityComponent.muteListManagerProvider.get()
            )
        )
    }

    override fun inject(target: WidgetTutorialFragment) {
    }

    /**
     * Sets only the two base fields; no presenter is assigned.
     */
    override fun inject(target: DeleteAccountTermsFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
    }

    /**
     * Location search presenter takes the view and the API manager.
     */
    override fun inject(target: EditLocationFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            LocationSearchPresenter(
                Preconditions.checkNotNullFromProvides(fragment as EditLocationView),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * ToggleStatePresenter is built from a VisibilityView cast and the API manager.
     */
    override fun inject(target: EditLocationVisibilityFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            ToggleStatePresenter(
                Preconditions.checkNotNullFromProvides(fragment as VisibilityView),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * A new NotificationSettingRepository is made per injection. The push screen below builds its
     * own separate instance.
     */
    override fun inject(target: MailNotificationSettingFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            NotificationSettingsPresenter(
                Preconditions.checkNotNullFromProvides(fragment as MailNotificationView),
                NotificationSettingRepository(
                    activityComponent.apiManagerProvider.get()
                ),
                activityComponent.preferenceManagerProvider.get()
            )
        )
    }

    /**
     * Forwards to injectNotificationSettingFragment.
     */
    override fun inject(target: NotificationSettingFragment) = injectNotificationSettingFragment(target)

    /**
     * Mirrors the mail screen with PushNotificationSettingsPresenter and its own repository.
     */
    override fun inject(target: PushNotificationSettingFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            PushNotificationSettingsPresenter(
                Preconditions.checkNotNullFromProvides(fragment as PushNotificationView),
                NotificationSettingRepository(
                    activityComponent.apiManagerProvider.get()
                ),
                activityComponent.preferenceManagerProvider.get()
            )
        )
    }

    /**
     * CommentListPresenter is built from an InteractionListener cast of the bound fragment.
     */
    override fun injectBaseFragmentC(target: StudioInteractionFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            CommentListPresenter(
                Preconditions.checkNotNullFromProvides(fragment as app.fragment.support.InteractionListener),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * Sets only the two base fields; no presenter is assigned.
     */
    override fun injectBaseFragmentF(target: StudioInteractionFragment2) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
    }

    /**
     * Same presenter class and view type as injectVenueFragment, without adManager or
     * currentUserManager.
     */
    override fun injectFragment(target: VenueActivityFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            VenuePresenter(
                Preconditions.checkNotNullFromProvides(fragment as VenueActivityView),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * Associate presenter takes the view, the API manager and the current-user manager.
     */
    override fun injectFragment(target: AssociateListFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            AssociatePresenter(
                Preconditions.checkNotNullFromProvides(fragment as AssociateListView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get()
            )
        )
    }

    /**
     * The parameter shadows the property, so this.fragment is written to reach the bound fragment
     * for the cast.
     */
    override fun injectUserPlaylistsFragment(fragment: app.playlist3.UserPlaylistsFragment) {
        fragment.eventTracker = activityComponent.eventTrackerProvider.get()
        fragment.preferenceManager = activityComponent.preferenceManagerProvider.get()
        fragment.presenter = Preconditions.checkNotNullFromProvides(
            paging.PlaylistPagePresenter(
                Preconditions.checkNotNullFromProvides(this.fragment as app.playlist3.PlaylistView),
                playback.PlaybackController(activityComponent.playbackManagerProvider.get()),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * Album page presenter takes a new PlaybackController and the API manager.
     */
    override fun injectFragment(target: UserAlbumsFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            AlbumPagePresenter(
                Preconditions.checkNotNullFromProvides(fragment as UserAlbumsView),
                PlaybackController(
                    activityComponent.playbackManagerProvider.get()
                ),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * FentaNiaRepositoryImpl and PlaybackController are both new per injection.
     */
    override fun injectFragment(target: FentaNiaFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            FentaNiaPresenter(
                Preconditions.checkNotNullFromProvides(fragment as FentaNiaView),
                FentaNiaRepositoryImpl(
                    activityComponent.apiManagerProvider.get()
                ),
                PlaybackController(
                    activityComponent.playbackManagerProvider.get()
                )
            )
        )
    }

    /**
     * User songs presenter takes the API manager, the playback manager and the user repository.
     */
    override fun injectFragment(target: UserSongsFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            app.user.songs.UserSongsPresenter(
                Preconditions.checkNotNullFromProvides(fragment as app.songs.UserSongsView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.playbackManagerProvider.get(),
                activityComponent.userRepositoryProvider.get()
            )
        )
    }

    /**
     * Search presenter also takes the local media file provider.
     */
    override fun injectFragment(target: VenueActivitySearchFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            app.presenter4.VenueActivitySearchPresenter(
                Preconditions.checkNotNullFromProvides(fragment as app.ralnovex.VenueActivitySearchView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.localMediaFileProvider.get()
            )
        )
    }

    /**
     * HybridWebViewPresenter is built from a SongActionsView cast, the current-user manager and
     * the preference manager.
     */
    override fun injectHybridWebViewFragment(target: HybridWebViewFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            app.presenter2.HybridWebViewPresenter(
                Preconditions.checkNotNullFromProvides(fragment as app.ui.SongActionsView),
                activityComponent.currentUserManagerProvider.get(),
                activityComponent.preferenceManagerProvider.get()
            )
        )
    }

    /**
     * Sets only presenter, built from the view, the API manager and the current-user manager.
     */
    override fun injectPlaylistBottomSheet(target: PlaylistBottomSheet) {
        target.presenter = Preconditions.checkNotNullFromProvides(
            AddToPlaylistPresenter(
                Preconditions.checkNotNullFromProvides(fragment as PlaylistSheetView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get()
            )
        )
    }

    /**
     * Here fragment is the parameter, which shadows the property, so the cast is applied to the
     * argument, not the bound fragment.
     */
    override fun injectPurchasedMerchFragment(fragment: app.hilt.fragment2.PurchasedMerchFragment) {
        fragment.eventTracker = activityComponent.eventTrackerProvider.get()
        fragment.preferenceManager = activityComponent.preferenceManagerProvider.get()
        fragment.presenter = Preconditions.checkNotNullFromProvides(
            app.merch2.PurchasedMerchPresenter(
                Preconditions.checkNotNullFromProvides(fragment as app.hilt.fragment2.PurchaseListView),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * ShufflePlayPresenter takes a new PlaybackController.
     */
    override fun injectNewReleasesPlaylistFragment(target: NewReleasesPlaylistFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            ShufflePlayPresenter(
                Preconditions.checkNotNullFromProvides(fragment as PlaylistView),
                activityComponent.apiManagerProvider.get(),
                PlaybackController(
                    activityComponent.playbackManagerProvider.get()
                )
            )
        )
    }

    /**
     * Sets only the two base fields; no presenter is assigned.
     */
    override fun injectArtistTypeFragment(target: ArtistTypeFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
    }

    /**
     * Blocked user list presenter takes the follow repository before the current-user manager.
     */
    override fun inject(target: StudioBlockListFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            BlockedUserListPresenter(
                Preconditions.checkNotNullFromProvides(fragment as StudioBlockListView),
                activityComponent.followRepositoryImplProvider.get(),
                activityComponent.currentUserManagerProvider.get()
            )
        )
    }

    /**
     * Fans invitation presenter takes the view and the API manager.
     */
    override fun inject(target: CreateFansInvitationFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            FansInvitationPresenter(
                Preconditions.checkNotNullFromProvides(fragment as CreateFansInvitationView),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * Sets only the two base fields; no presenter is assigned.
     */
    override fun injectCloseableFragment(target: CloseableFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
    }

    /**
     * Artist profile presenter takes the view and the API manager.
     */
    override fun injectEditArtistProfileFragment(target: EditArtistProfileFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            ArtistProfilePresenter(
                Preconditions.checkNotNullFromProvides(fragment as EditArtistProfileView),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * LikeUsersPresenter is built from a fully qualified UserListView cast.
     */
    override fun injectLikesFragment(target: LikesFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            app.comment.LikeUsersPresenter(
                Preconditions.checkNotNullFromProvides(fragment as app.comments.ui.UserListView),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * Member presenter takes the view and the API manager.
     */
    override fun injectLordeRioMembersFragment(target: LordeRioMembersFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            LordeRioMemberPresenter(
                Preconditions.checkNotNullFromProvides(fragment as LordeRioMemberView),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * currentUserManager is set after the presenter, which takes a new PlaybackController and the
     * content repository.
     */
    override fun injectPlayableItemFragmentBase(target: DiscoverFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            DiscoverPresenter(
                Preconditions.checkNotNullFromProvides(fragment as HomeView),
                activityComponent.apiManagerProvider.get(),
                PlaybackController(
                    activityComponent.playbackManagerProvider.get()
                ),
                activityComponent.contentRepositoryProvider.get(),
                activityComponent.currentUserManagerProvider.get()
            )
        )
        target.currentUserManager = activityComponent.currentUserManagerProvider.get()
    }

    /**
     * CommentRepositoryAlternate is built inline with the static playable-item repository. A
     * separate PlaybackController also goes to the presenter.
     */
    override fun injectPlayableItemFragment(target: SongDetailFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            SongDetailPresenter(
                Preconditions.checkNotNullFromProvides(fragment as AchievementView),
                CommentRepositoryAlternate(
                    activityComponent.apiManagerProvider.get(),
                    activityComponent.currentUserManagerProvider.get(),
                    AppComponentImpl.playableItemRepository(activityComponent),
                    activityComponent.playbackManagerProvider.get(),
                    activityComponent.preferenceManagerProvider.get(),
                    activityComponent.userLikedItemsManagerProvider.get()
                ),
                activityComponent.currentUserManagerProvider.get(),
                activityComponent.playbackManagerProvider.get(),
                activityComponent.apiManagerProvider.get(),
                activityComponent.tagRepositoryProvider.get(),
                activityComponent.preferenceManagerProvider.get(),
                activityComponent.userLikedItemsManagerProvider.get(),
                PlaybackController(
                    activityComponent.playbackManagerProvider.get()
                ),
                activityComponent.contentRepositoryProvider.get(),
                activityComponent.muteListManagerProvider.get(),
                activityComponent.followRepositoryImplProvider.get()
            )
        )
    }

    /**
     * Two presenters are built. The bound fragment must implement both TopFeedContract and
     * TopFeedView, and presenter4 has its own fresh FeedRepositoryImpl.
     */
    override fun injectFeedFragment(target: FeedDetailFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            FeedPresenter(
                Preconditions.checkNotNullFromProvides(fragment as TopFeedContract),
                fragmentContainer.commentInteractor(),
                activityComponent.currentUserManagerProvider.get(),
                activityComponent.apiManagerProvider.get(),
                activityComponent.playbackManagerProvider.get(),
                activityComponent.userLikedItemsManagerProvider.get(),
                activityComponent.feedViewsRecorderProvider.get(),
                activityComponent.feedLikeHandlerProvider.get(),
                activityComponent.playbackControlProvider.get(),
                activityComponent.muteListManagerProvider.get(),
                activityComponent.followRepositoryImplProvider.get()
            )
        )
        target.presenter4 = Preconditions.checkNotNullFromProvides(
            AuditionPresenter(
                Preconditions.checkNotNullFromProvides(fragment as TopFeedView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get(),
                FeedRepositoryImpl(
                    activityComponent.apiManagerProvider.get(),
                    activityComponent.currentUserManagerProvider.get(),
                    activityComponent.playbackManagerProvider.get(),
                    activityComponent.feedLikeHandlerProvider.get(),
                    activityComponent.feedViewsRecorderProvider.get()
                ),
                activityComponent.playbackControlProvider.get(),
                activityComponent.feedViewsRecorderProvider.get(),
                activityComponent.muteListManagerProvider.get()
            )
        )
    }

    /**
     * User feed list presenter takes nine providers, including playback control.
     */
    override fun injectFeedItemFragment(target: FeedListFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            UserFeedListPresenter(
                Preconditions.checkNotNullFromProvides(fragment as UserFeedListView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.playbackManagerProvider.get(),
                activityComponent.userLikedItemsManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get(),
                activityComponent.feedViewsRecorderProvider.get(),
                activityComponent.feedLikeHandlerProvider.get(),
                activityComponent.playbackControlProvider.get(),
                activityComponent.muteListManagerProvider.get()
            )
        )
    }

    /**
     * Hashtag presenter takes eight providers.
     */
    override fun injectFeedPageFragment(target: HashtagFeedListFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            HashtagFeedListPresenter(
                Preconditions.checkNotNullFromProvides(fragment as HashtagFeedListView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get(),
                activityComponent.userLikedItemsManagerProvider.get(),
                activityComponent.playbackManagerProvider.get(),
                activityComponent.feedLikeHandlerProvider.get(),
                activityComponent.playbackControlProvider.get(),
                activityComponent.muteListManagerProvider.get()
            )
        )
    }

    /**
     * Sets only presenter, via a ProfileView cast, with a fresh FeedRepositoryImpl.
     */
    override fun injectFeedSubFragment(target: VideoFeedFragment) {
        target.presenter = Preconditions.checkNotNullFromProvides(
            AuditionPlayerPresenter(
                Preconditions.checkNotNullFromProvides(fragment as app.feed.top.ProfileView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get(),
                FeedRepositoryImpl(
                    activityComponent.apiManagerProvider.get(),
                    activityComponent.currentUserManagerProvider.get(),
                    activityComponent.playbackManagerProvider.get(),
                    activityComponent.feedLikeHandlerProvider.get(),
                    activityComponent.feedViewsRecorderProvider.get()
                ),
                activityComponent.playbackControlProvider.get(),
                activityComponent.feedViewsRecorderProvider.get(),
                activityComponent.muteListManagerProvider.get()
            )
        )
    }

    /**
     * Feature song screen gets app.songlist.UserSongsPresenter with a new PlaybackController.
     */
    override fun injectUserFragment(target: FeatureSongFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            app.songlist.UserSongsPresenter(
                Preconditions.checkNotNullFromProvides(fragment as app.feature.song.FeatureSongView),
                activityComponent.apiManagerProvider.get(),
                PlaybackController(
                    activityComponent.playbackManagerProvider.get()
                )
            )
        )
    }

    /**
     * Liked items presenter takes the liked-items and playback managers.
     */
    override fun injectContentFragment(target: MyLikesFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            LikedItemsPresenter(
                Preconditions.checkNotNullFromProvides(fragment as ListPageView),
                activityComponent.userLikedItemsManagerProvider.get(),
                activityComponent.playbackManagerProvider.get()
            )
        )
    }

    /**
     * The presenter goes into userPresenter, not presenter.
     */
    override fun injectSettingsFragment(target: UserLikesFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.userPresenter = Preconditions.checkNotNullFromProvides(
            UserItemsPagedPresenter(
                Preconditions.checkNotNullFromProvides(fragment as PlayableListView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.playbackManagerProvider.get()
            )
        )
    }

    /**
     * app.songlist2.SongListPresenter takes the API manager and the playback manager.
     */
    override fun injectSendCommentFragment(target: RecommendSongsFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            app.songlist2.SongListPresenter(
                Preconditions.checkNotNullFromProvides(fragment as RecommendSongsView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.playbackManagerProvider.get()
            )
        )
    }

    /**
     * app.user.UserPresenter is built from a FollowersView cast.
     */
    override fun injectBaseActivity(target: UserFollowersFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            app.user.UserPresenter(
                Preconditions.checkNotNullFromProvides(fragment as FollowersView),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * Giveaway list presenter takes the view and the API manager.
     */
    override fun injectInjectableListFragment(target: GiveawayListFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            GiveawayListPresenter(
                Preconditions.checkNotNullFromProvides(fragment as GiveawayListView),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * Two separate UserContentRepository objects and two PlaybackController objects are built. One
     * of each goes inside FocusSongPresenter.
     */
    override fun injectUserProfileFragment(target: UserProfileFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            UserProfilePresenter2(
                Preconditions.checkNotNullFromProvides(fragment as UserProfileView),
                UserContentRepository(
                    activityComponent.apiManagerProvider.get(),
                    activityComponent.currentUserManagerProvider.get(),
                    activityComponent.userRepositoryProvider.get(),
                    activityComponent.playbackManagerProvider.get(),
                    activityComponent.preferenceManagerProvider.get(),
                    activityComponent.userLikedItemsManagerProvider.get(),
                    activityComponent.feedLikeHandlerProvider.get()
                ),
                activityComponent.userLikedItemsManagerProvider.get(),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get(),
                FocusSongPresenter(
                    UserContentRepository(
                        activityComponent.apiManagerProvider.get(),
                        activityComponent.currentUserManagerProvider.get(),
                        activityComponent.userRepositoryProvider.get(),
                        activityComponent.playbackManagerProvider.get(),
                        activityComponent.preferenceManagerProvider.get(),
                        activityComponent.userLikedItemsManagerProvider.get(),
                        activityComponent.feedLikeHandlerProvider.get()
                    ),
                    PlaybackController(
                        activityComponent.playbackManagerProvider.get()
                    )
                ),
                PlaybackController(
                    activityComponent.playbackManagerProvider.get()
                ),
                activityComponent.contentRepositoryProvider.get(),
                activityComponent.muteListManagerProvider.get(),
                activityComponent.followRepositoryImplProvider.get()
            )
        )
    }

    /**
     * FeedUserRepository is built from the API manager and user repository.
     */
    override fun injectPersonalProfileFragment(target: PersonalProfileFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            UserProfilePresenter(
                Preconditions.checkNotNullFromProvides(fragment as PersonalProfileView),
                FeedUserRepository(
                    activityComponent.apiManagerProvider.get(),
                    activityComponent.userRepositoryProvider.get()
                ),
                activityComponent.currentUserManagerProvider.get()
            )
        )
    }

    /**
     * Account settings presenter takes the view and the current-user manager.
     */
    override fun injectAccountAdvancedSettingFragment(target: AccountAdvancedSettingFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            AccountSettingsPresenter(
                Preconditions.checkNotNullFromProvides(fragment as AccountAdvancedSettingView),
                activityComponent.currentUserManagerProvider.get()
            )
        )
    }

    /**
     * UsernameEditPresenter is built from an app.callbacks.ProfileView cast.
     */
    override fun injectAccountManagerFragment(target: AccountManagerFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            UsernameEditPresenter(
                Preconditions.checkNotNullFromProvides(fragment as app.callbacks.ProfileView),
                activityComponent.currentUserManagerProvider.get()
            )
        )
    }

    /**
     * The presenter goes into viewModel, via an AccountNavigator cast.
     */
    override fun injectDeleteAccountConfirmFragment(target: DeleteAccountConfirmFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.viewModel = Preconditions.checkNotNullFromProvides(
            DeleteAccountPresenter(
                Preconditions.checkNotNullFromProvides(fragment as AccountNavigator),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get()
            )
        )
    }

    /**
     * Sets only the two base fields; no presenter is assigned.
     */
    override fun injectDeleteAccountFailFragment(target: DeleteAccountFailFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
    }

    /**
     * Sets only the two base fields; no presenter is assigned.
     */
    override fun injectDeleteAccountFragment(target: DeleteAccountFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
    }

    /**
     * Reason presenter takes the view, the API manager and the current-user manager.
     */
    override fun injectDeleteAccountReasonFragment(target: DeleteAccountReasonFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            DeleteAccountReasonPresenter(
                Preconditions.checkNotNullFromProvides(fragment as DeleteAccountReasonView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get()
            )
        )
    }

    /**
     * Sets only the two base fields; no presenter is assigned.
     */
    override fun injectDeleteAccountSuccessFragment(target: DeleteAccountSuccessFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
    }

    /**
     * Email verify presenter takes the current-user manager before the API manager.
     */
    override fun injectEmailVerificationFragment(target: EmailVerificationFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            EmailVerifyPresenter(
                Preconditions.checkNotNullFromProvides(fragment as EmailVerificationView),
                activityComponent.currentUserManagerProvider.get(),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * CellphonePresenter is built from a DeleteAccountInputListener cast.
     */
    override fun injectPhoneVerificationFragment(target: PhoneVerificationFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            CellphonePresenter(
                Preconditions.checkNotNullFromProvides(fragment as DeleteAccountInputListener),
                activityComponent.currentUserManagerProvider.get(),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * Profile edit presenter takes the view and the current-user manager.
     */
    override fun injectUserEditFragment(target: UserEditFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            ProfileEditPresenter(
                Preconditions.checkNotNullFromProvides(fragment as UserEditView),
                activityComponent.currentUserManagerProvider.get()
            )
        )
    }

    /**
     * Verification presenter takes the view and the current-user manager.
     */
    override fun injectVerifyAccountFragment(target: VerifyAccountFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            VerificationPresenter(
                Preconditions.checkNotNullFromProvides(fragment as VerifyAccountView),
                activityComponent.currentUserManagerProvider.get()
            )
        )
    }

    /**
     * this.fragment is written because the parameter shadows the property.
     */
    override fun injectVenueActivityParticipatedFragment(fragment: app.ralnovex.VenueActivityParticipatedFragment) {
        fragment.eventTracker = activityComponent.eventTrackerProvider.get()
        fragment.preferenceManager = activityComponent.preferenceManagerProvider.get()
        fragment.presenter = Preconditions.checkNotNullFromProvides(
            app.presenter4.ParticipatedGigsPresenter(
                Preconditions.checkNotNullFromProvides(this.fragment as app.ralnovex.VenueActivityParticipatedView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get()
            )
        )
    }

    /**
     * this.fragment is used for the cast; the presenter also takes the API manager.
     */
    override fun injectPersonalVenueActivityFragment(fragment: app.ralnovex.PersonalVenueActivityFragment) {
        fragment.eventTracker = activityComponent.eventTrackerProvider.get()
        fragment.preferenceManager = activityComponent.preferenceManagerProvider.get()
        fragment.presenter = Preconditions.checkNotNullFromProvides(
            app.presenter4.UserActivityPresenter(
                Preconditions.checkNotNullFromProvides(this.fragment as app.ralnovex.PersonalVenueActivityView),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * this.fragment is used for the cast; the presenter also takes the API manager.
     */
    override fun injectFollowedVenueActivityFragment(fragment: app.ralnovex.FollowedVenueActivityFragment) {
        fragment.eventTracker = activityComponent.eventTrackerProvider.get()
        fragment.preferenceManager = activityComponent.preferenceManagerProvider.get()
        fragment.presenter = Preconditions.checkNotNullFromProvides(
            app.presenter4.VenueListPresenter(
                Preconditions.checkNotNullFromProvides(this.fragment as app.ralnovex.FollowedVenueActivityView),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * Musicians presenter takes the view and the API manager.
     */
    override fun injectDetailFragment(target: VenueActivityMusiciansFragment) {
        target.eventTracker = activityComponent.eventTrackerProvider.get()
        target.preferenceManager = activityComponent.preferenceManagerProvider.get()
        target.presenter = Preconditions.checkNotNullFromProvides(
            GigUserListPresenter(
                Preconditions.checkNotNullFromProvides(fragment as MusiciansView),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * Navigation screens with no injector of their own get the two fields that BaseEventFragment
     * declares, the same as the inject method of BaseNavigationFragment.
     */
    override fun injectBaseFragment(baseFragment: BaseNavigationFragment) {
        // The two fields are set before any type test, so a navigation fragment that matches none
        // of the four types still gets them.
        baseFragment.eventTracker = activityComponent.eventTrackerProvider.get()
        baseFragment.preferenceManager = activityComponent.preferenceManagerProvider.get()
        // The recommended users page has no Hilt base of its own: its presenter is built here.
        if (baseFragment is app.userlist.UserRecommendFragment) baseFragment.presenter = presenter.UserListPresenter(
            fragment as app.userlist.UserListView, activityComponent.apiManagerProvider.get(), activityComponent.trackCatalogProvider.get()
        )
        // So have the studio's income pages and their merchandise and accounting tabs.
        if (baseFragment is app.view.StudioProfitFragment) baseFragment.presenter = app.presenter5.ProfilePresenter(
            fragment as app.view.ProfileView, activityComponent.apiManagerProvider.get()
        )
        if (baseFragment is app.view.IncomeAccountingFragment) baseFragment.presenter = app.presenter5.BankTaxInfoPresenter(
            fragment as app.view.IncomeAccountingView, activityComponent.apiManagerProvider.get()
        )
        // These are separate ifs, not else branches. A fragment of several types gets each
        // presenter and keeps the last, and each cast uses the bound fragment.
        if (baseFragment is app.view.StudioIncomeMerchandiseFragment) baseFragment.presenter = app.presenter5.MerchandisePresenter(
            fragment as app.view.MerchandiseIncomeView, activityComponent.apiManagerProvider.get(), activityComponent.currentUserManagerProvider.get()
        )
    }

    /**
     * CommentRepositoryStandard is built inline with the static playable-item repository.
     */
    override fun injectPlayableItemFragment(playableListFragment: app.adapters.PlayableListFragment) {
        playableListFragment.eventTracker = activityComponent.eventTrackerProvider.get()
        playableListFragment.preferenceManager = activityComponent.preferenceManagerProvider.get()
        playableListFragment.presenter = Preconditions.checkNotNullFromProvides(
            app.playlist.PlayableListPresenter(
                Preconditions.checkNotNullFromProvides(fragment as app.adapters.PlayableListView),
                app.comment.repository.CommentRepositoryStandard(
                    activityComponent.apiManagerProvider.get(),
                    activityComponent.currentUserManagerProvider.get(),
                    AppComponentImpl.playableItemRepository(activityComponent),
                    activityComponent.playbackManagerProvider.get(),
                    activityComponent.preferenceManagerProvider.get(),
                    activityComponent.userLikedItemsManagerProvider.get()
                ),
                activityComponent.currentUserManagerProvider.get(),
                activityComponent.apiManagerProvider.get(),
                activityComponent.playbackManagerProvider.get(),
                activityComponent.userLikedItemsManagerProvider.get(),
                activityComponent.trackCatalogProvider.get(),
                activityComponent.muteListManagerProvider.get(),
                activityComponent.followRepositoryImplProvider.get()
            )
        )
    }

    /**
     * TalnoRixPresenter takes the view, the API manager and the current-user manager.
     */
    override fun inject(merchandiseFragment: app.merchandise2.MerchandiseFragment) {
        merchandiseFragment.eventTracker = activityComponent.eventTrackerProvider.get()
        merchandiseFragment.preferenceManager = activityComponent.preferenceManagerProvider.get()
        merchandiseFragment.presenter = Preconditions.checkNotNullFromProvides(
            app.talnorix.TalnoRixPresenter(
                Preconditions.checkNotNullFromProvides(fragment as app.merchandise2.MerchandiseView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get()
            )
        )
    }

    /**
     * The apply block sets dependencies before the null check, so the paginator is returned with
     * it.
     */
    override fun inject(fragment: app.announcements.AnnouncementsFragment) {
        fragment.eventTracker = activityComponent.eventTrackerProvider.get()
        fragment.preferenceManager = activityComponent.preferenceManagerProvider.get()
        fragment.presenter = Preconditions.checkNotNullFromProvides(
            app.announcement.AnnouncementPaginator(
                Preconditions.checkNotNullFromProvides(this.fragment as app.base.BaseView)
            ).apply { dependencies = activityComponent.apiManagerProvider.get() }
        )
    }

    /**
     * Lyrics presenter takes the playback manager and the playback queue.
     */
    override fun injectPlayerLyricsFragment(fragment: ui.player.lyrics.PlayerLyricsFragment) {
        fragment.eventTracker = activityComponent.eventTrackerProvider.get()
        fragment.preferenceManager = activityComponent.preferenceManagerProvider.get()
        fragment.presenter = Preconditions.checkNotNullFromProvides(
            app.lyrics2.LyricsPresenter(
                Preconditions.checkNotNullFromProvides(this.fragment as ui.player.lyrics.PlayerLyricsView),
                activityComponent.playbackManagerProvider.get(),
                activityComponent.playbackQueueProvider.get()
            )
        )
    }

    /**
     * PlaybackQueuePresenter is built inline with four providers.
     */
    override fun injectPlayerQueueFragment(fragment: app.playerqueue.PlayerQueueFragment) {
        fragment.eventTracker = activityComponent.eventTrackerProvider.get()
        fragment.preferenceManager = activityComponent.preferenceManagerProvider.get()
        fragment.presenter = Preconditions.checkNotNullFromProvides(
            app.queue.QueuePresenter(
                Preconditions.checkNotNullFromProvides(this.fragment as app.playerqueue.PlayerQueueView),
                activityComponent.playbackManagerProvider.get(),
                app.playback5.PlaybackQueuePresenter(
                    activityComponent.apiManagerProvider.get(),
                    activityComponent.eventTrackerProvider.get(),
                    activityComponent.playbackManagerProvider.get(),
                    activityComponent.userLikedItemsManagerProvider.get()
                ),
                activityComponent.currentUserManagerProvider.get(),
                activityComponent.playbackQueueProvider.get(),
                activityComponent.userLikedItemsManagerProvider.get(),
                activityComponent.eventTrackerProvider.get()
            )
        )
        // Set after the presenter, from the playback manager provider.
        fragment.analyticsTracker = activityComponent.playbackManagerProvider.get()
    }

    /**
     * A new SmsCodeRepository is created around the API manager.
     */
    override fun injectPhoneBindingFragment(fragment: app.account.ui.PhoneBindingFragment) {
        fragment.eventTracker = activityComponent.eventTrackerProvider.get()
        fragment.preferenceManager = activityComponent.preferenceManagerProvider.get()
        fragment.presenter = Preconditions.checkNotNullFromProvides(
            cellphone.CellphoneChangePresenter(
                Preconditions.checkNotNullFromProvides(this.fragment as app.view2.ClapCardActions),
                app.auth.SmsCodeRepository(activityComponent.apiManagerProvider.get()),
                activityComponent.currentUserManagerProvider.get()
            )
        )
    }

    /**
     * Phone verify presenter takes the view, the API manager and the current-user manager.
     */
    override fun injectPhoneVerifyFragment(fragment: app.phoneverify2.PhoneVerifyFragment) {
        fragment.eventTracker = activityComponent.eventTrackerProvider.get()
        fragment.preferenceManager = activityComponent.preferenceManagerProvider.get()
        fragment.presenter = Preconditions.checkNotNullFromProvides(
            app.phoneverify.PhoneVerifyPresenter(
                Preconditions.checkNotNullFromProvides(this.fragment as app.phoneverify2.PhoneVerifyView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get()
            )
        )
    }

    /**
     * The inner PlaylistPresenter is built here for this presenter alone.
     */
    override fun inject(fragment: app.ui.actions.LibraryFragment) {
        fragment.eventTracker = activityComponent.eventTrackerProvider.get()
        fragment.preferenceManager = activityComponent.preferenceManagerProvider.get()
        fragment.presenter = Preconditions.checkNotNullFromProvides(
            playlist.picker.MyPlaylistsPresenter(
                Preconditions.checkNotNullFromProvides(this.fragment as app.ui.actions.MineView),
                app.playlist5.PlaylistPresenter(activityComponent.apiManagerProvider.get()).apply {
                    // Both properties are set inside apply, before the outer presenter is built.
                    repository = activityComponent.currentUserManagerProvider.get()
                    player = activityComponent.playbackManagerProvider.get()
                },
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get(),
                activityComponent.userLikedItemsManagerProvider.get(),
                activityComponent.preferenceManagerProvider.get()
            )
        )
    }

    /**
     * A new UserContentRepository and PlaybackController are built for this presenter.
     */
    override fun injectProfileMusicFragment(fragment: app.lorderio.merch.ProfileMusicFragment) {
        fragment.eventTracker = activityComponent.eventTrackerProvider.get()
        fragment.preferenceManager = activityComponent.preferenceManagerProvider.get()
        fragment.presenter = Preconditions.checkNotNullFromProvides(
            app.merchandise3.UserProfilePresenter(
                Preconditions.checkNotNullFromProvides(this.fragment as app.lorderio.merch.ProfileMusicView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.userLikedItemsManagerProvider.get(),
                UserContentRepository(
                    activityComponent.apiManagerProvider.get(),
                    activityComponent.currentUserManagerProvider.get(),
                    activityComponent.userRepositoryProvider.get(),
                    activityComponent.playbackManagerProvider.get(),
                    activityComponent.preferenceManagerProvider.get(),
                    activityComponent.userLikedItemsManagerProvider.get(),
                    activityComponent.feedLikeHandlerProvider.get()
                ),
                PlaybackController(
                    activityComponent.playbackManagerProvider.get()
                ),
                activityComponent.currentUserManagerProvider.get()
            )
        )
    }

    /**
     * Two UserContentRepository objects and two PlaybackControllers are built. One of each goes
     * inside FocusSongPresenter.
     */
    override fun injectProfileInsightsFragment(fragment: app.lorderio.merch.ProfileInsightsFragment) {
        fragment.eventTracker = activityComponent.eventTrackerProvider.get()
        fragment.preferenceManager = activityComponent.preferenceManagerProvider.get()
        fragment.presenter = Preconditions.checkNotNullFromProvides(
            app.merchandise3.UserHomePresenter(
                Preconditions.checkNotNullFromProvides(this.fragment as app.lorderio.merch.LordeRioMerchView),
                UserContentRepository(
                    activityComponent.apiManagerProvider.get(),
                    activityComponent.currentUserManagerProvider.get(),
                    activityComponent.userRepositoryProvider.get(),
                    activityComponent.playbackManagerProvider.get(),
                    activityComponent.preferenceManagerProvider.get(),
                    activityComponent.userLikedItemsManagerProvider.get(),
                    activityComponent.feedLikeHandlerProvider.get()
                ),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get(),
                FocusSongPresenter(
                    UserContentRepository(
                    activityComponent.apiManagerProvider.get(),
                    activityComponent.currentUserManagerProvider.get(),
                    activityComponent.userRepositoryProvider.get(),
                    activityComponent.playbackManagerProvider.get(),
                    activityComponent.preferenceManagerProvider.get(),
                    activityComponent.userLikedItemsManagerProvider.get(),
                    activityComponent.feedLikeHandlerProvider.get()
                ),
                    PlaybackController(
                        activityComponent.playbackManagerProvider.get()
                    )
                ),
                PlaybackController(
                    activityComponent.playbackManagerProvider.get()
                )
            )
        )
    }

    /**
     * app.presenter2.FeedPresenter gets a fresh FeedRepositoryImpl.
     */
    override fun injectProfileFeedFragment(fragment: app.lorderio.merch.ProfileFeedFragment) {
        fragment.eventTracker = activityComponent.eventTrackerProvider.get()
        fragment.preferenceManager = activityComponent.preferenceManagerProvider.get()
        fragment.presenter = Preconditions.checkNotNullFromProvides(
            app.presenter2.FeedPresenter(
                Preconditions.checkNotNullFromProvides(this.fragment as app.userprofile2.ProfileViewContract),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get(),
                FeedRepositoryImpl(
                    activityComponent.apiManagerProvider.get(),
                    activityComponent.currentUserManagerProvider.get(),
                    activityComponent.playbackManagerProvider.get(),
                    activityComponent.feedLikeHandlerProvider.get(),
                    activityComponent.feedViewsRecorderProvider.get()
                ),
                activityComponent.playbackControlProvider.get(),
                activityComponent.feedViewsRecorderProvider.get(),
                activityComponent.muteListManagerProvider.get()
            )
        )
    }

    /**
     * Merchandise list presenter takes the view and the API manager.
     */
    override fun injectProfileMerchandiseFragment(fragment: app.lorderio.merch.ProfileMerchandiseFragment) {
        fragment.eventTracker = activityComponent.eventTrackerProvider.get()
        fragment.preferenceManager = activityComponent.preferenceManagerProvider.get()
        fragment.presenter = Preconditions.checkNotNullFromProvides(
            app.merchandise3.MerchandiseListPresenter(
                Preconditions.checkNotNullFromProvides(this.fragment as app.lorderio.merch.MerchandiseListView),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * emojiManager is set from the account store provider before the presenter.
     */
    override fun injectPlayerControlPanelFragment(fragment: app.player4.PlayerControlPanelFragment) {
        fragment.eventTracker = activityComponent.eventTrackerProvider.get()
        fragment.preferenceManager = activityComponent.preferenceManagerProvider.get()
        fragment.emojiManager = activityComponent.accountStoreProvider.get()
        fragment.presenter = Preconditions.checkNotNullFromProvides(
            app.player3.PlayerPresenter(
                Preconditions.checkNotNullFromProvides(this.fragment as app.player4.PlayerControlPanelView),
                app.player2.PlayerPresenter(
                    activityComponent.apiManagerProvider.get(),
                    activityComponent.currentUserManagerProvider.get(),
                    activityComponent.eventTrackerProvider.get(),
                    activityComponent.createLocalPlaybackRepository(),
                    activityComponent.playbackManagerProvider.get(),
                    activityComponent.userLikedItemsManagerProvider.get()
                ),
                activityComponent.playbackManagerProvider.get(),
                activityComponent.preferenceManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get(),
                activityComponent.apiManagerProvider.get(),
                activityComponent.playbackQueueProvider.get(),
                activityComponent.userLikedItemsManagerProvider.get(),
                activityComponent.eventTrackerProvider.get()
            )
        )
    }

    /**
     * The search interactor of the search tab's pages: a new app.search3.SearchPresenter per call,
     * with its player and search record store set before it is returned.
     */
    fun searchContract(): app.search3.SearchContract {
        val interactor = app.search3.SearchPresenter(activityComponent.apiManagerProvider.get())
        interactor.scheduler = activityComponent.playbackManagerProvider.get()
        interactor.searchRecordStore = activityComponent.searchRecordDaoHelperProvider.get()
        return Preconditions.checkNotNullFromProvides(interactor)
    }

    /**
     * KeywordHistoryPresenter gets its own searchContract().
     */
    override fun inject(fragment: app.search5.SearchFragment) {
        fragment.eventTracker = activityComponent.eventTrackerProvider.get()
        fragment.preferenceManager = activityComponent.preferenceManagerProvider.get()
        fragment.presenter = Preconditions.checkNotNullFromProvides(
            app.search4.KeywordHistoryPresenter(
                Preconditions.checkNotNullFromProvides(this.fragment as app.search5.SearchView),
                searchContract()
            )
        )
    }

    /**
     * Also takes its own searchContract() and a new PlaybackController.
     */
    override fun inject(fragment: app.search5.SearchAllResultFragment) {
        fragment.eventTracker = activityComponent.eventTrackerProvider.get()
        fragment.preferenceManager = activityComponent.preferenceManagerProvider.get()
        fragment.presenter = Preconditions.checkNotNullFromProvides(
            app.search4.SearchPresenter(
                Preconditions.checkNotNullFromProvides(this.fragment as app.search5.SearchAllResultView),
                activityComponent.apiManagerProvider.get(),
                searchContract(),
                PlaybackController(
                    activityComponent.playbackManagerProvider.get()
                ),
                activityComponent.trackCatalogProvider.get()
            )
        )
    }

    /**
     * No null-check wrapper. this.fragment is cast directly.
     */
    override fun inject(fragment: app.search2.SearchSongFragment) {
        fragment.eventTracker = activityComponent.eventTrackerProvider.get()
        fragment.preferenceManager = activityComponent.preferenceManagerProvider.get()
        fragment.presenter = app.search.SongSearchPresenter(
            this.fragment as app.search2.SearchSongView,
            playback.PlaybackController(activityComponent.playbackManagerProvider.get()),
            activityComponent.apiManagerProvider.get()
        )
    }

    /**
     * No null-check wrapper; the presenter takes the track catalog.
     */
    override fun inject(fragment: app.search2.SearchUserFragment) {
        fragment.eventTracker = activityComponent.eventTrackerProvider.get()
        fragment.preferenceManager = activityComponent.preferenceManagerProvider.get()
        fragment.presenter = app.search.UserSearchPresenter(
            this.fragment as app.search2.SearchUserView,
            activityComponent.apiManagerProvider.get(),
            activityComponent.trackCatalogProvider.get()
        )
    }

    /**
     * No null-check wrapper; the presenter takes a new PlaybackController.
     */
    override fun inject(fragment: app.search2.SearchPlaylistFragment) {
        fragment.eventTracker = activityComponent.eventTrackerProvider.get()
        fragment.preferenceManager = activityComponent.preferenceManagerProvider.get()
        fragment.presenter = app.search.PlaylistSearchPresenter(
            this.fragment as app.search2.SearchPlaylistView,
            activityComponent.apiManagerProvider.get(),
            playback.PlaybackController(activityComponent.playbackManagerProvider.get())
        )
    }

    /**
     * Popular songs presenter takes the API manager and the playback manager.
     */
    override fun injectFragment(fragment: app.songs.PopularSongsFragment) {
        fragment.eventTracker = activityComponent.eventTrackerProvider.get()
        fragment.preferenceManager = activityComponent.preferenceManagerProvider.get()
        fragment.presenter = Preconditions.checkNotNullFromProvides(
            app.presenter.PopularSongsPresenter(
                Preconditions.checkNotNullFromProvides(this.fragment as app.songs.PopularSongsView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.playbackManagerProvider.get()
            )
        )
    }

    /**
     * BroadcastPaginator takes the view and the API manager.
     */
    override fun injectFragment(broadcastListFragment: broadcast.list.BroadcastListFragment) {
        broadcastListFragment.eventTracker = activityComponent.eventTrackerProvider.get()
        broadcastListFragment.preferenceManager = activityComponent.preferenceManagerProvider.get()
        broadcastListFragment.presenter = Preconditions.checkNotNullFromProvides(
            broadcast.BroadcastPaginator(
                Preconditions.checkNotNullFromProvides(this.fragment as broadcast.list.BroadcastListView),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * CommentApiImpl is built from the API manager, the current-user manager and the playlist data
     * source.
     */
    override fun injectVenueActivityFragment(venueActivityFragment: app.common.callback.VenueActivityFragment) {
        venueActivityFragment.eventTracker = activityComponent.eventTrackerProvider.get()
        venueActivityFragment.preferenceManager = activityComponent.preferenceManagerProvider.get()
        venueActivityFragment.presenter = Preconditions.checkNotNullFromProvides(
            comment2.VenueActivityPresenter(
                Preconditions.checkNotNullFromProvides(fragment as app.common.callback.ActivityFeedView),
                activityComponent.currentUserManagerProvider.get(),
                app.comment5.CommentApiImpl(
                    activityComponent.apiManagerProvider.get(),
                    activityComponent.currentUserManagerProvider.get(),
                    activityComponent.playlistDataSourceProvider.get()
                ),
                activityComponent.trackCatalogProvider.get(),
                activityComponent.eventTrackerProvider.get(),
                activityComponent.muteListManagerProvider.get(),
                activityComponent.followRepositoryImplProvider.get()
            )
        )
    }

    /**
     * Sets only presenter; the sheet's base fields are left untouched.
     */
    override fun inject(fragment: app.merch3.MerchandiseSelectSheet) {
        fragment.presenter = Preconditions.checkNotNullFromProvides(
            app.merchandise.MerchandisePresenter(
                Preconditions.checkNotNullFromProvides(this.fragment as app.merch3.MerchandiseSelectView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get()
            )
        )
    }

    /**
     * User merchandise presenter takes the view and the API manager.
     */
    override fun injectMerchListFragment(fragment: app.merch3.MerchListFragment) {
        fragment.eventTracker = activityComponent.eventTrackerProvider.get()
        fragment.preferenceManager = activityComponent.preferenceManagerProvider.get()
        fragment.presenter = Preconditions.checkNotNullFromProvides(
            app.merchandise.UserMerchandisePresenter(
                Preconditions.checkNotNullFromProvides(this.fragment as app.merch3.MerchListView),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * VenueActivityPresenter takes the local media file provider.
     */
    override fun injectRalnoVexDiscoverFragment(ralnoVexDiscoverFragment: app.ralnovex.RalnoVexDiscoverFragment) {
        ralnoVexDiscoverFragment.eventTracker = activityComponent.eventTrackerProvider.get()
        ralnoVexDiscoverFragment.preferenceManager = activityComponent.preferenceManagerProvider.get()
        ralnoVexDiscoverFragment.presenter = Preconditions.checkNotNullFromProvides(
            VenueActivityPresenter(
                Preconditions.checkNotNullFromProvides(fragment as app.ralnovex.RalnoVexView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get(),
                activityComponent.localMediaFileProvider.get()
            )
        )
    }

    /**
     * ClapPresenter takes the view, the API manager and the current-user manager.
     */
    override fun injectStudioIncomeClapFragment(studioIncomeClapFragment: app.view.StudioIncomeClapFragment) {
        studioIncomeClapFragment.eventTracker = activityComponent.eventTrackerProvider.get()
        studioIncomeClapFragment.preferenceManager = activityComponent.preferenceManagerProvider.get()
        studioIncomeClapFragment.presenter = Preconditions.checkNotNullFromProvides(
            app.presenter5.ClapPresenter(
                Preconditions.checkNotNullFromProvides(fragment as app.view.StudioIncomeClapView),
                activityComponent.apiManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get()
            )
        )
    }

    /**
     * BankInfoPresenter is built from a BankInfoView cast.
     */
    override fun injectMerchandiseDetailFragment(merchandiseDetailFragment: app.view.MerchandiseDetailFragment) {
        merchandiseDetailFragment.eventTracker = activityComponent.eventTrackerProvider.get()
        merchandiseDetailFragment.preferenceManager = activityComponent.preferenceManagerProvider.get()
        merchandiseDetailFragment.presenter = Preconditions.checkNotNullFromProvides(
            app.presenter5.BankInfoPresenter(
                Preconditions.checkNotNullFromProvides(fragment as app.view.BankInfoView),
                activityComponent.apiManagerProvider.get()
            )
        )
    }

    /**
     * The presenter also receives the global disposable container.
     */
    override fun injectLikedShowsFragment(likedShowsFragment: app.timetable.LikedShowsFragment) {
        likedShowsFragment.eventTracker = activityComponent.eventTrackerProvider.get()
        likedShowsFragment.preferenceManager = activityComponent.preferenceManagerProvider.get()
        likedShowsFragment.presenter = Preconditions.checkNotNullFromProvides(
            app.compat.TimetableSharePresenter(
                Preconditions.checkNotNullFromProvides(fragment as app.timetable.LikedShowsView),
                activityComponent.songCollectionProvider.get(),
                activityComponent.reminderManagerProvider.get(),
                activityComponent.preferenceManagerProvider.get(),
                activityComponent.currentUserManagerProvider.get(),
                activityComponent.globalDisposableContainerProvider.get()
            )
        )
    }

    /**
     * No null-check wrapper. LikedShowRepository is created from the database and dispatcher.
     */
    override fun injectVenueShowFragment(venueShowFragment: app.timetable.VenueShowFragment) {
        venueShowFragment.eventTracker = activityComponent.eventTrackerProvider.get()
        venueShowFragment.preferenceManager = activityComponent.preferenceManagerProvider.get()
        venueShowFragment.presenter = liked.LikedShowPresenter(
            Preconditions.checkNotNullFromProvides(fragment as app.timetable.GoingStateView),
            activityComponent.apiManagerProvider.get(),
            activityComponent.currentUserManagerProvider.get(),
            app.data.LikedShowRepository(activityComponent.appDatabaseProvider.get(), activityComponent.dispatcherProvider.get()),
            AppComponentImpl.scheduleRepository(activityComponent),
            activityComponent.preferenceManagerProvider.get()
        )
    }

    /**
     * Takes the current-user manager, the reminder manager and the song collection.
     */
    override fun injectTimetableFragment(timetableFragment: app.timetable.TimetableFragment) {
        timetableFragment.eventTracker = activityComponent.eventTrackerProvider.get()
        timetableFragment.preferenceManager = activityComponent.preferenceManagerProvider.get()
        timetableFragment.presenter = Preconditions.checkNotNullFromProvides(
            app.compat.VenueActivityPresenter(
                Preconditions.checkNotNullFromProvides(fragment as app.timetable.VenueListView),
                activityComponent.currentUserManagerProvider.get(),
                activityComponent.reminderManagerProvider.get(),
                activityComponent.songCollectionProvider.get()
            )
        )
    }
}
