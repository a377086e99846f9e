/*
 * Edits web source files (HTML, PHP, CSS, JS) kept in type folders under a WebEditor folder on
 * external storage, with a row of symbol keys and tag suggestions laid out above the soft
 * keyboard. onCreate finds the views, wires the listeners and starts a poll thread. Once a second,
 * on the UI thread, that thread seeds an empty HTML editor with a colored skeleton, saves the
 * text, checks the keyboard, runs HtmlSuggestion and calls key() to size the bottom panels. The
 * title, the type spinner and the editor text together decide where saveData writes.
 * fileOpenViewId passes word between the file list and the spinner listener so that opening a file
 * does not reload or clear it. The Run button writes a cleaned copy to .run.html and starts
 * webViewer.
 */
package web.editor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.text.Html;
import android.text.Spanned;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import web.editor.Suggestion.HtmlSuggestion.HtmlSuggestion;
import web.editor.Utility.IsKeyboardShown;

public class editor extends AppCompatActivity {

    /**
     * The one editor, held statically; every listener, the poll thread and the suggestion buttons
     * read and change it.
     */
    static EditText editText;
    /**
     * saveData sets this, together with directory and data, just before it builds a file object
     * from fileName.
     */
    static String fileName = "";
    static String directory = "";
    public static String data = "";
    private static float keyboardHeight = 0;
    /**
     * The typed keyword that the tag suggestion buttons were last built for; key() skips
     * rebuilding tag suggestions while HtmlSuggestion.TYPED_KEYWORD_HTML still equals it.
     */
    private static String suggestionGeneretedKeyword = "";

    private Button fileOpen_b;
    private GridLayout nav_menu_grid_layout;
    private LinearLayout linearLayout_below_panel;
    /**
     * Refreshed on every poll tick from IsKeyboardShown; key() picks its layout branch from it.
     */
    private boolean isKeyboardShown;
    /**
     * The editor layout's bottom padding as inflated, captured in initialize() before key()
     * changes it; every padding key() computes starts from it.
     */
    float fullScreenEditorPadding;
    private GridLayout bottom_layout;

    /**
     * fileOpenViewId is 1 while a spinner change came from opening a file, and 0 otherwise.
     * selectedFolderPosition is the index in folderName of the folder last tapped, used to build
     * delete and path targets.
     */
    private int fileOpenViewId = 0, selectedFolderPosition = 0;
    /**
     * Only the spinner listener reads this field; the folder listing fills its own local list of
     * the same name.
     */
    private ArrayList<String> filename = new ArrayList<>();
    private EditText title;
    private Button Run_b;
    private Spinner spinner;
    private ListView listView;
    ImageView imageView;
    private LinearLayout linearLayout_editText;
    /**
     * Stays true until the first tick that sees the keyboard shown; HtmlSuggestion runs only after
     * that.
     */
    private boolean isFirstStart = true;
    /**
     * Lets key() keep the extra padding for the suggestion row on ticks where no new buttons were
     * built.
     */
    private boolean isSuggestionLayoutVisible = false;
    /**
     * Cleared when the activity is destroyed, which ends the poll thread.
     */
    private volatile boolean isPolling = true;

    /**
     * App Indexing client, built in onCreate, connected in onStart and disconnected in onStop.
     */
    private GoogleApiClient client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        // initialize() must run first, because implement() and key() use the views it finds.
        initialize();
        implement();
        key();
        new file();

