/*
 * Shows a web page in a WebView with a toolbar and a progress bar, and closes itself once a
 * navigation carries a sign-up token. onCreate loads TARGET_URL from the intent extras, adding the
 * TOKEN_HEADER extra as an X-TOKEN header when present. Both shouldOverrideUrlLoading overloads
 * check each navigation URL for a non-empty token query parameter. When one is found, they return
 * the launching intent with USER_TOKEN added as RESULT_OK, post a toast event and finish. The
 * toolbar navigation icon reloads the page, the close menu item finishes, and the back key walks
 * the web history first.
 */
package com.lorvinix.lorvinix.view;

import app.ui.BaseActivity;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.utils.events.Events;
import com.lorvinix.lorvinix.view.navigation.LoadUrlRequest;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SimpleWebViewActivity extends BaseActivity {

    private WebView webView;
    private ProgressBar progressBar;
    private Toolbar toolbar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_webview);

        toolbar = (Toolbar) findViewById(com.lorvinix.lorvinix.cn.R.id.fragment_toolbar);
        progressBar = (ProgressBar) findViewById(R.id.simple_web_view_progressbar);
        webView = (WebView) findViewById(R.id.simple_web_view);

        // The navigation icon is tinted to gray_e5. onOptionsItemSelected treats its tap
        // (android.R.id.home) as a reload, not as up navigation.
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.icon_player_repeat_off);
        DrawableCompat.setTint(drawable, ContextCompat.getColor(this, R.color.gray_e5));
        toolbar.setNavigationIcon(drawable);

        setSupportActionBar(toolbar);
        setTitle("");

        // The 0–100 range matches the newProgress values WebChromeClient reports.
        progressBar.setMax(100);
        progressBar.setProgress(0);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                progressBar.setProgress(newProgress);
            }

        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }

            // A "token" query parameter means signup succeeded: hand it back to the caller and close.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean isLogin = false;
                LoadUrlRequest loadUrlRequest = new LoadUrlRequest(url);
                String token;
                // isHierarchical is checked first because Android's Uri throws
                // UnsupportedOperationException from getQueryParameterNames on opaque URIs such as
                // mailto:. For example, ".../done?token=abc" yields "abc", while "?token=" yields
                // an empty string and counts as no login.
                if (loadUrlRequest.uri.isHierarchical() && loadUrlRequest.uri.getQueryParameterNames().contains("token")) {
                    token = loadUrlRequest.uri.getQueryParameter("token");
                } else {
                    token = "";
                }
                isLogin = !TextUtils.isEmpty(token);

                if (isLogin) {
                    Bundle b = new Bundle();
                    b.putString("USER_TOKEN", token);
                    // Reuses the launching intent, so its original extras, such as TARGET_URL, go
                    // back to the caller together with USER_TOKEN.
                    Intent i = getIntent();
                    i.putExtras(b);
                    setResult(RESULT_OK, i);
                    EventBus.getDefault().post(new Events.ToastEvent(getResources().getString(R.string.signup_succeed), false));
                    finish();
                }

                // Returning true stops the WebView from loading the URL. Returning false lets it
                // load normally.
                return isLogin;
            }

            // Overload used from API 24 (N), which passes a WebResourceRequest. It applies the
            // same token check to request.getUrl().
            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                boolean isLogin = false;
                Uri uri = request.getUrl();
                LoadUrlRequest loadUrlRequest = new LoadUrlRequest(uri);
                String token;
                if (loadUrlRequest.uri.isHierarchical() && loadUrlRequest.uri.getQueryParameterNames().contains("token")) {
                    token = loadUrlRequest.uri.getQueryParameter("token");
                } else {
                    token = "";
                }
                isLogin = !TextUtils.isEmpty(token);

                if (isLogin) {
                    Bundle b = new Bundle();
                    b.putString("USER_TOKEN", token);
                    Intent i = getIntent();
                    i.putExtras(b);
                    setResult(RESULT_OK, i);
                    EventBus.getDefault().post(new Events.ToastEvent(getResources().getString(R.string.signup_succeed), false));
                    finish();
                }

                return isLogin;
            }
        });


        // With no extras nothing is loaded. A missing TARGET_URL falls back to an empty string.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String targetURL = bundle.getString("TARGET_URL", "");

            // The X-TOKEN header is sent only with this first request. Links followed later inside
            // the page are loaded without it.
            if (bundle.getString("TOKEN_HEADER") != null) {
                Map<String, String> headerMap = new HashMap<String, String>();
                headerMap.put("X-TOKEN", bundle.getString("TOKEN_HEADER"));
                webView.loadUrl(targetURL, headerMap);
            } else {
                webView.loadUrl(targetURL);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.simple_webview_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                if(webView != null) {
                    webView.reload();
                }
                break;

            case R.id.webview_close:
                finish();
                break;
        }

        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history while there is any. Only then does the activity's
        // own back handling run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void reloadWebView() {
        super.reloadWebView();
        if(webView != null){
            webView.reload();
        }
    }
}
