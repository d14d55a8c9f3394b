/*
 * Turns a feed's payload into a typed _FeedContent: non-exclusive feeds return their plain
 * content, and exclusive ones decode privateFeedContent. The private text is stripped of newlines,
 * padded to a multiple of four characters and Base64-decoded as UTF-8. Each code point is then
 * XORed with the next code point of a key built from the feed user's username and lorderio id,
 * cycling through the key. The result is parsed as JSON using FeedContentTypeToken.
 */
package feedcontent

import android.util.Base64
import app.util.toCodePoints
import com.google.gson.Gson
import com.lorvinix.lorvinix.model.domain.FeedActionObject
import com.lorvinix.lorvinix.model.entity._Feed
import com.lorvinix.lorvinix.model.entity._FeedContent

class FeedContentDecoder(private val gson: Gson) {
    fun decodeFeedContent(feed: _Feed): _FeedContent<FeedActionObject>? {
        // Exclusive feeds with no private content fall to the else branch and return null.
        return when {
            feed.exclusive == 0 -> feed.feedContent
            feed.privateFeedContent != null -> {
                // A null username becomes an empty prefix, and String.plus writes a null id as the
                // text null.
                val key = (feed.user?.username ?: "") + ":lorderio:" + feed.user?.lorderio?.id
                var fixedPrivateFeedContent = feed.privateFeedContent!!.replace("\n", "")
                // Pads the text to whole four-character groups: a 10-character string has
                // remainder 2 and gets two = signs.
                when (val mod = fixedPrivateFeedContent.length % 4) {
                    1 -> {
                        fixedPrivateFeedContent += "==="
                    }
                    2 -> {
                        fixedPrivateFeedContent += "=="
                    }
                    3 -> {
                        fixedPrivateFeedContent += "="
                    }
                }
                val feedContentToBeDecrypted =
                    Base64.decode(fixedPrivateFeedContent, Base64.DEFAULT)
                val decodeB64 = feedContentToBeDecrypted?.toString(Charsets.UTF_8)

                // Convert content to code points and create circular iterator of key code
                val decryptedData = decodeB64?.let { decoded ->
                    val decodeB64CodePoint = decoded.toCodePoints()
                    val keyCircularCodePoints = key.toCodePoints()
                    // When the iterator runs out it is replaced with a fresh one, so a
                    // 3-code-point key is applied at positions 0, 1, 2, 0, 1 and so on.
                    var circularIterator = keyCircularCodePoints.iterator()
                    // XOR(charCodeAt(i), charCodeAt(key_index))
                    buildString {
                        decodeB64CodePoint.forEach { b64Code ->
                            val keyCode = when (circularIterator.hasNext()) {
                                true -> circularIterator.next()
                                false -> {
                                    circularIterator = keyCircularCodePoints.iterator()
                                    circularIterator.next()
                                }
                            }
                            append(Character.toChars(b64Code.xor(keyCode)))
                        }
                    }.toString()
                }
                // If decoding gave null, decryptedData is null and Gson returns null for it.
                gson.fromJson<_FeedContent<FeedActionObject>>(decryptedData, FeedContentTypeToken().type)
            }
            else -> null
        }
    }
}
