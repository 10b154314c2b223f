package com.talderex.book.reader.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.UriMatcher;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talderex.book.reader.fragment.BaseWebFragment;
import com.talderex.book.reader.fragment.web.GeneralWebFragment;
import com.talderex.book.reader.helper.AppUri;
import com.talderex.book.reader.helper.UriOpenHelper;

/**
 * Opens pages from wherever the user is: an activity, a fragment, a view or the application.
 * It carries what the page being opened should know about where it came from (referrer, module,
 * page flow, theme) and puts it on the intent.
 */
public class PageOpenHelper {

    /** A fragment that is tracked as a page even when it is not shown as an activity. */
    public interface ForceTrackableFragment {
    }

    private final Activity mActivity;
    private final Fragment mFragment;
    private final View mView;
    private final String mAppModule;

    private String referrerSource;
    private String sourceApplicationReferrer;
    private String dcm;
    private boolean mPreferInternalWebView;
    private boolean mDisablePageFlow;
    private boolean disableForceDark;
    private boolean mFollowReaderTheme;
    private int mFlags;
    private boolean mFollowReaderDarkMode;
    private Function1<? super Intent, Unit> mResultCallback;

    private static final AtomicInteger sResultKey = new AtomicInteger();

    private PageOpenHelper(Activity activity, Fragment fragment, View view, String appModule) {
        mActivity = activity;
        mFragment = fragment;
        mView = view;
        mAppModule = appModule;
    }

    public static PageOpenHelper from(Activity activity) {
        return new PageOpenHelper(activity, null, null, null);
    }

    public static PageOpenHelper from(Fragment fragment) {
        return new PageOpenHelper(null, fragment, null, null);
    }

    public static PageOpenHelper from(View view) {
        return new PageOpenHelper(null, null, view, null);
    }

    public static PageOpenHelper from(RecyclerView.ViewHolder holder) {
        return from(holder.itemView);
    }

    public static PageOpenHelper from(Context context) {
        Activity activity = findActivity(context);
        return activity != null ? from(activity) : fromApp(null);
    }

