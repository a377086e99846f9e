/*
 * Checks the key panel: it shows with the soft keyboard, each key inserts at the cursor, and clear
 * empties the text. A partial tag shows suggestions, and both panels hide when the keyboard goes.
 */
package web.editor;

import android.view.View;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class KeyPanelTest extends EditorTest {

    @Test
    public void keysInsertAtTheCursorWhileTheKeyboardShows() throws Exception {
        start();
        text.setText("ab");
        text.setSelection(1);
        keyboard(true);
        assertEquals(View.VISIBLE, view(R.id.linearLayout_keyword).getVisibility());
        // The expected text shows that each key inserts one character and leaves the cursor after
        // it, so the nine land in click order between a and b.
        int[] keys = {R.id.key_dvidedSign, R.id.key_ex, R.id.key_greaterThen, R.id.key_lessThen, R.id.key_firstBrack,
                R.id.key_secondBrack, R.id.key_equal, R.id.key_clone, R.id.key_quta};
        for (int key : keys) {
            view(key).performClick();
        }
        assertEquals("a/:><{}=;\"b", text.getText().toString());

        view(R.id.key_clear).performClick();
        assertEquals("", text.getText().toString());

        // Another keyboard(true) lets a fresh poll see "<di" before the cursor and open the
        // suggestion list.
        text.setText("<di");
        text.setSelection(3);
        keyboard(true);
        assertEquals(View.VISIBLE, view(R.id.suggestionLayout).getVisibility());

        keyboard(false);
        assertEquals(View.GONE, view(R.id.linearLayout_keyword).getVisibility());
        assertEquals(View.GONE, view(R.id.suggestionLayout).getVisibility());
    }
}
