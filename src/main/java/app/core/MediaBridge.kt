package app.core

import android.graphics.Canvas

   object MediaBridge {
       // The first and last counts only mark an inline call and are not used here.
       fun restoreCanvas(
           canvas: Canvas,
           startMarker: Int,
           saveCount: Int,
           endMarker: Int
       ) {
           canvas.restoreToCount(saveCount)
       }

     /**
      * Changes sb itself and returns all of its contents, e.g. "a" with count 3 and "," gives
      * "a3,".
      */
     fun appendAll(sb: StringBuilder, separator: String, count: Int): String {
           sb.append(count).append(separator)
           return sb.toString()
       }

       fun concat(lastKey: String, next: String): String = lastKey + next
   }
