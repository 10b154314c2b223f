/*
 * Creates this fragment with its arguments: builder() starts an empty FragmentBuilder_, noteUuid
 * adds the note's UUID to the argument bundle, and build() makes a new fragment holding that
 * bundle.
 */
package com.talderex.book.reader.fragment.share;

import org.androidannotations.api.builder.FragmentBuilder;

import java.util.UUID;

public final class ShareNoteEditFragment_ extends ShareNoteEditFragment {

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, ShareNoteEditFragment> {

        @Override
        public ShareNoteEditFragment build() {
            ShareNoteEditFragment_ fragment_ = new ShareNoteEditFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ noteUuid(UUID noteUuid) {
            // The UUID is stored under the parent's KEY_UUID, the key the fragment reads it back
            // by; a second call replaces the earlier value.
            args.putSerializable(KEY_UUID, noteUuid);
            return this;
        }
    }
}
