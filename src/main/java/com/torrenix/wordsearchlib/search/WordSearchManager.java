/*
 * Looks up a selected or given word against a remote dictionary service and shows the result in a
 * dialog or hands it to a callback. A process-wide singleton holds the app credentials, the
 * typeface, the last dialog and the pending callback. Binding a TextView wires a selection helper
 * whose search click opens a dialog and starts httpTextSearch; sdkTextSearch and sdkSearchContent
 * start the same lookup directly. httpTextSearch runs on a worker thread: it reuses or fetches an
 * access token, queries the service, and passes a WordSearchMsgBean to the main-thread handler,
 * which decrypts the body with an hourly key derived from the server date and routes success or
 * failure. Without sdkInit, a lookup fails with code -1000 unless a cached token is still valid.
 */
package com.torrenix.wordsearchlib.search;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.torrenix.wordsearchlib.Base64Utils;
import com.torrenix.wordsearchlib.GetDeviceId;
import com.torrenix.wordsearchlib.HttpConnectionUtils;
import com.torrenix.wordsearchlib.StringConst;
import com.torrenix.wordsearchlib.TextRegexUtils;
import com.torrenix.wordsearchlib.select.OnSearchClickListener;
import com.torrenix.wordsearchlib.select.SelectableTextHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WordSearchManager implements StringConst {
    /**
     * Callback for the current sdkSearchContent call; it sits here only until httpTextSearch
     * captures it, and again while sendResult dispatches, after which handleMessage clears it.
     */
    private WordSearchCallback mWordSearchCallback;
    /**
     * Selection helpers per bound TextView, recreated whenever a different Activity binds.
     */
    private HashMap<TextView, SelectableTextHelper> mMapTVNSel;
    private String mUserAgent;
    private Activity mActivity;
    /**
     * Dialog opened most recently by either display entry point; handleMessage writes the result
     * into it whenever it is non-null, including for lookups started by sdkSearchContent.
     */
    private WordSearchDialog mWordSearchDailog;
    private String mAppId;
    private String mAppKey;
    private Typeface mTypeface;
    private static WordSearchManager sSearchManager;
    /**
     * Bound to the main looper so dialog and callback updates happen on the UI thread; sendResult
     * posts a Runnable that calls handleMessage directly rather than enqueuing the Message.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        // Maps the bean's code to a callback result and dialog text; showNoResult selects the
        // not-found text, and when neither flag is set, as for -1003, the else-if branch shows the
        // SSL and device-time text instead.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            boolean showResult = false;
            boolean showNoResult = false;
            WordSearchMsgBean data = (WordSearchMsgBean) msg.obj;
            // -1003 comes from an SSL handshake failure during the token request and is reported
            // with a hint to check the device clock.
            if (data.code == -1003) {
                if (mWordSearchCallback != null) {
                    mWordSearchCallback.onFailed(data.code, "SSL错误，请检查设备时间设置是否正确");
                }
            } else if (data.code == -1000) {
                showNoResult = true;
                if (mWordSearchCallback != null) {
                    mWordSearchCallback.onFailed(data.code, "SDK接口认证失败");
                }
            } else if (data.code == -1001) {
                showNoResult = true;
                if (mWordSearchCallback != null) {
                    mWordSearchCallback.onFailed(data.code, "SDK接口查询失败");
                }
            } else if (data.code == 1) {
                // The response is the search JSON, then the marker SERVER_DATE, then the server's
                // date string; that date selects the AES key, so the key matches the hour the body
                // was encrypted in.
                try {
                    JSONObject resultJO = new JSONObject(data.response.split("SERVER_DATE")[0]);
                    String body = resultJO.getString("body");
                    String aesKey = WordSearchManager.getAesKey(data.response.split("SERVER_DATE")[1]);
                    // decryptData returns an empty string on any cipher error, which makes the
                    // next JSONObject constructor throw and ends in the -1002 path.
                    String content = WordSearchManager.decryptData(body, aesKey);
                    JSONObject contentJO = new JSONObject(content);
                    // Only the first entry of content is used; an empty or missing array also
                    // falls through to -1002.
                    JSONArray contentJA = contentJO.optJSONArray("content");
                    if (contentJA != null && contentJA.length() > 0) {
                        JSONObject firstJO = contentJA.optJSONObject(0);
                        if (firstJO != null) {
                            WordSearchContentBean wordSearchContentBean = new WordSearchContentBean();
                            wordSearchContentBean.docXml = firstJO.optString("docXml");
                            // Source text is the provider followed by the description in 《》
                            // brackets, e.g. provider A with description B gives A《B》.
                            wordSearchContentBean.docSource = firstJO.optString("docProvider")
                                    + "《" + firstJO.optString("docDesc") + "》";
                            showResult = true;
                            if (mWordSearchCallback != null) {
                                mWordSearchCallback.onSuccess(wordSearchContentBean);
                            }
                            if (mWordSearchDailog != null) {
                                mWordSearchDailog.setHtmlContent(wordSearchContentBean);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Reached with showResult false on a parse error, empty content or a null first
                // entry, so a code-1 message always ends in either onSuccess or onFailed.
                if (!showResult) {
                    showNoResult = true;
                    if (mWordSearchCallback != null) {
                        mWordSearchCallback.onFailed(-1002, "SDK数据解析失败");
                    }
                }
            } else {
                showNoResult = true;
            }

            if (showNoResult) {
                if (mWordSearchDailog != null) {
                    mWordSearchDailog.setContent("未找到相关释义");
                }
            } else if (!showResult) {
                if (mWordSearchDailog != null) {
                    mWordSearchDailog.setContent("SSL错误，请检查设备时间设置是否正确");
                }
            }
            // Clears the callback that sendResult restored, so a later lookup from a bound
            // TextView does not capture and reuse it.
            mWordSearchCallback = null;
        }
    };

    private WordSearchManager() {
    }

    /**
     * Lazily creates the single shared instance; the second null check inside the lock stops two
     * threads that both passed the first check from each creating one.
     */
    public static WordSearchManager getInstance() {
        if (sSearchManager == null) {
            synchronized (WordSearchManager.class) {
                if (sSearchManager == null) {
                    sSearchManager = new WordSearchManager();
                }
            }
        }
        return sSearchManager;
    }

    public Typeface getTextTypeface() {
        return mTypeface;
    }

    /**
     * Credentials are used only when no valid cached token exists; appKey is never sent as is but
     * encrypted by encodeAppKey.
     */
    public void sdkInit(String appId, String appKey) {
        mAppId = appId;
        mAppKey = appKey;
    }

    public void sdkTextTypeface(Typeface tf) {
        this.mTypeface = tf;
    }

    public void sdkTextViewBinding(Activity activity, TextView textView) {
        sdkTextViewBinding(activity, textView, false);
    }

    /**
     * @param autoSearch 长按后自动搜索
     */
    public void sdkTextViewBinding(final Activity activity, final TextView textView, boolean autoSearch) {
        // A different Activity, compared by hashCode, starts a fresh map, so helpers of the
        // previous Activity's views are dropped from it.
        if (mActivity == null || mActivity.hashCode() != activity.hashCode()) {
            mActivity = activity;
            mMapTVNSel = new HashMap<>();
        }

        // The selection highlight is the handle color at alpha 0x55; autoSearch is passed on as
        // setDirectSearch.
        final SelectableTextHelper mSelectableTextHelper = new SelectableTextHelper.Builder(textView)
                .setSelectedColor(Color.parseColor("#553A6DD8"))
                .setCursorHandleSizeInDp(14)
                .setCursorHandleColor(Color.parseColor("#3A6DD8"))
                .setDirectSearch(autoSearch)
                .build();
        mMapTVNSel.put(textView, mSelectableTextHelper);
        mSelectableTextHelper.setOnSearchClickListener(new OnSearchClickListener() {
            @Override
            public void onSearchClick(final CharSequence text) {
                // The dialog is built 100 ms after the search click; offset and line height are
                // read from the helper when the delay ends.
                textView.postDelayed(new Runnable() {
                    private SelectableTextHelper selectableHelper = mSelectableTextHelper;

                    @Override
                    public void run() {
                        String word = text.toString();
                        int offsetY = selectableHelper.getSelectedTextOffsetY();
                        int height = selectableHelper.getTextLineHeight();
                        // Replaces the shared dialog field, so the result of any earlier lookup
                        // still in flight is written into this dialog.
                        mWordSearchDailog = new WordSearchDialog(activity, word, "数据加载中");
                        mWordSearchDailog.setTypeSelectTextParams(offsetY, height);
                        mWordSearchDailog.show(activity.getFragmentManager(), "word_search_dialog");
                        // Dismissing the dialog also clears the selection of the helper that
                        // opened it.
                        mWordSearchDailog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                selectableHelper.dismiss();
                            }
                        });
                        // The lookup starts after show, so the dialog shows the loading text until
                        // handleMessage replaces it.
                        httpTextSearch(activity, word);
                    }
                }, 100);
            }
        });
    }

    /**
     * Same flow as a selection search but for caller-supplied text and position, using
     * setTypeTextParams and with no selection to clear on dismiss.
     */
    public void sdkTextSearch(Activity activity, String text, int offsetY, int height) {
        mWordSearchDailog = new WordSearchDialog(activity, text, "数据加载中");
        mWordSearchDailog.setTypeTextParams(offsetY, height);
        mWordSearchDailog.show(activity.getFragmentManager(), "word_search_dialog");
        httpTextSearch(activity, text);
    }

    /**
     * Callback-only lookup that opens no dialog; the callback stored here is taken by
     * httpTextSearch in the same call.
     */
    public void sdkSearchContent(Context context, String text, WordSearchCallback callback) {
        this.mWordSearchCallback = callback;
        httpTextSearch(context, text);
    }

    /**
     * Returns the system default WebView user agent, sent with both the token and the search
     * requests.
     */
    private String getUserAgent(Context context) {
        WebView webView = new WebView(context);
        WebSettings webSettings = webView.getSettings();
        return WebSettings.getDefaultUserAgent(context);
    }

    private void httpTextSearch(final Context context, final String text) {
        // The user agent is read on the calling thread before the worker starts.
        mUserAgent = getUserAgent(context);
        // Takes the pending callback and clears the field, so a lookup started before this one
        // finishes does not pick up the same callback; sendResult puts it back only for dispatch.
        final WordSearchCallback callback = mWordSearchCallback;
        mWordSearchCallback = null;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A cached token is reused until its stored expiry; a new one is requested only
                // when none is valid.
                String token = getLocalToken(context);
                boolean onFailed = false;
                if (TextUtils.isEmpty(token)) {
                    try {
                        HashMap<String, String> headersMap = new HashMap<>();
                        // Without credentials the lookup ends here with -1000, delivered through
                        // the same handler path as other failures.
                        if (TextUtils.isEmpty(mAppId) || TextUtils.isEmpty(mAppKey)) {
                            Log.e("WordSearchLib", "!!!!!!未配置appId和appKey，无法使用查词SDK!!!!!!");
                            Message msgFailed = new Message();
                            WordSearchMsgBean failedObj = new WordSearchMsgBean();
                            failedObj.code = -1000;
                            msgFailed.obj = failedObj;
                            sendResult(msgFailed, callback);
                            return;
                        }
                        // Basic auth of appId and the time-based encrypted appKey, Base64-encoded
                        // by Base64Utils.
                        headersMap.put("Authorization", "Basic " + Base64Utils.encodeWord(mAppId + ":" + encodeAppKey(mAppKey)));
                        headersMap.put("User-Agent", mUserAgent);
                        HashMap<String, String> paramMap = new HashMap<>();
                        paramMap.put("grant_type", "client_credentials");
                        paramMap.put("userId", "80");
                        String resultStr = HttpConnectionUtils.doHttpConnectionPost("https://api.wordsearch.example/open/oauth/token", headersMap, paramMap);
                        if (!TextUtils.isEmpty(resultStr)) {
                            // HttpConnectionUtils reports an SSL handshake failure as this literal
                            // string, which becomes -1003; any other non-empty reply is parsed as
                            // the token JSON.
                            if (resultStr.equals("SSLHandshakeException")) {
                                onFailed = true;
                            } else {
                                JSONObject resultJO = new JSONObject(resultStr);
                                token = resultJO.optString("access_token");
                                // expires_in is turned into an absolute expiry by
                                // saveTokenToLocal.
                                saveTokenToLocal(context, token, resultJO.optString("expires_in"));
                            }
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Outcome: -1003 for the SSL failure, -1000 when no token was obtained (empty
                // reply, parse error or missing access_token), otherwise the search request runs.
                if (onFailed) {
                    Message msgFailed = new Message();
                    WordSearchMsgBean failedObj = new WordSearchMsgBean();
                    failedObj.code = -1003;
                    msgFailed.obj = failedObj;
                    sendResult(msgFailed, callback);
                } else if (TextUtils.isEmpty(token)) {
                    Message msgFailed = new Message();
                    WordSearchMsgBean failedObj = new WordSearchMsgBean();
                    failedObj.code = -1000;
                    msgFailed.obj = failedObj;
                    sendResult(msgFailed, callback);
                } else {
                    // The search request carries the bearer token, a device id from GetDeviceId
                    // and the word as parameter q.
                    HashMap<String, String> headersMap = new HashMap<>();
                    headersMap.put("Authorization", "Bearer " + token);
                    headersMap.put("Cishu-User-Id", GetDeviceId.getDeviceId(context));
                    headersMap.put("User-Agent", mUserAgent);
                    HashMap<String, String> paramMap = new HashMap<>();
                    paramMap.put("q", text);
                    String resultStr = HttpConnectionUtils.doHttpConnectionGet("https://api.wordsearch.example/open/api/v1/book/exact-search-safe", headersMap, paramMap);

                    Message msg = new Message();
                    WordSearchMsgBean obj = new WordSearchMsgBean();
                    // An empty reply is -1001; any other reply goes to handleMessage as code 1,
                    // where a failed parse turns it into -1002.
                    if (TextUtils.isEmpty(resultStr)) {
                        obj.code = -1001;
                    } else {
                        obj.code = 1;
                        obj.word = text;
                        obj.response = resultStr;
                    }
                    msg.obj = obj;
                    sendResult(msg, callback);
                }
            }
        }).start();
    }

    /**
     * Posts to the main thread and there restores the captured callback before calling
     * handleMessage directly, so the callback sits in the field only for that dispatch.
     */
    private void sendResult(final Message msg, final WordSearchCallback callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mWordSearchCallback = callback;
                mHandler.handleMessage(msg);
            }
        });
    }

    /**
     * Reads the stored value endMillis,token and returns the token only when the first part is
     * numeric, there are exactly two parts and the current time is before endMillis, else null;
     * e.g. 1000,abc with a clock past 1000 yields null.
     */
    private String getLocalToken(Context context) {
        if (context == null) return null;
        SharedPreferences sharedPreferences = context.getSharedPreferences("WordSearch", Context.MODE_PRIVATE);
        String tokenStr = sharedPreferences.getString("token", "");
        String token = null;
        if (!TextUtils.isEmpty(tokenStr)) {
            String[] tokenArr = tokenStr.split(",");
            if (TextRegexUtils.isNumberStr(tokenArr[0])) {
                long endDate = Long.parseLong(tokenArr[0]);
                Date nowDate = new Date();
                long nowDateLong = nowDate.getTime();
                if (tokenArr.length == 2 && nowDateLong < endDate) {
                    token = tokenArr[1];
                }
            }
        }
        return token;
    }

    /**
     * Stores absolute expiry millis and token joined by a comma, e.g. expires_in 7200 at time T
     * gives T+7200000,token; an empty token is not stored, so the next lookup asks again.
     */
    private void saveTokenToLocal(Context context, String token, String expireTime) {
        if (context == null || TextUtils.isEmpty(token)) return;
        SharedPreferences sharedPreferences = context.getSharedPreferences("WordSearch", Context.MODE_PRIVATE);
        Date nowDate = new Date();
        long endTime = nowDate.getTime() + Long.parseLong(expireTime) * 1000;
        String value = String.valueOf(endTime) + "," + token;
        sharedPreferences.edit().putString("token", value).apply();
    }

    /**
     * Encrypts timestamp=<seconds>&appSecret=<key> with AES/CBC under a 16-character key derived
     * from the current UTC hour, preferring network time over the device clock; returns Base64
     * ciphertext, or null on any cipher error.
     */
    private String encodeAppKey(String appSecret) {
        Calendar calendar = HttpConnectionUtils.getNetTime();
        if (calendar == null)
            calendar = Calendar.getInstance();
        long curTime = calendar.getTimeInMillis();
        String textSign = "timestamp=" + curTime / 1000 + "&appSecret=" + appSecret;
        int zoneOffset = calendar.get(Calendar.ZONE_OFFSET);
        int dstOffset = calendar.get(Calendar.DST_OFFSET);
        // Subtracting zone and DST offsets makes the calendar fields read as UTC, so the hour does
        // not depend on the device time zone.
        calendar.add(Calendar.MILLISECOND, -(zoneOffset + dstOffset));
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int date = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Builds yyyyMMddHH with month, day and hour zero-padded, e.g. month 3, day 7, hour 9
        // append 030709 after the year.
        StringBuilder sb = new StringBuilder();
        sb.append(year);
        if (month < 10) {
            sb.append("0" + month);
        } else {
            sb.append(month);
        }
        if (date < 10) {
            sb.append("0" + date);
        } else {
            sb.append(date);
        }
        if (hour < 10) {
            sb.append("0" + hour);
        } else {
            sb.append(hour);
        }
        long timeLong = Long.parseLong(sb.toString());
        StringBuilder keyBuilder = new StringBuilder();
        // Character i of the key, for i from 1 to 16, is KEY_CHARS[(timeLong / i) %
        // KEY_CHARS.length], so the key changes only when the hour does.
        for (int i = 1; i <= 16; ++i) {
            int index = (int) (timeLong / i % KEY_CHARS.length);
            keyBuilder.append(KEY_CHARS[index]);
        }
        String key = keyBuilder.toString();
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            SecretKeySpec spec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
            // The key bytes double as the IV.
            IvParameterSpec ivParameterSpec = new IvParameterSpec(key.getBytes("UTF-8"));
            cipher.init(Cipher.ENCRYPT_MODE, spec, ivParameterSpec);
            return Base64Utils.encodeWord(cipher.doFinal(textSign.getBytes("UTF-8")));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reverses the response encryption: Base64 decode without wrapping, then AES/CBC with the key
     * as IV, decoding the plaintext with the platform default charset; returns an empty string on
     * any error.
     */
    private static String decryptData(String text, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            SecretKeySpec spec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(key.getBytes("UTF-8"));
            cipher.init(Cipher.DECRYPT_MODE, spec, ivParameterSpec);
            byte[] textByte = Base64.decode(text, Base64.NO_WRAP);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byteArrayOutputStream.write(cipher.doFinal(textByte));
            byteArrayOutputStream.close();
            byte[] result = byteArrayOutputStream.toByteArray();
            return new String(result);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Derives the same hourly key as encodeAppKey, but from the server's date string in English
     * HTTP-date format; if parsing fails, the current device time is used instead.
     */
    private static String getAesKey(String serverDate) {
        Calendar calendar = Calendar.getInstance();
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("E, dd MMM yyyy HH:mm:ss z", Locale.ENGLISH);
            calendar.setTime(formatter.parse(serverDate));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (calendar == null)
            calendar = Calendar.getInstance();
        int zoneOffset = calendar.get(Calendar.ZONE_OFFSET);
        int dstOffset = calendar.get(Calendar.DST_OFFSET);
        calendar.add(Calendar.MILLISECOND, -(zoneOffset + dstOffset));
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int date = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        StringBuilder sb = new StringBuilder();
        sb.append(year);
        if (month < 10) {
            sb.append("0" + month);
        } else {
            sb.append(month);
        }
        if (date < 10) {
            sb.append("0" + date);
        } else {
            sb.append(date);
        }
        if (hour < 10) {
            sb.append("0" + hour);
        } else {
            sb.append(hour);
        }
        long timeLong = Long.parseLong(sb.toString());
        StringBuilder keyBuilder = new StringBuilder();
        for (int i = 1; i <= 16; ++i) {
            int index = (int) (timeLong / i % KEY_CHARS.length);
            keyBuilder.append(KEY_CHARS[index]);
        }
        return keyBuilder.toString();
    }
}
