/*
 * Runnable tagged with the font name that downloads a font archive to that font's file path,
 * unzips it in place and then flushes the font repository cache.
 */
package com.talderex.book.reader.task;

import android.net.Uri;

import com.talderex.book.reader.executor.TaggedRunnable;
import com.talderex.book.reader.helper.DownloadHelper;
import com.talderex.book.reader.helper.Logger;
import com.talderex.book.reader.repo.FontRepo;
import com.talderex.book.reader.util.FilePath;
import com.talderex.book.reader.util.ZipUtils;

import java.net.URL;

public class FontDownloadTask extends TaggedRunnable {

    private URL mUrl;
    private String mName;

    public FontDownloadTask(URL url, String fontName) {
        super(fontName);
        mUrl = url;
        mName = fontName;
    }

    @Override
    public void run() {
        // The same FilePath.font(mName) path is both the download target and the file unzipped
        // below, so the download must finish before the unzip, and the cache flush comes last.
        DownloadHelper helper = new DownloadHelper(Uri.parse(mUrl.toString()), FilePath.font(mName));
        try {
            helper.doFontDownload(mUrl, mName);
            ZipUtils.unzip(FilePath.font(mName));
            FontRepo.flushFontCache();
        } catch (Exception e) {
            Logger.d("FontDownloadTask", "error: ", e);
            // Failures are logged, then rethrown as RuntimeException so they leave run instead of
            // passing silently.
            throw new RuntimeException(e);
        }

    }
}
