/*
 * Checks that, with .html chosen and the cursor after a partial attribute in a tag, a suggestion
 * completes it.
 */
package web.editor;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AttributeSuggestionTest extends EditorTest {

    @Test
    public void attributesAreListedInsideATag() throws Exception {
        start();
        type(1);
        text.setText("<a hr");
        text.setSelection(5);
        keyboard(true);
        suggestion("href=\" \"").performClick();
        assertEquals("<a href=\" \"", text.getText().toString());
        // Index 10 falls between the space and the closing quote, so the cursor lands inside the
        // quotes.
        assertEquals(10, text.getSelectionStart());
    }
}
