/*
 * Wraps Glide so callers can show images in ImageViews, app widgets or custom targets, fetch
 * bitmaps either through a listener or by blocking, and write bitmaps to a cache folder or the
 * system gallery. Most view loads pass through checkValid, which drops null sources, null views
 * and views whose context is no longer valid. They then build a Glide request from the shared
 * RGB_565 DEFAULT_REQUEST_OPTION, a target size from calculateImageSize (shrunk by
 * COMPRESS_RATIO), the FitScreenStrategy downsampler and a crossfade. Loads that are not bound to
 * a view use the application context, so they are not tied to any screen's lifecycle. A separate
 * LRU cache is filled by loadImageCustomCaching, read by getImageFromCustomCache and emptied by
 * clearMemoryCache.
 */
package com.talderex.book.reader.util

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.TransitionOptions
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.bumptech.glide.request.target.AppWidgetTarget
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.constant.screenHeightPx
import com.talderex.book.reader.constant.screenWidthPX
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.isValidContext
import com.talderex.book.reader.helper.CrashHelper
import com.talderex.book.reader.helper.ImageResourceHelper
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.helper.imageloader.ImageLoaderListener
import com.talderex.book.reader.helper.imageloader.ImageSize
import com.talderex.book.reader.helper.imageloader.LruMemoryCache
import com.talderex.book.reader.helper.imageloader.MemoryCache
import com.talderex.book.reader.helper.imageloader.glide.BaseGlideTarget
import com.talderex.book.reader.utils.ImageLoader.SvgSoftwareLayerSetter

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import kotlin.jvm.JvmStatic
import kotlin.math.max

object ImageLoaderUtils {

    private val TAG = ImageLoaderUtils::class.java.simpleName

    /** 流量优先 */
    var DEFAULT_REQUEST_OPTION = RequestOptions()
        .format(DecodeFormat.PREFER_RGB_565)

    /** 质量优先 */
    var QUALITY_REQUEST_OPTION = RequestOptions()
        .format(DecodeFormat.PREFER_ARGB_8888)

    /**
     * Crossfade applied to every Drawable request built here. It is shared, so changing it changes
     * all of those loads at once.
     */
    private var sDefaultDrawableTransitionOptions: TransitionOptions<*, in Drawable> =
        DrawableTransitionOptions.withCrossFade()

    /**
     * Bitmap counterpart of the crossfade above, used by the asBitmap loads that feed a
     * BaseGlideTarget.
     */
    private var sDefaultBitmapTransitionOptions: TransitionOptions<*, in Bitmap> =
        BitmapTransitionOptions.withCrossFade()

    /**
     * A cache separate from Glide's own, sized by Utils to 20 percent of memory. Only
     * loadImageCustomCaching writes to it, getImageFromCustomCache reads it, and clearMemoryCache
     * empties it.
     */
    private var mMemeryCache: MemoryCache =
        LruMemoryCache.createMemoryCache(
            App.get(),
            Utils.getMemorySizeByPercentage(20)
        )

    /**
     * 墨水屏设备的图片压缩比例为0.75，其他设备为1，即不压缩
     */
    private val COMPRESS_RATIO: Float =
        if (!App.get().isEInkManufactur)
            /**
             * Read once, when the object is first initialised, so a device never switches between
             * the two ratios while running.
             */
            1.0f
        else
            0.75f

