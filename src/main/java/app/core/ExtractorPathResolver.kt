/*
 * Serves two roles: as a file-system path resolver it uses each key unchanged as the path, and as
 * an extractor factory it offers only ADTS. The companion holds string-building helpers that
 * append their arguments in the order given.
 */
package app.core

import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.ts.AdtsExtractor
import com.nytimes.android.external.fs3.PathResolver
import java.util.Date

class ExtractorPathResolver : PathResolver<String>, ExtractorsFactory {
    override fun createExtractors(): Array<Extractor> = arrayOf(AdtsExtractor())

    /**
     * Identity mapping: key "42" is stored under path "42", so the keys shape the file paths
     * directly.
     */
    override fun resolve(key: String): String = key

    companion object {
        @JvmStatic
        fun concat(first: String, second: String?, third: String?): String {
            // Null second or third values are appended as "null": "a", null, "c" gives "anullc".
            return StringBuilder(first).append(second).append(third).toString()
        }

        @JvmStatic
        fun builderOf(text: String?): StringBuilder {
            return StringBuilder().append(text)
        }

        @JvmStatic
        fun appendDateParts(builder: StringBuilder, date: Date?, separator: String?, count: Int?, suffix: String?) {
            // Null arguments appear as "null" in the text, and the date uses Date's own toString
            // format.
            builder.append(date)
            builder.append(separator)
            builder.append(count)
            builder.append(suffix)
        }
    }
}
