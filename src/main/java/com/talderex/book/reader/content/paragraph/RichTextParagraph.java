/*
 * Lays out one paragraph's styled text into lines and answers the reader's geometry questions
 * about it. parse turns a package paragraph object into an instance with clamped emphasis spans.
 * onGenerate then splits the printable text greedily with breakLine, storing each line's starting
 * offset and one shared line height. Paging, hit testing, selection boxes, caret points and
 * drawing all read those line starts and place each line through lineLeft, so they agree on
 * indentation, centering and top padding. Size, color and spacing come from an explicit value
 * first, then the attached view, then the reader-wide settings.
 */
package com.talderex.book.reader.content.paragraph;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.Gravity;

import com.talderex.book.reader.content.PageMetrics;
import com.talderex.book.reader.util.PaintUtils;
import com.talderex.book.reader.view.ParagraphView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * A paragraph of styled text (body text, headline or quote). The package gives it as
 * {"id", "type": "paragraph"|"headline", "level", "text", "emphasize": [[start, end], ...]}.
 * Lines are broken greedily by the measured character widths: a line never starts with closing
 * punctuation and a Latin word is not split while it fits on a line of its own.
 */
public class RichTextParagraph extends Paragraph {
    /**
     * Matches a run of characters from '!' (U+0021) through the end of Latin Extended-B (U+024F);
     * a space ends the run.
     */
    public static final Pattern sWesternPattern = Pattern.compile("[\\u0021-\\u024F]+");
    /**
     * Matches one UTF-16 surrogate pair, that is a single character outside the Basic Multilingual
     * Plane.
     */
    public static final Pattern sNonBmpPattern = Pattern.compile("[\\uD800-\\uDBFF][\\uDC00-\\uDFFF]");
    /**
     * Matches an http or https URL as capture group 1, running until the first character outside
     * the listed URL characters, such as a space or a CJK character.
     */
    public static final Pattern sUrlPattern = Pattern.compile("(https?://[\\w\\-.~:/?#\\[\\]@!$&'()*+,;=%]+)");

    /**
     * Characters that breakLine will not put at the start of a line: CJK and ASCII closing
     * punctuation, the ellipsis, the dash and the percent sign.
     */
    private static final String NO_LINE_START = "，。、；：？！）》」』】〕〉”’…—,.;:?!)]}%";
    /**
     * Font size factor for a level 1 headline when the size comes from the reader settings; deeper
     * levels use 1.2.
     */
    private static final float H1_TEXT_RATIO = 1.4f;
    /**
     * Headline top padding is text size × this × 0.5, so 0.6 of the headline's own size.
     */
    private static final float H1_TOP_PADDING_RATIO = 1.2f;
    private static final float H1_BOTTOM_PADDING_RATIO = 0.8f;
    /**
     * Line height as a multiple of text size when the page metrics give none.
     */
    private static final float LINE_SPACING = 1.7f;

    /**
     * setText points both mText and mPrintableText at the same object.
     */
    protected SpannableString mText = new SpannableString("");
    protected SpannableString mPrintableText = new SpannableString("");
    protected boolean mQuoteRemoveStyle = false;
    protected boolean mHighlightAllFlag = false;
    protected HighlightRange mHighlightRange;
    /**
     * When non-null, text size, color and paragraph spacing come from this view, and the page
     * metrics' indent and line height are not used.
     */
    protected final ParagraphView mView;

    private int mLevel = 1;
    private int mGravity = Gravity.START;
    private boolean mFirstLineIndent;
    private boolean mBlockQuote;
    private boolean mBulletItem;
    private float mTextSize;
    private Integer mTextColor;

    /**
     * Line i covers offsets [mLineStarts[i], mLineStarts[i + 1]), so after layout the array holds
     * mLineCount + 1 entries and the last one is the text length.
     */
    private int[] mLineStarts = new int[]{0, 0};
    private int mLineCount = 0;
    private float mLineHeight;

    public RichTextParagraph() {
        this(null);
    }

    /**
     * First-line indent follows the last page metrics only for paragraphs without a view.
     */
    public RichTextParagraph(ParagraphView view) {
        mView = view;
        PageMetrics metrics = PageMetrics.getLast();
        mFirstLineIndent = view == null && metrics != null && metrics.getFirstLineIndent();
    }

