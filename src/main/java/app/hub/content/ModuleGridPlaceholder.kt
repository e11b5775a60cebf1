package app.hub.content

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import app.hub.ui.SkeletonLoading

/**
 * The module grid's loading placeholder: ModuleGridContent adds [loadingItem] four times while the
 * catalog loads.
 */
object ModuleGridPlaceholder {
    private val loadingTile: @Composable LazyGridItemScope.(Int) -> Unit = { SkeletonLoading(null) }

    /**
     * A grid item `(LazyGridItemScope, index)` that draws one SkeletonLoading tile: the compiled
     * composable lambda itself (wrapping it in another ComposableLambda would report arity 2).
     */
    @JvmField
    val loadingItem: ComposableLambda = loadingTile as ComposableLambda
}
