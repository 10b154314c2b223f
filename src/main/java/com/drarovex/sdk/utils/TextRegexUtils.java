/*
 * Turns dictionary-entry XML into HTML fragments and renders those fragments as styled Android
 * text. parseWordStr and parseEnToCHStr walk a parsed DOM and build strings of <br/>, <font>,
 * <span> and <img> tags, where each img src carries a drawing instruction: a numbered circle or a
 * superscript/subscript pair. getSpannableStringBuilder feeds such a string to Html.fromHtml, its
 * ImageGetter turns those src values into bitmaps, and the result is stripped of leading and
 * trailing spaces and newlines. numberToCH and the private numeral helpers map small integers to
 * Chinese or Roman numerals, and drawText with myTextPaint lays out wrapped text on a Canvas.
 * Every method is static and no state is kept between calls.
 */
package com.drarovex.sdk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.io.StringReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Holder of static helpers only; no field here changes after class loading, so calls from any
 * thread see the same constants.
 */
public class TextRegexUtils {


    /**
     * Maps a single digit 1 to 9 to its Chinese numeral; 0, negatives and anything above 9 fall
     * through the switch and yield the empty string, which numberToCH relies on so that a trailing
     * zero digit adds nothing (20 becomes 二十, not 二十零).
     */
    private static String GetCH(int num) {
        String ch = "";
        switch (num) {
            case 1:
                ch = "一";
                break;
            case 2:
                ch = "二";
                break;
            case 3:
                ch = "三";
                break;
            case 4:
                ch = "四";
                break;
            case 5:
                ch = "五";
                break;
            case 6:
                ch = "六";
                break;
            case 7:
                ch = "七";
                break;
            case 8:
                ch = "八";
                break;
            case 9:
                ch = "九";
                break;
        }
        return ch;
    }

    /**
     * Lazy pattern for a <sup>…</sup> optionally followed by <sub>…</sub>, or an optional sup
     * followed by a required sub, so at least one of the two tags must be present. In the first
     * alternative the sup text is group 3 and the sub text group 7; in the second they are groups
     * 11 and 15. [\s\S] lets the content span newlines.
     */
    private static final String REGEX_SUP_SUB = "((<sup>)([\\s\\S]*?)(</sup>)){1}((<sub>)([\\s\\S]*?)(</sub>)){0,1}|"
            + "((<sup>)([\\s\\S]*?)(</sup>)){0,1}((<sub>)([\\s\\S]*?)(</sub>)){1}";



    /**
     * Wraps tip into a StaticLayout and paints it onto canvas, inset from the left and top by one
     * and a half times the given margins. The layout width is width minus the left inset on both
     * sides, so text keeps the same gap on the right.
     */
    public static void drawText(Canvas canvas, TextPaint textPaint, String tip, int margin, int marginH, int width) {
        // Insets are rounded half-up: margin 10 gives 15, margin 7 gives round(10.5) = 11, so with
        // width 300 and margin 10 the text wraps at 270 pixels.
        int textMarginLeft = Math.round(margin * 1.5f);
        int textMarginTop = Math.round(marginH * 1.5f);
        // Spacing multiplier 1.5 with no added spacing makes each line one and a half times the
        // font height; includepad false drops the extra top and bottom font padding.
        StaticLayout staticLayout = new StaticLayout(tip, textPaint,
                width - textMarginLeft * 2, Layout.Alignment.ALIGN_NORMAL, 1.5F, 0.0F, false);

        // The translation is applied to the caller's canvas and is not undone here, so anything
        // drawn on it afterwards stays shifted unless the caller saved and restored the canvas
        // around this call.
        canvas.translate(textMarginLeft, textMarginTop);

        staticLayout.draw(canvas);

    }

