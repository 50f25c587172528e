/*
 * Profile-editing screen: createIntent builds a launch intent whose card stack holds only
 * EditProfileFragment, onCreate sets the title and back icon, and tapping that right action closes
 * the activity.
 */
package com.renlelin.enbank.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.card.CardStackInfo;
import com.renlelin.enbank.ui.ToolbarActivity;

public class EditProfileActivity extends ToolbarActivity {

	public static Intent createIntent(Context context) {
		Intent i = new Intent(context, EditProfileActivity.class);
		CardStackInfo stackInfo = new CardStackInfo();
		stackInfo.addCard(EditProfileFragment.class);
		fillIntent(i, stackInfo, 0, null);
		return i;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.editprofile_activity_title);
		setRightAction(R.drawable.ic_back_white_24dp);
	}

	@Override
	public void onRightActionClicked(View view) {
		super.onRightActionClicked(view);
		// The base handling runs first, then the screen is closed.
		finish();
	}
}
