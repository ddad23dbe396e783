/*
 * Mutable settings holder for a Casper host, a feed extension map and an optional HTTP delegate.
 */
package com.lorretro.libdynamic.casper.init

import com.lorretro.libdynamic.net.DynamicNet

class CasperConfig @JvmOverloads constructor(
    var casperHost: String,
    var casperFeedExtensions: MutableMap<String, Any?>? = mutableMapOf(),
    var casperHttpDelegate: DynamicNet.CasperHttpDelegate? = null
) {

    /**
     * Copies the field values into a new instance, but both instances share the same extension map
     * object.
     */
    fun build(): CasperConfig {
        return CasperConfig(
            casperHost,
            casperFeedExtensions,
            casperHttpDelegate
        )
    }
}
