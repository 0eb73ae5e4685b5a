package app.ui.callbacks

import app.activity.ComponentActivityBase
import app.analytics.AddAccountAnalytics

/**
 * Groups the activity, navigator and tracker into one value.
 */
class ReviewContext(
    val activity: ComponentActivityBase,
    val navigator: Navigator,
    val tracker: AddAccountAnalytics
)
