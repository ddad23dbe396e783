/*
 * Downloads an image over HTTP with one shared OkHttp client and decodes it on the callback
 * thread. It posts the bitmap back to the view only if the URL is still the current one.
 */
package com.didi.sdk.tools.widgets

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.widget.ImageView
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * 网络图片控件：异步下载并显示 url 指向的图片；空 url 或下载失败时不显示图片
 */
open class NetImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    /**
     * The most recently requested URL; a finished download compares against it before showing its
     * bitmap.
     */
    private var url: String? = null

    fun loadImage(url: String?) {
        this.url = url
        // Clearing first means an unparseable URL or a failed download leaves the view empty
        // instead of showing the previous image.
        setImageDrawable(null)
        // toHttpUrlOrNull returns null for text it cannot parse, so null and malformed URLs stop
        // here and no request is made.
        val httpUrl = url?.toHttpUrlOrNull() ?: return
        client.newCall(Request.Builder().url(httpUrl).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {}

            override fun onResponse(call: Call, response: Response) {
                // use closes the response; a missing body or undecodable bytes give a null bitmap,
                // which is then not shown.
                val bitmap = response.use { BitmapFactory.decodeStream(it.body?.byteStream()) }
                // A later loadImage call wins over this download.
                post { if (this@NetImageView.url == url && bitmap != null) setImageBitmap(bitmap) }
            }
        })
    }

    companion object {
        /**
         * Shared by every instance, so connections and threads are pooled.
         */
        private val client = OkHttpClient()
    }
}
