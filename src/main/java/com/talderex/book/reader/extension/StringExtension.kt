/*
 * Top-level extension helpers for text: splitting sentences, fitting text to a measured width,
 * normalizing newlines and spaces, building link and highlight spans on a RichText, masking phone
 * numbers and mail addresses, hashing, encoding and formatting numbers. The two highlight
 * functions and parseTextLink pass each search text through escape(), so it is matched literally
 * and not as a regex. replaceWhiteSpace chains the newline and space helpers in a fixed order, and
 * getTextLines reuses mergeMultiplyNewLines. No state is shared, and most helpers return null for
 * null input.
 */
package com.talderex.book.reader.extension

import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.text.Spanned
import android.text.TextUtils
import android.text.style.BulletSpan
import android.view.View
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.TextLink
import com.talderex.book.reader.exception.HumanReadable
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.DataFilter
import com.talderex.book.reader.span.ForegroundColorSpan
import com.talderex.book.reader.span.TouchableSpan
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ToastUtils
import java.io.IOException
import java.net.URLEncoder
import java.security.MessageDigest
import java.text.DecimalFormat
import kotlin.math.ceil
import org.json.JSONObject

fun String?.splitToSentences(): List<String>? {
    if (this == null) {
        return null
    }

    // Each match is a run of non-terminator characters that ends either with one terminator
    // followed by closing quotes or with a run of terminators, so "好。”再见！" gives "好。”" and "再见！".
    // Trailing text with no terminator matches nothing and is not returned.
    return "[^：。！？；.\\?]+(([：。！？；.\\?])([”’])+|[：。！？；.\\?]+)".toRegex()
        .findAll(this)
        .map {
            it.value
        }.toList()
}

// Shortens stringToCut with "..." so that stringToCut + stringToKeep fits into width
fun cutString(
    stringToCut: String,
    stringToKeep: String,
    textSize: Float,
    width: Float,
): String {
    val paint = PaintUtils.obtainPaint()
    paint.textSize = textSize

    var result = stringToCut + stringToKeep

    // breakText gives how many characters fit in width. With "abcdefgh" + "123" and 8 fitting,
    // endIndex is 8 - 3 = 5, which gives "abcde...123". It is clamped to 0 when stringToKeep alone
    // is too wide.
    val maxTextLength = PaintUtils.breakText(paint, result, width)
    if (maxTextLength < result.length) {
        val endIndex = (maxTextLength - stringToKeep.length).let {
            if (it < 0) {
                0
            } else {
                it
            }
        }
        val textToKeep = result.take(endIndex)
        result = result.replace(stringToCut, "$textToKeep...")
    }
    return result
}

val String?.errorMessage: String?
    get() {
        // Returns the first {"message":...} fragment up to the first closing brace. Null input is
        // searched as an empty string, so it yields null.
        return ("\\{\"message\":[^}]+\\}").toRegex()
            .find(this ?: "")?.value
    }

fun String.hidePhoneNumber(): String {
    var text = this
    try {
        // take and takeLast do not throw on short input. The parts then overlap, so "12345"
        // becomes "123****2345".
        text = "${text.take(3)}****${text.takeLast(4)}"
    } catch (e: Exception) {
        Logger.e(e)
    }

    return text
}

fun String?.removeBlank(): String {
    if (this == null) {
        return ""
    }

    // Newlines, carriage returns and ASCII spaces are removed everywhere. trim then strips other
    // edge whitespace, such as tabs.
    return replace("\n", "")
        .replace("\r", "")
        .replace(" ", "")
        .trim()
}

fun String?.textOrNull(): String? {
    // Only null or "" become null. A blank string such as " " is returned unchanged.
    return if (TextUtils.isEmpty(this)) {
        null
    } else {
        this
    }
}

fun CharSequence.mergeMultiplyNewLines(): String {
    return replace(Regex("[\r\n]+"), "\n")
}

fun CharSequence.removeStartNewLines(): String {
    return replace(Regex("^[\r\n]+"), "")
}

fun CharSequence.removeEndNewLines(): String {
    return replace(Regex("[\r\n]+$"), "")
}

fun CharSequence.mergeMultiplyWhiteSpace(): String {
    return replace(Regex("[ \t]+"), " ")
}

