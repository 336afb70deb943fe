/*
 * Walks an IndexedMap by position, yielding an IndexedEntry, a key from keyArray or a value from
 * valueArray depending on type. Each branch follows the same steps: checkForModification, a bounds
 * check against length, advancing index, recording lastIndex, building the element, then
 * moveToNext. Past the end it calls FeatureSwitch.throwNoSuchElement and otherwise returns null.
 */
package unnamed

/**
 * Iterator over an [IndexedMap] that yields entries (type 0), keys (type 1) or values (any other type).
 */
class CollectionIterator(col: IndexedMap<*, *>, val type: Int) : BaseMapIterator(col), MutableIterator<Any?> {
    override fun next(): Any? {
        return when (type) {
            0 -> {
                checkForModification()
                val current = index
                val col = this.map as IndexedMap<*, *>
                // Example: with length 3 and index 2, the call yields position 2 and leaves index
                // at 3, so the next call takes the else branch.
                if (current < col.length) {
                    index = current + 1
                    lastIndex = current
                    val entry = IndexedEntry(col, current)
                    moveToNext()
                    entry
                } else {
                    FeatureSwitch.throwNoSuchElement()
                    null
                }
            }
            1 -> {
                checkForModification()
                val current = index
                val col = this.map as IndexedMap<*, *>
                if (current < col.length) {
                    index = current + 1
                    lastIndex = current
                    val key = col.keyArray[current]
                    moveToNext()
                    key
                } else {
                    FeatureSwitch.throwNoSuchElement()
                    null
                }
            }
            else -> {
                checkForModification()
                val current = index
                val col = this.map as IndexedMap<*, *>
                if (current < col.length) {
                    index = current + 1
                    lastIndex = current
                    // lastIndex equals current here; valueArray is non-null asserted, so a map
                    // without it throws NullPointerException.
                    val value = col.valueArray!![lastIndex]
                    moveToNext()
                    value
                } else {
                    FeatureSwitch.throwNoSuchElement()
                    null
                }
            }
        }
    }
}
