package app.home.ui

/** A promotion banner's data under the name Home's promotion screens use. */
typealias PromotionUiData = app.promotion.Promotion.PromotionUiData

/** The label styles of the button set under the name Home's promotion screens use. */
typealias LabelKind = app.ui.buttons.LabelKind
