/*
 * Emits true on the repository's refresh signal, suspending until it is accepted.
 */
package app.support

class SetFlagJob(private val syncer: VenueActivityRepository) {

  suspend fun setFlag() {
    syncer.refreshSignal.emit(true)
  }
}
