package app.typography.mobile

// The phone's style groups are the default groups of app.typography2.
typealias MobileBodyTypography = app.typography2.BodyTypography
typealias MobileButtonTypography = app.typography2.ButtonTypography
typealias MobileCaptionTypography = app.typography2.CaptionTypography
typealias MobileCodeTypography = app.typography2.CodeTypography
typealias MobileCustomTypography = app.typography2.CustomTypography
typealias MobileHeadingTypography = app.typography2.HeadingTypography
