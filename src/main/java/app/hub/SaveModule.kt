package app.hub

import androidx.compose.runtime.snapshots.SnapshotStateList

/** Puts the module into the list in place of the entry with the same id, or adds it at the end. */
fun saveModule(list: SnapshotStateList<Module>, module: Module) {
    val index = list.indexOfFirst { it.id == module.id }
    if (index >= 0) {
        list[index] = module
    } else {
        list.add(module)
    }
}
