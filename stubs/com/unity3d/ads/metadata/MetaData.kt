// Stand-in for Unity Ads metadata; commits are kept for a test to read.
package com.unity3d.ads.metadata

import android.content.Context

class MetaData(context: Context) : HashMap<String, Any>() {
    fun set(key: String, value: Any) = put(key, value)
    fun commit() = committed.putAll(this)

    companion object {
        val committed = mutableMapOf<String, Any>()
    }
}
