package com.didichuxing.pkg.download.log

/**
 * The log the host lends the package downloader.
 */
interface Logger
