/*
 * Groups the app's text styles into five required categories; title, headings and header all
 * return heading, label returns button and styles returns body.
 */
package app.typography

interface Typography {
    val body: BodyTypography
    val button: ButtonTypography
    val caption: CaptionTypography
    val custom: CustomTypography
    val heading: HeadingTypography
    val title: HeadingTypography get() = heading
    val headings: HeadingTypography get() = heading
    val header: HeadingTypography get() = heading
    val label: ButtonTypography get() = button
    val styles: BodyTypography get() = body
}
