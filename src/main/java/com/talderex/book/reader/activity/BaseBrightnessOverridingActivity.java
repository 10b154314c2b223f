package com.talderex.book.reader.activity;

import android.view.WindowManager;

import com.talderex.book.reader.event.BrightnessChangedEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A page that uses its own screen brightness instead of the system's (the reader's setting),
 * applied when it resumes and whenever the setting changes.
 */
public class BaseBrightnessOverridingActivity extends BaseActivity {

    /** The brightness from 0 to 1, or a negative value to follow the system. */
    protected float getOverridingBrightness() {
        return -1f;
    }

    @Override
    protected void onResume() {
        super.onResume();
        applyBrightness();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BrightnessChangedEvent event) {
        applyBrightness();
    }

    private void applyBrightness() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        float brightness = getOverridingBrightness();
        params.screenBrightness = brightness < 0 ? WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE : Math.min(brightness, 1f);
        getWindow().setAttributes(params);
    }
}
