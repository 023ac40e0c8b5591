/*
 * Shows one web page in a WebView, taking the address and the title-bar text from the url and
 * title intent extras. onCreate binds the views, stores the context used by the script bridge,
 * configures the WebView and then loads the page. openUrl installs a client that shows the
 * progress bar while a page loads and hides it when loading finishes. Back presses step through
 * the WebView history before closing, downloads are passed to another app, and onDestroy tears the
 * WebView down.
 */
package com.alvilio.activity.common;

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
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alvilio.R;

@SuppressLint("DefaultLocale")
public class WebViewActivity extends Activity implements View.OnClickListener {

    private WebView contentView;
    private ProgressBar progressbarView;
    /**
     * Activity context used for the script bridge's toasts; it is assigned in onCreate before any
     * page loads, so calls coming from scripts find it set.
     */
    private Context ctx;
    private String url;


    @SuppressLint({ "JavascriptInterface", "DefaultLocale" })
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.web_view_layout);
        initUI();
        ctx = this;
        initWebView();
        openUrl();
    }

    private void initUI() {
        contentView = (WebView) findViewById(R.id.content_view);
        progressbarView = (ProgressBar) findViewById(R.id.progressbar_view);
    	TextView titleView = (TextView) findViewById(R.id.title_view);
    	titleView.setText(getIntent().getStringExtra("title"));
    	findViewById(R.id.back_view).setOnClickListener(this);
    }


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
        // Page scripts can call the annotated methods of JavaScriptInterface as dbz.addScore and
        // dbz.tip.
        contentView.addJavascriptInterface(new JavaScriptInterface(), "dbz");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the page has history, back navigates within the WebView instead of closing the
        // screen; the repeat-count check makes a held key act once rather than stepping back
        // through many pages.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && contentView.canGoBack()
                && event.getRepeatCount() == 0) {
            contentView.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @SuppressLint({ "SetJavaScriptEnabled", "DefaultLocale", "JavascriptInterface" })
    private void openUrl() {
        WebSettings setting = contentView.getSettings();
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        setting.setJavaScriptEnabled(true);
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        setting.setDomStorageEnabled(true);
        // Downloads are not handled inside the WebView; MyWebViewDownLoadListener passes them to
        // another app.
        contentView.setDownloadListener(new MyWebViewDownLoadListener());
        contentView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (progressbarView != null) {
                    progressbarView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url,
                    Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (progressbarView != null) {
                    progressbarView.setVisibility(View.VISIBLE);
                }
            }

        });
        // Reads the address from the url extra, the same key the category screen puts into its
        // intent.
        String url = getIntent().getStringExtra("url");
        contentView.loadUrl(url);
    }


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_view:
			finish();
			break;

		default:
			break;
		}
		
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Loading a blank page stops the current one, and swapping in an empty FrameLayout
        // detaches the WebView from the window before destroy() is called on it.
        if (contentView != null) {
            contentView.loadUrl("about:blank");
            setContentView(new FrameLayout(this));
            contentView.destroy();
            contentView = null;
        }
    }

    // Hands downloads off to an external app that can view the URL.
    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent,
                String contentDisposition, String mimetype, long contentLength) {
            // The download URL is opened with a generic view intent, so the system picks an app
            // that can handle that address.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    // Exposed to page scripts under the name "dbz".
    final class JavaScriptInterface {
        @JavascriptInterface
        public void addScore(int score) {
            // score + "" turns the number into text for the toast, so a call with 42 shows 42.
            Toast.makeText(ctx, score + "", Toast.LENGTH_LONG).show();
        }

        @JavascriptInterface
        public void tip(String msg) {
            Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
        }
    }
}
