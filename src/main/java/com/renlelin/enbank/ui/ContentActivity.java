package com.renlelin.enbank.ui;

/**
 * A full-screen activity without the app toolbar; the subclass layout is the whole content.
 */
public abstract class ContentActivity extends BaseActivity {
}
