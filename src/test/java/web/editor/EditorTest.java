package web.editor;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the editor as the launcher does and works it as a user would, letting its one-second
 * poll run. Each test class runs in a JVM of its own, since every editor polls on a thread that
 * ends only when the editor is destroyed.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class EditorTest {
    ActivityController<editor> controller;
    editor activity;
    EditText title, text;
    Spinner spinner;
    ListView list;

    void start() {
        controller = Robolectric.buildActivity(editor.class).setup();
        activity = controller.get();
        title = view(R.id.edit_text_title);
        text = view(R.id.edit_text);
        spinner = view(R.id.spinner);
        list = view(R.id.listView);
    }

    <T extends View> T view(int id) {
        return (T) activity.findViewById(id);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs what is pending, then waits until the editor's next poll is queued. */
    static void awaitPoll() throws InterruptedException {
        idle();
        while (shadowOf(Looper.getMainLooper()).isIdle()) {
            Thread.sleep(10);
        }
    }

    static void poll() throws InterruptedException {
        awaitPoll();
        idle();
    }

    /**
     * Lets a poll run with the window as a shown soft keyboard leaves it, the root view reaching
     * below the visible display frame, or as it is without one.
     */
    void keyboard(boolean shown) throws InterruptedException {
        awaitPoll();
        View root = text.getRootView();
        root.layout(0, 0, root.getWidth(), root.getHeight() + (shown ? 1000 : 0));
        idle();
    }

    /** Chooses a type as the spinner does, e.g. 3 for ".css". */
    void type(int position) {
        spinner.setSelection(position);
        idle();
    }

    /** Presses Open and taps a folder row: 0 HTML, 1 PHP, 2 CSS, 3 JS. */
    void browse(int folder) {
        view(R.id.open_file_button).performClick();
        idle();
        list.performItemClick(null, folder, folder);
        idle();
    }

    /** Long-presses a row of the browser and taps an item of its menu: 0 Delete, 1 Get Path. */
    void longPress(int row, int item) {
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(row - list.getFirstVisiblePosition()), row, row);
        idle();
        ListView menu = (ListView) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        menu.performItemClick(menu.getChildAt(item), item, item);
        idle();
    }

    /** The button of the suggestion list that shows label, or null. */
    Button suggestion(String label) {
        GridLayout grid = view(R.id.suggestionLayout_grid_add);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (((Button) grid.getChildAt(i)).getText().toString().equals(label)) {
                return (Button) grid.getChildAt(i);
            }
        }
        return null;
    }

    static File webEditor(String path) {
        return new File(Environment.getExternalStorageDirectory(), "WebEditor/" + path);
    }

    static void write(String path, String data) throws Exception {
        Files.write(webEditor(path).toPath(), data.getBytes(StandardCharsets.UTF_8));
    }

    static String read(String path) throws Exception {
        return new String(Files.readAllBytes(webEditor(path).toPath()), StandardCharsets.UTF_8);
    }
}
