package com.renlelin.enbank.util;
public abstract class SimpleTextWatcher implements android.text.TextWatcher {
public void beforeTextChanged(CharSequence s, int a, int b, int c) {} public void onTextChanged(CharSequence s, int a, int b, int c) {} public void afterTextChanged(android.text.Editable s) {} }