    /** Opens from outside any page (a notification, a widget, a service); moduleName tells which. */
    public static PageOpenHelper fromApp(String moduleName) {
        PageOpenHelper helper = new PageOpenHelper(null, null, null, moduleName);
        helper.referrerSource = moduleName;
        return helper;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The activity the page opens from, or null when opened from the application. */
    public Activity getActivity() {
        if (mActivity != null) {
            return mActivity;
        }
        if (mFragment != null) {
            return mFragment.getActivity();
        }
        if (mView != null) {
            return findActivity(mView.getContext());
        }
        return null;
    }

    public Fragment getFragment() {
        return mFragment;
    }

    public Context getContext() {
        Activity activity = getActivity();
        return activity != null ? activity : App.get();
    }

    public String getReferrerSource() {
        return referrerSource;
    }

    public void setReferrerSource(String referrerSource) {
        this.referrerSource = referrerSource;
    }

    /** The referrer the opened page is told about, empty when none is known. */
    public String getReferrer() {
        return referrerSource != null ? referrerSource : "";
    }

    /**
     * The same helper opening from the application instead of the page, so what it opens starts
     * a task of its own and outlives the page (a login page opened from a page that finishes).
     */
    public PageOpenHelper useApplicationContext() {
        PageOpenHelper helper = new PageOpenHelper(null, null, null, mAppModule);
        helper.referrerSource = referrerSource;
        helper.sourceApplicationReferrer = sourceApplicationReferrer;
        helper.dcm = dcm;
        helper.mPreferInternalWebView = mPreferInternalWebView;
        helper.mDisablePageFlow = mDisablePageFlow;
        helper.disableForceDark = disableForceDark;
        helper.mFollowReaderTheme = mFollowReaderTheme;
        helper.mFollowReaderDarkMode = mFollowReaderDarkMode;
        return helper;
    }

    public String getSourceApplicationReferrer() {
        return sourceApplicationReferrer;
    }

    public void setSourceApplicationReferrer(String sourceApplicationReferrer) {
        this.sourceApplicationReferrer = sourceApplicationReferrer;
    }

    public String getDcm() {
        return dcm;
    }

    /** Names the module (dcm) the page is opened from. */
    public PageOpenHelper fromModule(String module) {
        dcm = module;
        return this;
    }

    /** Web links open in the app's own web page instead of a browser. */
    public PageOpenHelper preferInternalWebView() {
        mPreferInternalWebView = true;
        return this;
    }

    public boolean isPreferInternalWebView() {
        return mPreferInternalWebView;
    }

    public PageOpenHelper disablePageFlow() {
        mDisablePageFlow = true;
        return this;
    }

    public boolean getDisableForceDark() {
        return disableForceDark;
    }

    public void setDisableForceDark(boolean disableForceDark) {
        this.disableForceDark = disableForceDark;
    }

    public PageOpenHelper followReaderTheme() {
        return followReaderTheme(true);
    }

    public PageOpenHelper followReaderTheme(boolean follow) {
        mFollowReaderTheme = follow;
        return this;
    }

    public boolean isFollowReaderTheme() {
        return mFollowReaderTheme;
    }

    public PageOpenHelper followReaderDarkMode() {
        return followReaderDarkMode(true);
    }

    public PageOpenHelper followReaderDarkMode(boolean follow) {
        mFollowReaderDarkMode = follow;
        return this;
    }

    public boolean isFollowReaderDarkMode() {
        return mFollowReaderDarkMode;
    }

    /** The page opened next is started for a result; [callback] gets the data it returns with RESULT_OK. */
    /** Intent flags added to the page opened next (Intent.FLAG_ACTIVITY_SINGLE_TOP...). */
    public PageOpenHelper flags(int flags) {
        mFlags |= flags;
        return this;
    }

    public PageOpenHelper onResult(Function1<? super Intent, Unit> callback) {
        mResultCallback = callback;
        return this;
    }

    /**
     * Starts the intent from the page this helper comes from, with the referrer, module and page
     * flow flags as extras; from outside an activity it starts a new task.
     *
     * @return false when nothing could handle the intent
     */
    public boolean open(Intent intent) {
        if (intent == null) {
            return false;
        }
        if (!TextUtils.isEmpty(referrerSource) && !intent.hasExtra("referrer")) {
            intent.putExtra("referrer", referrerSource);
        }
        if (!TextUtils.isEmpty(dcm) && !intent.hasExtra("dcm")) {
            intent.putExtra("dcm", dcm);
        }
        if (mDisablePageFlow) {
            intent.putExtra("disable_auto_page_flow", true);
        }
        if (disableForceDark) {
            intent.putExtra("disable_force_dark", true);
        }
        if (mFollowReaderTheme) {
            intent.putExtra("follow_reader_theme", true);
        }
        if (mFollowReaderDarkMode) {
            intent.putExtra("follow_reader_dark_mode", true);
        }
        if (mFlags != 0) {
            intent.addFlags(mFlags);
        }
        Context context = getContext();
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            if (mResultCallback != null && context instanceof ComponentActivity) {
                final Function1<? super Intent, Unit> callback = mResultCallback;
                final ActivityResultLauncher<?>[] holder = new ActivityResultLauncher<?>[1];
                ActivityResultLauncher<Intent> launcher = ((ComponentActivity) context).getActivityResultRegistry()
                        .register("page_open_result_" + sResultKey.incrementAndGet(),
                                new ActivityResultContracts.StartActivityForResult(), result -> {
                                    holder[0].unregister();
                                    if (result.getResultCode() == Activity.RESULT_OK) {
                                        callback.invoke(result.getData() != null ? result.getData() : new Intent());
                                    }
                                });
                holder[0] = launcher;
                launcher.launch(intent);
                return true;
            }
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    public boolean open(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return false;
        }
        return open(Uri.parse(uri));
    }

    /** As open(uri), with web links in the app's own web view when preferInternalWebView is set. */
    public boolean open(String uri, boolean preferInternalWebView) {
        if (preferInternalWebView) {
            preferInternalWebView();
        }
        return open(uri);
    }

    /**
     * Opens a link: the app's own links (and web pages it has a page of its own for) through
     * UriOpenHelper, web links in a browser (in the app's own web page when preferInternalWebView
     * is set), other links through whichever app declares them.
     *
     * @return false when the link is empty or nothing opens it
     */
    public boolean open(Uri uri) {
        if (uri == null) {
            return false;
        }
        if (AppUri.getType(uri) != UriMatcher.NO_MATCH) {
            return UriOpenHelper.openUri(this, uri);
        }
        if (mPreferInternalWebView && URLUtil.isNetworkUrl(uri.toString())) {
            new GeneralWebFragment().bindArgument(BaseWebFragment.KEY_URL, uri.toString()).showAsActivity(this);
            return true;
        }
        return open(new Intent(Intent.ACTION_VIEW, uri));
    }
}