    /**
     * 获取缩放后ImageView的尺寸
     *
     * @param view
     * @param compressRatio 0~1表示图片压缩比例
     */
    fun calculateImageSize(
        view: View?,
        compress: Boolean = true,
        compressRatio: Float = COMPRESS_RATIO,
        size: ImageSize? = null
    ): ImageSize? {
        // With no view there is nothing to measure, so the caller's size is returned as is,
        // without compression.
        if (view == null) {
            return size
        }
        // The branches below are tried in order. If none matches (for example the view is not yet
        // measured and its LayoutParams are MATCH_PARENT), the size passed in is kept.
        var imageSize = size
        try {
            // A measured view is clamped to the screen. For example, a 1200x700 view on a
            // 1080-wide screen becomes 1080x700.
            if (view.width > 0 && view.height > 0) { // 如果已经measure,优先使用实际的宽高
                imageSize = ImageSize(
                    Math.min(view.width, screenWidthPX.toInt()),
                    Math.min(view.height, screenHeightPx.toInt())
                )
            } else if (view.layoutParams?.width ?: 0 > 0 && view.layoutParams?.height ?: 0 > 0) { // 未measure时使用LayoutParams指定的宽高
                // LayoutParams sizes are used as given, without the screen clamp. Elvis binds
                // tighter than the comparison above, so a null LayoutParams counts as 0 and skips
                // this branch.
                imageSize = ImageSize(
                    view.layoutParams.width,
                    view.layoutParams.height
                )
            } else if (!view.isLayoutRequested
                && (view.layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT || view.layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT)
            ) {
                // A laid-out view that wraps content has no size to load at, so the original image
                // size is requested and the problem is reported only in logs and a debug toast.
                Logger.printStackTrace("未指定 ImageView 的尺寸")
                ToastUtils.showDebugToast("未指定 ImageView 的尺寸", 0)
                imageSize = ImageSize.getOriginal()
            }
            // Compression also applies to a size chosen by an earlier branch. For example, a
            // 1080x700 view with ratio 0.75 becomes 810x525.
            if (compress) {
                return compressImage(imageSize, compressRatio)
            }
        } catch (e: Exception) {
            //  Activity 已经recycled ok
            imageSize = ImageSize.getOriginal()
        }
        // Reached when compress is false or an exception occurred. In the exception case the
        // original size is returned, uncompressed.
        return imageSize
    }

    /**
     * Scales a size by compressRatio, truncating toward zero. Null sizes and sizes that are not
     * positive in both dimensions come back unchanged.
     */
    fun compressImage(
        imageSize: ImageSize?,
        compressRatio: Float = COMPRESS_RATIO
    ): ImageSize? {
        if (null != imageSize && imageSize.width > 0 && imageSize.height > 0) {
            // Small images are left alone. 120x800 stays 120x800 because one side is not above
            // 150, while 400x300 at 0.75 becomes 300x225.
            if (imageSize.width > 150 && imageSize.height > 150) {
                //宽高都大于150时按比例压缩
                val compressedWidth: Int =
                    ((imageSize.width * compressRatio).toInt())
                val compressedHeight: Int =
                    (imageSize.height * compressRatio).toInt()
                return ImageSize(compressedWidth, compressedHeight)
            }
        }
        return imageSize
    }

    /**
     *
     * 根据 ImageResourceHelper 提供的参数加载图片
     * @param helper
     * @param imageView
     */
    @JvmStatic
    fun displayImage(helper: ImageResourceHelper?, imageView: ImageView?) {
        if (helper == null) {
            return
        }
        val uri = helper.uri
        // When both are set, the uri wins and the bitmap is ignored. When neither is set, nothing
        // is shown.
        if (uri != null) {
            // uri 优先级高于 bitmap
            return displayImage(uri, imageView)
        }
        val bitmap = helper.bitmap
        if (bitmap != null) {
            displayImage(bitmap, imageView)
        }
    }

    /**
     *
     * @param uri
     * @param imageView
     * @param borderWidth 描边尺寸
     * @param borderColor 描边颜色
     * @param defaultResId 占位图
     */
    @JvmStatic
    @JvmOverloads
    fun displayCircleImage(
        uri: String?,
        imageView: ImageView,
        borderWidth: Int = 0,
        borderColor: Int = R.color.transparent,
        defaultResId: Int = 0,
        listener: ImageLoaderListener<Drawable>? = null
    ) {
        // The border colour is a resource id, resolved against the view's theme here. The bitmap
        // overload resolves it through Res instead.
        checkValid(imageView, uri) {
            Glide.with(imageView)
                .load(uri)
                .placeholder(defaultResId)
                .apply(
                    bitmapTransform(
                        CropCircleWithBorderTransformation(
                            borderWidth,
                            imageView.getThemedColor(borderColor)
                        )
                    )
                )
                .addListener(wrapListener(uri, listener))
                .transition(sDefaultDrawableTransitionOptions)
                .into(imageView)
        }
    }

