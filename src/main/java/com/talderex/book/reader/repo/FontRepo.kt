/*
 * Manages reader fonts. It stores the chosen font index in user preferences and requests font
 * entities from "misc/fonts" by name. It also maps font names to local file names and rebuilds the
 * shared Font typefaces from downloaded files. flushFontCache loads each font file through
 * createFromFile, which falls back to a built-in typeface when loading fails, and then rebuilds
 * the regular and bold lists in the same slot order. fontDownloaded uses the same name-to-file
 * mapping to check for a file on disk.
 */
package com.talderex.book.reader.repo

import android.graphics.Typeface
import com.talderex.book.reader.app.App
import com.talderex.book.reader.entity.FontEntity
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.util.FilePath
import com.talderex.book.reader.util.Font
import com.talderex.book.reader.util.Pref

object FontRepo : BaseManager<FontEntity>("misc/fonts", FontEntity::class.java) {

    fun getCurrentFontInReader(): Int {
        val result = Font.getCurrentReaderFontIndex()
        Logger.d("get currentFontInReader ${result}")
        return result
    }

    fun setCurrentFontInReader(v: Int) {
        Logger.d("set currentFontInReader ${v}")
        Pref.ofUser().set("reader_font", v)
    }

    @Throws(DataLoadException::class)
    fun getHansSerif(): FontEntity {
        // Each request posts a JSON body whose only field is the font name, and the same names are
        // keys in getFilePathByFontName.
        return post(RequestParam.json().append("name", "SourceHanSerifSC")) as FontEntity
    }

    @Throws(DataLoadException::class)
    fun getHansSans(): FontEntity {
        return post(RequestParam.json().append("name", "SourceHanSansSC")) as FontEntity
    }

    @Throws(DataLoadException::class)
    fun getLXGWWenKai(): FontEntity {
        return post(RequestParam.json().append("name", "LXGWWenKai")) as FontEntity
    }

    /**
     * Any failure, such as a missing asset, returns defaultFont instead of throwing.
     */
    fun create(assetPath: String, defaultFont: Typeface): Typeface {
        return try {
            Typeface.createFromAsset(App.get().assets, assetPath)
        } catch (e: Throwable) {
            defaultFont
        }
    }

    fun createFromFile(filePath: String?, defaultFont: Typeface): Typeface {
        return try {
            Typeface.createFromFile(FilePath.font(filePath))
        } catch (e: Throwable) {
            defaultFont
        }
    }

    fun getFilePathByFontName(font: String): String? {
        // Unknown names, such as "default", give null.
        return when (font) {
            "SourceHanSerifSC" -> {
                "SourceHanSerifSC-Regular.otf"
            }
            "SourceHanSansSC-Bold" -> {
                "SourceHanSansSC-Bold.otf"
            }

            "SourceHanSansSC" -> {
                "SourceHanSansSC-Regular.otf"
            }
            "LXGWWenKai" -> {
                "LXGWWenKai-Regular.ttf"
            }
            "LXGWWenKai-Bold" -> {
                "LXGWWenKai-Bold.ttf"
            }
            "SourceHanSerifSC-Bold" -> {
                "SourceHanSerifSC-Bold.otf"
            }
            else -> null
        }
    }

    @JvmStatic
    fun flushFontCache() {
        // Only the Han Sans and WenKai faces are reloaded here. The system and Han serif entries
        // in the lists are whatever Font already holds.
        Font.typeface_HAN_SANS = createFromFile(getFilePathByFontName("SourceHanSansSC"), Typeface.SANS_SERIF)
        Font.typeface_HAN_SANS_BOLD = createFromFile(getFilePathByFontName("SourceHanSansSC-Bold"), Typeface.DEFAULT_BOLD)
        Font.typeface_LXGW_WEN_KAI = createFromFile(getFilePathByFontName("LXGWWenKai"), Typeface.SANS_SERIF)
        Font.typeface_LXGW_WEN_KAI_BOLD = createFromFile(getFilePathByFontName("LXGWWenKai-Bold"), Typeface.DEFAULT_BOLD)
        // Both lists use the slot order system, Han serif, Han sans, WenKai, so one font index
        // picks a matching regular and bold face.
        Font.FONT_REGULAR_LIST = arrayOf(
            Font.Typeface_SANS_SERIF,
            Font.typeface_HAN_SERIF,
            Font.typeface_HAN_SANS,
            Font.typeface_LXGW_WEN_KAI
        )
        Font.FONT_BOLD_LIST = arrayOf(
            Font.Typeface_SANS_SERIF_BOLD,
            Font.typeface_HAN_SERIF_BOLD,
            Font.typeface_HAN_SANS_BOLD,
            Font.typeface_LXGW_WEN_KAI_BOLD
        )
    }

    @JvmStatic
    fun fontDownloaded(fontName: String): Boolean {
        // The default font and both Source Han Serif variants always count as downloaded. Any
        // other name is checked on disk; for example, "LXGWWenKai" checks for
        // LXGWWenKai-Regular.ttf.
        return if (fontName != "default" && fontName != "SourceHanSerifSC" && fontName != "SourceHanSerifSC-Bold") {
            FilePath.font(getFilePathByFontName(fontName)).exists()
        } else true
    }
}
