package com.dranenix.authenticator.ui.util.text

/** A title as the prefix of test tags: "Rate and share" gives "rate_and_share". */
fun String.toTestTagPrefix(): String = trim().lowercase().replace(Regex("[^a-z0-9]+"), "_")
