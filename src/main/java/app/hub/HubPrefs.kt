package app.hub

/** The Kotlin name of the qualeza_hub prefs the screen passes around: the same class as LicenseStore. */
typealias HubPrefs = LicenseStore
