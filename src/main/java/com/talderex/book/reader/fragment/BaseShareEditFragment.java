package com.talderex.book.reader.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talderex.book.reader.R;
import com.talderex.book.reader.constant.ShareTo;
import com.talderex.book.reader.fragment.interceptor.SelectShareTargetInterceptor;
import com.talderex.book.reader.fragment.share.ShareContent;
import com.talderex.book.reader.helper.Logger;
import com.talderex.book.reader.util.Res;
import com.talderex.book.reader.util.ToastUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;

/**
 * A page that shares one thing (a works, a topic, a list...). Before it opens, the share target
 * selector asks where the share goes: Douban opens this page to write a few words and posts them
 * through {@link #postToServer}; WeChat, Weibo and other apps get the content at once without
 * the page. Subclasses load what they share in {@link #initData} and describe it.
 */
public abstract class BaseShareEditFragment extends BaseEditFragment {

    public ShareTo shareTo = ShareTo.DOUBAN;

    public final SelectShareTargetInterceptor interceptor = new SelectShareTargetInterceptor(0);

    public BaseShareEditFragment() {
        setShowInterceptor(interceptor);
        interceptor.setGenerateClipboardData(() -> {
            Uri uri = getContentUri();
            return uri != null ? uri.toString() : "";
        });
        interceptor.setOnShareToTarget((helper, target) -> {
            shareTo = target;
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(() -> {
                try {
                    initData();
                    Uri uri = getContentUri();
                    new ShareContent(getContentTitle(), getComplicatedContentTitle(), getContentDescription(),
                            uri != null ? uri.toString() : null, getContentThumbnailUri()).shareTo(helper, target);
                } catch (Exception e) {
                    Logger.e(e);
                    ToastUtils.showToast(e);
                }
            });
            executor.shutdown();
            return Unit.INSTANCE;
        });
    }

    public abstract String getContentType();

    /** What is shared has no id of its own unless a page says so. */
    public Object getContentId() {
        return null;
    }

    public abstract String getContentTitle();

    public String getContentDescription() {
        return "";
    }

    public abstract String getContentThumbnailUri();

    public abstract Uri getContentUri();

    /** The title with the app's name, for WeChat and Weibo. */
    public String getComplicatedContentTitle() {
        return getContentTitle() + " | " + Res.getString(R.string.app_name);
    }

    public Object getRelatedWorksId() {
        return null;
    }

    public String getRelatedWorksTitle() {
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.share_to_title);
        customTextLimit(140);
    }

    /** On the main thread once {@link #initData} has loaded what is shared. */
    @Override
    public void onDataReady() {
        setupViews();
    }

    /** Adds the views that show what is shared; the title says where it goes. */
    public void setupViews() {
        setTitle(R.string.share_to_title);
    }

    @Override
    public CharSequence getSucceedToastMessage() {
        return "分享成功";
    }
}
