/*
 * Base sheet for requesting a spreadsheet. Its Request button calls the subclass's request only
 * when validate returns true, and its cancel button dismisses the sheet. It also saves and reads
 * back a default e-mail in the app's default preferences.
 */
package com.renlelin.enbank.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.renlelin.enbank.AppStatus;
import com.renlelin.enbank.R;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.sheet.Sheet;

public abstract class BaseSpreadSheetRequestSheet extends Sheet {
	public static final String	KEY_EMAIL_PREFS = "key_default_email_for_pfm_transactions_spreadsheet_request";
	private SharedPreferences defaultPrefs;

	protected LoadingButton mButtonRequest, mButtonDismiss;

	protected abstract boolean validate();

	protected abstract void request();

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		setTitle(R.string.ui_service_spread_sheet_request_title);
		mButtonRequest = addButton(getString(R.string.request), 1, v -> {
			if(validate()) {
				request();
			}
		});
		mButtonDismiss = addButton(getString(R.string.ui_dialog_cancel), 5, v -> {
			dismiss();
		});
		// The preferences are read here, so storeEmail and getStoredEmail work only after
		// onViewCreated has run.
		defaultPrefs = AppStatus.getInstance(getContext()).getDefaultPreferences();
	}

	protected void storeEmail(String email){
		defaultPrefs.edit().putString(KEY_EMAIL_PREFS, email).apply();
	}

	protected String getStoredEmail(){
		// Returns an empty string when no e-mail has been stored.
		return defaultPrefs.getString(KEY_EMAIL_PREFS, "");
	}
}
