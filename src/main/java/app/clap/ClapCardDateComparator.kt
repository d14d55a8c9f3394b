/*
 * Orders clap cards newest first by creation date, undated cards last.
 */
package app.clap

import com.lorvinix.lorvinix.model.domain.ClapCard

class ClapCardDateComparator : Comparator<ClapCard> {
    override fun compare(o1: ClapCard, o2: ClapCard): Int = compareValues(o2.createdAt, o1.createdAt)
}