    /**
     * @param bitmap
     * @param imageView
     * @param borderWidth 描边尺寸
     * @param borderColor 描边颜色
     */
    @JvmStatic
    @JvmOverloads
    fun displayCircleImage(
        bitmap: Bitmap?,
        imageView: ImageView,
        borderWidth: Int = 0,
        borderColor: Int = R.color.transparent,
        listener: ImageLoaderListener<Drawable>? = null
    ) {
        // The listener receives bitmap.toString() as its key, because a bitmap has no uri.
        checkValid(imageView, bitmap) {
            Glide.with(imageView)
                .load(bitmap)
                .apply(
                    bitmapTransform(
                        CropCircleWithBorderTransformation(
                            borderWidth,
                            Res.getColor(borderColor)
                        )
                    )
                )
                .addListener(wrapListener(bitmap?.toString(), listener))
                .transition(sDefaultDrawableTransitionOptions)
                .into(imageView)
        }
    }

    @JvmStatic
    fun displayImageSkippingDiscCache(uri: String, imageView: ImageView?) {
        // A placeholder of -1 and null options fall back to DEFAULT_REQUEST_OPTION in
        // doDisplayImage. Only the disk cache is bypassed; Glide's memory cache still applies.
        doDisplayImage(
            uri,
            imageView,
            -1,
            true,
            null
        )
    }

    @JvmStatic
    @JvmOverloads
    fun displayImage(uri: Uri?, imageView: ImageView?, imageSize: ImageSize? = calculateImageSize(imageView)) {
        // The default imageSize is computed at call time from the view's current state, so it can
        // differ before and after layout.
        doDisplayImage(uri?.toString(), imageView, imageSize = imageSize)
    }

    /**
     * @param uri
     * @param imageView
     * @param defaultRes 占位图
     * @param radius 圆角尺寸
     * @param imageSize
     */
    fun displayImage(
        uri: String?,
        imageView: ImageView,
        defaultRes: Int = 0,
        radius: Int = 0,
        imageSize: ImageSize? = calculateImageSize(imageView),
        listener: ImageLoaderListener<Drawable>? = null
    ) {
        try {
            // CenterInside always runs first, so rounding is applied to the fitted image rather
            // than to the raw source.
            val transform =
                if (radius > 0) {
                    arrayOf(CenterInside(), RoundedCorners(radius))
                } else {
                    arrayOf(CenterInside())
                }
            // The format is the text after the last dot, lowercased: "a/b.SVG" gives "svg", but
            // "b.svg?x=1" gives "svg?x=1" and takes the raster path.
            val format = uri?.split(".")?.lastOrNull()?.lowercase()
            if ("svg" == format) {
                // The SVG path uses none of defaultRes, radius, imageSize or listener. It sizes
                // the request from the LayoutParams, and SvgSoftwareLayerSetter is attached as the
                // request listener.
                val svgRequest = Glide.with(imageView)
                    .`as`(PictureDrawable::class.java)
                    .apply {
                        override(imageView.layoutParams.width, imageView.layoutParams.height)
                        listener(SvgSoftwareLayerSetter())
                    }
                svgRequest.load(uri).fitCenter().into(imageView)
            } else {
                // Raster images go through the shared pipeline with the transformations spread as
                // varargs, so CenterInside and optional RoundedCorners run after any
                // transformation carried in the options.
                doDisplayImage(
                    uri, imageView, defaultRes, false,
                    DEFAULT_REQUEST_OPTION,
                    listener, null, imageSize, *transform
                )
            }
        } catch (e: Exception) {
            // Failures while building either request are logged and reported to CrashHelper, never
            // thrown to the caller.
            Logger.ec(e)
            CrashHelper.postCaughtException(e)
        }
    }

    /**
     *  @param uri
     *  @param imageView
     *  @param defaultResId 默认图
     *  @param requestOptions 请求参数
     *  @param listener 包装后的监听器
     *  @param downsampleStrategy
     *  @param imageSize
     */
    @JvmStatic
    @JvmOverloads
    fun displayImage(
        uri: String?,
        imageView: ImageView?,
        defaultResId: Int = -1,
        requestOptions: BaseRequestOptions<*>? = null,
        listener: ImageLoaderListener<Drawable>? = null,
        downsampleStrategy: DownsampleStrategy? = null,
        imageSize: ImageSize? = calculateImageSize(imageView)
    ) {
        // Always keeps the disk cache and passes no extra transformations. Null requestOptions
        // becomes DEFAULT_REQUEST_OPTION inside doDisplayImage.
        doDisplayImage(
            uri, imageView,
            defaultResId, false,
            requestOptions,
            listener, downsampleStrategy, imageSize
        )
    }

