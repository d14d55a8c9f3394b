package app.data.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.lorvinix.lorvinix.model.domain.Stage

/**
 * Room converter of a liked show's stage, stored as JSON text. A null stage stays SQL NULL rather
 * than Gson's "null" text.
 */
class StageConverter {

    @TypeConverter
    fun fromStageJson(json: String?): Stage? = json?.let { Gson().fromJson(it, Stage::class.java) }

    @TypeConverter
    fun toStageJson(stage: Stage?): String? = stage?.let { Gson().toJson(it) }
}
