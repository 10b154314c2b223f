/*
 * Shows a word-lookup result in a dialog placed next to the text the user picked. The caller sets
 * the position with setTypeSelectTextParams or setTypeTextParams, then shows the dialog, and
 * onCreateView inflates the views and adds a layout listener that moves the dialog whenever its
 * height changes. setWordContent parses the JSON body with Gson, fills mTitles and starts a font
 * download. It then calls setDialogContent, which shows the tabs and renders the text through
 * showContentByTitle and an AsyncTask. The downloaded Typeface and its path live in the companion
 * object, so every instance shares them, and a finished download renders the content again.
 */
package com.drarovex.sdk.search.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DialogFragment
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.AsyncTask
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import com.google.gson.Gson
import com.drarovex.R
import com.drarovex.sdk.bean.SearchResultByModuleBean
import com.drarovex.sdk.bean.WordSearchContentInfoBean
import com.drarovex.sdk.search.JuDianSearchManager
import com.drarovex.sdk.utils.DownloadUtil
import com.drarovex.sdk.utils.ParseXmlUtil
import com.drarovex.sdk.utils.TextRegexUtils
import com.drarovex.sdk.utils.UIUtils

import java.io.File
import java.util.ArrayList

class WordSearchDialog : DialogFragment {
    /**
     * Set by the constructors that take arguments, or from the host activity in onCreate when the
     * no-argument constructor was used.
     */
    private lateinit var mContext: Activity
    var title: String = ""
        private set
    private var mContent: String? = null
    /**
     * Last root height seen by the layout listener, which repositions the window only when the
     * height differs from this.
     */
    private var mOldDialogHeight: Int = 0

    private var mRootView: FrameLayout? = null
    private var mWebView: WebView? = null
    private var mTvTitle: TextView? = null
    private var mTvCorrectWord: TextView? = null
    private var mTvContent: TextView? = null
    private var mTvContentWeb: WebView? = null
    private var mTvSource: TextView? = null
    private var mTabs: SlidingTabStrip? = null
    private var mTransparentBg: Boolean = false
    private var mBackgroundColor: String? = null
    private var mTextColor: String? = null
    /**
     * Vertical screen position, in pixels, that the dialog is anchored to.
     */
    private var mOffsetY: Int = 0
    private var onDismissListener: DialogInterface.OnDismissListener? = null
    private var mLineHeight: Int = 0
    private var mMaxHeight: Int = 0
    /**
     * Either TYPE_SELECT_TEXT or TYPE_TEXT once a setter has run. At 0 the upper-half branch of
     * the layout listener leaves y as it was.
     */
    private var mType: Int = 0
    private var mTypeFacePath: String? = null

    private var mCurrentTabIndex: Int = 0

    private var dir: File? = null

    val LOG_TAG = "JuDianWordSearchDialog"

    /**
     * Tab titles taken from the response fields. When the list is empty, setDialogContent shows a
     * fixed no-result message instead of tabs.
     */
    var mTitles: MutableList<String> = ArrayList()

    var haveParaphraseTitle = false

    var scrollView: MaxHeightScrollView? = null

    var contentBean: WordSearchContentInfoBean? = null
    var resultContentBean: SearchResultByModuleBean? = null
    var searchStartTime:Long = 0
    /**
     * Shared by every instance, so a font downloaded once is reused by later dialogs in the same
     * process.
     */
    companion object {
        private var filePath = ""
        private var tf: Typeface? = null

        private val OFFSET_Y_ADJUST = 10

        private val TYPE_SELECT_TEXT = 100

        private val TYPE_TEXT = 101
    }

    constructor() : super()

    constructor(context: Activity, title: String, content: String) : super() {
        this.mContext = context
        this.title = title
        this.mContent = content
    }

    constructor(context: Activity, title: String, content: String, backgroundColor: String?, textColor: String?, transparentBg: Boolean) : super() {
        this.mContext = context
        this.title = title
        this.mContent = content
        this.mTransparentBg = transparentBg
        this.mBackgroundColor = backgroundColor
        this.mTextColor = textColor
    }


