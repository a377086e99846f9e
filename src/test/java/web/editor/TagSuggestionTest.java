/*
 * Checks that a partial tag before the cursor lists only the matching open and close pairs, and
 * that tapping one replaces the partial tag.
 */
package web.editor;

import android.widget.Button;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class TagSuggestionTest extends EditorTest {

    @Test
    public void typedTagStartListsPairsThatReplaceIt() throws Exception {
        start();
        type(1);
        text.setText("x <di");
        text.setSelection(5);
        keyboard(true);
        Button div = suggestion("<div> </div>");
        assertNotNull(div);
        assertNull(suggestion("<p> </p>"));
        div.performClick();
        assertEquals("x <div> </div>", text.getText().toString());
        // Index 8 falls right after "x <div> " and before "</div>", so the cursor lands between
        // the two tags.
        assertEquals(8, text.getSelectionStart());
    }
}