    /**
     * Shared builder for the uri-to-ImageView loads. It is the only method here that combines a
     * disk-cache switch, a size override, a downsample strategy and caller transformations in one
     * request.
     */
    private fun doDisplayImage(
        uri: String?,
        imageView: ImageView?,
        defaultResId: Int = 0,
        skipDiskCache: Boolean = false,
        requestOptions: BaseRequestOptions<*>? = DEFAULT_REQUEST_OPTION,
        listener: ImageLoaderListener<Drawable>? = null,
        downsampleStrategy: DownsampleStrategy? = null,
        imageSize: ImageSize? = calculateImageSize(imageView),
        vararg transformations: Transformation<Bitmap>
    ) {

        // checkValid runs the block only for a non-null uri, a non-null view and a valid context,
        // which is why the !! below cannot fail.
        checkValid(imageView, uri) {
            // Order matters: later builder calls take precedence over matching settings in
            // requestOptions, so the placeholder, disk strategy, size and transformations set here
            // win over those in the options.
            Glide.with(imageView!!)
                .load(uri)
                .apply(requestOptions ?: DEFAULT_REQUEST_OPTION)
                .placeholder(defaultResId)
                .diskCacheStrategy(if (skipDiskCache) DiskCacheStrategy.NONE else DiskCacheStrategy.AUTOMATIC)
                // ImageSize 会传null
                .downsample(downsampleStrategy ?: FitScreenStrategy)
                .apply {
                    // A null imageSize leaves Glide to size the load from the target view.
                    imageSize?.let { override(it.width, it.height) }
                }.apply {
                    downsampleStrategy?.let { downsample(it) }
                }
                .addListener(wrapListener(uri, listener))
                .transition(sDefaultDrawableTransitionOptions)
                .transform(
                    *transformations
                )
                .into(imageView)
        }
    }

    /**
     * @param bitmap
     * @param imageView
     * @param defaultResId 占位图
     */
    @JvmStatic
    @JvmOverloads
    fun displayImage(bitmap: Bitmap?, imageView: ImageView?, defaultResId: Int = -1) {
        // applyDefaultRequestOptions changes the defaults of the RequestManager returned for this
        // view, so later loads from that manager also start from RGB_565.
        checkValid(imageView, bitmap) {
            Glide.with(imageView!!)
                .applyDefaultRequestOptions(DEFAULT_REQUEST_OPTION)
                .load(bitmap)
                .placeholder(defaultResId)
                .transition(sDefaultDrawableTransitionOptions)
                .into(imageView)
        }
    }

    /**
     * @param drawable
     * @param imageView
     * @param radius 圆角尺寸
     */
    @JvmStatic
    fun displayImage(drawable: Drawable?, imageView: ImageView?, radius: Int = 0) {
        checkValid(imageView, drawable) {
            val transform =
                if (radius > 0) {
                    arrayOf(CenterInside(), RoundedCorners(radius))
                } else {
                    arrayOf(CenterInside())
                }
            // SIZE_ORIGINAL asks for the source size, and FitScreenStrategy then decides how far
            // to scale it down.
            Glide.with(imageView!!)
                .applyDefaultRequestOptions(DEFAULT_REQUEST_OPTION)
                .load(drawable)
                .override(Target.SIZE_ORIGINAL)
                .downsample(FitScreenStrategy)
                .transition(sDefaultDrawableTransitionOptions)
                .transform(*transform)
                .into(imageView)
        }
    }

    @JvmStatic
    fun displayImage(imgResId: Int, imageView: ImageView?) {
        checkValid(imageView, imgResId) {
            // The resource is always requested as a GIF. DATA keeps only the source bytes on disk.
            Glide.with(imageView!!)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .load(imgResId)
                .into(imageView)
        }
    }

