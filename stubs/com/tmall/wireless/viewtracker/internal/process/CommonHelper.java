// Stands in for Tmall ViewTracker's CommonHelper (com.tmall.wireless.viewtracker), not served
// by any registry: a view is tracked when it carries a name under the tracker's tag key -9000
// (its data goes under -9001).
package com.tmall.wireless.viewtracker.internal.process;

import android.text.TextUtils;
import android.view.View;

public final class CommonHelper {
    public static final int VIEW_TAG_UNIQUE_NAME = -9000;
    public static final int VIEW_TAG_PARAM = -9001;

    private CommonHelper() {
    }

    public static boolean isViewHasTag(View view) {
        Object name = view.getTag(VIEW_TAG_UNIQUE_NAME);
        return name != null && !TextUtils.isEmpty(name.toString());
    }
}
