/*
 * Checks that a poll saves the text under the title with the chosen type's extension, and only
 * when a title is set. HTML text is saved with its tags escaped, and nothing is saved once
 * "select" is chosen.
 */
package web.editor;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SaveTest extends EditorTest {

    @Test
    public void pollSavesTitledTextIntoItsTypesFolder() throws Exception {
        start();
        type(3);
        text.setText("a{b;}");
        poll();
        assertEquals(0, webEditor("CSS").list().length);

        title.setText("page");
        poll();
        assertEquals("a{b;}", read("CSS/page.css"));

        type(1);
        text.setText("<p>hi</p>");
        poll();
        // The saved HTML holds the text with < and > written as &lt; and &gt;.
        assertTrue(read("HTML/page.html").contains("&lt;p&gt;hi&lt;/p&gt;"));

        // Type 0 is "select", so this poll writes nothing and page.html keeps its earlier text.
        type(0);
        text.setText("changed");
        poll();
        assertFalse(read("HTML/page.html").contains("changed"));
    }
}