        // Built here so that onStart can connect it every time the activity becomes visible.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    /**
     * Lays out the symbol key row and the suggestion row for the current keyboard state. The poll
     * thread calls it every second, so it also refreshes the suggestions. While the keyboard is
     * shown, the editor gets enough bottom padding to stay visible above the rows. While it is
     * hidden, both rows are gone.
     */
    private void key() {


        GridLayout topPanelLayout = (GridLayout) findViewById(R.id.topPanel);
        final LinearLayout suggestionLayout = (LinearLayout) findViewById(R.id.suggestionLayout);

        Display display = getWindowManager().getDefaultDisplay();
        int phoneScreenHeight = display.getHeight();
        int topPanelHeight = topPanelLayout.getHeight();
        int suggestionLayoutHeight = suggestionLayout.getHeight();


        if (isKeyboardShown == true) {

            linearLayout_below_panel.setVisibility(View.VISIBLE);

            // Room for the key row plus a quarter of its height again. Example: base padding 16
            // and row height 80 give 16 + 80 + 20 = 116 pixels.
            final int paddingForVisual_bottomLayout = (int) (fullScreenEditorPadding + (linearLayout_below_panel.getHeight() + (linearLayout_below_panel.getHeight() / 4)));
            linearLayout_editText.setPadding(
                    linearLayout_editText.getPaddingLeft(),
                    linearLayout_editText.getPaddingTop(),
                    linearLayout_editText.getPaddingRight(),
                    paddingForVisual_bottomLayout);

            linearLayout_editText.requestLayout();//For Request Layout Position Updation

            final GridLayout gridLayout = (GridLayout) findViewById(R.id.suggestionLayout_grid_add);


            // The first matching case wins: an empty keyword or a cursor before index 2 hides the
            // row, an attribute keyword builds attribute buttons, a new opening tag builds tag
            // buttons, empty text hides the row, and anything else keeps the current state.
            if (HtmlSuggestion.TYPED_KEYWORD_HTML.equals("")) {
                hideSuggestionLayout(suggestionLayout, paddingForVisual_bottomLayout);
            } else if (editText.getSelectionStart() - 1 < 1) {
                hideSuggestionLayout(suggestionLayout, paddingForVisual_bottomLayout);

            } else if (HtmlSuggestion.IsKeyWord_not_tag_true && !HtmlSuggestion.TYPED_KEYWORD_HTML.equals("")) {
                match_keyword_with_arrayData_and_genarate_button(gridLayout, suggestionLayout, paddingForVisual_bottomLayout, HtmlSuggestion.keyWord_not_tag);
            } else if (!suggestionGeneretedKeyword.equals(HtmlSuggestion.TYPED_KEYWORD_HTML) && HtmlSuggestion.TYPED_KEYWORD_HTML.startsWith("<") && !HtmlSuggestion.TYPED_KEYWORD_HTML.startsWith("</") && editText.getText().toString().charAt(editText.getSelectionStart() - 1) != '>') {
                match_keyword_with_arrayData_and_genarate_button(gridLayout, suggestionLayout, paddingForVisual_bottomLayout, HtmlSuggestion.keyWord);


            } else if (editText.getText().toString().equals("")) {
                hideSuggestionLayout(suggestionLayout, paddingForVisual_bottomLayout);
            } else {
                // Nothing new was built this tick, so a row that is already showing keeps its
                // padding and its buttons stay.
                if (isSuggestionLayoutVisible) {
                    int paddingForVisual_suggestionLayout = paddingForVisual_bottomLayout + suggestionLayout.getHeight();
                    linearLayout_editText.setPadding(
                            linearLayout_editText.getPaddingLeft(),
                            linearLayout_editText.getPaddingTop(),
                            linearLayout_editText.getPaddingRight(),
                            paddingForVisual_suggestionLayout);

                    linearLayout_editText.requestLayout();//For Request Layout Position Updation
                    suggestionLayout.requestLayout();
                } else {

                    hideSuggestionLayout(suggestionLayout, paddingForVisual_bottomLayout);
                }

            }

            // Each listener is set again on every tick while the keyboard shows;
            // setOnClickListener replaces the previous one, so the listeners do not pile up. Each
            // key inserts its character at the selection start.
            findViewById(R.id.key_clear).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editText.setText("");
                }
            });

            findViewById(R.id.key_dvidedSign).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editText.getText().insert(editText.getSelectionStart(), "/");
                }
            });
            findViewById(R.id.key_ex).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editText.getText().insert(editText.getSelectionStart(), ":");
                }
            });
            findViewById(R.id.key_greaterThen).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editText.getText().insert(editText.getSelectionStart(), ">");
                }
            });
            // The key labels for "<" and the double quote are set here in code. The other keys
            // keep the labels from the layout.
            Button less = (Button) findViewById(R.id.key_lessThen);
            less.setText("<");
            less.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editText.getText().insert(editText.getSelectionStart(), "<");
                }
            });
            findViewById(R.id.key_firstBrack).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editText.getText().insert(editText.getSelectionStart(), "{");
                }
            });
            findViewById(R.id.key_secondBrack).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editText.getText().insert(editText.getSelectionStart(), "}");
                }
            });
            findViewById(R.id.key_equal).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editText.getText().insert(editText.getSelectionStart(), "=");
                }
            });
            findViewById(R.id.key_clone).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editText.getText().insert(editText.getSelectionStart(), ";");
                }
            });
            Button quta = (Button) findViewById(R.id.key_quta);
            quta.setText("\"");
            quta.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editText.getText().insert(editText.getSelectionStart(), "\"");
                }
            });


        } else if (!isKeyboardShown) {
            // With the keyboard hidden, both rows are hidden and the flag is cleared, so the next
            // shown keyboard lays them out afresh.
            suggestionLayout.setVisibility(View.GONE);
            linearLayout_below_panel.setVisibility(View.GONE);
            linearLayout_editText.requestLayout();//For Request Layout Position Updation
            isSuggestionLayoutVisible = false;

        }
    }

    /**
     * Hides the suggestion row and shrinks the editor padding back to cover only the key row.
     */
    private void hideSuggestionLayout(LinearLayout suggestionLayout, int paddingForVisual_bottomLayout) {
        suggestionLayout.setVisibility(View.GONE);
        linearLayout_editText.setPadding(
                linearLayout_editText.getPaddingLeft(),
                linearLayout_editText.getPaddingTop(),
                linearLayout_editText.getPaddingRight(),
                paddingForVisual_bottomLayout);
        linearLayout_editText.requestLayout();//For Request Layout Position Updation
        isSuggestionLayoutVisible = false;
    }

    /**
     * Rebuilds the suggestion row from the entries in strings that start with the typed keyword.
     * Each match becomes a button whose id is its index. Tag entries are colored tag by tag, and
     * other entries get a blue word followed by a red quote pair. A tap on a button puts its text
     * in place of the typed keyword.
     */
    private void match_keyword_with_arrayData_and_genarate_button(final GridLayout gridLayout, final LinearLayout suggestionLayout, final int paddingForVisual_bottomLayout, String[] strings) {
        gridLayout.removeAllViews();
        for (int i = 0; i < strings.length; i++) {
            linearLayout_editText.requestLayout();

            // A prefix match, so typing "<d" matches every entry that begins with "<d".
            if (strings[i].startsWith(HtmlSuggestion.TYPED_KEYWORD_HTML)) {

                final Button button = new Button(this);
                button.setId(i);
                button.setBackgroundColor(Color.WHITE);

                button.setAllCaps(false);


                if (strings[i].startsWith("<")) {
                    // Order matters. Brackets are first escaped to entities so they show as
                    // literal text. The "&gt; &lt;" rule runs before the wrapping rules because
                    // those rewrite the sequence it matches. Each "&lt;" then opens a purple span,
                    // and each "&gt;" closes it.
                    button.setText(Html.fromHtml(strings[i].replaceAll("<", "&lt;").
                            replaceAll(">", "&gt;").

                            replaceAll("&gt; &lt;", "&gt;</font><font color=\"#000000\"> </font>&lt;").
                            replaceAll("&lt;", "<font color=\"#9003c0\">&lt;").
                            replaceAll("&gt;", "&gt;</font>")));

                } else {
                    // An attribute entry loses its quote pair, is colored blue, and gets the pair
                    // back in dark red. Example: `class=" "` becomes a blue `class=` followed by a
                    // red `" "`.
                    String buttonText = strings[i].replaceAll("\" \"", "");
                    buttonText = "<font color=\"#0118BE\">" + buttonText + "</font>";
                    button.setText(Html.fromHtml(buttonText + "<font color=\"#850002\">" + "\" \"" + "</font>"));
                }


                gridLayout.addView(button);

                // Records which keyword these buttons belong to, so that key() does not rebuild
                // the same list on the next tick.
                suggestionGeneretedKeyword = HtmlSuggestion.TYPED_KEYWORD_HTML;
                suggestionLayout.setVisibility(View.VISIBLE);


                // getHeight reports the size from the last layout pass. A row made visible just
                // now can therefore count its earlier height, and the next tick corrects it.
                int paddingForVisual_suggestionLayout = paddingForVisual_bottomLayout + suggestionLayout.getHeight();
                linearLayout_editText.setPadding(
                        linearLayout_editText.getPaddingLeft(),
                        linearLayout_editText.getPaddingTop(),
                        linearLayout_editText.getPaddingRight(),
                        paddingForVisual_suggestionLayout);

                linearLayout_editText.requestLayout();//For Request Layout Position Updation
                suggestionLayout.requestLayout();

                isSuggestionLayoutVisible = true;
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletes the typed keyword that ends at the cursor. Example: "<di" typed
                        // with the cursor at 10 removes characters 7 to 10 and puts the cursor at
                        // 7.
                        int cursorposition = editText.getSelectionStart();

                        editText.setText(editText.getText().delete(cursorposition - HtmlSuggestion.TYPED_KEYWORD_HTML.length(), cursorposition));
                        editText.setSelection(cursorposition - HtmlSuggestion.TYPED_KEYWORD_HTML.length());

                        // The toHtml and fromHtml round trip copies the button's font colors into
                        // the editor rather than plain text.
                        editText.getText().insert(editText.getSelectionStart(), Html.fromHtml(Html.toHtml((Spanned) button.getText())));

                        // Drops the two characters just before the cursor, which trims the tail of
                        // the inserted text.
                        editText.getText().delete(editText.getSelectionStart() - 2, editText.getSelectionStart());

                        // For a tag pair the cursor moves back by 1 + (length - 1) / 2. Example:
                        // "<p></p>" has length 7, so the cursor moves back 4 places.
                        if (button.getText().toString().startsWith("<") && button.getText().toString().contains("</")) {
                            editText.setSelection(editText.getSelectionStart() -
                                    1 - ((button.getText().toString().length() - 1) / 2));


                        }
                        // After a pick the row is hidden and the padding goes back to the key row
                        // alone.
                        linearLayout_editText.setPadding(
                                linearLayout_editText.getPaddingLeft(),
                                linearLayout_editText.getPaddingTop(),
                                linearLayout_editText.getPaddingRight(),
                                paddingForVisual_bottomLayout);

                        suggestionLayout.setVisibility(View.GONE);
                        linearLayout_editText.requestLayout();//For Request Layout Position Updation
                        isSuggestionLayoutVisible = false;
                        // Attribute buttons end with a quote, so moving back one place leaves the
                        // cursor before the closing quote.
                        if (button.getText().toString().endsWith("\"")) {
                            editText.setSelection(editText.getSelectionStart() - 1);
                        }
                    }
                });
                linearLayout_editText.requestLayout();
            }


            // Checked after each candidate. So when no entry matches the keyword, the row stays
            // hidden and the padding is reset.
            if (gridLayout.getChildCount() < 1) {

                linearLayout_editText.setPadding(
                        linearLayout_editText.getPaddingLeft(),
                        linearLayout_editText.getPaddingTop(),
                        linearLayout_editText.getPaddingRight(),
                        paddingForVisual_bottomLayout);
                suggestionLayout.setVisibility(View.GONE);
                linearLayout_editText.requestLayout();//For Request Layout Position Updation
                isSuggestionLayoutVisible = false;
            }


        }

    }


    /**
     * Finds the views once. The bottom padding read last is the unmodified inflated value, because
     * key() has not yet run.
     */
    private void initialize() {
        editText = (EditText) findViewById(R.id.edit_text);
        title = (EditText) findViewById(R.id.edit_text_title);
        Run_b = (Button) findViewById(R.id.Run_button);
        fileOpen_b = (Button) findViewById(R.id.open_file_button);
        spinner = (Spinner) findViewById(R.id.spinner);
        listView = (ListView) findViewById(R.id.listView);
        nav_menu_grid_layout = (GridLayout) findViewById(R.id.popupMenuGridLayout);
        imageView = (ImageView) findViewById(R.id.iconEditor);
        bottom_layout = (GridLayout) findViewById(R.id.bottom_layout);
        linearLayout_below_panel = (LinearLayout) findViewById(R.id.linearLayout_keyword);
        linearLayout_editText = (LinearLayout) findViewById(R.id.edit_text_layout);
        fullScreenEditorPadding = linearLayout_editText.getPaddingBottom();
    }


    private void implement() {
        // Index 0, "select", means no type is chosen, and saveData, Run and the spinner listener
        // all refuse it. The spinner positions equal these indexes, which the open-file code
        // relies on when it looks an extension up in this array.
        final String[] type = {"select", ".html", ".php", ".css", ".js"};
        final ArrayList<String> folderName = new ArrayList<>();
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, type);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);

        Run_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs only when there is text, a title and a real type. The save happens first so
                // that the edited file is on disk before the preview.
                if (!editText.getText().toString().equals("") && !title.getText().toString().equals("") && !spinner.getSelectedItem().toString().equals("select")) {
                    saveData();
                    data = editText.getText().toString();
                    // Removes a space after '<' and before '>'. Example: "< p >" becomes "<p>".
                    data = data.replaceAll("< ", "<");
                    data = data.replaceAll(" >", ">");
                    // The cleaned text goes to ".run.html" through the file class, and then
                    // webViewer is started.
                    file file = new file(".run.html");
                    try {
                        file.writeToFile(data);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(editor.this, webViewer.class);
                    startActivity(intent);
                }
            }
        });
        // Saves the current work, hides the keyboard and shows the navigation panel with the four
        // type folders. A tap on a folder swaps in that folder's file list and new listeners.
        fileOpen_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData();
                keyboardHide();
                nav_menu_grid_layout.setVisibility(View.VISIBLE);
                folderName.clear();
                folderName.add("HTML");
                folderName.add("PHP");
                folderName.add("CSS");
                folderName.add("JS");
                final ArrayAdapter<String> arrayAdapterParentFolder = new ArrayAdapter<>(editor.this, android.R.layout.simple_list_item_1, folderName);
                arrayAdapterParentFolder.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                listView.setAdapter(arrayAdapterParentFolder);
                listView.setLongClickable(false);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // Long press is enabled only once a folder's contents are listed. The
                        // handler below still skips the folder header.
                        listView.setLongClickable(true);
                        selectedFolderPosition = position;
                        // Set to "/HTML" for the first folder, for example.
                        directory = "/".concat(folderName.get(position));
                        final ArrayList<String> filename = new ArrayList<>();

                        // The first entry is the folder's own name, so the list starts with a
                        // header. Both handlers below ignore any entry equal to one of the four
                        // folder names.
                        filename.add(folderName.get(position));

                        File folder = new File(Environment.getExternalStorageDirectory() + "/WebEditor/" + directory);
                        if (folder.exists()) {
                            for (File f : folder.listFiles()) {

                                String name = f.getName();
                                // Names starting with '.' are skipped, and only the four handled
                                // extensions are listed.
                                if (!name.startsWith(".")) {

                                    if (
                                            name.endsWith(".html") ||
                                                    name.endsWith(".css") ||
                                                    name.endsWith(".php") ||
                                                    name.endsWith(".js")) {
                                        filename.add(name);
                                    }
                                }
                            }
                        }

                        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(editor.this, android.R.layout.simple_list_item_1, filename);
                        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        listView.setAdapter(arrayAdapter);
                        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                            @Override
                            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                                // Folder names get no menu, and returning false leaves the long
                                // press unconsumed.
                                if (!filename.get(position).equals("HTML") && !filename.get(position).equals("PHP") &&
                                        !filename.get(position).equals("CSS") && !filename.get(position).equals("JS")) {

                                    final PopupMenu popupMenu = new PopupMenu(editor.this, view);
                                    popupMenu.getMenuInflater().inflate(R.menu.list_path_or_delete, popupMenu.getMenu());
                                    popupMenu.show();
                                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                        @Override
                                        public boolean onMenuItemClick(MenuItem item) {
                                            if (item.getTitle().equals("Delete")) {

                                                // The path is built from the folder tapped last, not
                                                // from the spinner.
                                                final File file = new File(Environment.getExternalStorageDirectory() + "/WebEditor/" + folderName.get(selectedFolderPosition) + "/" + filename.get(position));


                                                AlertDialog.Builder adb = new AlertDialog.Builder(editor.this);
                                                adb.setTitle("Are you sure to Delete ?");
                                                adb.setMessage("If you click on 'Yes' button then it will delete" + " (" + filename.get(position) + ")" + " file for permanently from WebEditor Folder");
                                                adb.setNegativeButton("No", null);
                                                adb.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // When the deleted file is the one open (title plus
                                                        // type), the title is cleared. saveData needs a
                                                        // title, so the next tick does not write the file
                                                        // back.
                                                        if (filename.get(position).equals(title.getText().toString() + spinner.getSelectedItem().toString())) {
                                                            title.setText("");
                                                        }
                                                        file.delete();
                                                        Toast.makeText(editor.this, filename.get(position) + " is deleted", Toast.LENGTH_SHORT).show();
                                                        // Drops the entry from the list that the adapter
                                                        // shows and redraws it. The dialog's position still
                                                        // points at the same entry, because the list has not
                                                        // changed since the long press.
                                                        filename.remove(position);
                                                        arrayAdapter.notifyDataSetChanged();
                                                    }
                                                });
                                                adb.show();


                                            } else if (item.getTitle().equals("Get Path")) {
                                                final File file = new File(Environment.getExternalStorageDirectory() + "/WebEditor/" + folderName.get(selectedFolderPosition) + "/" + filename.get(position));
                                                editText.getText().insert(editText.getSelectionStart(), file.getAbsolutePath());
                                                popupMenu.dismiss();
                                            }


                                            return false;
                                        }
                                    });
                                    // Returning true consumes the long press, so the item click
                                    // listener does not fire for it as well.
                                    return true;
                                } else
                                    return false;
                            }
                        });
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                if (!filename.get(position).equals("HTML") && !filename.get(position).equals("PHP") &&
                                        !filename.get(position).equals("CSS") && !filename.get(position).equals("JS")) {


                                    // Opening a file closes the navigation panel.
                                    nav_menu_grid_layout.setVisibility(View.INVISIBLE);
                                    String name = "";
                                    int i = 0;
                                    // The name runs up to the last '.'. Example: "page.html"
                                    // gives the name "page" and the extension ".html", which is
                                    // index 1 in type.
                                    while (i < filename.get(position).length() && i != filename.get(position).lastIndexOf('.')) {
                                        name = name.concat(String.valueOf(filename.get(position).charAt(i)));
                                        i++;
                                    }
                                    // lastIndexOf gives -1 for a name without '.', so the loop
                                    // copies the whole name, i reaches the length and nothing
                                    // opens. Listed names always carry one of the handled
                                    // extensions, so j lands on 1 to 4.
                                    if (i != filename.get(position).length()) {
                                        String extension = filename.get(position).substring(i, filename.get(position).length());
                                        int j = 0;
                                        for (String s : type) {
                                            if (s.equals(extension)) {
                                                break;
                                            }
                                            j++;
                                        }
                                        // The title is cleared before the spinner changes and
                                        // restored after the read. fileOpenViewId = 1 then tells
                                        // the spinner listener that this selection came from
                                        // opening a file, so it skips reloading and resets the
                                        // flag to 0. The spinner calls back only when the type
                                        // changes, so the flag is set only then.
                                        int selectedType = spinner.getSelectedItemPosition();
                                        title.setText("");
                                        spinner.setSelection(j);
                                        // The folder comes from the extension. Example: ".css"
                                        // gives "CSS/style.css".
                                        file file = new file(spinner.getSelectedItem().toString().toUpperCase().substring(1, spinner.getSelectedItem().toString().length()) + "/" + filename.get(position));
                                        try {
                                            editText.setText(readForSelectedType());
                                        } catch (IOException e) {
                                            e.printStackTrace();

                                        }
                                        title.setText(name);
                                        fileOpenViewId = selectedType != j ? 1 : 0;
                                    }
                                }
                            }
                        });


                    }
                });
            }
        });
        // Runs when the type changes. Example: title "page" with ".css" gives check "page.css". A
        // type change made by hand loads an existing file or clears the editor. An opening flagged
        // by fileOpenViewId only resets the flag and shows a toast.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String check = title.getText().toString().concat(spinner.getSelectedItem().toString());

                if (!filename.contains(check) && fileOpenViewId != 1 && !spinner.getSelectedItem().toString().equals("select") && !title.getText().toString().equals("")) {
                    // ".css".toUpperCase().replace(".", "") gives "CSS", the folder name, so the
                    // check looks at WebEditor/CSS/page.css.
                    File fileCheck = new File(Environment.getExternalStorageDirectory() + "/WebEditor/" + spinner.getSelectedItem().toString().toUpperCase().replace(".", "") + "/" + title.getText().toString().concat(spinner.getSelectedItem().toString()));
                    if (fileCheck.exists()) {
                        Toast.makeText(editor.this, check + " Already Exist And Opened For Reviewing ", Toast.LENGTH_SHORT).show();
                        file file = null;
                        try {
                            file = new file(spinner.getSelectedItem().toString().toUpperCase().replace(".", "") + "/" + title.getText().toString().concat(spinner.getSelectedItem().toString()));
                            editText.setText(readForSelectedType());

                        } catch (IOException e) {
                            e.printStackTrace();
                        }


                    } else {
                        // No such file, so the editor starts empty; for ".html" the next tick puts
                        // the skeleton in.
                        editText.setText("");
                    }
                } else if (filename.contains(check) && fileOpenViewId != 1) {
                    file file = new file(spinner.getSelectedItem().toString().toUpperCase().substring(1, spinner.getSelectedItem().toString().length()) + "/" + check);
                    try {
                        editText.setText(file.readFromFile());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Marks the load so that the next spinner event takes the reset branch and
                    // does not load again.
                    fileOpenViewId = 1;


                } else if (fileOpenViewId == 1) {
                    fileOpenViewId = 0;
                    Toast.makeText(editor.this, check + " Opened For Review", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // A tap in the editor closes the navigation panel.
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nav_menu_grid_layout.setVisibility(View.INVISIBLE);
            }
        });
        // Touching the title resets the type to "select". saveData then stops writing until a type
        // is chosen again, and choosing it runs the spinner listener with the new title. Returning
        // false lets the field handle the touch as usual.
        title.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    spinner.setSelection(0);
                }
                return false;
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the icon builds a contact with this activity.
                new contact(editor.this);
            }
        });
        // Polls once a second until the activity is destroyed. All view work is posted to the UI
        // thread because views may only be touched there.
        new Thread(new Runnable() {
            @Override
            public void run() {


                while (isPolling) {
                    try {
                        // The finally block posts the UI work even when the sleep is interrupted.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } finally {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // An empty editor with the HTML type gets a skeleton in the same
                                // tag colors that the suggestion buttons use.
                                if (spinner.getSelectedItem().toString().equals(".html") && editText.getText().toString().equals("")) {
                                    editText.setText(Html.fromHtml("<p dir=\"ltr\">" +
                                            "<font color =\"#9003c0\">&lt;html&gt;</font>" +
                                            "<font color =\"#000000\"> </font><br>\n" +
                                            "<font color =\"#9003c0\">&lt;head&gt;</font>" +
                                            "<font color =\"#000000\"> </font><br>\n" +
                                            "<font color =\"#9003c0\">&lt;/head&gt;</font><br>\n" +
                                            "<font color =\"#9003c0\">&lt;body&gt;</font>" +
                                            "<font color =\"#000000\"> </font><br>\n" +
                                            "<font color =\"#9003c0\">&lt;/body&gt;</font><br>\n" +
                                            "<font color =\"#9003c0\">&lt;/html&gt;</font>" +
                                            "</p>"));
                                }

                                // Saving on every tick means the open file is written about once a
                                // second while its fields are valid.
                                saveData();
                                IsKeyboardShown im = new IsKeyboardShown();
                                isKeyboardShown = im.isKeyboardShown(editText.getRootView());

                                // The first time the keyboard is seen shown, its size is stored
                                // and suggestions are switched on for all later ticks.
                                if (isFirstStart && isKeyboardShown) {
                                    isFirstStart = false;
                                    keyboardHeight = IsKeyboardShown.keyboardSize;
                                }
                                if (!isFirstStart) {
                                    // Built each tick with the editor and this activity, before
                                    // key() reads HtmlSuggestion's keyword fields.
                                    new HtmlSuggestion(editText, editor.this);
                                }
                                key();
                                try {
                                    // Only an empty editor is refilled from disk, so the text being
                                    // edited and its cursor stay.
                                    if (editText.getText().toString().equals("")) {
                                        editText.setText(readForSelectedType());
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                    }

                }


            }
        }).start();
    }

    /**
     * Reads the file last named by file(String). HTML files are stored as markup by saveData(), so
     * they are parsed back into colored spans. Other types are read as plain text.
     */
    private CharSequence readForSelectedType() throws IOException {
        // spinner decides the parse, so the type must already be chosen before this is called.
        return spinner.getSelectedItem().toString().equals(".html") ? Html.fromHtml(file.readFromFile()) : file.readFromFile();
    }

    /**
     * Writes the editor text to title plus type whenever the text, the title and the type are all
     * set. For ".html" the styled text goes through Html.toHtml so that the colors come back when
     * the file is reopened; other types are written as plain text.
     */
    private void saveData() {
        if (!editText.getText().toString().equals("") && !title.getText().toString().equals("") && !spinner.getSelectedItem().toString().equals("select")) {
            try {
                // ".html" becomes "HTML/", the same folder name that the file list and the spinner
                // listener use.
                directory = spinner.getSelectedItem().toString().substring(1, spinner.getSelectedItem().toString().length()).toUpperCase().concat("/");
                data = editText.getText().toString();
                fileName = title.getText().toString().concat(spinner.getSelectedItem().toString());
                file file = new file(fileName);

                if (spinner.getSelectedItem().toString().equals(".html")) {


                    // toHtml nests a keyword span (#0118be or #0118BE) or a quote span (#850002)
                    // inside a tag span (#9003c0). The first four rewrites drop the tag-colored
                    // opening, and the last two drop the extra closing tag that is left after "="
                    // or a quote. The first pattern matches toHtml's lowercase "#0118be", and the
                    // output uses the "#0118BE" form that the buttons write.
                    String text = Html.toHtml(editText.getText());
                    text = text.replace("</font><font color =\"#9003c0\"><font color =\"#0118be\">", "</font><font color =\"#0118BE\">");

                    text = text.replace("</font><font color =\"#9003c0\"><font color =\"#850002\">", "</font><font color =\"#850002\">");


                    text = text.replace("</font><font color =\"#0118BE\"><font color =\"#9003c0\">", "</font><font color =\"#0118BE\">");


                    text = text.replace("</font><font color =\"#850002\"><font color =\"#9003c0\">", "</font><font color =\"#850002\">");

                    text = text.replace("=</font></font>", "=</font>");


                    text = text.replace("\"</font></font>", "\"</font>");

                    file.writeToFile(text);
                } else {
                    file.writeToFile(editText.getText().toString());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_editor, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed with no further action.
            return true;
        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onStart() {
        super.onStart();

        // Connects first, because the start call that follows uses the client.
        client.connect();
        Action viewAction = Action.newAction(
                Action.TYPE_VIEW,
                "editor Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://web.editor/http/host/path")
        );
        AppIndex.AppIndexApi.start(client, viewAction);
    }

    @Override
    public void onStop() {
        super.onStop();

        Action viewAction = Action.newAction(
                Action.TYPE_VIEW,
                "editor Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://web.editor/http/host/path")
        );
        // The view action is ended before the client disconnects, mirroring onStart in reverse.
        AppIndex.AppIndexApi.end(client, viewAction);
        client.disconnect();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The loop checks the flag only after its sleep and the UI post, so one more tick can be
        // posted after this.
        isPolling = false;
    }

    private void keyboardHide() {
        InputMethodManager Im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Uses the editor's window token; flag 0 asks for no special hiding behaviour.
        Im.hideSoftInputFromWindow(editText.getWindowToken(), 0);

    }

}
