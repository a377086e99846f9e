/*
 * Loads every requested URL in the same WebView and reports the navigation as handled.
 */
package web.editor;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class OurViewClient extends WebViewClient
{
	@Override
	public boolean shouldOverrideUrlLoading(WebView webView, String url) 
	{
		webView.loadUrl(url);
		return true;                
	}
}
