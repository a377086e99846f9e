package com.google.android.gms.appindexing;

import android.net.Uri;

/**
 * Stand-in for Google Play services App Indexing's Action, which is not served and talks only to
 * Google Play services on a device. What the editor describes is sent nowhere.
 */
public final class Action {
    public static final String TYPE_VIEW = "http://schema.org/ViewAction";

    public static Action newAction(String type, String name, Uri webUrl, Uri appUri) {
        return new Action();
    }
}