    /**
     * @param uri
     * @param listener
     */
    @JvmStatic
    @JvmOverloads
    fun loadImage(
        uri: String?,
        imageSize: ImageSize? = null,
        listener: ImageLoaderListener<Bitmap>?
    ) {
        // A null uri is only logged and nothing is loaded, so the listener is never called.
        if (uri == null) {
            Logger.e("assert not null is null")
        }
        // The application context is used, so this load is not cancelled when a screen goes away.
        uri?.let {
            Glide.with(App.get())
                .asBitmap()
                .apply(
                    DEFAULT_REQUEST_OPTION.clone().apply {
                        // The size is set on a copy, so the shared DEFAULT_REQUEST_OPTION keeps
                        // no override for later requests.
                        imageSize?.let {
                            override(it.width, it.height)
                        } ?: override(Target.SIZE_ORIGINAL)
                    }
                )
                .load(it)
                .apply(DEFAULT_REQUEST_OPTION)
                .transition(sDefaultBitmapTransitionOptions)
                .into(BaseGlideTarget(it, listener))
        }
    }

    /**
     * @param uri
     * @param imageSize
     * @param onlyInCache
     * @return
     */
    @JvmStatic
    @JvmOverloads
    fun getImageSync(
        uri: String?,
        imageSize: ImageSize?,
        onlyInCache: Boolean = false
    ): Bitmap? {
        // With onlyInCache true, an image that is not already cached fails and comes back as null.
        // The size override is set on a clone of the shared options.
        val target = Glide.with(App.get())
            .asBitmap()
            .onlyRetrieveFromCache(onlyInCache)
            .apply { imageSize?.let { apply(DEFAULT_REQUEST_OPTION.clone().override(it.width, it.height)) } }
            .load(uri)
            .submit()
        // get() blocks until the load ends. Any exception thrown here, including a failed or
        // interrupted load, is logged and turned into null.
        return try {
            target.get()
        } catch (e: Exception) {
            Logger.e(e)
            null
        }
    }

    @JvmStatic
    @Suppress("unused")
    fun loadImageSkippingCache(uri: String?, listener: ImageLoaderListener<Bitmap>?) {
        // Uses the application context and no disk cache. A null uri throws at the !! below.
        Glide.with(App.get())
            .asBitmap()
            .load(uri)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .transition(sDefaultBitmapTransitionOptions)
            .into(
                BaseGlideTarget(
                    uri!!,
                    listener
                )
            )
    }

    /**
     * @param uri  imageUrl
     * @param imageSize 最终分辨率（即不是跟随图片原始大小的分辨率）
     * @param listener
     */
    @JvmStatic
    @Suppress("unused")
    fun loadImageSkippingCache(
        uri: String,
        imageSize: ImageSize,
        listener: CustomTarget<Drawable>
    ) {
        // Loads an ARGB_8888 Drawable with no disk cache into the caller's CustomTarget, using
        // QUALITY_REQUEST_OPTION as modified by the override and fitCenter calls just above it.
        Glide.with(App.get())
            .asDrawable()
            .apply {
                QUALITY_REQUEST_OPTION
                    .override(imageSize.width, imageSize.height)
                    .fitCenter()
                apply(QUALITY_REQUEST_OPTION)
                    .load(uri)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(listener)
            }
    }

    @JvmStatic
    @Suppress("unused")
    fun loadImageCustomCaching(uri: String?, listener: ImageLoaderListener<Bitmap>?) {
        // The bitmap skips Glide's disk cache and is kept in mMemeryCache instead, so
        // getImageFromCustomCache can return it later.
        Glide.with(App.get())
            .asBitmap()
            .load(uri)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .transition(sDefaultBitmapTransitionOptions)
            .into(
                BaseGlideTarget(uri!!, object : ImageLoaderListener<Bitmap> {
                    override fun onResourceReady(uri1: String, resource: Bitmap) {
                        // The bitmap is cached before the caller's listener runs, so a lookup made
                        // inside that callback already finds it.
                        mMemeryCache.put(uri1, resource)
                        listener?.onResourceReady(uri1, resource)
                    }

                    override fun onLoadFailed(uri: String, e: Throwable?) {
                        listener?.onLoadFailed(uri, e)
                    }
                })
            )
    }

