/*
 * Shows a looked-up word and its definition in a 280dp-wide padded frame, and recolors its texts
 * on e-ink devices. At construction it loads a bundled formatting page into a lazily created
 * WebView with JavaScript on. When that page finishes, the bean stored by bindTranslationData, if
 * any, is handed to setHtmlContent, so a bean must be bound before the page finishes to be picked
 * up there. callEvaluateJavascriptFormatXml runs the page's formatXml on an XML string, unwraps
 * the returned JSON string and renders it as HTML into tvContent, turning circle and supsub image
 * sources into drawn bitmaps.
 */
package com.talderex.book.reader.view.reader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.constant.horizontalPaddingMedium
import com.talderex.book.reader.constant.verticalPaddingNormal
import com.talderex.book.reader.databinding.ViewDictionaryBinding
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.util.AppInfo
import com.talderex.book.reader.util.Res
import com.drarovex.sdk.bean.WordSearchContentBean
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalPadding
import org.json.JSONObject

class DictionaryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {
    /**
     * Inflated with attachToRoot true, so the layout's views become children of this frame.
     */
    private val binding: ViewDictionaryBinding = ViewDictionaryBinding.inflate(inflator(), this, true)
    /**
     * Setting a word shows it as the title and resets the content to a loading placeholder until a
     * definition is rendered.
     */
    var queryText: String? = null
        set(value) {
            field = value
            binding.tvTitle.text = value
            binding.tvContent.text = "数据加载中"
        }
    /**
     * Compared against the finished URL in onPageFinished, so only this page's load triggers
     * rendering.
     */
    private val FORMAT_URL = "file:///android_asset/wordsearchlib/doc_xml_format.html"
    private val webView: WebView by lazy {
        WebView(context)
    }
    /**
     * The last bean passed to bindTranslationData; it stays null until then and is read only when
     * the formatting page finishes.
     */
    private var contentBean: WordSearchContentBean? = null

    init {
        params {
            width(280.getDp())
        }
        horizontalPadding = horizontalPaddingMedium
        verticalPadding = verticalPaddingNormal
        initWebSettings()
        // On e-ink devices the title, content and source texts are all forced to one dark gray.
        if (App.get().isEInkManufactur) {
            binding.tvTitle?.textColor = Res.getColor(R.color.gray_black_333333)
            binding.tvContent?.textColor = Res.getColor(R.color.gray_black_333333)
            binding.tvSource?.textColor = Res.getColor(R.color.gray_black_333333)
        }
    }

