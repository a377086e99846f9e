package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for Google Play services App Indexing, which is not served and talks only to Google
 * Play services on a device. Starting and ending a view does nothing here.
 */
public final class AppIndex {
    public static final Object API = AppIndex.class;
    public static final IndexApi AppIndexApi = new IndexApi();

    public static final class IndexApi {
        public void start(GoogleApiClient client, Action action) {
        }

        public void end(GoogleApiClient client, Action action) {
        }
    }
}
