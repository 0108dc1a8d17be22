package app.collections.scatter

import androidx.collection.ScatterSet

/** Holds the set whose elements [ScatterKeyCollector] yields (compose-runtime's ScatterSetWrapper role). */
class ScatterSetHolder(val set: ScatterSet<*>)
