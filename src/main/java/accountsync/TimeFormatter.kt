package accountsync

/** Formats the times the settings show (the cloud section formats its last backup date itself). */
class TimeFormatter