    constructor(context: Activity, title: String, content: String, transparentBg: Boolean) : super() {
        this.mContext = context
        this.title = title
        this.mContent = content
        this.mTransparentBg = transparentBg
    }

    /**
     * Saves the file into the download cache directory. On success it builds the Typeface, records
     * the path for ParseXmlUtil and reruns setDialogContent on the UI thread, so the text is shown
     * again in the new font. A failure is only logged.
     */
    private fun DownloadFont(url: String) {
        val now = System.currentTimeMillis()
        DownloadUtil.get()!!.download(url, getDir(mContext)!!.absolutePath, "abc.tff", object : DownloadUtil.OnDownloadListener {
            override fun onDownloadSuccess(file: File?) {
                Log.v(LOG_TAG, "字体下载成功")
                Log.v(LOG_TAG, file!!.absolutePath)
                tf = Typeface.createFromFile(file)
                if (file.absolutePath != null) {
                    filePath = file.absolutePath
                }

                mContext.runOnUiThread(Runnable {
                    setDialogContent()
                })


            }

            override fun onDownloading(progress: Int) {

            }

            override fun onDownloadFailed(e: java.lang.Exception?) {
                if (e != null) {
                    e.message?.let { Log.e(LOG_TAG, it) }
                }
            }
        })
    }

    /**
     * Reuses the cached directory while it still exists on disk, and creates it again if it has
     * been deleted.
     */
    private fun getDir(context: Context): File? {
        dir?.let {
            if (it.exists()) {
                return dir
            }
        }

        dir = File(context.externalCacheDir, "download")
        if (!dir!!.exists()) {
            dir!!.mkdirs()
        }
        return dir

    }

    /**
     * Width is the screen width minus 120 px, so 1080 px gives 960, and the current height is
     * kept. It runs in onStart and again after every configuration change so that rotation resizes
     * the dialog.
     */
    private fun setDialogLayout() {
        val window = dialog.window

        if (mTransparentBg) {
            //去阴影效果
            val layoutParams = window!!.attributes
            layoutParams.dimAmount = 0f
            window.attributes = layoutParams
        }

        val dm = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(dm)
        window!!.setLayout(dm.widthPixels - 120, getDialog().window!!.attributes.height)

        // A fully transparent window lets the rounded ll_bg drawable form the visible edge.
        window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#00000000")))
    }


    /**
     * A null or empty source hides the label, so it takes no space.
     */
    private fun setSource(sourceStr: String?) {
        if (TextUtils.isEmpty(sourceStr)) {
            mTvSource!!.visibility = View.GONE
        } else {
            mTvSource!!.visibility = View.VISIBLE
            mTvSource!!.text = sourceStr
        }
    }

    private fun setTextTypeface(typeface: Typeface?) {
        if (typeface == null) {
            return
        }
        mTvTitle!!.typeface = typeface
        mTvContent!!.typeface = typeface
        mTvSource!!.typeface = typeface
        mTabs!!.setTypeface(typeface, Typeface.NORMAL)
    }

