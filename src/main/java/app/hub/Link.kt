package app.hub

/** A link shown in the About contacts and the link dialog: its title, a message and the address. */
data class Link(@JvmField val title: String, @JvmField val message: String, @JvmField val url: String)
