package comment2

/**
 * Kind 0 handles a failed request, any other kind the start of one.
 */
class BoundCallback(
    val target: VenueActivityPresenter,
    val kind: Int,
) : (Any?) -> Unit {
    /**
     * The passed value is ignored; only kind picks the action.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> target.view.showLoadFailed()
            else -> target.view.setLoadingVisible(true)
        }
    }
}
