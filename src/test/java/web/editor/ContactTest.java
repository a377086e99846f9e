/*
 * Checks that tapping the editor icon opens a chooser around a mailto message whose subject is the
 * app's name.
 */
package web.editor;

import android.content.Intent;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ContactTest extends EditorTest {

    @Test
    public void iconStartsTheMailChooser() {
        start();
        view(R.id.iconEditor).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Intent.createChooser carries the wrapped intent as EXTRA_INTENT, so the mail intent is
        // read back from there.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        // The subject must equal the app_name string resource that contact puts in EXTRA_SUBJECT.
        assertEquals("Web Editor", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
