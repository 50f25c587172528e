/*
 * Shows a web page in a full-height sheet. getInstance stores the URL in the arguments under
 * "url", and onViewCreated loads it into the WebView while a progress bar tracks the load.
 */
package com.renlelin.enbank.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.renlelin.enbank.R;
import com.renlelin.enbank.view.sheet.Sheet;

public class WebSheet extends Sheet {
    /**
     * Create the sheet through this factory, because onViewCreated reads the URL back from these
     * arguments.
     */
    public static WebSheet getInstance(String url) {
        WebSheet webSheet = new WebSheet();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        webSheet.setArguments(bundle);
        return webSheet;
    }

    @Override
    protected boolean isFullHeight() {
    return true;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.sheet_web;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        WebView webView = view.findViewById(R.id.webView);
        ProgressBar progressBar = view.findViewById(R.id.progress);

        // The progress bar appears when a page starts loading and is hidden again when the page
        // finishes or a load error is reported, so it does not stay up after a failure.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                progressBar.setVisibility(View.GONE);
            }
        });

        webView.loadUrl(getArguments().getString("url"));
    }
}
