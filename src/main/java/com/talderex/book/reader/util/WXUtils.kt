package com.talderex.book.reader.util

import android.content.Intent
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.talderex.book.reader.app.App
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Talks to WeChat through its SDK: shares, payments and the account bind. Without WeChat on the
 * device every request is refused, and checkInstallation says so first.
 */
object WXUtils {
    /**
     * The app's id at WeChat. The tree names none, so WeChat does not take the app's requests
     * until one is set here.
     */
    const val APP_ID = ""

    private const val THUMB_SIZE = 150

    private val api: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(App.get(), APP_ID, true).also { it.registerApp(APP_ID) }
    }

    @JvmStatic
    fun checkInstallation(): Boolean = api.isWXAppInstalled

    @JvmStatic
    fun isTimeLineSupported(): Boolean = api.wxAppSupportAPI >= Build.TIMELINE_SUPPORTED_SDK_INT

    /** Passes WeChat's answer carried by [intent] to [handler]. */
    @JvmStatic
    fun handleIntent(intent: Intent?, handler: IWXAPIEventHandler): Boolean = api.handleIntent(intent, handler)

    @JvmStatic
    fun sendPayReq(req: BaseReq): Boolean = api.sendReq(req)

    /**
     * Sends [message] to the chat or the timeline ([scene], a SendMessageToWX.Req scene) and
     * returns the request's transaction, which WeChat's answer names.
     */
    @JvmStatic
    fun shareToWeixin(scene: Int, message: WXMediaMessage): String {
        val req = SendMessageToWX.Req().apply {
            transaction = "share" + System.currentTimeMillis()
            this.message = message
            this.scene = scene
        }
        api.sendReq(req)
        return req.transaction
    }

    /** Asks WeChat for the user's consent to bind the account; the answer comes back as a SendAuth response. */
    @JvmStatic
    fun invokeWeChatBind(): Boolean = api.sendReq(SendAuth.Req().apply {
        scope = "snsapi_userinfo"
        state = "bind"
    })

    private fun thumbData(bitmap: Bitmap): ByteArray {
        val thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE * bitmap.height / maxOf(1, bitmap.width), true)
        return BitmapUtils.getCompressedBits(thumb, Bitmap.CompressFormat.JPEG, 80)
    }

    /**
     * A share message: a web page ([url]) or an image ([imageData2]), with a title, a description
     * and a thumbnail. thumbnail loads its image, so build off the main thread.
     */
    class MessageBuilder {
        private var title: String? = null
        private var description: String? = null
        private var url: String? = null
        private var thumbnail: String? = null
        private var image: Bitmap? = null

        fun title(title: String?) = apply { this.title = title }
        fun description(description: String?) = apply { this.description = description }
        fun url(url: String?) = apply { this.url = url }
        fun thumbnail(uri: String?) = apply { this.thumbnail = uri }
        fun imageData2(bitmap: Bitmap?) = apply { this.image = bitmap }

        fun build(): WXMediaMessage {
            val image = image
            val message = WXMediaMessage(if (image != null) WXImageObject(image) else WXWebpageObject(url))
            message.title = title?.take(WXMediaMessage.TITLE_LENGTH_LIMIT)
            message.description = description?.take(WXMediaMessage.DESCRIPTION_LENGTH_LIMIT)
            val thumb = image ?: thumbnail?.takeIf { it.isNotEmpty() }?.let {
                try {
                    Glide.with(App.get()).asBitmap().load(it).submit(THUMB_SIZE, THUMB_SIZE).get()
                } catch (e: Exception) {
                    null
                }
            }
            if (thumb != null) message.thumbData = thumbData(thumb)
            return message
        }
    }
}
