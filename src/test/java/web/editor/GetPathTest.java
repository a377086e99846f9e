package web.editor;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class GetPathTest extends EditorTest {

    @Test
    public void getPathInsertsTheAbsolutePathAtTheCursor() throws Exception {
        start();
        write("PHP/one.php", "<?php ?>");
        text.setText("[]");
        text.setSelection(1);
        browse(1);
        longPress(1, 1);
        assertEquals("[" + webEditor("PHP/one.php").getAbsolutePath() + "]", text.getText().toString());
    }
}
