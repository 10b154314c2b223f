/*
 * Store widget for a topic whose payload names a color theme. The theme string selects a pair of
 * array resource ids, one for the card background and one for the title. Both public getters read
 * payload.theme and go through the same lookup, so payload must be set before either is called.
 */
package com.talderex.book.reader.entity.store;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.WorksV1;
import com.talderex.book.reader.util.StringUtils;

import java.util.List;

public class TopicStoreWidgetEntity extends BaseStoreWidgetEntity {

    public static final String THEME_NORMAL = "normal";
    public static final String THEME_PINK = "pink";
    public static final String THEME_GREEN = "green";
    public static final String THEME_BLUE = "blue";
    public static final String THEME_ORANGE = "orange";
    public static final String THEME_DEEP_BLUE = "deep_blue";
    /**
     * Each row is {background array, title array}; the row order must match the indices
     * getThemeValue returns.
     */
    private static final int[][] THEME = {
            {R.array.topic_widget_bg_theme_normal, R.array.topic_widget_title_theme_normal},
            {R.array.topic_widget_bg_theme_pink, R.array.topic_widget_title_theme_pink},
            {R.array.topic_widget_bg_theme_green, R.array.topic_widget_title_theme_green},
            {R.array.topic_widget_bg_theme_blue, R.array.topic_widget_title_theme_blue},
            {R.array.topic_widget_bg_theme_orange, R.array.topic_widget_title_theme_orange},
            {R.array.topic_widget_bg_theme_deep_blue, R.array.topic_widget_title_theme_deep_blue}
    };
    public Payload payload;

    public int getCardTheme() {
        return getThemeValue(payload.theme)[0];
    }

    public int getTitleTheme() {
        return getThemeValue(payload.theme)[1];
    }

    /**
     * Maps a theme name to its row, e.g. "green" gives THEME[2]; a string matching none of the
     * five named themes, "normal" included, falls back to row 0.
     */
    private int[] getThemeValue(String theme) {
        if (StringUtils.equals(theme, THEME_PINK)) {
            return THEME[1];
        } else if (StringUtils.equals(theme, THEME_GREEN)) {
            return THEME[2];
        } else if (StringUtils.equals(theme, THEME_BLUE)) {
            return THEME[3];
        } else if (StringUtils.equals(theme, THEME_ORANGE)) {
            return THEME[4];
        } else if (StringUtils.equals(theme, THEME_DEEP_BLUE)) {
            return THEME[5];
        }

        return THEME[0];
    }

    public class Payload {
        public List<String> display;
        public String theme;
        public List<WorksV1> worksList;
        public LinkButton moreBtn;
    }
}
