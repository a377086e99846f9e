/*
 * Checks Run: with no title it starts nothing. With a title it writes the page to HTML/.run.html
 * and opens webViewer, which loads that file with JavaScript on and keeps links inside its
 * WebView.
 */
package web.editor;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RunTest extends EditorTest {

    @Test
    public void runWritesThePageAndShowsItInWebViewer() throws Exception {
        start();
        // Type 1 is ".html", and the poll fills the empty text with the skeleton, yet Run still
        // starts nothing while the title is empty.
        type(1);
        poll();
        view(R.id.Run_button).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        title.setText("page");
        text.setText("< p >hi< /p >");
        view(R.id.Run_button).performClick();
        // The written page has the spaces inside the tags removed, so "< p >" becomes "<p>".
        assertEquals("<p>hi</p>", read("HTML/.run.html"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(webViewer.class.getName(), intent.getComponent().getClassName());

        WebView web = Robolectric.buildActivity(webViewer.class, intent).setup().get().findViewById(R.id.webView);
        assertEquals("file://" + webEditor("HTML/.run.html"), shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // The WebViewClient loads the link in the same WebView, so the last loaded URL becomes the
        // link itself.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "file:///sdcard/next.html");
        assertEquals("file:///sdcard/next.html", shadowOf(web).getLastLoadedUrl());
    }
}
