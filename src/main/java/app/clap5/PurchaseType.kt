/*
 * Selects whether a clap is bought through store billing or with credits.
 */
package app.clap5

enum class PurchaseType {
    IAP,
    CREDIT,
}
