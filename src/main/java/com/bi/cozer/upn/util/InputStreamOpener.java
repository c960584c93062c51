/*
 * Defers opening a stream until it is needed. The nested implementation keeps a ContentResolver
 * and Uri and asks the resolver for a fresh stream on each call. Closing the stream is left to the
 * caller.
 */
package com.bi.cozer.upn.util;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public interface InputStreamOpener {
    InputStream openInputStream() throws IOException;

    class ContentResolverOpener implements InputStreamOpener {
        private ContentResolver resolver;
        private Uri uri;

        public ContentResolverOpener(ContentResolver resolver, Uri uri) {
            this.resolver = resolver;
            this.uri = uri;
        }

        @Override
        public InputStream openInputStream() throws IOException {
            return resolver.openInputStream(uri);
        }
    }
}
