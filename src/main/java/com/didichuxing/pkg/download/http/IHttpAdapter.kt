package com.didichuxing.pkg.download.http

/**
 * The HTTP client the host lends the package downloader.
 */
interface IHttpAdapter
