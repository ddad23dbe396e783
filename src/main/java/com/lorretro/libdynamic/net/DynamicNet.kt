package com.lorretro.libdynamic.net

/**
 * Network side of the dynamic-content lib.
 */
object DynamicNet {
    /**
     * The HTTP transport a Casper config may hand in.
     */
    interface CasperHttpDelegate
}
