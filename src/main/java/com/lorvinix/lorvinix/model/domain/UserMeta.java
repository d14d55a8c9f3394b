package com.lorvinix.lorvinix.model.domain;

import com.lorvinix.lorvinix.model.entity._UserMeta;

import java.util.Date;

/**
 * The signed-in artist's studio figures: counts, surges, last activity dates, income and the state
 * of the artist's fan club. Nullable figures stay null when the server leaves them out.
 */
public class UserMeta {

    /**
     * Whether the artist's fan club exists, is being prepared, or does not exist.
     */
    public enum LordeRioState {
        EXISTS,
        PREPARING,
        NOT_EXIST
    }

    private final _UserMeta entity;

    public UserMeta(_UserMeta entity) {
        this.entity = entity;
    }

    public Integer getBlockedSongsCount() { return entity.getBlockedSongsCount(); }

    public Integer getCheckoutableIncome() { return entity.getCheckoutableIncome(); }

    public Boolean getClapEnabled() { return entity.getClapEnabled(); }

    public Integer getCommentsCountSurging() { return entity.getCommentsCountSurging(); }

    public Integer getDraftSongsCount() { return entity.getDraftSongsCount(); }

    public int getFollowersCount() { return entity.getFollowersCount(); }

    public Boolean isAccredited() { return entity.isAccredited(); }

    public Date getLastPerformedVenueActivityAt() { return entity.getLastPerformedVenueActivityAt(); }

    public Date getLastPublishedFeedAt() { return entity.getLastPublishedFeedAt(); }

    public Date getLastPublishedSongAt() { return entity.getLastPublishedSongAt(); }

    public Integer getLikesCountSurging() { return entity.getLikesCountSurging(); }

    public Integer getPlaysCountSurging() { return entity.getPlaysCountSurging(); }

    public int getSongsCount() { return entity.getSongsCount(); }

    public int getTotalPlaysCount() { return entity.getTotalPlaysCount(); }

    public Integer getUnconfirmedFeatSongsCount() { return entity.getUnconfirmedFeatSongsCount(); }

    public Integer getUnreadCommentsCount() { return entity.getUnreadCommentsCount(); }

    public Integer getLorderioApplicationsCount() { return entity.getLorderioApplicationsCount(); }

    /**
     * An existing fan club wins over one being prepared; with neither flag set there is none.
     */
    public LordeRioState getLordeRioState() {
        if (Boolean.TRUE.equals(entity.getLorderioExists())) {
            return LordeRioState.EXISTS;
        }
        if (Boolean.TRUE.equals(entity.getLorderioPreparing())) {
            return LordeRioState.PREPARING;
        }
        return LordeRioState.NOT_EXIST;
    }
}
