/*
 * Shows a fixed web page in a WebView with JavaScript and DOM storage on, caching off and zoom
 * disabled. Page scripts can call a bridge object exposed as dbz, whose two methods show their
 * argument as a long toast. Downloads the page requests are handed to the system as a view intent.
 * The back key walks the WebView history before it closes the screen. On destroy the WebView is
 * blanked, detached and destroyed.
 */
package com.alvilio.activity.guide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alvilio.R;
import com.alvilio.http.response.InfoVO;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("DefaultLocale") public class IdentityAuthWebActivity extends Activity implements View.OnClickListener{
	
	/**
	 * openUrl loads this page once, when the screen is created.
	 */
	private String url = "http://www.guide-portal.example:8080/was/fwzn/sf.html";
	
	@SuppressLint({ "JavascriptInterface", "DefaultLocale" }) @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_view_layout);
		initUI();
		// Both bridge methods toast with ctx, so it has to be assigned before initWebView
		// registers the bridge and openUrl loads the page.
		ctx = this;
		initWebView();
		openUrl();
	}
	
	private WebView contentView;
	
	private void initUI(){
		contentView = (WebView)findViewById(R.id.content_view);
		findViewById(R.id.back_view).setOnClickListener(this);
		((TextView)findViewById(R.id.title_view)).setText("身份证查询使用说明");
	}
	
	private Context ctx;

	private void initWebView() {
		WebSettings setting = contentView.getSettings();
		setting.setSupportZoom(false);
		setting.setBuiltInZoomControls(false);
		setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		setting.setJavaScriptEnabled(true);
		setting.setDomStorageEnabled(true);
		setting.setUseWideViewPort(true);
		setting.setLoadWithOverviewMode(true);
		setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
		contentView.setVerticalScrollBarEnabled(true);
		contentView.setHorizontalScrollBarEnabled(false);
		contentView.requestFocus();

		// Page scripts reach this object through the name dbz, for example with a call to dbz.tip
		// carrying a message.
		contentView.addJavascriptInterface(new JavaScriptInterface(), "dbz");
	}
	
	final class JavaScriptInterface {
		JavaScriptInterface() {
		}

		/**
		 * On API 17 and later, page scripts can call only methods that carry this annotation.
		 */
		@JavascriptInterface
		public void tip(String msg) {
			Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
		}

		@JavascriptInterface
		public void addScore(int score) {
			// Concatenation turns the int into toast text. Passing the int to Toast.makeText
			// directly would treat it as a string resource id.
			Toast.makeText(ctx, "" + score, Toast.LENGTH_LONG).show();
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back navigates within the page history, or closes the screen when there is none
		if ((keyCode == KeyEvent.KEYCODE_BACK) && contentView.canGoBack()
				&& event.getRepeatCount() == 0) {
			contentView.goBack();
			// Returning true consumes the key, so the activity does not also handle back and
			// close.
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}

		// For the back key with no history, finish() has already been called. Any other key
		// returns false here.
		return false;
	}
	
	private PopupWindow popup;
	
	private List<LinearLayout> layouts = new ArrayList<LinearLayout>();
	
	private List<InfoVO> list;
	
	private class MyWebViewDownLoadListener implements DownloadListener {

		@Override
		public void onDownloadStart(String url, String userAgent,
				String contentDisposition, String mimetype, long contentLength) {
			// The download URL is opened with ACTION_VIEW, so whichever app handles that link
			// carries out the download.
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		}
	}

	@SuppressLint({ "SetJavaScriptEnabled", "DefaultLocale", "JavascriptInterface" })
	private void openUrl() {
		// The download listener and the WebViewClient are set before loadUrl so that they apply to
		// the first page. With a WebViewClient set, links followed in the page load inside this
		// WebView instead of an external browser.
		WebSettings setting = contentView.getSettings();
		setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		setting.setJavaScriptEnabled(true);
		setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
		setting.setDomStorageEnabled(true);
		contentView.setDownloadListener(new MyWebViewDownLoadListener());
		contentView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}
		});
		contentView.loadUrl(url);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_view:
			IdentityAuthWebActivity.this.finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (contentView != null) {
			// Loading a blank page stops the current page and its scripts. Replacing the content
			// view detaches the WebView, which is then destroyed before the reference is dropped.
			contentView.loadUrl("about:blank");
			setContentView(new FrameLayout(this));
			contentView.destroy();
			contentView = null;
		}
	}
}
