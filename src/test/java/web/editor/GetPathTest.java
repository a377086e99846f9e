/*
 * Checks that Get Path on a browser row inserts that file's absolute path at the cursor, here
 * between the brackets.
 */
package web.editor;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class GetPathTest extends EditorTest {

    @Test
    public void getPathInsertsTheAbsolutePathAtTheCursor() throws Exception {
        start();
        // Twelve files plus a scroll to the last row make the long-pressed row differ from its
        // child index, testing the lookup by first visible position.
        for (int i = 0; i < 12; i++) {
            write("PHP/f" + i + ".php", "<?php ?>");
        }
        text.setText("[]");
        text.setSelection(1);
        browse(1);
        int last = list.getCount() - 1;
        list.setSelection(last);
        idle();
        longPress(last, 1);
        assertEquals("[" + webEditor("PHP/" + list.getItemAtPosition(last)).getAbsolutePath() + "]", text.getText().toString());
    }
}
