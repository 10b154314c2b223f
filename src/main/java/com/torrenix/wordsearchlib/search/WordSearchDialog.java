/*
 * Shows a looked-up word in a floating dialog with a title, plain or formatted content and an
 * optional source line, placed above or below the text the user picked. onCreateView inflates the
 * layout, applies the manager's typeface, loads a local HTML page into the WebView and caps the
 * scroll height. A layout listener then moves the window vertically from mOffsetY, mType and the
 * dialog's current height. setHtmlContent sends document XML to the page's formatXml function and
 * renders the returned HTML into mTvContent. In that HTML, circled numbers and
 * superscript/subscript pairs become bitmaps. The setType*Params setters must run before layout,
 * and the content setters only after onCreateView has created the views.
 */
package com.torrenix.wordsearchlib.search;

import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torrenix.wordsearchlib.MaxHeightScrollView;
import com.torrenix.wordsearchlib.R;
import com.torrenix.wordsearchlib.TextRegexUtils;
import com.torrenix.wordsearchlib.UIUtils;

public class WordSearchDialog extends DialogFragment {

    /**
     * Set through setOnDismissListener and called from onDismiss after the framework's own
     * handling.
     */
    private DialogInterface.OnDismissListener onDismissListener;
    /**
     * Comes from the three-argument constructor or, failing that, from the activity in onCreate.
     * It is used for screen height, status bar height and sp-to-px conversion.
     */
    private Context mContext;
    private String mTitle;//标题
    private String mContent;//内容
    private FrameLayout mRootView;
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvSource;
    private WebView mWebView;
    /**
     * Stays 0 unless setTypeTextParams sets it, and 0 means the scroll view is capped with
     * setMaxHeightDensity(160) instead of a pixel height.
     */
    private int mMaxHeight;//限制弹窗最大高度

    /**
     * Defaults to 0 when neither setter is called. In that case a word in the lower half gets no y
     * change, since neither type matches, and a word in the upper half takes the plain offset
     * branch.
     */
    private int mType;//弹窗类型，取词和选词类型不同
    /**
     * Compared with half the screen height to choose between placing the dialog above or below the
     * word.
     */
    private int mOffsetY;//屏幕坐标系上下偏移量，选词和取词
    private int mLineHeight;//选词需要的参数，要知道字符高度

    /**
     * Pixel gap added between word and dialog only for the select-text type.
     */
    private static int OFFSET_Y_ADJUST = 10;//微调整
    private static int TYPE_SELECT_TEXT = 100;//标识选词
    private static int TYPE_TEXT = 101;//标识取词

    /**
     * 上次布局时的弹窗高度，高度不变时不重新定位
     */
    private int mOldDialogHeight;
    /**
     * Empty constructor the framework uses when it recreates the fragment. All fields then keep
     * defaults, and mContext is filled in onCreate.
     */
    public WordSearchDialog(){
    }

    /**
     * Title and content are held only in fields and are applied to the TextViews in onCreateView.
     */
    public WordSearchDialog(Context context,String title,String content){
        mContext = context;
        mTitle = title;
        mContent = content;
    }

    /**
     * 特殊参数，选词类型
     * @param offsetY
     * @param lineHeight
     */
    public void setTypeSelectTextParams(int offsetY,int lineHeight){
        // mMaxHeight is left untouched here, so select-text dialogs normally use the density-based
        // height cap.
        mType = TYPE_SELECT_TEXT;
        mOffsetY = offsetY;
        mLineHeight = lineHeight;
    }

