/*
 * Runs one of two actions chosen by kind when invoked with no arguments. Kind 2 stores the current
 * time in the activity's shared preferences as the last notification denial, then reports false to
 * a boolean callback. Any other kind fills a merchandise row with its item's action and makes the
 * row clickable. Owner and payload are cast according to kind, so a mismatched pair throws
 * ClassCastException.
 */
package app.common.callback

import app.player.queue.ActionClickListener as ItemActionClickListener
import feed.adapter.MerchandiseFeedAdapter
import app.ui.BaseActivity

internal class ActionCallback(
    private val owner: Any,
    private val payload: Any,
    private val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            2 -> {
                val activity = owner as BaseActivity
                val preferenceManager = activity.getPreferenceManager()
                val currentTimeMillis = System.currentTimeMillis()
                // The time is stored in epoch milliseconds, and apply writes it asynchronously.
                preferenceManager.sharedPreferences.edit().putLong("LAST_DENY_NOTIFICATION_TIME", currentTimeMillis).apply()
                (payload as Function1<Boolean, Unit>).invoke(false)
            }
            else -> {
                val holder = owner as MerchandiseFeedAdapter.MerchandiseViewHolder
                val adapterItem = payload as MerchandiseFeedAdapter.AdapterFeed
                // If the item has no content or no action, the row is left untouched and Unit is
                // returned.
                val action = adapterItem.content.content?.actionObject ?: return Unit
                holder.merchandiseBinding.merchandise.setView(action)
                holder.merchandiseBinding.merchandise.setOnClickListener(
                    ItemActionClickListener(holder, action, 6)
                )
            }
        }
        return Unit
    }
}
