/*
 * Turns plain string image URLs into Glide network loads, adding a shared User-Agent header and,
 * in debug builds, rewriting a staging host to a debug host. It declines "ark:" models so that
 * BookImageModelLoader serves them instead.
 */
package com.talderex.book.reader.helper.imageloader.glide

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader
import com.talderex.book.reader.constant.Host
import com.talderex.book.reader.network.ConnectionUtils
import com.talderex.book.reader.util.AppInfo
import com.talderex.book.reader.util.Pref
import java.io.InputStream

internal class BaseUrlLoader(loader: ModelLoader<GlideUrl, InputStream>) :
    BaseGlideUrlLoader<String>(loader) {

    override fun getUrl(model: String?, width: Int, height: Int, options: Options?): String? {
        // The rewrite happens only when all three conditions hold: a debug build, a non-default
        // API host preference and the in-office flag.
        if ( AppInfo.isDebug() && apiHost != "reader-api.example" && inOffice) {
            return model?.replace(oldHost, host)
        }
        return model
    }

    override fun getHeaders(
        model: String?,
        width: Int,
        height: Int,
        options: Options?
    ): Headers {
        return HEADER

    }

    // "ark:" models are left to BookImageModelLoader
    override fun handles(model: String): Boolean {
        return !model.startsWith("ark:")
    }


    companion object{
        val HEADER = LazyHeaders.Builder()
            .addHeader("User-Agent", ConnectionUtils.getUserAgent())
            .build()
        private val DAE_PREFIX_DAPPS = "dae-pre"
        private val DAE_SUFFIX_DAPPS = "apps-staging.example"
        /**
         * Companion values are read from preferences once, when the class is first used, so later
         * preference changes are not seen by this loader in the same process.
         */
        private val apiHost = Pref.ofApp().getString("app_api_host", "reader-api.example")
        private val inOffice = Pref.ofApp().getBoolean("app_debug_in_office", false)
        private val port = Pref.ofApp().getInt("app_debug_dae_port", 8)

        private val oldHost: String = DAE_PREFIX_DAPPS + port + "." + DAE_SUFFIX_DAPPS
        private val host: String = Host.getDebugHost(port)
    }

}
