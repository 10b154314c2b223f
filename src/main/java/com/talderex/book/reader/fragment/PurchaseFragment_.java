/*
 * Builds PurchaseFragment instances. Each setter puts its value into the builder's argument bundle
 * under the key that PurchaseFragment.onCreate reads, and build hands that bundle to a new
 * PurchaseFragment_. Keys left unset stay absent, so onCreate keeps the field defaults. works_id,
 * chapter_id and pack_id have no setter here.
 */
package com.talderex.book.reader.fragment;

import android.net.Uri;

import org.androidannotations.api.builder.FragmentBuilder;

public final class PurchaseFragment_ extends PurchaseFragment {

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, PurchaseFragment> {

        @Override
        public PurchaseFragment build() {
            PurchaseFragment_ fragment_ = new PurchaseFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ uri(Uri uri) {
            args.putParcelable(URI_ARG, uri);
            return this;
        }

        public FragmentBuilder_ promptUserOwn(boolean promptUserOwn) {
            args.putBoolean(PROMPT_USER_OWN_ARG, promptUserOwn);
            return this;
        }

        public FragmentBuilder_ promptDownload(boolean promptDownload) {
            args.putBoolean(PROMPT_DOWNLOAD_ARG, promptDownload);
            return this;
        }
    }
}
