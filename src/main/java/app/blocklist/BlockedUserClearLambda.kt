package app.blocklist

/**
 * Clear blocked user repository cache when logged in/out
 */
class BlockedUserClearLambda(
  private val repository: BlockedUserRepositoryImpl
) : suspend (Boolean) -> Unit {

  /**
   * The flag is ignored, so the cache is cleared on every login-state change.
   */
  override suspend fun invoke(isLoggedIn: Boolean) {
    repository.clear()
  }
}