    private fun initWebSettings() {
        webView.loadUrl(FORMAT_URL)//这里是加载本地进行格式化xml
        // 启用 WebView 调试模式
        if (AppInfo.isDebug()) {
            // This switch is static and process-wide, so in debug builds it enables inspection of
            // every WebView in the app.
            WebView.setWebContentsDebuggingEnabled(true)
        }
        webView.settings?.apply {
            // Needed because formatting is done by calling formatXml in the page through
            // evaluateJavascript.
            this.javaScriptEnabled = true
            this.allowContentAccess = true
            this.domStorageEnabled = true
            this.javaScriptCanOpenWindowsAutomatically = true
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    if (url == FORMAT_URL) {
                        contentBean?.let {
                            setHtmlContent(it)
                        }
                    }
                }
            }
        }
    }

    fun setHtmlContent(contentBean: WordSearchContentBean) {
    }

    fun bindTranslationData(contentBean: WordSearchContentBean) {
        // Only stores the bean; no rendering is started from here.
        this.contentBean = contentBean
    }

    private fun callEvaluateJavascriptFormatXml(webView: WebView, contentXml: String) {
        // Newlines are removed and JSONObject.quote turns the XML into one escaped JavaScript
        // string literal. The callback receives the script's result JSON-encoded, so a string
        // result arrives wrapped in double quotes.
        webView.evaluateJavascript("javascript:formatXml(${JSONObject.quote(contentXml.replace("\n",""))})") { s->
            if (!TextUtils.isEmpty(s)){
                val s = s.replace("\\u003C","<")
                var sb = StringBuilder(s)
                // Drops the surrounding quotes of the JSON string, e.g. "<b>a</b>" becomes
                // <b>a</b>; other escapes such as \" stay in the text.
                sb.deleteCharAt(0)
                sb.deleteCharAt(sb.length - 1)
                val content = sb.toString()
                // The lambda is the ImageGetter: it receives each img source and returns a
                // drawable to show, or null.
                binding.tvContent.text = Html.fromHtml(content, { source ->
                    return@fromHtml if (TextUtils.isEmpty(source)) {
                        null
                    } else {
                        //这里实际是一个<circle/>
                        if (source.contains("circle")) {
                            val circle = source.replace("\\\"", "").replace("circle", "")
                            val canvas = Canvas()
                            val paint = Paint()
                            // A 55x55 bitmap with a white filled circle of radius 25 centred at
                            // (25,25), so the circle covers 0 to 50 and leaves a 5px transparent
                            // strip on the right and bottom edges.
                            val bitmap = Bitmap.createBitmap(
                                55,
                                55,
                                Bitmap.Config.ARGB_8888
                            )
                            canvas.setBitmap(bitmap)
                            paint.style = Paint.Style.FILL
                            paint.color = Color.WHITE
                            canvas.drawCircle(
                                25f,
                                25f,
                                25f,
                                paint
                            )

                            paint.color = Color.BLACK
                            canvas.drawBitmap(bitmap, 0f, 0f, paint)
                            val bitmapDrawable = BitmapDrawable(bitmap)
                            bitmapDrawable.setBounds(
                                0,
                                0,
                                55,
                                55
                            )
                            bitmapDrawable
                        } else if (source.contains("supsub")) {
                            //这里说明是<supsub/>
                            var supsub = source.replace("supsub", "");
                            var direction = 0; //1：supFront，2：supBack
                            var text = supsub;
                            // Only a leading marker sets the direction; the replace then removes
                            // every occurrence of that marker from the text.
                            if (supsub.startsWith("[supFront]")) {
                                direction = 1;
                                text = supsub.replace("[supFront]", "");
                            } else if (supsub.startsWith("[supBack]")) {
                                direction = 2;
                                text = supsub.replace("[supBack]", "");
                            }

                            //绘制文本到drawable

                            val texts = text.split(",".toRegex()).toTypedArray()

                            // The text must split into exactly two comma-separated parts, upper
                            // and lower, e.g. [supFront]2,3 gives direction 1 with 2 and 3; any
                            // other count yields no image.
                            if (texts.size == 2) {
                                // A literal null part becomes empty, so null,3 draws only the
                                // lower text.
                                val text1 = texts[0].replace("null", "")
                                val text2 = texts[1].replace("null", "")

                                val canvas = Canvas()
                                val paint = Paint()
                                // The width allows 18px per character of the longer part: parts 12
                                // and 3 give length 2 and a 36x55 bitmap.
                                val length = if (text1.length > text2.length) text1.length else text2.length
                                // Both parts empty leaves nothing to draw, so no image is
                                // returned.
                                if (length == 0) return@fromHtml null
                                val bitmap = Bitmap.createBitmap(length * 18, 55, Bitmap.Config.ARGB_8888)
                                canvas.setBitmap(bitmap)
                                paint.style = Paint.Style.FILL
                                paint.color = Color.WHITE
                                // For supFront each part is right-aligned by shifting it (length
                                // minus its own length) times 18px, so with length 2 the part 3
                                // starts at x 18.
                                if (!TextUtils.isEmpty(text1)) {
                                    //前
                                    if (direction == 1) {
                                        //右对齐
                                        canvas.drawText(
                                            text1,
                                            (length - text1.length) * 18f,
                                            25f,
                                            paint
                                        )
                                    } else {
                                        // Directions 0 and 2 both draw from the left edge, with
                                        // the upper part on baseline 25.
                                        canvas.drawText(text1, 0f, 25f, paint)
                                    }
                                }

                                if (!TextUtils.isEmpty(text2)) {
                                    if (direction == 1) {
                                        //右对齐
                                        canvas.drawText(
                                            text2,
                                            (length - text2.length) * 18f,
                                            55f,
                                            paint
                                        )
                                    } else {
                                        // The lower baseline is 45 here but 55, the bitmap's
                                        // bottom edge, in the right-aligned branch.
                                        canvas.drawText(text2, 0f, 45f, paint)
                                    }
                                }
                                canvas.drawBitmap(bitmap, 0f, 0f, paint)
                                val bitmapDrawable = BitmapDrawable(bitmap)
                                // The bounds equal the bitmap size, so the laid-out width follows
                                // the longer part.
                                bitmapDrawable.setBounds(
                                    0,
                                    0,
                                    length * 18,
                                    55
                                )
                                bitmapDrawable
                            } else {
                                null
                            }
                        } else {
                            // Image sources naming neither circle nor supsub get no drawable from
                            // this getter.
                            null
                        }
                    }
                }, null)
            }
        }
    }
}