    @JvmStatic
    @Suppress("unused")
    fun getImageFromCustomCache(uri: String): Bitmap? {
        // Returns the first cached entry whose key starts with uri, so a short uri can match a
        // longer key. The match depends on the order in which the cache returns its keys.
        val keys = mMemeryCache.keys()
        if (keys != null) {
            for (key in keys) {
                if (key?.startsWith(uri) == true) {
                    return mMemeryCache[key]
                }
            }
        }
        return null
    }

    /**
     * 将ImgageUrl对应的源图片（未压缩）添加到缓存中
     * @param uri imageUrl
     */
    @JvmStatic
    fun cacheImage(uri: String) {
        // DATA stores the unmodified source on disk, so later loads of this uri can decode from
        // disk without fetching it again.
        Glide.with(App.get())
            .asBitmap()
            .load(uri)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(BaseGlideTarget(uri, object : ImageLoaderListener<Bitmap> {
                override fun onLoadFailed(uri: String, e: Throwable?) {
                    Logger.e("cache image %s failed,uri = $uri")
                }

                override fun onResourceReady(uri: String, resource: Bitmap) {
                    Logger.d("cache image %s success", uri)
                }
            }))
    }

    /**
     * Writes to the same path that getImageCacheWithUrl returns for the same url and prefix, so
     * the two must be called with matching prefixes.
     */
    @JvmStatic
    @JvmOverloads
    fun saveImageToCacheWithUrl(bitmap: Bitmap, url: String, prefix: String = ""): String? =
        saveImageToCache(bitmap, prefix + FilePath.image(url).name)

    /**
     * 返回url对应的缓存文件（不保证一定有）
     */
    @JvmStatic
    @JvmOverloads
    fun getImageCacheWithUrl(url: String, prefix: String = ""): File =
        File(FilePath.imageCache(), prefix + FilePath.image(url).name)

    /**
     * 默认保存在缓存目录下
     * @param bitmap Format JPEG
     */
    @JvmStatic
    fun saveImageToCache(bitmap: Bitmap, imageName: String?): String? {
        // The cache folder comes from FilePath.imageCache(), the same folder getImageCacheWithUrl
        // reads from.
        val folder: File = FilePath.imageCache()
        return saveImageToCache(bitmap, imageName, folder)
    }

    /**
     * @param bitmap Format JPEG
     */
    @JvmStatic
    fun saveImageToCache(bitmap: Bitmap, imageName: String?, storageDir: File): String? {
        // If the folder is missing and mkdirs fails, nothing is written and null is returned.
        // ensureFolder failures are only printed.
        var success = true
        if (!storageDir.exists()) {
            success = storageDir.mkdirs()
        }
        try {
            FileUtils.ensureFolder(storageDir)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        var path: String? = null
        if (success) {
            try {
                // A null imageName falls back to a formatted current time, so two saves in the
                // same formatted instant overwrite each other.
                val image =
                    File(storageDir, imageName ?: DateUtils.formatDateTime(System.currentTimeMillis()))
                path = image.absolutePath
                val stream: OutputStream = FileOutputStream(image)
                // The stream is closed whether or not compress throws. An exception clears path.
                stream.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            } catch (e: Exception) {
                e.printStackTrace()
                path = null
            }
        }
        return path
    }

    /**
     * @param bitmap Format JPEG
     * @return 相册中图片的路径
     */
    fun saveImageToGallery(bitmap: Bitmap): String? = saveImage(bitmap)

    private fun saveImage(bitmap: Bitmap): String? {
        // Android Q and later save through MediaStore with relative paths. Earlier versions use
        // the older insertImage call.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            saveImageInLegacy(bitmap)
        } else {
            saveImageInQ(bitmap)
        }
    }

    fun saveImageInQ(bitmap: Bitmap): String? {
        val filename = "IMG_${System.currentTimeMillis()}.jpg"

        // IS_PENDING 1 keeps the new entry hidden from other apps until the bytes are written. It
        // is cleared after the write below.
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }

        val resolver = App.get().contentResolver
        val contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // A failed insert returns null before anything is written.
        val uri = resolver.insert(contentUri, contentValues) ?: return null
        // If no stream can be opened, nothing is written, yet the entry is still un-pended and its
        // uri returned.
        resolver.openOutputStream(uri)?.use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }

        contentValues.clear()
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
        resolver.update(uri, contentValues, null, null)

        return uri.toString()
    }

    private fun saveImageInLegacy(bitmap: Bitmap): String? {
        val filename = "IMG_${System.currentTimeMillis()}.jpg"
        val description = "acme_read_$filename"

        // Returns the content URI string of the new image, or null if the insert fails.
        return MediaStore.Images.Media.insertImage(
            App.get().contentResolver,
            bitmap,
            filename, description
        )
    }

    /**
     * @param uri
     * @return 加载到的bitmap，失败时为null
     */
    @JvmStatic
    fun getImageSync(uri: String?): Bitmap? = getImageSync(uri, null)


    @JvmStatic
    fun clearMemoryCache() {
        // Glide's clearMemory must run on the main thread. The custom LRU cache is cleared right
        // after it.
        Glide.get(App.get()).clearMemory()
        mMemeryCache.clear()
    }

    /**
     * Gate for the view loads. It logs and returns on a null source or a null view, stops when the
     * view's context is no longer valid, and otherwise runs cb.
     */
    private fun checkValid(imageView: ImageView?, uri: Any? = "", cb: () -> Unit = {}) {
        if (uri == null) {
            Logger.e("assert not null is null")
        }
        if (uri == null) {
            return
        }
        if (imageView == null) {
            Logger.e("assert not null is null")
        }
        if (imageView == null) {
            return
        }
        //忽略ActivityDestroy InFragmentDestroy
        if (!imageView.isValidContext) {
            Logger.ec("context is not valid")
            return
        }

        // Exceptions from building or starting the request are logged and swallowed, so the caller
        // never sees them.
        try {
            cb()
        } catch (e: Exception) {
            //处理【忽略】ActivityDestroy InFragmentDestroy
            Logger.ec(e)
        }
    }

    enum class CacheStrategy {
        ALL, NONE, MEMERY
    }

    @Suppress("unused")
    object FitScreenStrategy : DownsampleStrategy() {

        /**
         * Returns the larger of the two axis ratios, so the decoded image covers the requested
         * box. When the source and the request face different ways, the source sides are swapped
         * first.
         */
        override fun getScaleFactor(
            sourceWidth: Int,
            sourceHeight: Int,
            requestedWidth: Int,
            requestedHeight: Int
        ): Float {
            var widthPercentage: Float
            var heightPercentage: Float
            val imageResource =
                sourceWidth.toFloat() / sourceHeight.toFloat()  //图片资源自带的宽高比
            val controller =
                requestedWidth.toFloat() / requestedHeight.toFloat() //控件指定的宽高比
            // A ratio of exactly 1 on either side counts as neither landscape nor portrait, so a
            // square image or request never triggers the swap.
            if (imageResource > 1 && controller < 1 || imageResource < 1 && controller > 1) {
                Logger.d("控件方向和图片方向不一致，把图片宽高比换一下")
                // Swapped case: a 2000x1000 source and a 600x900 request give 600/1000 = 0.6 and
                // 900/2000 = 0.45, so the scale is 0.6.
                widthPercentage = requestedWidth.toFloat() / sourceHeight.toFloat()
                heightPercentage = requestedHeight.toFloat() / sourceWidth.toFloat()
            } else {
                // Same orientation: a 1000x2000 source and a 600x900 request give 0.6 and 0.45, so
                // the scale is again 0.6.
                widthPercentage = requestedWidth.toFloat() / sourceWidth.toFloat()
                heightPercentage = requestedHeight.toFloat() / sourceHeight.toFloat()
            }
            return max(widthPercentage, heightPercentage)
        }

        /**
         * QUALITY lets Glide round the power-of-two sample size toward a larger decoded bitmap
         * rather than a smaller one.
         */
        override fun getSampleSizeRounding(
            sourceWidth: Int, sourceHeight: Int,
            requestedWidth: Int, requestedHeight: Int
        ): SampleSizeRounding = SampleSizeRounding.QUALITY
    }

    /**
     * 按控件的宽高比计算图片的显示尺寸
     * @param view
     * @param bitmap
     */
    fun resizeImageByView(view: View, bitmap: Bitmap): IntArray {
        //TODO 适配图片资源不存在的情况
        val bitmapDrawable = BitmapDrawable(Res.get(), bitmap)
        // Starts from the drawable's intrinsic size, which is the bitmap scaled to the density of
        // Res.get(). The branch below shrinks one side so the result takes on the view's aspect
        // ratio.
        val widthHeightReserve = intArrayOf(
            bitmapDrawable.intrinsicWidth,
            bitmapDrawable.intrinsicHeight
        )

        //3.计算图片资源的宽高比
        val controller = view.width.toFloat() / view.height //控件指定的宽高比
        val imageResource = bitmapDrawable.intrinsicWidth.toFloat() /
                bitmapDrawable.intrinsicHeight  //图片资源自带的宽高比
        //4.比较两者宽高比，求出最终看到的图片尺寸
        if (imageResource > controller) {
            // The image is wider than the view, so the width is cut. A 400x200 view and a 1000x300
            // image give 2.0 * 300 = 600, so the result is 600x300.
            widthHeightReserve[0] = (controller * bitmapDrawable.intrinsicHeight).toInt()
        } else {
            // This works out to intrinsicWidth / controller. A 400x200 view and a 300x300 image
            // give 300 / 2.0 = 150, so the result is 300x150.
            widthHeightReserve[1] = ((1 / (controller / bitmapDrawable.intrinsicWidth))).toInt()
        }
        return widthHeightReserve
    }

    /**
     * 把 Glide 的加载回调转发给 ImageLoaderListener
     */
    fun wrapListener(
        uri: String?,
        listener: ImageLoaderListener<Drawable>? = null
    ): RequestListener<Drawable> = object : RequestListener<Drawable> {
        // A null uri is reported as an empty string, both here and on success.
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            listener?.onLoadFailed(uri ?: "", e)
            // Returning false lets Glide carry on with its own handling, such as setting the error
            // drawable or the resource on the target.
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            listener?.onResourceReady(uri ?: "", resource)
            return false
        }
    }

    //小部件设置目标图片
    fun displayImageToAppWidget(
        uri: String,
        target: AppWidgetTarget,
        width: Int,
        height: Int,
        placeHolderId: Int = R.drawable.works_cover_placeholder,
        radius: Int = 4.dp
    ) {
        // CenterCrop fills width by height before the corners are rounded, and ALL caches both the
        // source and the transformed result, so a widget can be redrawn from disk.
        Glide.with(App.get())
            .asBitmap()
            .load(uri)
            .placeholder(placeHolderId)
            .diskCacheStrategy(DiskCacheStrategy.ALL) //缓存原图和转换后的图
            .transform(
                CenterCrop(),
                RoundedCornersTransformation(
                    radius,
                    0,
                    RoundedCornersTransformation.CornerType.ALL
                )
            )
            .override(width, height)
            .into(target)
    }

    /**
     * Same flow as doDisplayImage, but always keeps the disk cache and takes no caller
     * transformations. The fitCenter near the end replaces any transformation carried in
     * requestOptions.
     */
    fun displayImageToIllus(
        uri: String?,
        imageView: ImageView?,
        defaultResId: Int = -1,
        requestOptions: BaseRequestOptions<*>? = null,
        listener: ImageLoaderListener<Drawable>? = null,
        downsampleStrategy: DownsampleStrategy? = null,
        imageSize: ImageSize? = calculateImageSize(imageView)
    ) {
        // The null and context checks in checkValid guard the !! below, in the same way as
        // doDisplayImage.
        checkValid(imageView, uri) {
            Glide.with(imageView!!)
                .load(uri)
                .apply(requestOptions ?: DEFAULT_REQUEST_OPTION)
                .placeholder(defaultResId)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                // ImageSize 会传null
                .downsample(downsampleStrategy ?: FitScreenStrategy)
                .apply {
                    imageSize?.let { override(it.width, it.height) }
                }.apply {
                    downsampleStrategy?.let { downsample(it) }
                }
                .addListener(wrapListener(uri, listener))
                .transition(sDefaultDrawableTransitionOptions)
                .fitCenter()
                .into(imageView)
        }
    }
}