fun String?.parseTextLink(textList: List<TextLink>?): CharSequence? {
    if (this == null) {
        return null
    }

    data class LinkRange(val startIndex: Int, val endIndex: Int, val link: String) :
        Comparable<LinkRange> {
        override fun compareTo(other: LinkRange): Int = startIndex.compareTo(other.startIndex)
    }

    val linkRangeList: MutableList<LinkRange> = mutableListOf()

    var substringStartIndex = 0

    textList?.forEach {
        val link = it
        // Every literal occurrence of each link text is recorded with an exclusive end. A null url
        // becomes "".
        it.text?.escape()?.let {
            Regex(it).findAll(this).forEach {
                linkRangeList += LinkRange(it.range.first, it.range.last + 1, link.url ?: "")
            }
        }
    }

    if (textList.isNullOrEmpty()) {
        // With no link list, the plain string is returned, not a RichText.
        return this
    } else {
        // Ranges are sorted by start so the text is copied left to right; a range overlapping a
        // link already made (the same text listed twice, or one text inside another) is skipped.
        linkRangeList.sort()

        return RichText().apply {
            linkRangeList.forEach {
                if (it.startIndex < substringStartIndex) return@forEach
                append(this@parseTextLink.substring(substringStartIndex, it.startIndex))
                appendWithSpans(
                    this@parseTextLink.substring(it.startIndex, it.endIndex),
                    object : TouchableSpan() {
                        override fun onClick(widget: View) {
                            // The click handler opens the link through the page helper found from
                            // the clicked view.
                            PageOpenHelper.from(widget).open(it.link)
                        }
                    }
                )
                substringStartIndex = it.endIndex
            }

            // Appends the text after the last link, or the whole string when nothing matched.
            append(this@parseTextLink.substring(substringStartIndex))
        }
    }
}

fun CharSequence.startWhiteSpaceCount(): Int {
    for (i in 0 until length) {
        if (!this[i].isWhitespace()) {
            return i
        }
    }
    // An empty or all-whitespace sequence returns its full length.
    return length
}

fun String.replaceWhiteSpace(): String {
    // Edge newline runs are dropped first, then newline runs and space/tab runs are collapsed, and
    // finally each line is trimmed. So "\n a \r\n\n b\t\t c \n" becomes "a\nb c".
    return removeStartNewLines()
        .removeEndNewLines()
        .mergeMultiplyNewLines()
        .mergeMultiplyWhiteSpace()
        .split("\n")
        .map {
            it.trimStart().trimEnd()
        }.joinToString(separator = "\n") {
            it
        }
}

fun String?.highLight(text: String?, colorInt: Int): CharSequence? {
    // Blank source or blank search text returns the source unchanged.
    if (this.isNullOrBlank() || text.isNullOrBlank()) {
        return this
    }

    val stringBuilder = RichText()

    try {
        var currentIndex = 0
        val regex = text.escape().toRegex()
        regex.findAll(this).forEach {
            stringBuilder.append(substring(currentIndex, it.range.first))
            stringBuilder.appendWithSpans(
                substring(it.range.first, it.range.last + 1),
                ForegroundColorSpan(colorInt)
            )
            currentIndex = it.range.last + 1
        }
        stringBuilder.append(substring(currentIndex, length))
    } catch (e: Exception) {
        // On any failure the plain source is returned without spans.
        Logger.ec(e)
        return this
    }

    return stringBuilder
}

@JvmName("highLightIn")
fun highLight(source: String?, text: String?, colorInt: Int): CharSequence? = source.highLight(text, colorInt)

