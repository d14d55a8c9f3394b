package app.list

import app.core.DelegateAdapterItem

/**
 * A row of the comment screens' delegate adapters. DelegateAdapter tells rows apart by [id] and
 * rebinds a row whole when its content changes.
 */
interface ListItem : DelegateAdapterItem
