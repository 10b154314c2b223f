package com.talderex.book.reader.content.page;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Where one page of a chapter starts and ends: paragraph index and id, the line of the paragraph
 * and the character offset at both ends, and the top of each paragraph on the page.
 * An end line or offset of Integer.MAX_VALUE means "to the end of the paragraph".
 */
public class PageInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public int packageId = -1;
    public int packageIndex = -1;

    public int startParaIndex;
    public long startParaId;
    public int startParagraphStartLine;
    public int startOffset;

    public int endParaIndex;
    public long endParaId;
    public int endParagraphStartLine;
    public int endParagraphEndLine = Integer.MAX_VALUE;
    public int endOffset = Integer.MAX_VALUE;

    public float contentHeight;

    private final ArrayList<Float> paragraphStartHeights = new ArrayList<>();

    public void addParagraphStartHeight(float height) {
        paragraphStartHeights.add(height);
    }

    /**
     * The tops of the paragraphs on the page, in the order they appear.
     */
    public List<Float> getParagraphStartHeights() {
        return paragraphStartHeights;
    }

    public float getParagraphStartHeight(int paragraphIndex) {
        int i = paragraphIndex - startParaIndex;
        return i >= 0 && i < paragraphStartHeights.size() ? paragraphStartHeights.get(i) : 0f;
    }

    public boolean containsParagraph(int paragraphIndex) {
        return paragraphIndex >= startParaIndex && paragraphIndex <= endParaIndex;
    }

    public Position startPosition() {
        return new Position(packageId, packageIndex, startParaId, startParaIndex, startOffset);
    }

    public Position endPosition() {
        return new Position(packageId, packageIndex, endParaId, endParaIndex, endOffset);
    }

    public Range calculateRange() {
        return new Range(startPosition(), endPosition());
    }

    public boolean contains(Position position) {
        return Range.contains(calculateRange(), position);
    }

    @Override
    public String toString() {
        return "PageInfo[" + startParaIndex + ":" + startParagraphStartLine + "/" + startOffset
                + " - " + endParaIndex + ":" + endParagraphEndLine + "/" + endOffset + ", h=" + contentHeight + "]";
    }
}
