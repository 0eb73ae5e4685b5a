package app.typography

import E1.H_2

/**
 * Only a medium size exists, in plain and Strong forms.
 */
interface CaptionTypography {
    val medium: H_2
    val mediumStrong: H_2
}
