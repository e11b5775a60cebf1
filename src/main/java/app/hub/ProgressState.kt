package app.hub

/**
 * What an install or reset shows while it runs: the title, the file being worked on (step of
 * steps), the share done (0..1, -1 = indeterminate) and the bytes done of total.
 */
data class ProgressState(val title: String, val step: Int, val steps: Int, val fraction: Float, val done: Long, val total: Long)