    /**
     * Emphasis pairs are clamped into the text: for a 10-character text, [8, 20] becomes [8, 10]
     * and [5, 3] becomes an empty span at 5. Entries that are not two-element arrays are skipped.
     */
    public static RichTextParagraph parse(JSONObject object) {
        RichTextParagraph paragraph = new RichTextParagraph();
        paragraph.setId(object.optLong("id"));
        // Headlines are centered, never indented, and default to level 1.
        if ("headline".equals(object.optString("type"))) {
            paragraph.setType(TYPE_HEADLINE);
            paragraph.mLevel = object.optInt("level", 1);
            paragraph.mGravity = Gravity.CENTER_HORIZONTAL;
            paragraph.mFirstLineIndent = false;
        }
        SpannableString text = new SpannableString(object.optString("text"));
        JSONArray emphasize = object.optJSONArray("emphasize");
        if (emphasize != null) {
            for (int i = 0; i < emphasize.length(); i++) {
                JSONArray span = emphasize.optJSONArray(i);
                if (span != null && span.length() == 2) {
                    int start = Math.max(0, Math.min(span.optInt(0), text.length()));
                    int end = Math.max(start, Math.min(span.optInt(1), text.length()));
                    text.setSpan(new EmphasizeSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        paragraph.setText(text);
        return paragraph;
    }

    public static float getH1TextRatio() {
        return H1_TEXT_RATIO;
    }

    public static float getH1TopPaddingRatio() {
        return H1_TOP_PADDING_RATIO;
    }

    public static float getH1BottomPaddingRatio() {
        return H1_BOTTOM_PADDING_RATIO;
    }

    /**
     * Marking the paragraph changed makes the next generate call lay the new text out again.
     */
    public void setText(CharSequence text) {
        mText = spannable(text);
        mPrintableText = mText;
        mChanged = true;
    }

    @Override
    public CharSequence getText() {
        return mText;
    }

    @Override
    public CharSequence getPrintableText() {
        return mPrintableText;
    }

    @Override
    public Paragraph getSubParagraphInRange(int start, int end) {
        RichTextParagraph sub = new RichTextParagraph(mView);
        sub.setId(getId());
        sub.setType(getType());
        sub.mLevel = mLevel;
        sub.mGravity = mGravity;
        // Only a piece that begins at offset 0 keeps the first-line indent, so a paragraph
        // continued on a later page does not indent there.
        sub.mFirstLineIndent = mFirstLineIndent && start == 0;
        sub.mBlockQuote = mBlockQuote;
        sub.mBulletItem = mBulletItem;
        sub.mTextSize = mTextSize;
        sub.mTextColor = mTextColor;
        sub.setText(getPrintableText(start, end));
        return sub;
    }

    @Override
    public boolean isPageable() {
        return true;
    }

    @Override
    public boolean canPinStop() {
        return !isHeadline();
    }

    public int getLevel() {
        return mLevel;
    }

    public int getGravity() {
        return mGravity;
    }

    public void setGravity(int gravity) {
        mGravity = gravity;
        mChanged = true;
    }

    public void setFirstLineIndent(boolean indent) {
        mFirstLineIndent = indent;
        mChanged = true;
    }

    public void setBlockQuote(Boolean blockQuote, Integer decoratorResId) {
        // A null flag counts as false; a quote moves the text in by one text size through
        // getHorizontalMargin.
        mBlockQuote = blockQuote != null && blockQuote;
        mChanged = true;
    }

    /**
     * Highlight changes leave mChanged alone, so they do not cause a new layout.
     */
    public void setHighlightAll(boolean highlightAll) {
        mHighlightAllFlag = highlightAll;
    }

    public void setHighLightRange(HighlightRange range) {
        mHighlightRange = range;
    }

    public void setIsBulletItem(boolean bullet) {
        mBulletItem = bullet;
        mChanged = true;
    }

    public void setTextSize(float textSize) {
        mTextSize = textSize;
        mChanged = true;
    }

    /**
     * Color does not affect line breaks, so mChanged is not set.
     */
    public void setTextColor(int color) {
        mTextColor = color;
    }

    /**
     * Resolves the size in this order: an explicit positive size, the view's size, then the
     * content font size scaled for headlines. With a 16 px content font, a level 1 headline is
     * 22.4 px and a level 2 one is 19.2 px.
     */
    public float getTextSize() {
        if (mTextSize > 0) {
            return mTextSize;
        }
        if (mView != null) {
            return mView.getTextSize();
        }
        float size = contentFontSize();
        return isHeadline() ? size * (mLevel <= 1 ? H1_TEXT_RATIO : 1.2f) : size;
    }

    public int getTextColor() {
        if (mTextColor != null) {
            return mTextColor;
        }
        if (mView != null) {
            return mView.getTextColor();
        }
        return readerTextColor();
    }

    public float getLineHeight() {
        generate();
        return mLineHeight;
    }

    @Override
    public float getPaddingTop() {
        // For a 22.4 px headline the top padding is 22.4 × 1.2 × 0.5 = 13.44; body text has none.
        return isHeadline() ? getTextSize() * H1_TOP_PADDING_RATIO * 0.5f : 0;
    }

    @Override
    public float getPaddingBottom() {
        // Without a view, the space after the paragraph is 0.8 of the text size for headlines and
        // 0.6 for other text.
        if (mView != null) {
            return mView.getParagraphSpacing();
        }
        return getTextSize() * (isHeadline() ? H1_BOTTOM_PADDING_RATIO : 0.6f);
    }

    @Override
    public float getHorizontalMargin() {
        // Block quotes and bullet items are shifted right by one text size on top of the base
        // margin.
        return mBaseLeftMargin + (mBlockQuote || mBulletItem ? getTextSize() : 0);
    }

    protected Paint obtainPaint() {
        // The paint comes from a shared pool; every caller in this class returns it with
        // recyclePaint in a finally block.
        Paint paint = PaintUtils.INSTANCE.obtainPaint(getTextSize());
        paint.setTypeface(isHeadline() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        return paint;
    }

    private float indentOf(int line) {
        // The indent is two text sizes, on the first line only, and never for headlines.
        return line == 0 && mFirstLineIndent && !isHeadline() ? getTextSize() * 2 : 0;
    }

    @Override
    protected void onGenerate() {
        CharSequence text = mPrintableText;
        Paint paint = obtainPaint();
        try {
            float ratio = 0;
            PageMetrics metrics = PageMetrics.getLast();
            // The metrics' line height is applied only to paragraphs without a view.
            if (mView == null && metrics != null) {
                ratio = metrics.getLineHeight();
            }
            // With a 20 px text size, a metrics value of 0 gives 34 px lines, 1.5 gives 30 px and
            // 40 gives 40 px.
            float size = getTextSize();
            // A line height below 4 is a factor of the font size, a larger one a height in pixels.
            mLineHeight = ratio <= 0 ? size * LINE_SPACING : ratio < 4 ? size * ratio : ratio;
            int length = text.length();
            // breakLine takes at least one character per call, so there are at most length lines
            // plus the closing entry; the minimum of 2 covers empty text.
            int[] starts = new int[Math.max(2, length + 2)];
            int count = 0;
            int lineStart = 0;
            float maxWidth = getContentWidth();
            while (lineStart < length) {
                starts[count] = lineStart;
                float available = maxWidth - indentOf(count);
                int end = breakLine(text, lineStart, length, available, paint);
                count++;
                lineStart = end;
            }
            // Empty text leaves mLineCount at 0 and a single entry of 0.
            starts[count] = length;
            mLineCount = count;
            mLineStarts = Arrays.copyOf(starts, count + 1);
        } finally {
            PaintUtils.INSTANCE.recyclePaint(paint);
        }
    }

    /**
     * The end (exclusive) of the line that starts at start.
     */
    private static int breakLine(CharSequence text, int start, int length, float available, Paint paint) {
        // Adds measured widths one character or surrogate pair at a time and stops at the first
        // one that overflows. The first character of a line is kept even when it alone is too
        // wide, so each call advances.
        float width = 0;
        int i = start;
        while (i < length) {
            int next = i + (Character.isHighSurrogate(text.charAt(i)) && i + 1 < length ? 2 : 1);
            // A newline ends the line and stays part of it; onDraw leaves it out when drawing.
            if (text.charAt(i) == '\n') {
                return next;
            }
            width += paint.measureText(text, i, next);
            if (width > available && i > start) {
                break;
            }
            i = next;
        }
        // The text ran out, so the rest fits on this line.
        if (i >= length) {
            return length;
        }
        // Closing punctuation is kept with the line before it.
        if (NO_LINE_START.indexOf(text.charAt(i)) >= 0 && i - 1 > start) {
            // Here i is the first character that did not fit. Returning i - 1 carries the last
            // fitting character down with the punctuation: if 。 overflows after 好, the next line
            // starts with 好。. If that would leave a one-character line, the punctuation starts the
            // next line instead.
            return i - 1;
        }
        // A Latin word is moved whole to the next line when it started on this one.
        if (isWordChar(text.charAt(i)) && isWordChar(text.charAt(i - 1))) {
            // Example: on "see wonderful" where only "see wonder" fits, i is at the 'f', the scan
            // back stops at 'w', and the line ends after "see ". A word that begins at the line
            // start is cut at i.
            int wordStart = i - 1;
            while (wordStart > start && isWordChar(text.charAt(wordStart - 1))) {
                wordStart--;
            }
            if (wordStart > start) {
                return wordStart;
            }
        }
        return i;
    }

    private static boolean isWordChar(char c) {
        // Only ASCII letters, digits, apostrophe and hyphen count, so accented letters and CJK
        // text may break anywhere.
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '\'' || c == '-';
    }

    @Override
    public int getLineCount() {
        generate();
        return mLineCount;
    }

    @Override
    protected float calculateHeight(int startLine) {
        int lines = Math.max(0, mLineCount - startLine);
        return (startLine <= 0 ? getPaddingTop() : 0) + lines * mLineHeight + getPaddingBottom();
    }

    @Override
    public int getPageableLineNum(int startLine, float height) {
        // Returns an absolute, exclusive end line rather than a count. A height of 100, 30 px
        // lines and startLine 2 give floor(100/30) = 3 more lines, so 5, capped at the line count.
        generate();
        float available = height - (startLine <= 0 ? getPaddingTop() : 0);
        int fit = (int) Math.floor(available / mLineHeight);
        if (fit <= 0) {
            // Nothing fits: a fresh paragraph moves on whole, a started one takes one line so
            // paging always advances.
            return startLine <= 0 ? 0 : Math.min(mLineCount, startLine + 1);
        }
        return Math.min(mLineCount, Math.max(0, startLine) + fit);
    }

    @Override
    public int getCharOffsetByLineNum(int line) {
        generate();
        if (line <= 0) {
            return 0;
        }
        // A line at or past the last one maps to the text length.
        return mLineStarts[Math.min(line, mLineCount)];
    }

    @Override
    public int getLineNumByCharOffset(int offset) {
        generate();
        // Linear scan. An offset equal to a line start belongs to that line, and offsets past the
        // end fall on the last line.
        for (int i = 0; i < mLineCount; i++) {
            if (offset < mLineStarts[i + 1]) {
                return i;
            }
        }
        return Math.max(0, mLineCount - 1);
    }

    @Override
    public PointF getPointByOffset(int offset, int startLine) {
        generate();
        if (mLineCount == 0) {
            return super.getPointByOffset(offset, startLine);
        }
        int line = getLineNumByCharOffset(offset);
        Paint paint = obtainPaint();
        try {
            int start = mLineStarts[line];
            int end = Math.max(start, Math.min(offset, mLineStarts[line + 1]));
            float x = lineLeft(line, 0, paint) + paint.measureText(mPrintableText, start, end);
            float top = startLine <= 0 ? getPaddingTop() : 0;
            return new PointF(x, top + (line - Math.max(0, startLine) + 1) * mLineHeight);
        } finally {
            PaintUtils.INSTANCE.recyclePaint(paint);
        }
    }

    @Override
    public List<RectF> getRectsByRange(int start, int end, int startLine, int bufferSize) {
        generate();
        List<RectF> rects = new ArrayList<>();
        Paint paint = obtainPaint();
        try {
            float top = startLine <= 0 ? getPaddingTop() : 0;
            // Widening to long keeps startLine + bufferSize from overflowing when the caller
            // passes a very large buffer.
            int last = (int) Math.min((long) mLineCount, (long) Math.max(0, startLine) + bufferSize);
            // top advances for every line, so lines holding none of the range still take up their
            // row.
            for (int line = Math.max(0, startLine); line < last; line++, top += mLineHeight) {
                int s = Math.max(start, mLineStarts[line]);
                int e = Math.min(end, mLineStarts[line + 1]);
                if (s < e) {
                    float left = lineLeft(line, 0, paint) + paint.measureText(mPrintableText, mLineStarts[line], s);
                    rects.add(new RectF(left, top, left + paint.measureText(mPrintableText, s, e), top + mLineHeight));
                }
            }
        } finally {
            PaintUtils.INSTANCE.recyclePaint(paint);
        }
        return rects;
    }

    private float lineLeft(int line, float x, Paint paint) {
        float left = x + getHorizontalMargin() + indentOf(line);
        // Centered lines ignore the indent and split the unused width evenly: a 200 px line in a
        // 300 px content width starts 50 px after the margin.
        if ((mGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL) {
            float lineWidth = paint.measureText(mPrintableText, mLineStarts[line], mLineStarts[line + 1]);
            left = x + getHorizontalMargin() + (getContentWidth() - lineWidth) / 2f;
        }
        return left;
    }

    @Override
    protected void onDraw(Canvas canvas, float x, float y, int startLine, int bufferSize) {
        Paint paint = obtainPaint();
        try {
            paint.setColor(getTextColor());
            Paint.FontMetrics fm = paint.getFontMetrics();
            float top = y + (startLine <= 0 ? getPaddingTop() : 0);
            int end = (int) Math.min((long) mLineCount, (long) Math.max(0, startLine) + bufferSize);
            for (int line = Math.max(0, startLine); line < end; line++) {
                // Centers the font's ascent-to-descent box in the line: with a 34 px line, an
                // ascent of -16 and a descent of 4, the baseline sits 7 + 16 = 23 px below the
                // line top.
                float baseline = top + (mLineHeight - (fm.descent - fm.ascent)) / 2f - fm.ascent;
                int s = mLineStarts[line];
                int e = mLineStarts[line + 1];
                if (e > s && mPrintableText.charAt(e - 1) == '\n') {
                    e--;
                }
                canvas.drawText(mPrintableText, s, e, lineLeft(line, x, paint), baseline, paint);
                top += mLineHeight;
            }
        } finally {
            PaintUtils.INSTANCE.recyclePaint(paint);
        }
    }

    /**
     * Draws an ellipsis at the pen position, for text cut short by a view.
     */
    protected void drawEllipsis(Canvas canvas, float penX, float penY, Paint paint) {
        if (canvas != null && paint != null) {
            canvas.drawText(ELLIPSIS, penX, penY, paint);
        }
    }

    @Override
    public int getOffsetByPoint(float x, float y, boolean mayNextWordLine, boolean strictMode, int startLine, int bufferSize) {
        generate();
        if (mLineCount == 0) {
            return 0;
        }
        float top = startLine <= 0 ? getPaddingTop() : 0;
        // The row under y is counted from startLine; a y above the top padding gives a row before
        // it.
        int line = Math.max(0, startLine) + (int) Math.floor((y - top) / mLineHeight);
        // Strict mode reports -1 for points above the shown lines or below the last one; otherwise
        // the row is clamped.
        if (strictMode && (line < startLine || line >= mLineCount)) {
            return -1;
        }
        line = Math.max(0, Math.min(mLineCount - 1, line));
        Paint paint = obtainPaint();
        try {
            float pen = lineLeft(line, 0, paint);
            int i = mLineStarts[line];
            int end = mLineStarts[line + 1];
            int prev = i;
            // Returns the first character whose right edge lies past x: with 10 px characters and
            // a line starting at 20, x = 35 gives the second character. A point left of the line
            // gives its first character, and a point right of it gives its last character rather
            // than the line end.
            while (i < end) {
                int next = i + (Character.isHighSurrogate(mPrintableText.charAt(i)) && i + 1 < end ? 2 : 1);
                float w = paint.measureText(mPrintableText, i, next);
                if (x < pen + w) {
                    return i;
                }
                pen += w;
                prev = i;
                i = next;
            }
            return prev;
        } finally {
            PaintUtils.INSTANCE.recyclePaint(paint);
        }
    }

    /**
     * The printable text with its spans, as a builder the callers may add to.
     */
    protected SpannableStringBuilder printableBuilder() {
        // The builder holds a copy, so adding to it leaves mPrintableText unchanged.
        return new SpannableStringBuilder(mPrintableText);
    }
}
