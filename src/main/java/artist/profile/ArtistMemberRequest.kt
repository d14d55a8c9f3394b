/*
 * Models one change to an artist's member list for a Gson request body: adding a non-member by
 * name, adding a user by id, retitling a member by id, or deleting one by id.
 */
package artist.profile

import com.google.gson.annotations.SerializedName

sealed class ArtistMemberRequest {

    data class NewNonMember(
        @SerializedName("title") private val title: String,
        @SerializedName("name") private val name: String
    ) : ArtistMemberRequest()

    data class NewMember(
        @SerializedName("user") private val userId: String,
        @SerializedName("title") private val title: String
    ) : ArtistMemberRequest()

    data class EditedMember(
        @SerializedName("id") private val id: Int,
        @SerializedName("title") private val title: String
    ) : ArtistMemberRequest()

    /**
     * Serializes is_deleted as true unless a caller passes false.
     */
    data class DeletedMember(
        @SerializedName("id") private val id: Int,
        @SerializedName("is_deleted") private val isDeleted: Boolean = true
    ) : ArtistMemberRequest()
}
