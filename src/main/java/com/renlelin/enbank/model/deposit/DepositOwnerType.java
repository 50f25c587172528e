package com.renlelin.enbank.model.deposit;

import android.content.Context;

import com.renlelin.enbank.R;

/**
 * Lists the three deposit owner kinds and gives each a localized display name. Deposit parcels
 * store these constants by ordinal, so their order matters.
 */
public enum DepositOwnerType {
	ACTUAL,
	LEGAL,
	SHARED;

	public String getName(Context context) {
		switch (this) {

			case ACTUAL:
				return context.getResources().getString(R.string.depositOwner_actual);
			case LEGAL:
				return context.getResources().getString(R.string.depositOwner_legal);
			case SHARED:
				return context.getResources().getString(R.string.depositOwner_shared);
			// Unreachable for the three constants declared here; it applies only if a constant is
			// added without its own case.
			default:
				return context.getResources().getString(R.string.depositOwner_another);
		}
	}
}