fun String?.highLight(texts: List<String?>?, colorInt: Int): CharSequence? {
    if (this == null) {
        return this
    }
    if (texts.isNullOrEmpty()) {
        return this
    }
    // Spans are set on a copy of the whole text, so overlapping terms from different list entries
    // all get colored. Null entries are skipped.
    var stringBuilder = RichText().append(this)

    try {
        texts.forEach {
            val regex = it?.escape()
            regex?.let {
                it.toRegex().findAll(this).forEach {
                    stringBuilder.setSpan(
                        ForegroundColorSpan(colorInt), it.range.first, it.range.last + 1,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
            }
        }
    } catch (e: Exception) {
        Logger.ec(e)
        return this
    }

    return stringBuilder
}

// Escapes regex metacharacters so the text can be matched literally
fun String.escape(): String {
    // Each metacharacter, the backslash too, gets a backslash before it, e.g. "a.b" becomes "a\.b".
    return "[.\\[\\]{}()<>*+\\-=!?^$|\\\\]".toRegex().replace(this, "\\\\$0")
}

fun String?.md5(): String? {
    if (this == null) {
        return null
    }

    val i = MessageDigest.getInstance("MD5")
    // Kotlin's toByteArray uses UTF-8. The 16-byte digest becomes 32 uppercase hex characters.
    return i.digest(toByteArray()).hex()
}

@Throws(IOException::class)
fun ByteArray.hex(): String {
    // The formatter adds 256 to negative bytes, so -1 prints as "FF".
    return this.joinToString("") { "%02X".format(it) }
}

/**
 * Returns null when every argument is null or empty.
 */
fun firstNotEmpty(vararg str: String?) = str.find {
    it != null && it.length > 0
}

fun String?.toJsonString(): String? {
    return if (this == null) {
        null
    } else try {
        // Only JSON objects are pretty-printed, with a two-space indent. Arrays or other text are
        // returned unchanged.
        JSONObject(this).toString(2)
    } catch (e: Exception) {
        this
    }
}

fun String?.encodeUri(): String? {
    return if (this == null) {
        null
    } else try {
        // Uses form encoding, so a space becomes "+" and not "%20".
        URLEncoder.encode(this, "UTF-8")
    } catch (e: Exception) {
        Logger.e(e)
        null
    }
}

fun String?.toUri(): Uri? {
    return try {
        Uri.parse(this)
    } catch (ex: Exception) {
        null
    }
}

fun String?.maskPhoneNum(): String? {
    return if (this == null) {
        null
    } else {
        // Unlike hidePhoneNumber, null stays null and "" stays "".
        if (this.length == 0) {
            ""
        } else {
            "${this.take(3)}****${this.takeLast(4)}"
        }
    }
}

fun String?.maskMail(): String? {
    return if (this == null) {
        null
    } else {
        if (this.length == 0) {
            ""
        } else {
            // Without "@", first and last are both the whole string, so "abcdef" becomes
            // "abc****@abcdef".
            val arr = this.split("@")
            val beforeStr = arr.first()
            val afterStr = arr.last()
            "${if (beforeStr.length > 3) beforeStr.take(3) else ""}****@${afterStr}"
        }
    }
}

fun String?.getTextLines(paint: Paint, targetWidth: Int): Int {
    if (this == null) {
        return 0
    }

    return mergeMultiplyNewLines().split("\n").map {
        if (it.isBlank()) {
            0
        } else {
            // Each line counts as its width divided by the target, rounded up. A 250px line at
            // targetWidth 100 counts as 3, and blank lines count 0.
            ceil(paint.measureText(it) / targetWidth).toInt()
        }
    }.sum()
}

fun String?.takeWithEllipsize(number: Int): String? {
    if (this == null) {
        return null
    }

    val shouldEllipsize = this.length > number

    // The ellipsis is added beyond number, so the result can be number + 3 characters long.
    return this.take(number) + if (shouldEllipsize) "..." else ""
}

fun String?.toPrettyWorksUnit(): String? {
    if (this == null) {
        return null
    }

    var output: String = this

    val int = toIntOrNull()
    if (int != null) {
        // Non-integer text is returned as is. Values under 10000, negatives included, just get a
        // trailing space.
        output = if (int < 10000) {
            "$output "
        } else {
            "${DecimalFormat("0.#").format(int.toFloat() / 10000f)} 万"
        }
    }

    return output
}

fun String?.toSeparateUnit(): String? {
    return if (this == null) {
        null
    } else {
        val formatter = DecimalFormat(",###")
        formatter.format(this.toDouble())
    }
}

fun String?.notEmptyOrDefault(default: String): String {
    return if (this.isNullOrEmpty()) {
        default
    } else {
        this
    }
}

fun String?.notEmptyOrDefaultIf(condition: Boolean, default: String): String? {
    // The default is only substituted when condition is true. Otherwise even null is returned as
    // is.
    return if (condition) {
        if (this.isNullOrEmpty()) {
            default
        } else {
            this
        }
    } else {
        this
    }
}

/** Shows [resId] as a toast while the view's page is alive. */
fun View.showToast(resId: Int) = ToastUtils.showToast(this, resId)

fun Throwable?.showToast() {
    // Only HumanReadable throwables show a toast. Null and other throwables are ignored.
    if (this is HumanReadable) {
        ToastUtils.showToast(humanReadableMessage)
    }
}

fun RichText.appendWithDot(s: String, dotColor: Int): RichText {
    this.appendWithSpans(
        s,
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1)
            BulletSpan(10.dp, dotColor, 3.dp)
        else BulletSpan(10.dp, dotColor)
    )
    return this
}

fun RichText.appendWithColor(s: String, c: Int): RichText {
    this.appendWithSpans(s, ForegroundColorSpan(c))
    return this
}

fun String.parseQueryParams(): DataFilter {
    val dataFilter = DataFilter()
    this.split("&").forEach { it1 ->
        if (it1.isNotEmpty()) {
            // The limit of 2 splits only at the first "=", so "b=x=y" keeps "x=y" as the value.
            // Pieces without "=" are skipped, and keys and values are trimmed but not URL-decoded.
            it1.split("=", limit = 2).let {
                if (it.size == 2) {
                    dataFilter.append(it[0].trim(), it[1].trim())
                }
            }
        }
    }
    return dataFilter
}
