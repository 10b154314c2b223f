/*
 * Wires a reader settings panel to its layout, child views and managers by extending
 * ReaderSettingView. Each constructor runs init_, which makes this view's notifier the current
 * one, registers the view with it, fetches the font-scale and works manager instances, then
 * restores the prior notifier. onFinishInflate inflates the panel layout once and fires the
 * notifier, which calls onViewChanged to bind child views, attach listeners and finally call
 * init(). initThemeGroup is routed through the UI thread executor before reaching the parent's
 * implementation.
 */
package com.talderex.book.reader.view.panel;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talderex.book.reader.R;
import com.talderex.book.reader.manager.FontScaleManager_;
import com.talderex.book.reader.manager.WorksManager_;
import com.talderex.book.reader.view.IndexedSeekBar;
import com.talderex.book.reader.view.ReaderFontSelectorView;
import com.talderex.book.reader.view.ReaderFontSizeSelectorView;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReaderSettingView_
    extends ReaderSettingView
    implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating the layout twice, since onFinishInflate can be reached both from
     * build and from the framework after XML inflation.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ReaderSettingView_(Context context) {
        super(context);
        init_();
    }

    public ReaderSettingView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public ReaderSettingView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Views created in code get no framework inflation callback, so build calls onFinishInflate
     * itself to make the child views exist before returning.
     */
    public static ReaderSettingView build(Context context) {
        ReaderSettingView_ instance = new ReaderSettingView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static ReaderSettingView build(Context context, AttributeSet attrs) {
        ReaderSettingView_ instance = new ReaderSettingView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static ReaderSettingView build(Context context, AttributeSet attrs, int defStyleAttr) {
        ReaderSettingView_ instance = new ReaderSettingView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.panel_reader_setting, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The parent's onFinishInflate runs on every call, including repeat calls that skip
        // inflation.
        super.onFinishInflate();
    }

    private void init_() {
        // replaceNotifier returns the notifier it displaces, so the registration below goes to
        // this view's own notifier and the previous one is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Managers are assigned here, before any child lookup, so init() can rely on them once
        // onViewChanged reaches it.
        mFontScaleManager = FontScaleManager_.getInstance_(getContext());
        mWorksManager = WorksManager_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings({
        "unchecked"
    })
    public <T extends View> T internalFindViewById(int id) {
        // The unchecked cast takes its type from the caller's target, so a mismatched id surfaces
        // as a ClassCastException where the result is assigned.
        return ((T)findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null if the id is absent from the layout; the null checks below keep
        // listener setup from failing in that case.
        mBrightnessSeekBar = ((IndexedSeekBar)hasViews.internalFindViewById(R.id.brightness_seekbar));
        mSwitchKeepScreenOn = ((SwitchCompat)hasViews.internalFindViewById(R.id.switch_keep_screen_on));
        mBlockNotes = ((TextView)hasViews.internalFindViewById(R.id.text_block_others_notes));
        mSwitchBlockAnnotation = ((SwitchCompat)hasViews.internalFindViewById(R.id.switch_block_others_annotation));
        mBrightnessBegin = ((TextView)hasViews.internalFindViewById(R.id.brightness_begin));
        mBrightnessEnd = ((TextView)hasViews.internalFindViewById(R.id.brightness_end));
        mFontSelectorContainer = ((LinearLayout)hasViews.internalFindViewById(R.id.font_selector_container));
        mFontSelector = ((ReaderFontSelectorView)hasViews.internalFindViewById(R.id.font_selector));
        mFontSizeSelector = ((ReaderFontSizeSelectorView)hasViews.internalFindViewById(R.id.font_size_selector));
        mTextThemeDisabledForGallery = hasViews.internalFindViewById(R.id.text_theme_disabled_for_gallery);
        if (mBlockNotes!= null) {
            mBlockNotes.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Returning true consumes the long press, so no click is delivered after it.
                    ReaderSettingView_.this.onDebugBtnLoneClicked(((TextView) view));
                    return true;
                }
            });
        }
        if (mSwitchKeepScreenOn!= null) {
            mSwitchKeepScreenOn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // The checked flag is ignored; the handler receives only the switch and reads
                    // its state from there.
                    ReaderSettingView_.this.onSwitchChecked(((SwitchCompat) compoundButton));
                }
            });
        }
        if (mSwitchBlockAnnotation!= null) {
            mSwitchBlockAnnotation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Same pattern as the keep-screen-on switch, forwarding only the switch
                    // itself.
                    ReaderSettingView_.this.onNoteBtnChecked(((SwitchCompat) compoundButton));
                }
            });
        }
        // init() runs only after every child field is assigned and the listeners are attached.
        init();
    }

    @Override
    void initThemeGroup() {
        // The parent's theme-group setup is queued on the UI thread with no delay instead of
        // running directly in the caller.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ReaderSettingView_.super.initThemeGroup();
            }
        }, 0L);
    }

}
