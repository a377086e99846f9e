/*
 * Checks the editor's start: five types in the spinner, a hidden popup grid and key panel, a
 * Settings menu item, and the four type folders under WebEditor. It also checks that the poll
 * stops once the editor is destroyed.
 */
package web.editor;

import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends EditorTest {

    @Test
    public void startsWithItsViewsAndFolders() throws Exception {
        start();
        assertEquals(5, spinner.getCount());
        String[] types = {"select", ".html", ".php", ".css", ".js"};
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], spinner.getItemAtPosition(i));
        }
        assertEquals(View.INVISIBLE, view(R.id.popupMenuGridLayout).getVisibility());
        assertEquals(View.GONE, view(R.id.linearLayout_keyword).getVisibility());
        // Pending main-looper tasks run before the toolbar menu is read.
        idle();
        Toolbar actionBar = view(android.support.v7.appcompat.R.id.action_bar);
        assertEquals("Settings", actionBar.getMenu().findItem(R.id.action_settings).getTitle());
        for (String folder : new String[]{"HTML", "PHP", "CSS", "JS"}) {
            assertTrue(folder, webEditor(folder).isDirectory());
        }

        // Destroying the editor must end its poll thread. After two waits of over a second, with
        // queued work run between them, the looper is idle only if no further poll was queued.
        controller.pause().stop().destroy();
        Thread.sleep(1100);
        idle();
        Thread.sleep(1100);
        assertTrue("the poll ends with the editor", shadowOf(Looper.getMainLooper()).isIdle());
    }
}
