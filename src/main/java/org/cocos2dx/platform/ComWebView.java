/*
 * Shows a full-screen web page over the game. init inflates an overlay layout, attaches it to the
 * activity and hides it. showWebView later makes the overlay visible, loads the URL into its
 * WebView and sets the back button to hide the overlay again. init must run before showWebView,
 * because showWebView uses the activity and layout that init stores.
 */
package org.cocos2dx.platform;

import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.xtpdk.fsmj1.R;

import org.cocos2dx.lua.AppActivity;

public class ComWebView {
	private static ComWebView instance = null;

	public static AppActivity mActivity ;
	private RelativeLayout layoutWebView;

    public static ComWebView getInstance() {
		if (instance == null) {
			instance = new ComWebView();
		}
		return instance;
	}
	public void init(AppActivity activity) {
        Log.e("cocos2dx - gg", "comwebview - init");
		mActivity = activity;
		View tmpView=View.inflate(mActivity, R.layout.web_view_dialog, null);
		mActivity.addContentView(tmpView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        layoutWebView = (RelativeLayout)mActivity.findViewById(R.id.web_view_id);
        layoutWebView.setVisibility(View.GONE);
    }
    public void showWebView(String url){
		layoutWebView.setVisibility(View.VISIBLE);
		WebView com_webview = (WebView)mActivity.findViewById(R.id.com_webview);
		com_webview.loadUrl(url);
		// Keeps link navigation inside this WebView: each clicked URL is loaded here, and
		// returning true stops the system from handling it.
		com_webview.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
		Button btnBack = (Button)mActivity.findViewById(R.id.webview_back);
		if(btnBack!=null){
			btnBack.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Log.e("cocos2dx - gg", "backBtn - setOnClickListener");
					// Hiding only sets the overlay to GONE, and the WebView keeps its page until
					// the next showWebView call loads another URL.
					layoutWebView.setVisibility(View.GONE);
				}
			});
		}
	}

}
