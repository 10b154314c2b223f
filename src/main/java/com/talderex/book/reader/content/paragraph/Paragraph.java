package com.talderex.book.reader.content.paragraph;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;

import com.talderex.book.reader.R;
import com.talderex.book.reader.constant.Language;
import com.talderex.book.reader.content.PageMetrics;
import com.talderex.book.reader.exception.PagingException;
import com.talderex.book.reader.util.Res;

import org.json.JSONObject;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One block of a chapter as the package stores it (a JSON object with "id", "type" and its data),
 * laid out for a width into lines. Paging asks for heights of line ranges; the page views draw
 * line ranges at a given top.
 */
public abstract class Paragraph {
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_CODE = 1;
    public static final int TYPE_ILLUS = 2;
    public static final int TYPE_PAGE_BREAK = 3;
    public static final int TYPE_HEADLINE = 4;

    public static final String ELLIPSIS = "…";

    private static final Set<Long> sErrorIds = Collections.synchronizedSet(new HashSet<Long>());

    private long mId;
    private int mType = TYPE_TEXT;
    protected int mWidth;
    protected float mBaseLeftMargin = PageMetrics.mBaseMarginLeft;
    protected boolean mChanged = true;
    protected Language mLanguage = Language.CN;

    /**
     * Builds the paragraph of its type from one JSON object of a package.
     */
    public static Paragraph parse(JSONObject object) {
        String type = object.optString("type", "paragraph");
        switch (type) {
            case "pagebreak":
                return PageBreakParagraph.parse(object);
            case "illus":
                return IllusParagraph.parse(object);
            case "code":
                return CodeParagraph.parse(object);
            default:
                return RichTextParagraph.parse(object);
        }
    }

    public static void markAsError(long id) {
        sErrorIds.add(id);
    }

    public static boolean isError(long id) {
        return sErrorIds.contains(id);
    }

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        mId = id;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public boolean isHeadline() {
        return mType == TYPE_HEADLINE;
    }

    public boolean isPageable() {
        return false;
    }

    /**
     * Whether a reading position may stop in this paragraph (text that is not a title).
     */
    public boolean canPinStop() {
        return false;
    }

    public int getWidth() {
        return mWidth;
    }

    public void setWidth(int width) {
        if (width != mWidth) {
            mWidth = width;
            mChanged = true;
        }
    }

    public void setWidth(float width) {
        setWidth((int) width);
    }

    public float getBaseLeftMargin() {
        return mBaseLeftMargin;
    }

    public void setBaseLeftMargin(float margin) {
        if (margin != mBaseLeftMargin) {
            mBaseLeftMargin = margin;
            mChanged = true;
        }
    }

    public float getHorizontalMargin() {
        return mBaseLeftMargin;
    }

    /**
     * The width left for the content between the two horizontal margins.
     */
    protected float getContentWidth() {
        return Math.max(1f, mWidth - getHorizontalMargin() * 2);
    }

    public CharSequence getText() {
        return "";
    }

    public CharSequence getPrintableText() {
        return getText();
    }

    /**
     * A text paragraph with no text (an illustration or a page break has none and is not empty).
     */
    public boolean isEmptyParagraph() {
        return mType == TYPE_TEXT && getText().toString().trim().isEmpty();
    }

    /**
     * The printable text from start (inclusive) to end (exclusive), both clamped into the text.
     */
    public CharSequence getPrintableText(int start) {
        return getPrintableText(start, Integer.MAX_VALUE);
    }

    public CharSequence getPrintableText(int start, int end) {
        CharSequence text = getPrintableText();
        int length = text.length();
        int s = Math.max(0, Math.min(start, length));
        int e = Math.max(s, Math.min(end, length));
        return text.subSequence(s, e);
    }

    public Paragraph getSubParagraphInRange(int start, int end) {
        return this;
    }

    public float getPaddingTop() {
        return 0;
    }

    public float getPaddingBottom() {
        return 0;
    }

    /**
     * Lays the paragraph out for its width when anything changed since the last layout.
     */
    public final void generate() {
        if (mChanged) {
            onGenerate();
            mChanged = false;
        }
    }

    public void generateWithThrow() throws PagingException {
        try {
            generate();
        } catch (RuntimeException e) {
            throw new PagingException("Paragraph " + mId + " can not be laid out", e);
        }
    }

    protected void onGenerate() {
    }

    public float getHeight() {
        generate();
        return calculateHeight(0);
    }

    /**
     * The height from startLine to the end, with the bottom padding (and the top padding when
     * startLine is 0).
     */
    public float getHeight(int startLine) {
        generate();
        return calculateHeight(startLine);
    }

