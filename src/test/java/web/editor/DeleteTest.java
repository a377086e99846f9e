/*
 * Checks that Delete on a browser row asks first: the negative button keeps the file and its row,
 * and the positive one removes both and clears the title.
 */
package web.editor;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DeleteTest extends EditorTest {

    @Test
    public void deleteAsksThenRemovesOnlyOnYes() throws Exception {
        start();
        // With the title "one" and type 4, ".js", one.js is the file open in the editor when it is
        // deleted.
        write("JS/one.js", "a;");
        title.setText("one");
        type(4);
        browse(3);

        longPress(1, 0);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(webEditor("JS/one.js").exists());
        assertEquals(2, list.getCount());

        longPress(1, 0);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(webEditor("JS/one.js").exists());
        assertEquals(1, list.getCount());
        assertEquals("", title.getText().toString());
        // The poll saves only titled text, so after the title is cleared it must not write one.js
        // back.
        poll();
        assertFalse(webEditor("JS/one.js").exists());
    }
}
