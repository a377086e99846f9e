/*
 * Checks that choosing .html with empty text lets the next poll fill in a bare html, head and body
 * skeleton.
 */
package web.editor;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SkeletonTest extends EditorTest {

    @Test
    public void emptyHtmlGetsTheSkeleton() throws Exception {
        start();
        type(1);
        poll();
        // trim() ignores whitespace around the skeleton.
        assertEquals("<html> \n<head> \n</head>\n<body> \n</body>\n</html>", text.getText().toString().trim());
    }
}
