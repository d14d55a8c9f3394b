/*
 * Carries the optional parts of a feed upload as one immutable value. Every field is nullable and
 * defaults to null, so a value can be built by naming only the fields it needs.
 */
package app.upload

import com.lorvinix.lorvinix.model.domain.FeedOpenGraph
import com.lorvinix.lorvinix.model.domain.QualificationType
import java.util.Date

/**
 * Because this is a data class, equals compares all nineteen fields and copy() can derive
 * variants.
 */
data class UploadFeed(
    val action: String? = null,
    val message: String? = null,
    val hasOpenGraph: Boolean? = null,
    val openGraph: FeedOpenGraph? = null,
    val exclusive: Int? = null,
    val images: List<String>? = null,
    val videoUrl: String? = null,
    val audioFilePath: String? = null,
    val amplitude: List<Int>? = null,
    val publicVotesCount: Boolean? = null,
    val choices: List<String>? = null,
    val duration: Int? = null,
    val merchandiseId: String? = null,
    val name: String? = null,
    val winnersCount: Int? = null,
    val qualificationType: QualificationType? = null,
    val drawTime: Date? = null,
    val messageToWinner: String? = null,
    val drawImage: String? = null,
)
