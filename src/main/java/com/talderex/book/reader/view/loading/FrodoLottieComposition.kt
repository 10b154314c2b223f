/*
 * Wraps Lottie's composition factory so that, when the night theme is on, asset loads use a night
 * variant of the file name. Only the asset-name entry points (fromAssetFileName and fromFileSync,
 * plus fromRandomFileSync through fromFileSync) send the name through getThemeFileName. The
 * raw-resource, stream, JSON-string and reader entry points pass straight to the factory. The root
 * asset listing is read once into sAssetsFiles and reused for every later night lookup.
 */
package com.talderex.book.reader.view.loading

import android.content.Context
import android.text.TextUtils
import androidx.annotation.RawRes
import com.airbnb.lottie.Cancellable
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.OnCompositionLoadedListener
import com.airbnb.lottie.parser.moshi.JsonReader
import com.talderex.book.reader.theme.Theme
import com.talderex.book.reader.util.Res
import java.io.InputStream

object FrodoLottieComposition {

    /**
     * Filled on the first night-mode lookup only, so later lookups skip listing the asset root
     * again.
     */
    private var sAssetsFiles: List<String>? = null

    private const val NIGHT_FILE_NAME_SUFFIX = "night"

    fun fromAssetFileName(context: Context, fileName: String, listener: OnCompositionLoadedListener?): Cancellable {
        return LottieComposition.Factory.fromAssetFileName(context, getThemeFileName(context, fileName), listener)
    }

    fun fromRawFile(context: Context?, @RawRes resId: Int, listener: OnCompositionLoadedListener?): Cancellable {
        return LottieComposition.Factory.fromRawFile(context, resId, listener)
    }

    fun fromInputStream(stream: InputStream?, listener: OnCompositionLoadedListener?): Cancellable {
        return LottieComposition.Factory.fromInputStream(stream, listener)
    }

    fun fromJsonString(jsonString: String?, listener: OnCompositionLoadedListener?): Cancellable {
        return LottieComposition.Factory.fromJsonString(jsonString, listener)
    }

    fun fromJsonReader(reader: JsonReader?, listener: OnCompositionLoadedListener?): Cancellable {
        return LottieComposition.Factory.fromJsonReader(reader, listener)
    }

    fun fromFileSync(context: Context, fileName: String): LottieComposition? {
        return LottieComposition.Factory.fromFileSync(context, getThemeFileName(context, fileName))
    }

    fun fromRandomFileSync(context: Context, dirName: String): LottieComposition? {
        // No separator is inserted between dirName and the picked entry, so dirName is joined to
        // it as given; a null listing makes the method return null.
        Res.get().assets.list(dirName)?.also {
            val fileName = dirName + it.random()
            return fromFileSync(context, fileName)
        }

        return null
    }

    fun fromInputStreamSync(stream: InputStream?): LottieComposition? {
        return LottieComposition.Factory.fromInputStreamSync(stream)
    }

    fun fromJsonSync(reader: JsonReader?): LottieComposition? {
        return LottieComposition.Factory.fromJsonSync(reader)
    }

    fun getThemeFileName(context: Context, fileName: String): String {
        var themeFileName = fileName

        if (Theme.isNight()) {
            if (!TextUtils.isEmpty(fileName)) {
                try {
                    // Only the first two dot-separated parts are used: "loading.json" becomes
                    // "loading_night.json" and "a.b.json" becomes "a_night.b"; a name with no dot
                    // throws on arr[1], and the catch keeps the original name.
                    val arr = fileName.split(".")
                    val nightFileName = "${arr[0]}_${NIGHT_FILE_NAME_SUFFIX}.${arr[1]}"
                    if (sAssetsFiles == null) {
                        sAssetsFiles = context.assets.list("").toList()
                    }

                    // The night name is returned only when it appears in the asset root listing;
                    // otherwise the day name is kept.
                    if (sAssetsFiles?.contains(nightFileName) == true) {
                        themeFileName = nightFileName
                    }

                } catch (ignore: Exception) {
                }
            }
        }

        return themeFileName
    }
}