    /**
     * If the file cannot be loaded, tf stays null and the views go back to the default typeface.
     * requestLayout then measures them again with the new glyph widths.
     */
    private fun setTextTypefacePath(typefacePath: String?) {
        if (!TextUtils.isEmpty(typefacePath)) {

            var tf: Typeface? = null
            try {
                tf = Typeface.createFromFile(typefacePath)
            } catch (e: Exception) {
                Log.e("setTypeface eer", e.message!!)
                tf = null
            }

            mTvTitle!!.typeface = tf
            mTvContent!!.typeface = tf
            mTvSource!!.typeface = tf
            mTabs!!.setTypeface(tf, Typeface.NORMAL)
            //重新刷新一次 字体
            mTvTitle!!.requestLayout()
            mTvContent!!.requestLayout()
            mTvSource!!.requestLayout()
            mTabs!!.requestLayout()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        //横竖屏切换时，调整Dialog的大小
        setDialogLayout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!::mContext.isInitialized) {
            mContext = activity
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                               savedInstanceState: Bundle?): View? {
        val window = dialog.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mRootView = View.inflate(activity, R.layout.dialog_word_search, null) as FrameLayout

        mTvTitle = mRootView!!.findViewById(R.id.tv_title) as TextView
        mTvCorrectWord = mRootView!!.findViewById(R.id.tv_correctWord) as TextView
        mTvContent = mRootView!!.findViewById(R.id.tv_content) as TextView

        if (mTvTitle != null) {
            mTvTitle!!.text = if (TextUtils.isEmpty(title)) "" else title
        }

        if (mTvContent != null) {
            mTvContent!!.text = if (TextUtils.isEmpty(mContent)) "" else mContent
        }

        // A title longer than 100 characters replaces the content with a fixed message.
        if (title.length > 100) {
            if (mTvContent != null) {
                mTvContent!!.text = "查词字符长度过长"
            }
        }

        mTvSource = mRootView!!.findViewById(R.id.tv_source) as TextView
        mTvContentWeb = mRootView!!.findViewById(R.id.tv_content_web) as WebView
        // JavaScript stays off. Returning true from the long-click listener below consumes the
        // gesture.
        mTvContentWeb!!.settings.javaScriptEnabled = false
        mTvContentWeb!!.settings.loadWithOverviewMode = true
        mTvContentWeb!!.setBackgroundColor(Color.TRANSPARENT) // 必须保留，否则无法实现透明效果
        mTvContentWeb!!.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(cmw: ConsoleMessage): Boolean {
                return true
            }
        }
        mTvContentWeb!!.isHorizontalScrollBarEnabled = false//水平不显示滚动条
        mTvContentWeb!!.isVerticalScrollBarEnabled = false //垂直不显示滚动条
        mTvContentWeb!!.isLongClickable = true
        mTvContentWeb!!.setOnLongClickListener({ true })
        scrollView = mRootView!!.findViewById(R.id.scroll_view) as MaxHeightScrollView
        // A max height of 0 means setTypeTextParams was not used, and 210 is then passed to
        // setMaxHeightDensity.
        if (mMaxHeight == 0) {
            scrollView!!.setMaxHeightDensity(210)
        } else {
            scrollView!!.maxHeight = mMaxHeight
        }

        mTabs = mRootView!!.findViewById(R.id.tabs) as SlidingTabStrip
        mTabs!!.visibility = View.GONE
        mTypeFacePath = JuDianSearchManager.textTypefacePath
        // Anchors below half the screen height place the dialog above the anchor, and others place
        // it below.
        val START_LIMIT = UIUtils.getScreenHeight(mContext)/2

        //弹窗高度变化时，根据偏移量重新定位弹窗
        mRootView!!.viewTreeObserver.addOnGlobalLayoutListener {
            val dialogHeight = mRootView!!.height
            if (mOldDialogHeight != dialogHeight) {
                val window = dialog.window
                val layoutParams = window!!.attributes
                if (mOffsetY > START_LIMIT) {

                    layoutParams.y = when {
                        mType == TYPE_SELECT_TEXT -> mOffsetY - UIUtils.getStatusBarHeight(mContext) - dialogHeight - mLineHeight - OFFSET_Y_ADJUST
                        mType == TYPE_TEXT -> mOffsetY - UIUtils.getStatusBarHeight(mContext) - dialogHeight
                        else -> layoutParams.y
                    }

                } else {
                    if (mType == TYPE_SELECT_TEXT) {
                        layoutParams.y = mOffsetY - UIUtils.getStatusBarHeight(mContext) + OFFSET_Y_ADJUST
                    } else {
                        layoutParams.y = mOffsetY - UIUtils.getStatusBarHeight(mContext)
                    }
                }
                window.attributes = layoutParams

                //防止再次位移
                window.setGravity(Gravity.TOP)

                // Storing the height means later layout passes at the same height skip the move.
                mOldDialogHeight = dialogHeight
            }
        }

        if (!TextUtils.isEmpty(mBackgroundColor)) {
            val llBg = mRootView!!.findViewById(R.id.ll_bg) as LinearLayout
            val bgDrawable = GradientDrawable()
            bgDrawable.setColor(Color.parseColor(mBackgroundColor))
            bgDrawable.cornerRadius = UIUtils.dp2px(mContext, 8f).toFloat()
            llBg.background = bgDrawable
        }

        if (!TextUtils.isEmpty(mTextColor)) {
            mTvTitle!!.setTextColor(Color.parseColor(mTextColor))
            mTvContent!!.setTextColor(Color.parseColor(mTextColor))
            mTvSource!!.setTextColor(Color.parseColor(mTextColor))
        }

        return mRootView
    }


