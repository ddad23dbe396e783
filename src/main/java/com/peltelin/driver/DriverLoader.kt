package com.peltelin.driver

import android.content.Context
import com.didi.payment.base.loader.Callback
import com.didi.payment.base.loader.Loader
import com.didi.payment.base.loader.Payload
import java.io.File

/**
 * The app's Loader: a resource is the file at its path, a relative path lying under the app's
 * files dir; the Payload carries the path as name and the file's bytes, no data when it is missing.
 */
class DriverLoader : Loader {
    override fun load(context: Context, path: String, callback: Callback) {
        val file = File(path).let { if (it.isAbsolute) it else File(context.filesDir, path) }
        callback.onLoad(Payload(path, if (file.isFile) file.readBytes() else null))
    }

    /** No resource is named and the app has no default one: answered as a missing resource. */
    override fun load(callback: Callback) {
        callback.onLoad(Payload(null, null))
    }
}
