package com.torrenix.wordsearchlib;

import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文本正则替换
 */
public class TextRegexUtils {
    /*
     * <sup></sup>,<sub></sub>
     */
    private static String REGEX_SUP_SUB = "((<sup>)([\\s\\S]*?)(</sup>)){1}((<sub>)([\\s\\S]*?)(</sub>)){0,1}|"
        + "((<sup>)([\\s\\S]*?)(</sup>)){0,1}((<sub>)([\\s\\S]*?)(</sub>)){1}";

    /**
     * 替换文字上标下标为图片
     * @param html 原html
     * @return 替换后的html
     */
    public static String replaceSupSub2Img(String html) {
        // The regex matches a sup group, a sub group, or one of each directly after the other;
        // groups 3, 7 and 15 hold their texts.
        Log.i("replaceSubSub2Img", "替换前文本：" + html);
        if (TextUtils.isEmpty(html)) {
            return null;
        }
        // Empty sup tags are removed first because an empty match would produce an image named
        // "supsubnull" with nothing to show.
        String str = html.replaceAll("<sup></sup>", "");
        Pattern p = Pattern.compile(REGEX_SUP_SUB);
        Matcher m = p.matcher(str);

        while (m.find()) {
            int groupcount = m.groupCount();
            for (int i = 0; i < groupcount; i++) {
                Log.i("replaceSubSub2Img", "i=" + i + "==>" + m.group(i));
            }
            StringBuilder sb = new StringBuilder();
            if (m.group(3) == null) {
                sb.append("null");
            } else {
                sb.append(m.group(3));
            }
            // Group 7 is the sub that follows a sup in the first alternative, and group 15 is the
            // sub-only case in the second; "<sup>2</sup><sub>1</sub>" becomes src="supsub2,1", and
            // a sub alone becomes "supsubnull,1".
            if (m.group(7) == null && m.group(15) == null) {
                sb.append(",null");
            } else {
                if (m.group(7) != null) {
                    sb.append("," + m.group(7));
                } else {
                    if (m.group(15) != null) {
                        sb.append("," + m.group(15));
                    }
                }
            }
            // replaceFirst rescans the whole string and replaces the leftmost match, while m keeps
            // scanning the unchanged string, so the two stay in step only because each pass
            // removes exactly the leftmost match that m just found. Group text also goes into the
            // replacement, so it is quoted to be taken literally.
            str = str.replaceFirst(REGEX_SUP_SUB, Matcher.quoteReplacement("<img src=\"supsub" + sb.toString() + "\"/>"));
        }
        // The second step moves the marker inside the quotes, so <img src="x"/> wrapped in
        // supFront tags becomes <img src="[supFront]x"/>.
        str = str.replaceAll("<sup[Ff]ront><img src=([\\s\\S]*?)/></sup[Ff]ront>", "<img src=[supFront]$1/>")
            .replace("<img src=[supFront]\"", "<img src=\"[supFront]");
        str = str.replaceAll("<sup[Bb]ack><img src=([\\s\\S]*?)/></sup[Bb]ack>", "<img src=[supBack]$1/>")
            .replace("<img src=[supBack]\"", "<img src=\"[supBack]");
        Log.i("replaceSubSub2Img", "替换后文本：" + str);
        return str;
    }

    /**
     * 判断字符串是否是数字
     */
    public static boolean isNumberStr(String value) {
        // Only ASCII digits pass; an empty string returns false, and a null value throws.
        Pattern pattern = Pattern.compile("^[0-9]+$");
        Matcher isNum = pattern.matcher(value);
        return isNum.find();
    }
}
