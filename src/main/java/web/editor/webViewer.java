package web.editor;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Shows the page that Run wrote as .run.html in the chosen type's folder. Links stay inside the
 * WebView through OurViewClient.
 */
public class webViewer extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_viewer);
        WebView webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new OurViewClient());
        webView.loadUrl("file://" + Environment.getExternalStorageDirectory() + "/WebEditor/" + editor.directory + ".run.html");
    }
}
