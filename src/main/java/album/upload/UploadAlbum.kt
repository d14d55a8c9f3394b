/*
 * One album upload request; as buildUpload fills it, a null field other than id means unchanged.
 */
package album.upload

import android.net.Uri
import com.lorvinix.lorvinix.model.domain.AlbumStatus
import java.time.LocalDate

data class UploadAlbum(
    val id: String?,
    val status: AlbumStatus,
    val cover: Uri?,
    val name: String?,
    val description: String?,
    val publishAt: LocalDate?
)
