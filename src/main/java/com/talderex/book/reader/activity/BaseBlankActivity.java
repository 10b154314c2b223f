package com.talderex.book.reader.activity;

/**
 * An activity that shows nothing of its own: it handles its intent (a callback of another app,
 * for instance) and finishes, so it keeps no toolbar and no content.
 */
public class BaseBlankActivity extends BaseActivity {

    @Override
    protected void ensureContentContainer() {
    }
}