    /**
     * 特殊参数，取词类型
     * @param offsetY
     * @param maxHeight
     */
    public void setTypeTextParams(int offsetY,int maxHeight){
        // maxHeight here is a pixel value that is passed straight to
        // MaxHeightScrollView.setMaxHeight.
        mType = TYPE_TEXT;
        mOffsetY = offsetY;
        mMaxHeight = maxHeight;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mContext == null) {
            mContext = getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        mRootView = (FrameLayout) View.inflate(getActivity(), R.layout.dialog_word_search, null);
        mTvTitle = mRootView.findViewById(R.id.tv_title);
        mTvTitle.setText(TextUtils.isEmpty(mTitle) ? "" : mTitle);
        mTvContent = mRootView.findViewById(R.id.tv_content);
        mTvContent.setText((TextUtils.isEmpty(mContent) ? "" : mContent));
        mTvSource = mRootView.findViewById(R.id.tv_source);
        //设置字体
        Typeface typeface = WordSearchManager.getInstance().getTextTypeface();
        if (typeface != null) {
            setTextTypeface(typeface);
        }
        mWebView = mRootView.findViewById(R.id.web_view);
        initWebSettings();
        // This page provides the formatXml function that callEvaluateJavascriptFormatXml invokes
        // later.
        mWebView.loadUrl("file:///android_asset/doc_xml_format.html");

        MaxHeightScrollView scrollView = mRootView.findViewById(R.id.scroll_view);
        if (mMaxHeight == 0){
            scrollView.setMaxHeightDensity(160);
        }else{
            scrollView.setMaxHeight(mMaxHeight);
        }

        //设置弹窗位置
        final int screenCenterY = UIUtils.getScreenHeight(mContext)/2;
        // Fires on every layout pass, including when the WebView or text changes size. The dialog
        // height is only known here, after layout.
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int dialogHeight = mRootView.getHeight();
                // Repeated passes with an unchanged height leave the window where it is.
                if (mOldDialogHeight == dialogHeight){
                    return;
                }
                Window window = getDialog().getWindow();
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                if (mOffsetY > screenCenterY){//选择的词处于下半屏，弹窗显示在其上方
                    if (mType == TYPE_SELECT_TEXT){
                        layoutParams.y = mOffsetY - UIUtils.getStatusBarHeight(mContext) - dialogHeight - mLineHeight - OFFSET_Y_ADJUST;//单位px
                    }else if (mType == TYPE_TEXT){
                        layoutParams.y = mOffsetY - UIUtils.getStatusBarHeight(mContext) - dialogHeight ;//单位px
                    }
                }else{//选择的词处于上半屏，弹窗显示在其下方
                    if (mType == TYPE_SELECT_TEXT){
                        layoutParams.y = mOffsetY - UIUtils.getStatusBarHeight(mContext) + OFFSET_Y_ADJUST;
                    }else{
                        layoutParams.y = mOffsetY - UIUtils.getStatusBarHeight(mContext);
                    }
                }
                window.setAttributes(layoutParams);
                // TOP gravity makes layoutParams.y an offset from the top of the screen area
                // rather than from the center.
                window.setGravity(Gravity.TOP);
                mOldDialogHeight = dialogHeight;
            }
        });
        return mRootView;
    }

    private void initWebSettings() {
        // Remote WebView debugging is on only when the app is built with the debuggable flag.
        WebView.setWebContentsDebuggingEnabled((getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        WebSettings webSettings = mWebView.getSettings();
        //file协议页面不可跨域访问，也不可读取其他本地文件
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        //设置支持js
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        //开启 DOM storage(存储) API 功能
        webSettings.setDomStorageEnabled(true);
        //允许js打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // A default WebViewClient keeps page navigation inside this WebView instead of handing
        // URLs to another app.
        mWebView.setWebViewClient(new WebViewClient());
    }

    /**
     * 设置文本显示
     * @param content
     */
    public void setContent(String content){
        mTvContent.setText(content);
        mTvSource.setVisibility(View.GONE);
    }

    /**
     * 设置Html文本显示
     * @param content
     */
    public void setHtmlContent(WordSearchContentBean content){
        callEvaluateJavascriptFormatXml(mWebView, content.docXml);

        if (TextUtils.isEmpty(content.docSource)){
            mTvSource.setVisibility(View.GONE);
        }else{
            mTvSource.setVisibility(View.VISIBLE);
            mTvSource.setText(content.docSource);
        }
    }
    private void callEvaluateJavascriptFormatXml(WebView webView, String xml){
        //转义后作为js单引号字符串参数传入
        String jsArg = xml.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "")
                .replace("\r", "").replace("\u2028", "").replace("\u2029", "");
        webView.evaluateJavascript("javascript:formatXml('"+jsArg+"')", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String html) {
                if (!TextUtils.isEmpty(html)){
                    // Only '<' is restored here, and other JSON escapes stay in the text passed to
                    // Html.fromHtml.
                    html = html.replace("\\u003C", "<");
                    StringBuilder strB = new StringBuilder(html);

                    //去掉js返回值首尾的引号
                    strB.deleteCharAt(0);
                    strB.deleteCharAt(strB.length()-1);
                    // TextRegexUtils rewrites superscript/subscript markup into image tags whose
                    // src values the ImageGetter below turns into bitmaps.
                    String afterSupSub = TextRegexUtils.replaceSupSub2Img(strB.toString());
                    mTvContent.setText(Html.fromHtml(afterSupSub, new Html.ImageGetter(){
                        @Override
                        public Drawable getDrawable(String source) {
                            if (TextUtils.isEmpty(source)) {
                                return null;
                            }
                            // A src such as circle12, with any escaped quotes stripped, becomes
                            // "12" drawn on a white disc of radius 25 centered in a 55x55 bitmap.
                            if (source.contains("circle")){
                                String circleContent = source.replace("\\\"", "").replace("circle", "");
                                Canvas newCanvas = new Canvas();
                                Paint paint = new Paint();
                                //底色白色
                                Bitmap picture = Bitmap.createBitmap(55, 55, Bitmap.Config.ARGB_8888);
                                newCanvas.setBitmap(picture);
                                paint.setStyle(Paint.Style.FILL);
                                paint.setColor(Color.WHITE);
                                newCanvas.drawCircle(25f, 25f, 25f, paint);
                                //字上色,黑色
                                paint.setColor(Color.BLACK);
                                // A single digit uses 16sp at x=11. Two or more digits use 13sp at
                                // x=3 so they fit inside the 50 px disc.
                                if (Integer.parseInt(circleContent)<10){
                                    paint.setTextSize(UIUtils.sp2Px(mContext, 16));
                                    newCanvas.drawText(circleContent, 11, 42, paint);
                                }else{
                                    paint.setTextSize(UIUtils.sp2Px(mContext, 13));
                                    newCanvas.drawText(circleContent, 3, 40, paint);
                                }
                                newCanvas.drawBitmap(picture, 0, 0, paint);
                                Drawable drawable = new BitmapDrawable(picture);
                                // Html.fromHtml sizes the image from the drawable's bounds, so
                                // they are set to the bitmap size.
                                drawable.setBounds(0, 0, 55, 55);
                                return drawable;
                            }else if (source.contains("supsub")){
                                String sups = source.replace("supsub", "");
                                String[] sups2 = null;
                                int mPosition = 0;//0无，1前，2后
                                if (sups.startsWith("[supFront]")){
                                    mPosition = 1;
                                    sups = sups.replace("[supFront]", "");
                                }else if (sups.startsWith("[supBack]")){
                                    mPosition = 2;
                                    sups = sups.replace("[supBack]", "");
                                }
                                sups2 = sups.split(",");
                                // Any other number of comma-separated parts falls through to
                                // return null.
                                if (sups2.length == 2){
                                    int singleTextLen = 18;
                                    String supStr = sups2[0].replace("null", "");
                                    String subStr = sups2[1].replace("null", "");
                                    Canvas newCanvas = new Canvas();
                                    Paint paint = new Paint();
                                    int bitmapLen;//取上下标中较长者的长度
                                    if (supStr.length() > subStr.length()){
                                        bitmapLen = supStr.length();
                                    }else{
                                        bitmapLen = subStr.length();
                                    }
                                    // Each character gets 18 px, so sup "12" with sub "3" gives a
                                    // 36x55 bitmap.
                                    int bitmapWidth = bitmapLen*singleTextLen;
                                    Bitmap picture = Bitmap.createBitmap(bitmapWidth, 55, Bitmap.Config.ARGB_8888);
                                    newCanvas.setBitmap(picture);
                                    paint.setStyle(Paint.Style.FILL);
                                    paint.setColor(Color.WHITE);
                                    paint.setTextSize(UIUtils.sp2Px(mContext, 10));
                                    if (!TextUtils.isEmpty(supStr)){
                                        // The front position right-aligns each string within the
                                        // width. With bitmapLen 2, sub "3" is drawn at x=18. Other
                                        // positions start at x=0.
                                        if (mPosition == 1){
                                            newCanvas.drawText(supStr, (bitmapLen-supStr.length())*singleTextLen, 25, paint);
                                        }else{
                                            newCanvas.drawText(supStr, 0, 25, paint);
                                        }
                                    }
                                    if (!TextUtils.isEmpty(subStr)){
                                        if (mPosition == 1){
                                            // The subscript baseline is 55 for the front position
                                            // and 45 otherwise. The superscript baseline is always
                                            // 25.
                                            newCanvas.drawText(subStr,(bitmapLen-subStr.length())*singleTextLen , 55, paint);
                                        }else{
                                            newCanvas.drawText(subStr, 0, 45, paint);
                                        }
                                    }
                                    newCanvas.drawBitmap(picture, 0, 0, paint);
                                    Drawable drawable = new BitmapDrawable(picture);
                                    drawable.setBounds(0, 0, bitmapWidth, 55);
                                    return drawable;
                                }
                            }
                            return null;
                        }
                    }, null));
                }
            }
        });
    }

    /**
     * 设置字体
     *
     * @param typeface
     */
    private void setTextTypeface(Typeface typeface) {
        if (typeface == null) {
            return;
        }
        mTvTitle.setTypeface(typeface);
        mTvContent.setTypeface(typeface);
        mTvSource.setTypeface(typeface);
    }

    /**
     * The dialog window exists by onStart, so the width can be applied here.
     * onConfigurationChanged reapplies it when, for example, rotation changes the screen width.
     */
    @Override
    public void onStart() {
        super.onStart();
        setDialogLayout();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setDialogLayout();
    }

    private void setDialogLayout() {

        Window dialogWindow = getDialog().getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 自定义宽度
        dialogWindow.setLayout(dm.widthPixels - 120, getDialog().getWindow().getAttributes().height);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.onDismissListener = dismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
