/*
 * PlayableItem is an abstract base for likeable media items: it holds shared counters, name, image
 * and dates mapped from JSON, and leaves the like, deleted and public flags to subclasses.
 * setIsLike changes the like state locally only. syncIsLike picks a like or unlike request by the
 * item's runtime type and sends it. It changes local state only after a successful response, then
 * posts an EventBus event and reports the result to an optional callback.
 */
package com.lorvinix.lorvinix.model.entity;

import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvinix.lorvinix.model.ApiManager;
import com.lorvinix.lorvinix.model.LikeResultCallback;
import com.lorvinix.lorvinix.model.domain.Album;
import com.lorvinix.lorvinix.model.domain.Playlist;
import com.lorvinix.lorvinix.model.domain.Song;
import com.lorvinix.lorvinix.model.domain.User;
import com.lorvinix.lorvinix.model.domain.exception.NetworkException;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public abstract class PlayableItem extends GenericItem implements Parcelable{

    public abstract boolean getIsLike();
    /**
     * Protected, so outside code changes the like state only through setIsLike or syncIsLike.
     */
    protected abstract void setLikeState(boolean state);
    public abstract boolean getIsDeleted();
    public abstract boolean getIsPublic();

    //local setting function
    public void setIsLike(boolean isLike) {
        // The subclass setter runs only on an actual change. Nothing is sent to the server and no
        // event is posted from here.
        if(this.getIsLike() != isLike) {
            setLikeState(isLike);
        }
    }

    /**
     * Posted on the default EventBus after a server-confirmed change; subscribers read the new
     * state from the carried item.
     */
    public static class ItemLikeStateChangedEvent {
        public PlayableItem item;

        public ItemLikeStateChangedEvent(PlayableItem item) {
            this.item = item;
        }
    }

    @SerializedName("name")
    @Expose
    protected String name;
    @SerializedName("comment_count")
    @Expose
    protected int commentCount;
    @SerializedName("image")
    @Expose
    protected String image;
    @SerializedName("like_count")
    @Expose
    protected int likeCount;
    @SerializedName("play_count")
    @Expose
    protected int playCount;
    @SerializedName("created_at")
    @Expose
    protected Date createdAt;
    @SerializedName("last_modified")
    @Expose
    protected Date lastModified;

    /**
     * Unlike the fields above, this field carries no Gson annotations.
     */
    protected User user;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getLastModified() {
        return lastModified;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }

    public void syncIsLike(final boolean isLike, ApiManager apiManager) {
        syncIsLike(isLike, apiManager, null);
    }

    public void syncIsLike(final boolean isLike, ApiManager apiManager, LikeResultCallback callback) {

        // The state before the request is captured so failure callbacks can report which value the
        // item still holds.
        final boolean lastLikeState = getIsLike();
        final PlayableItem item = this;
        // The weak reference lets a pending request avoid keeping the callback's owner alive; if
        // it has been collected, results are silently dropped.
        final WeakReference<LikeResultCallback> callbackWeakReference = new WeakReference<>(callback);

        // When the item is already in the requested state, no request is made and no callback
        // fires.
        if(lastLikeState == isLike) {
            return;
        }

        Observable responseObservable = null;

        // Each supported subclass maps to its own endpoint pair: true sends the post-like call and
        // false the delete-like call, each wrapped with apiManager.transformer.
        if (Song.class.isInstance(this)) {
            String id = this.getId();
            responseObservable = isLike ?
                    apiManager.apiService.postLikeSong(id).compose(apiManager.transformer)
                    : apiManager.apiService.deleteLikeSong(id).compose(apiManager.transformer);
        } else if (Playlist.class.isInstance(this)) {
            String id = this.getId();
            responseObservable = isLike ?
                    apiManager.apiService.postLikePlaylist(id).compose(apiManager.transformer)
                    : apiManager.apiService.deleteLikePlaylist(id).compose(apiManager.transformer);
        } else if (Album.class.isInstance(this)) {
            String id = this.getId();
            responseObservable = isLike ?
                    apiManager.apiService.postLikeAlbum(id).compose(apiManager.transformer)
                    : apiManager.apiService.deleteLikeAlbum(id).compose(apiManager.transformer);
        } else {
            // Any other subclass sends nothing and gets no callback.
            return;
        }

        // The subscription is not kept, so this request cannot be cancelled from here.
        responseObservable
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) {
                        // A response that arrives but is not successful leaves the state unchanged
                        // and fires neither callback nor event.
                        if (response.isSuccessful()) {
                            // Local state changes only after the server confirms, so a failed
                            // request needs no rollback.
                            item.setLikeState(isLike);
                            EventBus.getDefault().post(new ItemLikeStateChangedEvent(item));

                            if (callbackWeakReference.get() != null) {
                                callbackWeakReference.get().onLikeSynced(isLike);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // Errors that are not NetworkException carry no server code and are
                        // reported as a failure with the flag false.
                        if (!(throwable instanceof NetworkException)) {
                            syncLikeStateError();
                            return;
                        }

                        final NetworkException networkException = (NetworkException) throwable;
                        // The server's error code is read from the nested error content of the
                        // NetworkException.
                        final int errorCode = networkException.getNetworkError().getErrorContent().getCode();

                        // Only this one server code makes the second argument of onLikeSyncFailed
                        // true; every other code reports false.
                        if (errorCode == 101001) {
                            if (callbackWeakReference.get() != null) {
                                callbackWeakReference.get().onLikeSyncFailed(lastLikeState, true);
                            }
                        } else {
                            syncLikeStateError();
                        }
                    }

                    // Shared failure path for both error branches; it does nothing if the callback
                    // is gone.
                    private void syncLikeStateError() {
                        if (callbackWeakReference.get() != null) {
                            callbackWeakReference.get().onLikeSyncFailed(lastLikeState, false);
                        }
                    }
                });
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