    /**
     * The height of the lines from startLine (inclusive) to endLine (exclusive).
     */
    public float getHeight(int startLine, int endLine) {
        generate();
        return calculateHeight(startLine) - calculateHeight(endLine);
    }

    public float getMinHeight() {
        return getHeight();
    }

    protected abstract float calculateHeight(int startLine);

    public int getLineCount() {
        return 1;
    }

    /**
     * The line after the last one that fits into height when starting at startLine.
     */
    public int getPageableLineNum(int startLine, float height) {
        return getHeight(startLine) <= height ? getLineCount() : 0;
    }

    public int getCharOffsetByLineNum(int line) {
        return 0;
    }

    public int getLineNumByCharOffset(int offset) {
        return 0;
    }

    /**
     * Where the character at offset stands when the paragraph is drawn from startLine at (0, 0):
     * its left edge and the bottom of its line.
     */
    public PointF getPointByOffset(int offset, int startLine) {
        return new PointF(getHorizontalMargin(), getHeight(startLine));
    }

    /**
     * The boxes of the characters start to end (exclusive) on the lines drawn from startLine at (0, 0),
     * one a line; none for a paragraph without lines of text.
     */
    public List<RectF> getRectsByRange(int start, int end, int startLine, int bufferSize) {
        return Collections.emptyList();
    }

    public void draw(Canvas canvas, float y) {
        draw(canvas, 0, y, 0, Integer.MAX_VALUE);
    }

    public void draw(Canvas canvas, float x, float y, int startLine, int bufferSize) {
        generate();
        onDrawBackground(canvas, x, y, startLine, bufferSize);
        onDraw(canvas, x, y, startLine, bufferSize);
    }

    protected abstract void onDraw(Canvas canvas, float x, float y, int startLine, int bufferSize);

    protected void onDrawBackground(Canvas canvas, float x, float y, int startLine, int bufferSize) {
    }

    public abstract int getOffsetByPoint(float x, float y, boolean mayNextWordLine, boolean strictMode, int startLine, int bufferSize);

    protected static float contentFontSize() {
        PageMetrics metrics = PageMetrics.getLast();
        float size = metrics != null ? metrics.getContentFontSize() : 0;
        return size > 0 ? size : Res.INSTANCE.getDimension(R.dimen.general_font_size_normal);
    }

    protected static int readerTextColor() {
        return Res.INSTANCE.getReaderColor(R.array.reader_text_color);
    }

    /**
     * A range of characters inside one paragraph, end exclusive.
     */
    public static class HighlightRange {
        public final int startOffset;
        public final int endOffset;

        public HighlightRange(int startOffset, int endOffset) {
            this.startOffset = startOffset;
            this.endOffset = endOffset;
        }
    }

    /** Latin words and digits, drawn with the western font. */
    public static class EnglishSpan extends CharacterStyle {
        @Override
        public void updateDrawState(TextPaint tp) {
        }
    }

    public static class LanguageSpan extends CharacterStyle {
        public final Language language;

        public LanguageSpan(Language language) {
            this.language = language;
        }

        @Override
        public void updateDrawState(TextPaint tp) {
        }
    }

    /** The marked (noted) part of a quote. */
    public static class HighlightSpan extends CharacterStyle {
        @Override
        public void updateDrawState(TextPaint tp) {
        }
    }

    public static class CodeSpan extends MetricAffectingSpan {
        @Override
        public void updateDrawState(TextPaint tp) {
            tp.setTypeface(Typeface.MONOSPACE);
        }

        @Override
        public void updateMeasureState(TextPaint tp) {
            tp.setTypeface(Typeface.MONOSPACE);
        }
    }

    public static class EmphasizeSpan extends MetricAffectingSpan {
        @Override
        public void updateDrawState(TextPaint tp) {
            tp.setFakeBoldText(true);
        }

        @Override
        public void updateMeasureState(TextPaint tp) {
            tp.setFakeBoldText(true);
        }
    }

    public static class ColorSpan extends ForegroundColorSpan {
        public ColorSpan(int color) {
            super(color);
        }
    }

    protected static SpannableString spannable(CharSequence text) {
        return text instanceof SpannableString ? (SpannableString) text : new SpannableString(text == null ? "" : text);
    }

    protected static boolean hasSpan(CharSequence text, int index, Class<?> kind) {
        return text instanceof Spanned && ((Spanned) text).getSpans(index, index + 1, kind).length > 0;
    }

    protected static Paint.FontMetrics metricsOf(Paint paint) {
        return paint.getFontMetrics();
    }
}