    /**
     * Renders an HTML fragment, usually one built by parseWordStr or parseEnToCHStr, into a
     * SpannableStringBuilder whose img tags become generated bitmaps. color is the digit colour
     * inside filled circles (black when empty); textColor is the circle fill and the stroke and
     * sup/sub text colour (white when empty); mFont is used only for the stroke box text. Both
     * colours go through Color.parseColor, which throws IllegalArgumentException on an unknown
     * colour string. Returns null when Html.fromHtml does not hand back a SpannableStringBuilder.
     */
    public static SpannableStringBuilder getSpannableStringBuilder(Context context, String source, String color, String textColor, Typeface mFont) {
        // The ImageGetter is called once per img tag with its src attribute; the src is not a URL
        // but an instruction, chosen by the keyword it contains: "circle", "stroke", or otherwise
        // a comma-separated sup,sub pair. The tag handler is null, so unknown tags are left to
        // Html's defaults.
        Spanned spanned2 = Html.fromHtml(source, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                // A missing or empty src yields no drawable for that tag.
                if (TextUtils.isEmpty(source)) {
                    return null;
                }
                // Filled numbered circle, as produced by parseWordStr and parseEnToCHStr in the
                // form circle plus a number. After the keyword is removed the remaining text is
                // parsed with Integer.parseInt, so it must be a plain decimal integer or a
                // NumberFormatException escapes from fromHtml.
                if (source.contains("circle")) {
                    // Escaped quotes (a backslash followed by a quote) are stripped first so that
                    // a src copied from escaped text still reduces to the bare number.
                    source = source.replace("\\\"", "");
                    source = source.replace("circle", "");
                    Canvas canvas = new Canvas();
                    Paint paint = new Paint();
                    canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                    paint.setAntiAlias(true);
                    int dotSize = 4;
                    // Base size is 12sp in pixels, made even so the radius dp / 2 is exact and the
                    // circle fits the bitmap's left and top edges: 37 becomes 36, giving radius
                    // 18.
                    int dp = (UIUtils.sp2Px(context, 12) + UIUtils.dp2px(context, 0));
                    if (dp % 2 != 0) {
                        dp = dp - 1;
                    }
                    dotSize = dp / 2;
                    // The bitmap is 1.2 times the diameter so the number has room; for dp 36 that
                    // is (int) 43.2 = 43 pixels square.
                    Bitmap tempBitmap = Bitmap.createBitmap((int) ((dp) * 1.2), (int) ((dp) * 1.2), Bitmap.Config.ARGB_8888);
                    canvas.setBitmap(tempBitmap);
                    paint.setStyle(Paint.Style.FILL);
                    // The disc uses textColor and the digits then use color, so the two are meant
                    // to contrast; the paint is reused, and the second setColor only affects the
                    // text drawn after it.
                    paint.setColor(TextUtils.isEmpty(textColor) ? Color.WHITE : Color.parseColor(textColor));
                    canvas.drawCircle(dotSize, dotSize, dotSize, paint);
                    paint.setColor(Color.parseColor(TextUtils.isEmpty(color) ? "#ff000000" : color));
                    int textWidth = 0;
                    int textHeight = 0;
                    // Placement for dp 36: a single digit starts at x = 36 / 4 + 2 = 11 with
                    // baseline 36 * 30 / 40 = 27; two or more digits start at x = 6 with baseline
                    // 36 * 29 / 40 = 26, nudged 2 pixels right when the last digit is 1 (11, 21,
                    // ...), and use a smaller text size.
                    if (Integer.parseInt(source) < 10) {
                        textWidth = dp / 4 + 2;
                        textHeight = dp * 30;
                        paint.setTextSize(UIUtils.sp2Px(context, 9) - 2);
                    } else {
                        textWidth = dp / 6;
                        if (Integer.parseInt(source) % 10 == 1) {
                            textWidth = textWidth + 2;
                        }
                        textHeight = dp * 29;
                        paint.setTextSize(UIUtils.sp2Px(context, 8) - 2);
                    }

                    // textHeight / 40 is integer division done before the conversion to float, so
                    // the baseline is always a whole pixel (1044 / 40 gives 26, not 26.1).
                    canvas.drawText(source, textWidth, Float.valueOf(textHeight / 40).floatValue(), paint);
                    canvas.drawBitmap(tempBitmap, 0, 0, paint);
                    Drawable d = new BitmapDrawable(tempBitmap);
                    // Bounds are 1.6 times dp while the bitmap is 1.2 times, so the drawable is
                    // scaled up when placed in the text: 57 pixels square for dp 36.
                    d.setBounds(0, 0, (int) (dp * 1.6), (int) (dp * 1.6));
                    return d;
                } else if (source.contains("hollowCircle")) {
                    source = source.replace("\\\"", "");
                    source = source.replace("hollowCircle", "");
                    Canvas canvas = new Canvas();
                    Paint paint = new Paint();
                    canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                    paint.setAntiAlias(true);
                    int dotSize = 4;
                    int dp = (UIUtils.sp2Px(context, 12) + UIUtils.dp2px(context, 0));
                    if (dp % 2 != 0) {
                        dp = dp - 1;
                    }
                    dotSize = dp / 2;
                    Bitmap tempBitmap = Bitmap.createBitmap((int) ((dp) * 1.2), (int) ((dp) * 1.2), Bitmap.Config.ARGB_8888);
                    canvas.setBitmap(tempBitmap);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(2);
                    paint.setColor(Color.parseColor("#6a6da9"));
                    canvas.drawCircle(dotSize, dotSize, dotSize, paint);
                    paint.setColor(Color.parseColor("#6a6da9"));
                    int textWidth = 0;
                    int textHeight = 0;
                    if (Integer.parseInt(source) < 10) {
                        textWidth = dp / 4 + 2;
                        textHeight = dp * 30;
                        paint.setTextSize(UIUtils.sp2Px(context, 8) - 2);
                    } else {
                        textWidth = dp / 6;
                        if (Integer.parseInt(source) % 10 == 1) {
                            textWidth = textWidth + 2;
                        }
                        textHeight = dp * 29;
                        paint.setTextSize(UIUtils.sp2Px(context, 7) - 2);
                    }

                    canvas.drawText(source, textWidth, textHeight / 40, paint);
                    canvas.drawBitmap(tempBitmap, 0, -50, paint);
                    Drawable d = new BitmapDrawable(tempBitmap);
                    d.setBounds(0, 0, (int) (dp * 1.4), (int) (dp * 1.4));
                    return d;
                } else if (source.contains("stroke")) {
                    source = source.replace("\\\"", "");
                    source = source.replace("stroke", "");
                    Log.d("strokeStr", source);
                    Canvas canvas = new Canvas();
                    Paint paint = new Paint();
                    canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                    paint.setAntiAlias(true);
                    int dotSize = 4;
                    // This box is based on 20sp rather than 12sp, and its bitmap is taller than
                    // wide (1.2 by 1.5 times dp) to hold one line of 16sp text under a top margin.
                    int dp = (UIUtils.sp2Px(context, 20) + UIUtils.dp2px(context, 0));
                    if (dp % 2 != 0) {
                        dp = dp - 1;
                    }
                    dotSize = dp / 2;
                    Bitmap tempBitmap = Bitmap.createBitmap((int) ((dp) * 1.2), (int) ((dp) * 1.5), Bitmap.Config.ARGB_8888);
                    canvas.setBitmap(tempBitmap);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(2);
                    paint.setColor(TextUtils.isEmpty(textColor) ? Color.WHITE : Color.parseColor(textColor));
                    // The rectangle uses fixed pixel coordinates, not values derived from dp, so
                    // its size relative to the bitmap changes with screen density.
                    canvas.drawRect(new Rect(5, 10, 60, 75), paint);
                    int w = tempBitmap.getWidth();
                    int H = tempBitmap.getHeight();
                    //下面这个Rect是原图像要被剪切的区域
                    Rect src = new Rect(200, 150, w, H);

                    //下面这个Rect是画布 放图像的地方
                    Rect dst = new Rect(200, 150, w, H);
                    //根据两个Rect的坐标，把原图像的某个区域画到画布的某个区域
                    canvas.drawBitmap(tempBitmap, src, dst, paint);

                    Drawable d = new BitmapDrawable(tempBitmap);
                    Paint textPiant = new Paint();
                    textPiant.setStrokeWidth(2);
                    textPiant.setStyle(Paint.Style.FILL);
                    textPiant.setColor(TextUtils.isEmpty(textColor) ? Color.WHITE : Color.parseColor(textColor));
                    // Text is drawn with its own paint at 16sp; the custom typeface is applied
                    // only when one was passed, otherwise the paint's default typeface is used.
                    textPiant.setTextSize(UIUtils.sp2Px(context, 16));
                    if(mFont != null) {
                        textPiant.setTypeface(mFont); // 设置字体

                    }
                    // The baseline sits 25 pixels above the bitmap bottom, and the text starts 10
                    // pixels from the left edge, inside the rectangle drawn earlier.
                    canvas.drawText(source, 10, H - 25, textPiant);
                    // Drawable bounds are dp wide and 1.2 dp high, smaller than the 1.2 by 1.5 dp
                    // bitmap, so the box is scaled down when laid out in the line.
                    d.setBounds(0, 0, dp, (int) (dp * 1.2));
                    return d;
                } else {
                    // Superscript/subscript pair: the src is "sup,sub", optionally prefixed by
                    // [supFront] or [supBack]. Italic and cite markers are removed first because
                    // the text is drawn directly on a canvas, where such tags would appear
                    // literally.
                    source = source.replace("<italic>", "");
                    source = source.replace("</italic>", "");
                    source = source.replace("<cite>", "");
                    source = source.replace("</cite>", "");
                    boolean underLine = false;
                    boolean isAdd = false;
                    int supFlag = 0;
                    // Underline markers are dropped from the text but remembered, and the whole
                    // pair is then drawn with an underlined paint.
                    if (source.contains("underline")) {
                        source = source.replace("<underline>", "");
                        source = source.replace("</underline>", "");
                        underLine = true;
                    }


                    // Only a leading marker counts; supFlag 1 right-aligns both strings in their
                    // common width, while 0 and 2 both take the per-character path below.
                    if(source.startsWith("[supFront]")) {
                        source = source.replace("[supFront]", "");
                        supFlag = 1;
                    } else if(source.startsWith("[supBack]")) {
                        source = source.replace("[supBack]", "");
                        supFlag = 2;

                    }

                    // Exactly one comma is required. String.split drops trailing empty pieces, so
                    // "x," and "a,b,c" both give a length other than 2 and produce no drawable;
                    // this is why callers write the literal null for an absent side instead of
                    // leaving it empty.
                    String[] supSubArray = source.split(",");
                    if (supSubArray.length != 2) {
                        return null;
                    }
                    // The literal null placeholder becomes the empty string, so "null,2" means
                    // subscript 2 only and "n,null" means superscript n only.
                    String supStr = supSubArray[0].replace("null", "");
                    String subStr = supSubArray[1].replace("null", "");
                    Canvas canvas = new Canvas();
                    Paint paint = new Paint();


                    // A side counts as special when it is non-empty and contains any character
                    // outside ASCII letters and digits; the empty check matters because
                    // hasSpecialChar returns true for an empty string.
                    isAdd = (supStr.length() > 0 && hasSpecialChar(supStr) || (subStr.length() > 0 && hasSpecialChar(subStr))) ? true : false;

                    int maxLen = 0;
                    // The wider of the two strings fixes the number of character columns; both
                    // rows share these columns.
                    maxLen = supStr.length() > subStr.length() ? supStr.length() : subStr.length();

                    // Each character gets a fixed column of 6sp. With xWidth 18, a pair containing
                    // a special character gains half a column (9 pixels) of width; otherwise the
                    // bitmap gains 1 pixel.
                    int xWidth = UIUtils.sp2Px(context, 6);
                    int specialAdd = (int) (xWidth * 0.5);
                    int addSize = ((isAdd ? specialAdd : 1));
                    // The bitmap is one 14sp line plus 3dp tall. marginLeft is used as the
                    // superscript baseline (half the height minus 4sp) and marginTop as the
                    // subscript baseline (full height minus 4sp), so the two rows sit above and
                    // below the middle.
                    int yHeight = (UIUtils.sp2Px(context, 14) + UIUtils.dp2px(context, 3));
                    int marginLeft = (yHeight / 2 - UIUtils.sp2Px(context, 4));
                    int marginTop = (yHeight - UIUtils.sp2Px(context, 4));
                    // Width is the column count times xWidth plus addSize; for "2,null" with
                    // xWidth 18 and no special character this is 18 * 1 + 1 = 19 pixels.
                    Bitmap tempBitmap = Bitmap.createBitmap(xWidth * maxLen + addSize, yHeight, Bitmap.Config.ARGB_8888);

                    canvas.setBitmap(tempBitmap);
                    paint.setAntiAlias(true);
                    canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(TextUtils.isEmpty(textColor) ? Color.WHITE : Color.parseColor(textColor));
                    // Both rows share one 8sp paint; skew and underline settings made below stay
                    // on this paint until changed.
                    paint.setTextSize(UIUtils.spToPx(context.getResources(), 8));
                    paint.setTypeface(Typeface.DEFAULT);
                    if (underLine) {
                        paint.setUnderlineText(true);
                    }
                    if (!TextUtils.isEmpty(supStr)) {
                        char[] supcharsArray = supStr.toCharArray();
                        // With supFlag 1 the whole superscript is drawn in one call, shifted right
                        // by the columns it lacks: for a 1-character sup beside a 3-character sub
                        // and xWidth 18 it starts at 2 * 18 - 1 = 35.
                        if(supFlag == 1) {
                            canvas.drawText(supStr, (maxLen - supStr.length()) * xWidth - 1, marginLeft + 3, paint);

                        } else {
                            // Otherwise each character is drawn in its own column. Latin letters
                            // are slanted slightly (skew -0.1) and moved 2 pixels left to offset
                            // the slant; other characters are upright and drawn 3 pixels lower.
                            // Skew is set on every iteration so one character's slant never
                            // carries into the next.
                            for (int i = 0; i < supcharsArray.length; ++i) {
                                Pattern p = Pattern.compile("^[A-Za-z]+$");
                                Matcher m = p.matcher(String.valueOf(supcharsArray[i]));
                                if(m.find()) {
                                    paint.setTextSkewX(-0.1f);
                                    canvas.drawText(String.valueOf(supcharsArray[i]), i * xWidth - 2, marginLeft, paint);
                                } else {
                                    paint.setTextSkewX(0);

                                    canvas.drawText(String.valueOf(supcharsArray[i]), i * xWidth, marginLeft + 3, paint);
                                }
                            }
                        }

                    }
                    // The subscript row follows the same two placement rules as the superscript
                    // row, using marginTop as its baseline and no extra 3-pixel drop for upright
                    // characters.
                    if (!TextUtils.isEmpty(subStr)) {
                        char[] substrArray = subStr.toCharArray();
                        if(supFlag == 1) {
                            canvas.drawText(subStr, (maxLen - subStr.length()) * xWidth - 1, marginTop, paint);

                        } else {
                            for (int i = 0; i < substrArray.length; ++i) {
                                Pattern p = Pattern.compile("^[A-Za-z]+$");
                                Matcher m = p.matcher(String.valueOf(substrArray[i]));
                                if(m.find()) {
                                    paint.setTextSkewX(-0.1f);

                                    canvas.drawText(String.valueOf(substrArray[i]), i * xWidth - 2, marginTop, paint);

                                } else {
                                    paint.setTextSkewX(0);

                                    canvas.drawText(String.valueOf(substrArray[i]), i * xWidth, marginTop, paint);

                                }
                            }
                        }

                    }

                    canvas.drawBitmap(tempBitmap, 0, 0, paint);
                    Drawable d = new BitmapDrawable(tempBitmap);
                    // Bounds use the pure column width plus the half-column extra only for special
                    // characters, so the 1-pixel padding added to plain bitmaps is not part of the
                    // laid-out width: 18 rather than 19 in the example above.
                    d.setBounds(0, 0, ((isAdd ? specialAdd : 0)) + (maxLen * xWidth), yHeight);
                    return d;
                }
            }
        }, null);
        // Html.fromHtml is declared to return Spanned; the builder is used only when the returned
        // object really is a SpannableStringBuilder, since trimSpannable edits it in place.
        SpannableStringBuilder spannable;
        if (spanned2 instanceof SpannableStringBuilder) {
            spannable = ((SpannableStringBuilder) spanned2);
        } else {
            spannable = null;
        }

        if (spannable != null) {
            // Leading and trailing spaces and newlines, such as those Html produces from the <br/>
            // that the parsers put at the start of their output, are removed from the returned
            // builder.
            return trimSpannable(spannable);
        }

        return null;
    }

    /**
     * Returns true when sss is not made up entirely of ASCII letters and digits: "n2" gives false,
     * "+" or "α" gives true, and the empty string also gives true because the anchored pattern
     * needs at least one character.
     */
    private static boolean hasSpecialChar(String sss) {
        boolean has = false;
        Pattern p = Pattern.compile("^[A-Za-z0-9]+$");
        Matcher m = p.matcher(sss);
        if (!m.find()) {
            has = true;
        }
        return has;
    }


    /**
     * Builds a new paint on every call, so callers may change it freely; anti-aliasing and device
     * kerning are set at construction, and the size 25 * 1.5 rounds to 38 pixels.
     */
    public static TextPaint myTextPaint() {
        //消除锯齿
        TextPaint myTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
        //文本大小
        myTextPaint.setTextSize(Math.round(25f * 1.5f));
        //字体（粗体）
        myTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        //字体颜色
        myTextPaint.setColor(Color.argb(0xFF, 0x5E, 0x26, 0x12));

        return myTextPaint;
    }

    /**
     * Spells a non-negative integer of at most five digits in Chinese numerals by recursing on the
     * remainder after the leading digit; six or more digits match no branch and give the empty
     * string. Examples: 12 gives 十二, 105 gives 一百零五, 1010 gives 一千零一十.
     */
    public static String numberToCH(int intInput) {
        String si = String.valueOf(intInput);
        String sd = "";
        // Single digits go straight to GetCH, so 0 gives the empty string, which keeps "二十" from
        // gaining a trailing zero when the recursion reaches a 0 remainder.
        if (si.length() == 1)   //個
        {
            sd += GetCH(intInput);
            return sd;
        } else if (si.length() == 2)  //十
        {
            // A leading 1 in a two-digit number is left out, as is usual when reading 10 to 19: 15
            // gives 十五, while 25 gives 二十五.
            if (si.substring(0, 1).equals("1"))
                sd += "十";
            else
                sd += GetCH(intInput / 10) + "十";
            sd += numberToCH(intInput % 10);
        } else if (si.length() == 3)  //百
        {
            sd += GetCH(intInput / 100) + "百";
            // A zero is inserted when the remainder has fewer digits than the place below the
            // hundreds: 105 % 100 = 5 has one digit, so 零 is added before 五.
            if (String.valueOf(intInput % 100).length() < 2)
                sd += "零";
            // Remainders from 10 to 19 are spelled by the two-digit branch without their leading
            // 一, so it is put back here: 115 becomes 一百 + 一 + 十五.
            sd += (intInput % 100 >= 10 && intInput % 100 < 20 ? "一" : "") + numberToCH(intInput % 100);
        } else if (si.length() == 4) //千
        {
            sd += GetCH(intInput / 1000) + "千";
            if (String.valueOf(intInput % 1000).length() < 3)
                sd += "零";
            sd += (intInput % 1000 >= 10 && intInput % 1000 < 20 ? "一" : "") + numberToCH(intInput % 1000);
        } else if (si.length() == 5) {  //萬
            // Five-digit numbers use the ten-thousands unit with the same zero and teen rules:
            // 10005 gives the unit character, then 零, then 五.
            sd += GetCH(intInput / 10000) + "萬";
            if (String.valueOf(intInput % 10000).length() < 4)
                sd += "零";
            sd += (intInput % 10000 >= 10 && intInput % 10000 < 20 ? "一" : "") + numberToCH(intInput % 10000);
        }
        // The result builds up in sd through the branches; a number that matched no length branch
        // returns the empty string unchanged.
        return sd;
    }


    // 将解析后的XML数据封装为字符串
    public static String parseEnToCHStr(String xmlData) {
        // Builds an HTML fragment from dictionary XML, one block per definition element of the
        // root, separated by a dashed line. Output is a <br/>-joined string of headword, pinyin,
        // sound notes, numbered sections and senses, grey examples and notes, using circle image
        // tags that getSpannableStringBuilder turns into numbered dots. On any parse error it logs
        // the message and returns whatever was built before the failure, which is the empty string
        // when parsing itself fails.
        String str = "";
        // 创建解析器工厂
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try {
            // 创建解析器
            DocumentBuilder builder = factory.newDocumentBuilder();
            // 创建输入源
            InputSource is = new InputSource();
            // 设置输入源
            is.setCharacterStream(new StringReader(xmlData));
            // 开始解析XML文档
            Document document = builder.parse(is);

            // 获取该文档所有节点
            NodeList nodeList = document.getChildNodes();
            // 遍历所有节点
            for (int i = 0; i < nodeList.getLength(); i++) {
                // 根节点
                Node node = nodeList.item(i);
                // 获取根节点下所有子节点
                NodeList nodeChildList = node.getChildNodes();
                // Counts definition elements under one top-level node so that every definition
                // after the first starts with a dashed separator line.
                int posgCount = 0;
                for(int j = 0 ;j < nodeChildList.getLength() ;j++){
                    boolean isSpace = false;
                    Node wordItem = nodeChildList.item(j);
                    if(wordItem.getNodeName().equals("definition")){
                        posgCount ++;
                        if(posgCount > 1) {
                            str += "<br/>-------------------------------------------------------";

                        }
                        // 同形词：词头后加上标序号，之后的拼音与其同行
                        if(wordItem.getAttributes() != null && (wordItem.getAttributes().getNamedItem("homograph") != null && wordItem.getAttributes().getNamedItem("homograph").getNodeValue() != null && !wordItem.getAttributes().getNamedItem("homograph").getNodeValue().isEmpty()) ){
                            // A non-empty homograph attribute puts the text of the top-level
                            // node's first child (the headword) on a new line with the homograph
                            // value as a small superscript; isSpace then keeps the following
                            // pinyin on that same line after two spaces.
                            str += "<br/>" + node.getFirstChild().getTextContent().trim() + "<sup><small>" + wordItem.getAttributes().getNamedItem("homograph").getNodeValue().trim() + "</small></sup>";
                            isSpace = true;
                        }
                        // 获取definition节点下所有子节点 --- 标点符号也是一个节点 类型：#text
                        NodeList wordChilds = wordItem.getChildNodes();
                        // Sections are counted ahead of the main loop so that each section knows
                        // whether it is one of several, which decides its Roman numeral prefix and
                        // how part-of-speech values are joined.
                        int sectionNum = 0;
                        for(int k = 0 ; k < wordChilds.getLength() ; k++){
                            if(wordChilds.item(k).getNodeName().equals("section")) {
                                sectionNum ++;
                            }
                        }

                        // The sound-note label is written only before the first yinyun element of
                        // a definition; later yinyun elements append their text after it.
                        int yinyunNum = 0;

                        for(int m = 0 ; m < wordChilds.getLength() ; m++){

                            Node child = wordChilds.item(m);
                            if(child.getNodeName().equals("pinyin")) {
                                // Pinyin normally starts a new line, but follows the homograph
                                // headword on the same line; only the first child of the pinyin
                                // element is used.
                                str += isSpace ? "  " : "<br/>";
                                NodeList dynastys = child.getChildNodes();
                                if (dynastys.getLength() > 0) {
                                    str += dynastys.item(0).getTextContent().trim();
                                }

                            }
                            if(child.getNodeName().equals("yinyun")) {
                                yinyunNum++;
                                if(yinyunNum == 1) {
                                    str += "<br/><font face=\"微软雅黑\">" + "音韵：" + "</font>";
                                }
                                NodeList dynastys = child.getChildNodes();
                                for (int n = 0; n < dynastys.getLength(); n++) {
                                    str += dynastys.item(n).getTextContent().trim();
                                }

                            } else if(child.getNodeName().equals("gg")) {
                                NodeList ggList = child.getChildNodes();
                                str += "<br/>";
                                for (int n = 0; n < ggList.getLength(); n++) {
                                    Node gg = ggList.item(n);
                                    if(gg.getTextContent().trim().length() > 0) {
                                        str += gg.getTextContent().trim();
                                    }

                                }

                            } else if(child.getNodeName().equals("section")) {
                                NodeList section = child.getChildNodes();
                                String orderStr = "";
                                // Every section must have an id attribute, since getNamedItem
                                // would otherwise return null. A non-blank id must be an integer;
                                // ids 1 to 9 become Roman numerals followed by a space, and other
                                // numbers give an empty numeral.
                                if(child.getAttributes().getNamedItem("id").getNodeValue().trim().length() > 0) {
                                    orderStr = romanChar(Integer.parseInt(child.getAttributes().getNamedItem("id").getNodeValue().trim())) + " " ;
                                }
                                // A single section gets no numeral line, even when its id is set;
                                // its numeral only affects how posg values are joined below.
                                if(sectionNum > 1) {
                                    str += "<br/>" + orderStr;

                                }
                                // posg counts part-of-speech groups and continues into the circle
                                // numbers of senses; infg collects inflection text to be placed
                                // after a posg or lg; isPosContainsLg stays true only when the
                                // section has none of posg, lg, reg, gg or ge.
                                int posg = 0;
                                String infg = "";
                                boolean isPosContainsLg = true;
                                for(int p = 0 ;p <section.getLength() ;p++) {
                                    Node sectionChild = section.item(p);
                                    // 每处理一个子节点都会重新检查一遍本节的元素节点，posg只在首轮统计
                                    for (int n = 0; n < section.getLength(); n++) {
                                        Node node1 = section.item(n);
                                        if(node1.getNodeType() == Node.ELEMENT_NODE) {
                                            // The whole section is rescanned for each child, but
                                            // posg is incremented only during the first pass, and
                                            // that first pass already settles isPosContainsLg, so
                                            // both values are fixed before any child is written.
                                            if(p == 0 && node1.getNodeName().equals("posg")) {
                                                posg++;
                                            }
                                            if(node1.getNodeName().equals("posg") || node1.getNodeName().equals("lg") || node1.getNodeName().equals("reg") || node1.getNodeName().equals("gg") || node1.getNodeName().equals("ge")) {
                                                isPosContainsLg = false;

                                            }
                                        }
                                    }

                                    if(sectionChild.getNodeName().equals("posg")) {
                                        NodeList posgChilds = sectionChild.getChildNodes();

                                        for(int m2 = 0 ; m2 < posgChilds.getLength() ; m2++) {
                                            // Each child of a posg must be an element with a value
                                            // attribute; a text node between them has no
                                            // attributes and getAttributes returns null for it.
                                            String value = posgChilds.item(m2).getAttributes().getNamedItem("value").getNodeValue();
                                            // In a lone section without a numeral each value
                                            // starts a new line; in every other case the value is
                                            // appended directly after what precedes it, such as
                                            // the numeral prefix.
                                            str = sectionNum == 1 && TextUtils.isEmpty(orderStr) ? (str + "<br/>" + value) : (sectionNum > 1 ? str : str+ "") + value;

                                        }
                                        // Inflection text collected so far is written on its own
                                        // line after the posg values; an infg that comes after the
                                        // posg in the section is only written later, after an lg.
                                        if(!TextUtils.isEmpty(infg.trim())) {
                                            str += "<br/>" + infg;
                                        }

                                        continue;
                                    }
                                    if(sectionChild.getNodeName().equals("lg")) {
                                        NodeList lg = sectionChild.getChildNodes();
                                        str += "<br/>";
                                        for (int n = 0; n < lg.getLength(); n++) {
                                            Node lgNode = lg.item(n);
                                            if (lgNode.getTextContent().trim().length() > 0) {
                                                str += lgNode.getTextContent().trim();
                                            }

                                        }
                                        // infg is appended to the end of the lg line with no
                                        // separator, so the inflection follows the grammar text
                                        // directly.
                                        str = str+ infg;

                                        continue;
                                    }
                                    if(sectionChild.getNodeName().equals("reg")) {
                                        NodeList reg = sectionChild.getChildNodes();

                                        str += "<br/>";
                                        for (int n = 0; n < reg.getLength(); n++) {
                                            Node regNode = reg.item(n);
                                            if (regNode.getTextContent().trim().length() > 0) {
                                                str += regNode.getTextContent().trim();
                                            }

                                        }

                                        continue;

                                    }
                                    if(sectionChild.getNodeName().equals("gg")) {
                                        NodeList gg = sectionChild.getChildNodes();

                                        str += "<br/>";
                                        for (int n = 0; n < gg.getLength(); n++) {
                                            Node ggNode = gg.item(n);
                                            if (ggNode.getTextContent().trim().length() > 0) {
                                                str += ggNode.getTextContent().trim();
                                            }

                                        }

                                        continue;

                                    }
                                    if(sectionChild.getNodeName().equals("ge")) {
                                        NodeList ge = sectionChild.getChildNodes();

                                        str += "<br/>";
                                        for(int n = 0 ;n < ge.getLength() ;n++) {
                                            Node geNode = ge.item(n);
                                            if(geNode.getTextContent().trim().length() > 0) {
                                                str += geNode.getTextContent().trim();
                                            }

                                        }

                                        continue;

                                    }
                                    // Inflection text is always collected into infg, but is
                                    // written out at this point only when the section has no posg,
                                    // lg, reg, gg or ge element to attach it to; otherwise it
                                    // appears later through those branches.
                                    if(sectionChild.getNodeName().equals("infg")) {
                                        NodeList infgList = sectionChild.getChildNodes();

                                        str += "<br/>";
                                        for(int n = 0 ;n < infgList.getLength() ;n++) {
                                            if(infgList.item(n).getTextContent().trim().length() > 0) {
                                                infg += infgList.item(n).getTextContent().trim();
                                                Log.d("infg1111111", infg);
                                                if(isPosContainsLg) {
                                                    str += infgList.item(n).getTextContent().trim();

                                                }

                                            }

                                        }

                                        continue;

                                    }
                                    // Any child that is neither handled above nor a sense is
                                    // written as plain text on a new line, skipping blank text
                                    // such as whitespace between elements.
                                    if(!sectionChild.getNodeName().equals("sense")) {
                                        if(!TextUtils.isEmpty(sectionChild.getTextContent().trim())) {
                                            str += "<br/>" + sectionChild.getTextContent().trim();
                                        }
                                        continue;

                                    }
                                    NodeList sjNodes = sectionChild.getChildNodes();
                                    boolean isHasPosg = false;
                                    for(int l = 0 ; l < sjNodes.getLength() ; l++) {
                                        if(sjNodes.item(l).getNodeName().equals("posg")) {
                                            isHasPosg = true;
                                            break;
                                        }
                                    }
                                    // A sense without its own posg starts with its id and a dot,
                                    // so it needs an id attribute; a sense that contains a posg
                                    // starts with a bare break and is numbered by the circle
                                    // instead.
                                    str += isHasPosg ? "<br/>" : ("<br/>" + sectionChild.getAttributes().getNamedItem("id").getNodeValue().trim() + ".");

                                    // 子义项序号，在同一义项内连续编号
                                    int order = 1;
                                    for(int l = 0 ; l < sjNodes.getLength() ; l++) {
                                        Node senseNode = sjNodes.item(l);
                                        if(senseNode.getNodeName().equals("posg")) {
                                            // The running posg count continues from the
                                            // section-level posg elements, so with one section
                                            // posg the first sense posg is drawn as circle 2.
                                            // Because the count was just incremented it is at
                                            // least 1, and every value of this posg is preceded by
                                            // the circle image.
                                            posg++;
                                            NodeList posgChilds = senseNode.getChildNodes();
                                            String posgDot = "<img src=\"" + "circle" + (posg) +"\"/>";

                                            for(int m2 = 0 ; m2 < posgChilds.getLength() ; m2++) {
                                                str = ((posg) > 0 ? ( str+ posgDot) : (str + "<br/>"));
                                                str += posgChilds.item(m2).getAttributes().getNamedItem("value").getNodeValue();
                                            }

                                            continue;
                                        }
                                        // Only the first child of an sj element is used; further
                                        // children are ignored.
                                        if(senseNode.getNodeName().equals("sj")) {
                                            str += senseNode.getFirstChild().getTextContent();
                                            continue;
                                        }
                                        if(senseNode.getNodeName().equals("lg")) {
                                            NodeList lg = senseNode.getChildNodes();
                                            for (int n = 0; n < lg.getLength(); n++) {
                                                if(lg.item(n).getTextContent().trim().length() > 0) {
                                                    str += lg.item(n).getTextContent().trim();
                                                }

                                            }

                                            continue;
                                        }
                                        if(senseNode.getNodeName().equals("gg")) {
                                            NodeList gg = senseNode.getChildNodes();

                                            for (int n = 0; n < gg.getLength(); n++) {
                                                if(gg.item(n).getTextContent().trim().length() > 0) {
                                                    str += gg.item(n).getTextContent().trim();
                                                }

                                            }

                                            continue;
                                        }
                                        if(senseNode.getNodeName().equals("reg")) {
                                            NodeList reg = senseNode.getChildNodes();

                                            for (int n = 0; n < reg.getLength(); n++) {
                                                if(reg.item(n).getTextContent().trim().length() > 0) {
                                                    str += reg.item(n).getTextContent().trim();
                                                }

                                            }

                                            continue;
                                        }
                                        if(senseNode.getNodeName().equals("xrg")) {
                                            NodeList xrgNodes = senseNode.getChildNodes();

                                            for (int n = 0; n < xrgNodes.getLength(); n++) {
                                                if(xrgNodes.item(n).getTextContent().trim().length() > 0) {
                                                    str += xrgNodes.item(n).getTextContent().trim();
                                                }

                                            }

                                            continue;
                                        }
                                        if(senseNode.getNodeName().equals("df")) {
                                            String dfString = "";
                                            dfString = dfString + senseNode.getTextContent();
                                            str += dfString;

                                            continue;
                                        }
                                        // Each child of an example, including text between
                                        // elements, goes on its own grey line with every slash
                                        // removed.
                                        if(senseNode.getNodeName().equals("example")) {
                                            NodeList exampleList = senseNode.getChildNodes();
                                            for(int out = 0 ;out < exampleList.getLength() ;out++) {
                                                str += "<br/>" + "<span style=\"color:#aeaeae\">" + exampleList.item(out).getTextContent().trim().replace("/", "") + "</span>";


                                            }

                                            continue;
                                        }
                                        // Subsense definitions are numbered 1, 2, ... with order,
                                        // which is declared per sense, so numbering restarts at 1
                                        // for each sense and continues across several subsenses in
                                        // the same sense.
                                        if(senseNode.getNodeName().equals("subsense")) {
                                            NodeList subsenseList = senseNode.getChildNodes();

                                            for(int out = 0 ;out < subsenseList.getLength() ;out++){
                                                Node df = subsenseList.item(out);
                                                if(df.getNodeName().equals("df")) {
                                                    str += "<br/>";
                                                    str = str+ order + ".";
                                                    order ++;
                                                    str += df.getTextContent().trim();

                                                } else if(df.getNodeName().equals("example")) {
                                                    NodeList exampleList = df.getChildNodes();
                                                    str += "<br/>";
                                                    for(int k = 0 ;k < exampleList.getLength() ;k++){
                                                        Node ex = exampleList.item(k);
                                                        // ex elements are written inline after the break
                                                        // added for the example, while any other child
                                                        // starts its own grey line; every child closes its
                                                        // span right after its text.
                                                        str = ex.getNodeName().equals("ex") ? (str+ "<span style=\"color:#aeaeae\">" + ex.getTextContent().trim()) : (str+ "<br/>" + "<span style=\"color:#aeaeae\">" + ex.getTextContent().trim());
                                                        str += "</span>";

                                                    }

                                                } else if(df.getTextContent().trim().equals(":")) {
                                                    // A colon is kept as-is, while a lone slash is
                                                    // dropped from the output.
                                                    str = str+ df.getTextContent().trim();

                                                } else if(df.getTextContent().trim().equals("/")) {
                                                    str = str+ "";

                                                } else {
                                                    if(!TextUtils.isEmpty(df.getTextContent().trim())) {
                                                        str = str+ "<br/>" + df.getTextContent().trim();
                                                    }

                                                }

                                            }

                                        } else {
                                            // Any other sense child, including text between
                                            // elements, is appended inline with all slashes and
                                            // colons removed.
                                            String sj = senseNode.getTextContent().trim();
                                            sj = sj.replace("/", "");
                                            sj = sj.replace(":", "");
                                            str += (sj);
                                        }
                                    }


                                }
                            } else if(child.getNodeName().equals("note")) {
                                // Notes are separated from the preceding content by a blank line,
                                // and slashes are removed from their text.
                                NodeList noteList = child.getChildNodes();
                                str += "<br/><br/>";
                                for (int n = 0; n < noteList.getLength(); n++) {
                                    if(noteList.item(n).getTextContent().trim().length() > 0) {
                                        str += noteList.item(n).getTextContent().trim().replace("/", "");
                                    }
                                }
                            }
                        }

                    }
                }


            }

        } catch (ParserConfigurationException PCE) {
            // Configuration, parse and read failures are only logged; the method then returns the
            // string built so far instead of throwing.
            String message = PCE.getMessage();
            Log.i("parseEnToCHStr", message);
            // 创建解析器错误

        } catch (SAXException SE) {
            String message = SE.getMessage();
            Log.i("parseEnToCHStr", message);
            // 解析器错误

        } catch (IOException IOE) {
            String message = IOE.getMessage();
            Log.i("parseEnToCHStr", message);
            // 读取输入错误

        }
        return str;
    }


    // 将解析后的XML数据封装为字符串
    public static String parseWordStr(String xmlData) {
        // Builds an HTML fragment from dictionary XML, like parseEnToCHStr but for character
        // entries with traditional, simplified and variant forms, source books per sense, and
        // sup/sub markup. Only element children are processed at each level. Senses are marked
        // with circle images numbered by their id, and sup/sub pairs become img tags that
        // getSpannableStringBuilder draws as small stacked text. Parse errors are logged and the
        // text built so far is returned.
        StringBuilder str = new StringBuilder("");
        // 创建解析器工厂
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try {
            // 创建解析器
            DocumentBuilder builder = factory.newDocumentBuilder();
            // 创建输入源
            InputSource is = new InputSource();
            // 设置输入源
            is.setCharacterStream(new StringReader(xmlData));
            // 开始解析XML文档
            Document document = builder.parse(is);

            // 获取该文档所有节点
            NodeList nodeList = document.getChildNodes();
            // 遍历所有节点
            for (int i = 0; i < nodeList.getLength(); i++) {
                // 根节点
                Node node = nodeList.item(i);
                // 获取根节点下所有子节点
                NodeList nodeChildList = node.getChildNodes();
                // Every definition element after the first in a top-level node is preceded by a
                // dashed separator line.
                int posgCount = 0;
                for(int j = 0 ;j < nodeChildList.getLength() ;j++){
                    Node wordItem = nodeChildList.item(j);
                    if(wordItem.getNodeType() == Node.ELEMENT_NODE && wordItem.getNodeName().equals("definition")){
                        posgCount ++;
                        if(posgCount > 1) {
                            str.append("<br/>----------------------------------------------------------");
                        }
                        // 获取definition节点下所有子节点
                        NodeList wordChilds = wordItem.getChildNodes();
                        // 带有order属性的子节点个数
                        int orderCount = 0;
                        // Counts children with a non-blank order attribute; only when more than
                        // one exists is each section's order value printed, and a missing
                        // tradition line break depends on this count being zero.
                        for(int k = 0 ; k < wordChilds.getLength() ; k++){
                            Node node1 = wordChilds.item(k);
                            if(node1.getAttributes() != null && (node1.getAttributes().getNamedItem("order") != null && node1.getAttributes().getNamedItem("order").getNodeValue() != null) && !TextUtils.isEmpty(node1.getAttributes().getNamedItem("order").getNodeValue().trim())) {
                                orderCount++;
                            }
                        }

                        // 各section下的纯文本节点，在整个definition内累积
                        String plainText = "";
                        // The sound-note label is printed once, before the first yinyun element of
                        // the definition.
                        int yinyunNum = 0;

                        for(int m = 0 ; m < wordChilds.getLength() ; m++){

                            Node child = wordChilds.item(m);
                            // Text and comment nodes between elements are skipped here, so
                            // whitespace in the XML never reaches the output at this level.
                            if(child.getNodeType() != Node.ELEMENT_NODE) {
                                continue;
                            }
                            if(child.getNodeName().equals("pinyin")) {
                                NodeList dynastys = child.getChildNodes();
                                str.append("<br/>");
                                if (dynastys.getLength() > 0) {
                                    // Pinyin is shown in square brackets on a new line, using the
                                    // first child's text only.
                                    str.append( "[").append(dynastys.item(0).getTextContent().trim()).append("]");
                                }

                            }
                            if(child.getNodeName().equals("yinyun")) {
                                yinyunNum++;
                                if(yinyunNum == 1) {
                                    str.append( "<br/><font face=\"微软雅黑\">" + "音韵：" + "</font>");
                                }
                                NodeList dynastys = child.getChildNodes();
                                for (int n = 0; n < dynastys.getLength(); n++) {
                                    str.append( dynastys.item(n).getTextContent().trim());
                                }

                            } else if(child.getNodeName().equals("tradition")) {
                                // Definition-level traditional and variant forms are appended
                                // inline, each child preceded by a non-breaking space.
                                NodeList dynasstys = child.getChildNodes();

                                for(int n = 0 ;n < dynasstys.getLength() ;n++) {
                                    str.append("&nbsp;").append(dynasstys.item(n).getTextContent().trim());
                                }

                            } else if(child.getNodeName().equals("variantion")) {
                                NodeList dynasstys = child.getChildNodes();
                                for(int n = 0 ;n < dynasstys.getLength() ;n++) {

                                    str.append("&nbsp;").append(dynasstys.item(n).getTextContent().trim());
                                }

                            } else if(child.getNodeName().equals("section")) {
                                NodeList section = child.getChildNodes();
                                // When more than one child carries an order, every section is
                                // expected to have an order attribute itself, since its value is
                                // read without a null check.
                                if(orderCount > 1) {
                                    str.append("<br/>").append(child.getAttributes().getNamedItem("order").getNodeValue().trim());

                                }
                                // senseCount decides whether senses get circle numbers; senseLeft
                                // counts down as senses are written so the last sense of the
                                // section can be detected.
                                int senseCount = 0;
                                int senseLeft = 0;
                                for (int n = 0; n < section.getLength(); n++) {
                                    Node node1 = section.item(n);
                                    if(node1.getNodeType() != Node.ELEMENT_NODE) {
                                        // Loose text directly inside a section is collected into
                                        // plainText, which is shared by all sections of the
                                        // definition and grows as later sections add theirs.
                                        plainText += node1.getTextContent().trim();
                                    }
                                    if(node1.getNodeName().equals("sense")) {
                                        senseCount++;
                                        senseLeft++;
                                    }
                                }
                                // Per-section state: bookName is the source last printed or
                                // pending, the two flags record whether a traditional or
                                // simplified form was written, and variantCount counts variant
                                // elements.
                                String bookName = "";
                                boolean hasTradition = false;
                                boolean hasSimplified = false;
                                int variantCount = 0;
                                for(int p = 0 ;p <section.getLength() ;p++) {
                                    Node sectionChild = section.item(p);

                                    if(sectionChild.getNodeType() != Node.ELEMENT_NODE) {
                                        continue;
                                    }
                                    if(sectionChild.getNodeName().equals("tradition")) {
                                        NodeList vChild = sectionChild.getChildNodes();
                                        for (int s = 0; s < vChild.getLength(); ++s) {
                                            // Each traditional form goes on its own labelled line
                                            // followed by the collected plain text; an extra break
                                            // is added first when no section order numbers are
                                            // printed.
                                            if(orderCount == 0) {
                                                str.append("<br/>");
                                            }
                                            str.append("<font face=\"微软雅黑\">").append("<br/>繁体: ").append("</font>")
                                                    .append(vChild.item(s).getTextContent().trim())
                                                    .append("\t\t\t\t").append(plainText);
                                        }
                                        hasTradition = true;
                                    } else if(sectionChild.getNodeName().equals("variantion")) {
                                        // The first variant element opens a new labelled line when
                                        // no traditional form came before it, or continues the
                                        // traditional line after spaces; later variant elements
                                        // are joined with a comma. variantCount counts elements,
                                        // so every child of that first element repeats the label.
                                        variantCount++;
                                        NodeList vChild = sectionChild.getChildNodes();
                                        for (int s = 0; s < vChild.getLength(); ++s) {
                                            String variant = vChild.item(s).getTextContent().trim();
                                            if(!hasTradition && variantCount == 1) {
                                                str.append("<br/>");
                                                str.append("<font face=\"微软雅黑\">异体: </font>").append(variant);
                                            } else if(variantCount <= 1) {
                                                str.append("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<font face=\"微软雅黑\">异体：</font>").append(variant);
                                            } else {
                                                str.append(" ，").append(variant);
                                            }
                                            if(!TextUtils.isEmpty(plainText.trim())) {
                                                str.append("\t\t\t\t").append(plainText);
                                            }
                                        }
                                    } else if(sectionChild.getNodeName().equals("simplified")) {
                                        // Each simplified form gets its own labelled line, and the
                                        // plain text is appended once after all of them.
                                        NodeList vChild = sectionChild.getChildNodes();
                                        for (int s = 0; s < vChild.getLength(); ++s) {
                                            str.append("<br/><font face=\"微软雅黑\">").append("简体: ").append("</font>")
                                                    .append(vChild.item(s).getTextContent().trim());
                                        }
                                        str.append("\t\t\t\t").append(plainText);
                                        hasSimplified = true;
                                    } else if(sectionChild.getNodeName().equals("sense")) {
                                        // Decrementing before the children are written means
                                        // senseLeft is 0 exactly while the last sense of the
                                        // section is handled.
                                        senseLeft--;
                                        String curBookName;
                                        if(sectionChild.getAttributes() != null
                                                && sectionChild.getAttributes().getNamedItem("bookname") != null
                                                && sectionChild.getAttributes().getNamedItem("bookname").getNodeValue() != null
                                                && !TextUtils.isEmpty(sectionChild.getAttributes().getNamedItem("bookname").getNodeValue().trim())) {
                                            // For senses with books A, A, B: the first sets
                                            // bookName to A, the second matches, the third prints
                                            // A before switching to B, and B is printed after the
                                            // last sense. A sense without a bookname leaves
                                            // bookName unchanged.
                                            curBookName = sectionChild.getAttributes().getNamedItem("bookname").getNodeValue().trim();
                                            // 出处变化时先输出上一个出处
                                            if(!bookName.equals(curBookName)) {
                                                if(!TextUtils.isEmpty(bookName)) {
                                                    str.append("<br/><span style=\"color:#aeaeae\">\t\t\t\t\t\t\t\t\t\t\t\t\t\t <font face=\"微软雅黑\">")
                                                            .append("出处：").append("</font>").append(bookName).append("</span>");
                                                }
                                                bookName = curBookName;
                                            }
                                        } else {
                                            curBookName = "";
                                        }
                                        // Loose section text is placed before each sense only when
                                        // no traditional, simplified or variant form has carried
                                        // it already in this section.
                                        if(!hasTradition && !hasSimplified && variantCount == 0 && !TextUtils.isEmpty(plainText.trim())) {
                                            str.append("<br/>").append(plainText);
                                        }
                                        NodeList senseChilds = sectionChild.getChildNodes();
                                        // With several senses each is marked by a circle holding
                                        // its id, which getSpannableStringBuilder parses as an
                                        // integer, so ids must be numeric; a single sense just
                                        // starts a new line.
                                        String posgDot = "<br/><img src=\"" + "circle" + sectionChild.getAttributes().getNamedItem("id").getNodeValue().trim() + "\"/>";
                                        if(senseCount > 1) {
                                            str.append(posgDot);
                                        } else {
                                            str.append("<br/>");
                                        }
                                        for(int l = 0 ; l < senseChilds.getLength() ; l++) {
                                            Node senseNode = senseChilds.item(l);
                                            String nodeName = senseNode.getNodeName();
                                            // Citation children are not shown in the output.
                                            if(nodeName.equals("citation")) {
                                                continue;
                                            }
                                            if(senseNode.getNodeName().equals("sub")) {
                                                NodeList subList = senseNode.getChildNodes();
                                                for(int n = 0 ; n < subList.getLength() ; n++) {
                                                    // A sub element becomes an img whose src has null on
                                                    // the superscript side, drawn as subscript-only
                                                    // text.
                                                    str.append("<img src=\"null,").append(subList.item(n).getTextContent().trim()).append("\"/>");
                                                }
                                            } else if(senseNode.getNodeName().equals("sup")) {
                                                NodeList supList = senseNode.getChildNodes();
                                                for(int n = 0 ; n < supList.getLength() ; n++) {
                                                    // A sup element becomes an img with null on the
                                                    // subscript side, drawn as superscript-only text.
                                                    str.append("<img src=\"").append(supList.item(n).getTextContent().trim()).append(",null\"/>");
                                                }
                                            } else if(senseNode.getNodeName().equals("supFront") || senseNode.getNodeName().equals("supBack")) {
                                                NodeList supSubList = senseNode.getChildNodes();
                                                String supStr = "null";
                                                String subStr = "null";
                                                for(int n = 0 ; n < supSubList.getLength() ; n++) {
                                                    Node supSubNode = supSubList.item(n);
                                                    if(supSubNode.getNodeName().equals("sub")) {
                                                        subStr = supSubList.item(n).getTextContent().trim();
                                                    } else if(supSubNode.getNodeName().equals("sup")) {
                                                        supStr = supSubList.item(n).getTextContent().trim();
                                                    }
                                                }
                                                // Both supFront and supBack elements are written
                                                // with the [supFront] prefix, so both are drawn
                                                // right-aligned; a missing sup or sub stays as the
                                                // literal null, which the drawing code reads as
                                                // empty.
                                                str.append("<img src=\"[supFront]").append(supStr).append(",").append(subStr).append("\"/>");
                                            } else if(senseNode.getNodeName().equals("example")) {
                                                NodeList exampleList = senseNode.getChildNodes();
                                                for(int out = 0 ;out < exampleList.getLength() ;out++) {
                                                    str.append("<br/><span style=\"color:#aeaeae\">").append(exampleList.item(out).getTextContent().trim().replace("/", "")).append("</span>");
                                                }
                                            } else if(!senseNode.getNodeName().equals("fig")) {
                                                // Every other child except fig, including text
                                                // between elements, is appended inline with
                                                // surrounding whitespace trimmed.
                                                str.append(senseNode.getTextContent().trim());
                                            }
                                        }
                                        // The source line is written after the last sense only
                                        // when that sense itself has a bookname, and it prints
                                        // bookName, which by then equals that sense's book.
                                        if(senseLeft == 0 && !TextUtils.isEmpty(curBookName)) {
                                            str.append("<br/><span style=\"color:#aeaeae\">\t\t\t\t\t\t\t\t\t\t\t\t\t\t <font face=\"微软雅黑\">")
                                                    .append("出处：").append("</font>").append(bookName).append("</span>");
                                        }
                                    } else {
                                        // Any other element in a section is written on its own
                                        // line as the trimmed text of its children.
                                        str.append("<br/>");
                                        NodeList otherList = sectionChild.getChildNodes();
                                        for(int n = 0 ; n < otherList.getLength() ; n++) {
                                            str.append(otherList.item(n).getTextContent().trim());
                                        }
                                    }


                                }
                            } else if( child.getChildNodes().getLength() > 0) {
                                str.append("");

                            }
                        }

                    }

                }


            }

        } catch (ParserConfigurationException PCE) {
            // As in parseEnToCHStr, failures are only logged and the partial result is returned
            // instead of throwing.
            String message = PCE.getMessage();
            Log.i("parseWordStr", message);
            // 创建解析器错误

        } catch (SAXException SE) {
            String message = SE.getMessage();
            Log.i("parseWordStr", message);
            // 解析器错误

        } catch (IOException IOE) {
            String message = IOE.getMessage();
            Log.i("parseWordStr", message);
            // 读取输入错误

        }
        return str.toString();
    }

    /**
     * Maps 1 to 9 to Roman numeral characters for section prefixes; any other value, including 0
     * and numbers above 9, gives the empty string.
     */
    private static String romanChar(int ole) {
        String ss = "";
        switch (ole ) {
            case 1:
                ss = "Ⅰ";
                break;
            case 2:
                ss = "Ⅱ";
                break;
            case 3:
                ss = "Ⅲ";
                break;
            case 4:
                ss = "IV";
                break;
            case 5:
                ss = "Ⅴ";
                break;
            case 6:
                ss = "Ⅵ";
                break;
            case 7:
                ss = "Ⅶ";
                break;
            case 8:
                ss = "Ⅷ";
                break;
            case 9:
                ss = "Ⅸ";
                break;
        }
        return ss;
    }

    /**
     * Removes leading and trailing spaces and newlines from spannable in place and returns the
     * same builder, so spans on the kept text stay attached. Tabs and other whitespace are not
     * removed.
     */
    private static SpannableStringBuilder trimSpannable(SpannableStringBuilder spannable){
        if(spannable == null || spannable.length() < 0)
            return spannable;
        int trimStart = 0;
        int trimEnd = 0;
        String text = spannable.toString();
        boolean startNoTrim = false;
        boolean endNoTrim = false;
        // Counts leading spaces and newlines on a String copy; for "\n ab \n" this gives trimStart
        // 2 and leaves "ab \n". An all-blank text is consumed entirely here, so the end loop
        // counts nothing.
        while (text.length() > 0 && !startNoTrim){
            if(text.startsWith("\n") || text.startsWith(" ")){
                trimStart += 1;
                text = text.substring(1);
            }else{
                startNoTrim = true;
            }
        }
        // Counts trailing spaces and newlines on what remains after the leading ones; "ab \n"
        // gives trimEnd 2.
        while (text.length() > 0 && !endNoTrim){
            if(text.endsWith("\n") || text.endsWith(" ")){
                trimEnd += 1;
                text = text.substring(0,text.length() -1);
            }else{
                endNoTrim = true;
            }
        }

        // The second delete's arguments are evaluated after the first delete has run, so
        // spannable.length() is already the shortened length: "\n ab \n" drops 2 characters at the
        // front, then removes positions 2 to 4 of the remaining 4, leaving "ab".
        return spannable.delete(0,trimStart)
                .delete(spannable.length() - trimEnd,spannable.length());
    }


}
