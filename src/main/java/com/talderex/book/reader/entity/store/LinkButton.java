package com.talderex.book.reader.entity.store;

/**
 * The button at the foot of a store widget: its label and the link it opens.
 */
public class LinkButton {
    public String text;
    public String uri;
}