    /**
     * Clears the title, then takes the query as the title. A correctWord replaces it and shows an
     * italic hint label. Body text is built only when mTitles holds the expected tab title. Each
     * non-null entry among danzi, yuci and baike overwrites finalStr, so the last one present
     * wins. filePath passes the downloaded font location to the XML parser.
     */
    private fun showContentByTitle(resultContentBean: SearchResultByModuleBean) {
        mTvContentWeb!!.visibility = View.GONE
        mTvContent!!.visibility = View.VISIBLE
        mTvTitle!!.text = ""
        if (resultContentBean.data?.query != null) {
            mTvCorrectWord!!.visibility = View.GONE
            mTvTitle!!.text = resultContentBean.data?.query
        }
        if (resultContentBean.data?.correctWord != null) {
            mTvCorrectWord!!.visibility = View.VISIBLE
            mTvCorrectWord!!.text = "您可能要搜索的是"
            mTvCorrectWord!!.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC)
            mTvTitle!!.text = resultContentBean.data?.correctWord
        }
        var finalStr: String? = ""

        if (mTitles.contains("释文")) {
            if (resultContentBean.data?.shiwen?.danzi != null) {
                finalStr = ParseXmlUtil().getInstance()?.setWordXmlContent(resultContentBean.data?.shiwen?.danzi!!, filePath)
            }
            if (resultContentBean.data?.shiwen?.yuci != null) {
                finalStr = ParseXmlUtil().getInstance()?.setWordXmlContent(resultContentBean.data?.shiwen?.yuci!!, filePath)
            }
            if (resultContentBean.data?.shiwen?.baike != null) {
                finalStr = ParseXmlUtil().getInstance()?.setWordXmlContent(resultContentBean.data?.shiwen?.baike!!, filePath)

            }
            syncSetContent(finalStr!!)

            setSource("聚典数据开放平台")
        }
        // Each newly shown content starts scrolled to the top.
        scrollView!!.fullScroll(ScrollView.FOCUS_UP)
        scrollView!!.smoothScrollTo(0, 0)
    }

    /**
     * Builds the styled text off the main thread, using the colours and the shared typeface, then
     * applies it in onPostExecute on the main thread. The anonymous task keeps a reference to this
     * dialog until it ends.
     */
    private fun syncSetContent(finalStr: String) {
        @SuppressLint("StaticFieldLeak")
        object : AsyncTask<String, String, SpannableStringBuilder>() {
            override fun doInBackground(vararg params: String?): SpannableStringBuilder? {
                return TextRegexUtils.getSpannableStringBuilder(mContext, finalStr, mBackgroundColor, mTextColor, tf)
            }

            override fun onPostExecute(result: SpannableStringBuilder) {
                super.onPostExecute(result)
                tf?.let {
                    mTvContent!!.typeface = it
                }
                mTvContent!!.text = result
                mTvContent!!.requestLayout()
            }
        }.execute()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs the listener after the fragment's own dismissal handling.
        onDismissListener?.onDismiss(dialog)
    }


    override fun onStart() {
        super.onStart()
        setDialogLayout()
    }

    /**
     * Posts to the UI thread, so it can be called from network or download callbacks. If the views
     * do not exist yet, the message is dropped. Tabs and source are hidden because the text is a
     * plain message.
     */
    fun setContent(content: String?) {
        mContext.runOnUiThread( {
            if(mTvContentWeb!=null){
                mTvContentWeb!!.visibility = View.GONE
            }
            if(mTvContent==null){
                return@runOnUiThread
            }else{
                mTvContent!!.visibility = View.VISIBLE
                mTvContent!!.text = content
                mTvSource!!.visibility = View.GONE
                mTabs!!.visibility = View.GONE


            }
        })
    }


    fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener?) {
        this.onDismissListener = onDismissListener
    }

    /**
     * The line height lets the dialog, when placed above, clear the selected line as well.
     */
    fun setTypeSelectTextParams(offsetY: Int, lineHeight: Int) {
        mType = TYPE_SELECT_TEXT
        mOffsetY = offsetY
        mLineHeight = lineHeight
    }

    /**
     * mMaxHeight is read in onCreateView, so this must run before the view is created to take
     * effect.
     */
    fun setTypeTextParams(offsetY: Int, maxHeight: Int) {
        mType = TYPE_TEXT
        mOffsetY = offsetY
        mMaxHeight = maxHeight
    }

    /**
     * Needs the views and resultContentBean to exist. The tab listener renders the same content
     * again, whatever index is chosen.
     */
    fun setDialogContent() {
        if(mTitles.size>=1){
            mContext.runOnUiThread({
                mTabs!!.visibility = View.VISIBLE
                mTabs!!.setTitles(mTitles)
                mTabs!!.setTabIndex(mCurrentTabIndex, true)
                showContentByTitle(resultContentBean!!)
                mTabs!!.setOnTabSelectedIndexListener ({ index ->
                    showContentByTitle(resultContentBean!!)
                })
            })

        }else{
            setContent("未找到相关释义")
        }

    }

    /**
     * Logs the code, then shows only the message text. If the content view has not been created
     * yet, the text is not set.
     */
    fun onFailed(errorCode: Int, message: String) {
        Log.e(LOG_TAG,errorCode.toString()+"  "+message)
        mContext.runOnUiThread({
            mTvContent?.text = message

        })
    }

    /**
     * Starts a new thread for the download. Any exception thrown there is caught and ignored, so
     * the dialog keeps its current typeface.
     */
    fun setFont(content: SearchResultByModuleBean) {

        Thread {
            try {
                content.font?.ttf?.let {
                    DownloadFont(it)
                }
            } catch (e: Exception) {
            }
        }.start()

    }

    /**
     * Gson returns null for a null or empty body, which leads to the no-result message. A non-null
     * message field is shown as it stands. mTitles is reset only when fields are present.
     * Otherwise the content is rendered at once and again after a successful font download.
     */
    fun setWordContent(content: WordSearchContentInfoBean, time: Long) {
        contentBean = content
        searchStartTime = time
        val body = content.body
        var resultContentBean: SearchResultByModuleBean? = SearchResultByModuleBean()
        var gson = Gson()
        resultContentBean = gson.fromJson(body, SearchResultByModuleBean::class.java)
        this.resultContentBean = resultContentBean
        if (resultContentBean == null) {
            setContent("未找到相关释义")
            return
        }
        if (resultContentBean?.message != null) {
            setContent(resultContentBean?.message!!)
            return
        } else {
            if (resultContentBean.data?.fields != null) {
                mTitles.clear()
                if (resultContentBean.data?.fields?.shiwen != null) {
                    mTitles.add(resultContentBean.data?.fields?.shiwen!!)
                }
            }
        }
        resultContentBean?.let {
            setFont(it)
        }
        setDialogContent()
    }

}
