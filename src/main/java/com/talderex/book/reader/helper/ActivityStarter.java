/*
 * Launches an activity, either plainly or for a result code, and returns a PostActivityStarter.
 */
package com.talderex.book.reader.helper;

public interface ActivityStarter {
    PostActivityStarter start();
    PostActivityStarter startForResult(int requestCode);
}
