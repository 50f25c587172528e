/*
 * Password-change screen: inflates its layout, sets the title and puts a back icon in the
 * toolbar's right action.
 */
package com.renlelin.enbank.ui.profile;

import android.os.Bundle;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.ToolbarActivity;

public class ChangeUserPasswordActivity extends ToolbarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_password);
		setTitle(R.string.changepassword_activity_title);
		setRightAction(R.drawable.ic_back_white_24dp);
	}
}
