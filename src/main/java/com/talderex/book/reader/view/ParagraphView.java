/*
 * Lays text out and draws it as a list of Paragraph objects instead of through the TextView's own
 * layout, while the joined plain text stays the view's text. setParagraphText splits text at line
 * breaks into RichTextParagraphs, and setParagraph or setParagraphList replace the list; relayout
 * then pushes the indent, bullet, block quote and gravity settings into every RichTextParagraph.
 * onMeasure and onDraw both walk the list up to a line limit, which is mVisibleLineCount unless
 * expanded, and add up the paragraph heights; onMeasure also tells the listener when the total
 * line count starts or stops passing that limit. With an empty list, measuring and drawing fall
 * back to the TextView.
 */
package com.talderex.book.reader.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.ArrayRes;
import androidx.appcompat.widget.AppCompatTextView;

import com.talderex.book.reader.content.paragraph.Paragraph;
import com.talderex.book.reader.content.paragraph.RichTextParagraph;
import com.talderex.book.reader.util.Font;
import com.talderex.book.reader.util.LineBreakIterator;
import com.talderex.book.reader.util.Res;

import java.util.ArrayList;
import java.util.List;

/**
 * A text view that lays its text out and draws it the way the reader draws a book's paragraphs
 * (one {@link Paragraph} per line of the text): first line indent, bullets, block quotes, and a
 * visible line count past which it can be expanded.
 */
public class ParagraphView extends AppCompatTextView {
    /**
     * With ALL, relayout turns on first line indent in every RichTextParagraph; with NONE it turns
     * it off.
     */
    public enum Indent {
        NONE, ALL
    }

    /**
     * onExpandNeededChanged comes from onMeasure, and only when the need flips;
     * onExpandedStatusChanged comes from toggleExpandedStatus.
     */
    public interface OnExpandStatusChangedListener {
        void onExpandNeededChanged(boolean expandNeeded);

        void onExpandedStatusChanged(boolean isExpanded);
    }

    /**
     * The list that measure, draw and getLineCount walk; while it is empty the view behaves as a
     * plain TextView.
     */
    protected final List<Paragraph> mParagraphs = new ArrayList<>();
    protected Indent mFirstLineIndent = Indent.ALL;
    protected boolean mShowBullet;
    protected boolean mBlockQuote;
    /**
     * Null means no colour array is set, and onDraw then paints the quote bar in the current text
     * colour.
     */
    protected Integer mBlockQuoteDecoratorResId;
    /**
     * Counted in lines summed over all paragraphs; Integer.MAX_VALUE means no limit.
     */
    protected int mVisibleLineCount = Integer.MAX_VALUE;
    protected boolean mExpanded;
    protected boolean mExpandNeeded;
    /**
     * A negative value marks the spacing as unset, so getParagraphSpacing derives it from the text
     * size.
     */
    private float mParagraphSpacing = -1;
    /**
     * Keeps the text exactly as it was given to setParagraphText, while the view's own text is the
     * plain text rebuilt from the paragraphs.
     */
    private CharSequence mParagraphText;
    private OnExpandStatusChangedListener mExpandListener;
    /**
     * One paint is reused for every quote bar, and its colour is set again before each bar is
     * drawn.
     */
    private final Paint mQuotePaint = new Paint();
    private boolean mLinkEnabled = true;

    public ParagraphView(Context context) {
        this(context, null);
    }

