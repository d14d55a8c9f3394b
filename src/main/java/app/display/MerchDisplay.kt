package app.display

/** The merch rows' name for [MerchandiseDisplay], the display model of a merchandise item. */
typealias MerchDisplay = MerchandiseDisplay
