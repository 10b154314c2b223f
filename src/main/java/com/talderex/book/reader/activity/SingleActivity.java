package com.talderex.book.reader.activity;

/**
 * Hosts a page that must stay single: the manifest starts it in its own task, so opening it again
 * brings the running one to the front.
 */
public class SingleActivity extends GeneralFragmentActivity {
}