    public ParagraphView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    /**
     * Text given in the layout attributes is turned into paragraphs here, so that it is drawn
     * through the paragraph path.
     */
    public ParagraphView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        CharSequence text = getText();
        if (text != null && text.length() > 0) {
            setParagraphText(text);
        }
    }

    public int getTextColor() {
        return getCurrentTextColor();
    }

    /** The space below each paragraph: set, else half the text size. */
    public float getParagraphSpacing() {
        // For example, with a 16 px text size and no spacing set, this gives 8 px.
        return mParagraphSpacing >= 0 ? mParagraphSpacing : getTextSize() * 0.5f;
    }

    public void setParagraphSpacing(float spacing) {
        mParagraphSpacing = spacing;
        relayout();
    }

    /** Sets the typeface to the reader font at index of Font.FONT_REGULAR_LIST. */
    public void setFontIndex(int index) {
        Typeface[] fonts = Font.FONT_REGULAR_LIST;
        // The index is clamped into the list: -1 gives the first font, and any index past the end
        // gives the last.
        setTypeface(fonts[Math.max(0, Math.min(index, fonts.length - 1))]);
    }

    public CharSequence getParagraphText() {
        return mParagraphText;
    }

    /** Shows the text, one paragraph per line of it. */
    public void setParagraphText(CharSequence text) {
        mParagraphText = text;
        List<Paragraph> list = new ArrayList<>();
        // Each piece the iterator yields becomes its own RichTextParagraph, built with this view.
        LineBreakIterator iterator = new LineBreakIterator(text);
        while (iterator.hasNext()) {
            RichTextParagraph paragraph = new RichTextParagraph(this);
            paragraph.setText(iterator.next());
            list.add(paragraph);
        }
        setParagraphList(list);
    }

    /** Shows one paragraph of a book. */
    public void setParagraph(Paragraph paragraph) {
        List<Paragraph> list = new ArrayList<>();
        // A null paragraph leaves the list empty, which sends measuring and drawing back to the
        // TextView.
        if (paragraph != null) {
            list.add(paragraph);
        }
        setParagraphList(list);
    }

    public void setParagraphList(List<? extends Paragraph> paragraphs) {
        mParagraphs.clear();
        // The references are copied into the view's own list, so later changes to the caller's
        // list do not reach the view.
        mParagraphs.addAll(paragraphs);
        StringBuilder plain = new StringBuilder();
        for (Paragraph paragraph : mParagraphs) {
            // Newlines go only between paragraphs, so the paragraphs "a" and "b" join to "a\nb".
            if (plain.length() > 0) {
                plain.append('\n');
            }
            plain.append(paragraph.getText());
        }
        // The plain text stays the view's text, for accessibility and for callers reading it.
        super.setText(plain, BufferType.NORMAL);
        // Runs after the list is replaced, so the new paragraphs take the current indent, bullet,
        // quote and gravity settings.
        relayout();
    }

    public Indent getFirstLineIndent() {
        return mFirstLineIndent;
    }

    public void setFirstLineIndent(Indent indent) {
        mFirstLineIndent = indent;
        relayout();
    }

    public void setShowBullet(boolean showBullet) {
        mShowBullet = showBullet;
        relayout();
    }

    public boolean isBlockQuote() {
        return mBlockQuote;
    }

    public void setBlockQuote(boolean blockQuote) {
        mBlockQuote = blockQuote;
        relayout();
    }

    /** Sets the flag only; the text is laid out again by the next text set. */
    public void setBlockQuoteWithoutCheck(boolean blockQuote) {
        mBlockQuote = blockQuote;
    }

    /**
     * The colour array id is read by relayout and again in onDraw, through Res.getReaderColor.
     */
    public void setBlockQuoteLineColor(@ArrayRes int colorArray) {
        mBlockQuoteDecoratorResId = colorArray;
        relayout();
    }

    public boolean isLinkEnabled() {
        return mLinkEnabled;
    }

    /** Whether links in the text answer taps. */
    public void setLinkEnabled(boolean linkEnabled) {
        mLinkEnabled = linkEnabled;
        setLinksClickable(linkEnabled);
    }

    public int getVisibleLineCount() {
        return mVisibleLineCount;
    }

    /**
     * Only requests a layout: the limit is read when measuring and drawing, so the paragraphs need
     * no new settings.
     */
    public void setVisibleLineCount(int count) {
        mVisibleLineCount = count;
        requestLayout();
    }

    public void setOnExpandStatusChangedListener(OnExpandStatusChangedListener listener) {
        mExpandListener = listener;
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    /**
     * The listener hears the new state before the layout request, and the next measure grows or
     * shrinks the height to match.
     */
    public void toggleExpandedStatus() {
        mExpanded = !mExpanded;
        if (mExpandListener != null) {
            mExpandListener.onExpandedStatusChanged(mExpanded);
        }
        requestLayout();
        invalidate();
    }

    @Override
    public int getLineCount() {
        // Sums the paragraph line counts, so paragraphs of 3 and 2 lines give 5; with no
        // paragraphs, the TextView's own count is returned.
        int count = 0;
        for (Paragraph paragraph : mParagraphs) {
            count += paragraph.getLineCount();
        }
        return mParagraphs.isEmpty() ? super.getLineCount() : count;
    }

    /**
     * Only RichTextParagraph instances take these settings; any other Paragraph passed to
     * setParagraph is kept as it is. The gravity is masked to its horizontal bits, so vertical
     * gravity never reaches the paragraphs.
     */
    private void relayout() {
        for (Paragraph paragraph : mParagraphs) {
            if (paragraph instanceof RichTextParagraph) {
                RichTextParagraph rich = (RichTextParagraph) paragraph;
                rich.setFirstLineIndent(mFirstLineIndent == Indent.ALL);
                rich.setIsBulletItem(mShowBullet);
                rich.setBlockQuote(mBlockQuote, mBlockQuoteDecoratorResId);
                rich.setGravity(getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
            }
        }
        requestLayout();
        invalidate();
    }

    private int contentWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    /** Lays each paragraph out for the width and answers the height of what is shown. */
    private float layoutParagraphs(int width) {
        float height = 0;
        int lines = 0;
        int limit = mExpanded ? Integer.MAX_VALUE : mVisibleLineCount;
        for (Paragraph paragraph : mParagraphs) {
            if (lines >= limit) {
                break;
            }
            // The left margin is reset before the width is set, so that each paragraph lays out
            // from the content's left edge.
            paragraph.setBaseLeftMargin(0);
            paragraph.setWidth(width);
            int count = paragraph.getLineCount();
            // A paragraph that crosses the limit is cut. For example, with a limit of 5 and 3
            // lines counted, a 4-line paragraph adds getHeight() minus getHeight(2) plus its
            // bottom padding, and the count becomes 7, which stops the loop.
            if (lines + count > limit) {
                height += paragraph.getHeight() - paragraph.getHeight(limit - lines) + paragraph.getPaddingBottom();
            } else {
                height += paragraph.getHeight();
            }
            lines += count;
        }
        return height;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mParagraphs.isEmpty()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Clamped at 0 for the case where the padding is wider than the size offered.
        int inner = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        float height = layoutParagraphs(inner);
        // Compares the total line count, not the shown one, so the need stays true while expanded.
        boolean expandNeeded = getLineCount() > mVisibleLineCount;
        if (expandNeeded != mExpandNeeded) {
            mExpandNeeded = expandNeeded;
            if (mExpandListener != null) {
                mExpandListener.onExpandNeededChanged(expandNeeded);
            }
        }
        // The height is rounded up so that a fractional paragraph height is not cut, and
        // resolveSize keeps it within the spec. The width is taken from the spec's size whatever
        // its mode.
        int measured = (int) Math.ceil(height) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(measured, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mParagraphs.isEmpty()) {
            super.onDraw(canvas);
            return;
        }
        // The paragraphs are laid out again at the view's real content width, which may differ
        // from the width used in onMeasure.
        layoutParagraphs(contentWidth());
        float y = getPaddingTop();
        int lines = 0;
        int limit = mExpanded ? Integer.MAX_VALUE : mVisibleLineCount;
        for (Paragraph paragraph : mParagraphs) {
            if (lines >= limit) {
                break;
            }
            float top = y;
            // The last argument is the line budget left for this paragraph.
            paragraph.draw(canvas, getPaddingLeft(), y, 0, limit - lines);
            int count = paragraph.getLineCount();
            // This advances the same way as layoutParagraphs, except that the bottom padding is
            // not added when a paragraph is cut.
            y += lines + count > limit ? paragraph.getHeight() - paragraph.getHeight(limit - lines) : paragraph.getHeight();
            lines += count;
            if (mBlockQuote) {
                mQuotePaint.setColor(mBlockQuoteDecoratorResId != null
                        ? Res.INSTANCE.getReaderColor(mBlockQuoteDecoratorResId) : getCurrentTextColor());
                // The bar runs down the left padding edge from the paragraph's top to above its
                // bottom padding. Its width is textSize/6 with a floor of 2, so an 18 px text
                // gives 3 and a 9 px text gives 2.
                canvas.drawRect(getPaddingLeft(), top, getPaddingLeft() + Math.max(2, getTextSize() / 6), y - paragraph.getPaddingBottom(), mQuotePaint);
            }
        }
    }
}
