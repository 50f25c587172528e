/*
 * Holds one bank deposit as the server sends it, with its title, numbers, IBAN, branch, amounts,
 * dates, owner type and visibility. Gson maps the @Expose fields. Equality and hashing follow
 * getUniqueId alone. The object travels between screens as a Parcelable: writeToParcel and the
 * Parcel constructor must handle the fields in the same order, and each calls the Source
 * superclass first.
 */
package com.renlelin.enbank.model.deposit;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.renlelin.enbank.data.onlinedata.IdentifiableOnlineObject;
import com.renlelin.enbank.model.Source;
import com.google.gson.annotations.Expose;

public class Deposit extends Source implements IdentifiableOnlineObject<Long> {

	@Expose
	private String title;

	@Expose
	private String depositType;

	@Expose
	private String depositNumber;

	@Expose
	private String depositIban;

	@Expose
	private String branchName;

	/**
	 * The amount and date fields are boxed Long so that a value missing from the server stays
	 * null; writeValue and readValue carry that null through the parcel.
	 */
	@Expose
	private Long balance;

	@Expose
	private Long availableBalance;

	@Expose
	private Long blockedAmount;

	@Expose
	private Long expireDate;

	@Expose
	private DepositOwnerType depositOwnerType;

	@Expose
	private Long inaugurationDate;

	/**
	 * A primitive, so it is false whenever the server omits it.
	 */
	@Expose
	private boolean visible;

	public Deposit() {
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDepositType(String depositType) {
		this.depositType = depositType;
	}

	public void setDepositNumber(String depositNumber) {
		this.depositNumber = depositNumber;
	}

	public void setDepositIban(String depositIban) {
		this.depositIban = depositIban;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public void setBalance(Long balance) {
		this.balance = balance;
	}

	public void setExpireDate(Long expireDate) {
		this.expireDate = expireDate;
	}

	public void setDepositOwnerType(DepositOwnerType depositOwnerType) {
		this.depositOwnerType = depositOwnerType;
	}

	@Override
	public String getTitle() {

		return title;
	}

	@Nullable
	@Override
	public CharSequence getValue() {

		return getDepositNumber();
	}

	public String getDepositNumber() {
		return depositNumber;
	}

	public String getDepositIban() {
		return depositIban;
	}

	public String getBranchName() {
		return branchName;
	}

	public Long getBalance() {
		return balance;
	}

	public String getDepositType() {
		return depositType;
	}

	public Long getAvailableBalance() {
		return availableBalance;
	}

	public void setAvailableBalance(Long availableBalance) {
		this.availableBalance = availableBalance;
	}

	public Long getBlockedAmount() {
		return blockedAmount;
	}

	public void setBlockedAmount(Long blockedAmount) {
		this.blockedAmount = blockedAmount;
	}

	public Long getExpireDate() {
		return expireDate;
	}

	public DepositOwnerType getDepositOwnerType() {
		return depositOwnerType;
	}

	public Long getInaugurationDate() {
		return inaugurationDate;
	}

	public void setInaugurationDate(Long inaugurationDate) {
		this.inaugurationDate = inaugurationDate;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	/**
	 * Two deposits are equal when the server names them by the same uniqueId.
	 */
	@Override
	public boolean equals(Object obj) {
		// Example: two deposits with the same id are equal even if other fields differ; two
		// deposits with null ids are equal only when they are the same instance.
		return this == obj || obj instanceof Deposit && getUniqueId() != null && getUniqueId().equals(((Deposit) obj).getUniqueId());
	}

	@Override
	public int hashCode() {
		// Matches equals: a null id hashes to 0, and equal ids give equal hashes.
		return getUniqueId() == null ? 0 : getUniqueId().hashCode();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order of the writes below is the order the Parcel constructor reads them; adding a
		// field means changing both methods at the same position.
		super.writeToParcel(dest, flags);
		dest.writeString(this.title);
		dest.writeString(this.depositType);
		dest.writeString(this.depositNumber);
		dest.writeString(this.depositIban);
		dest.writeString(this.branchName);
		dest.writeValue(this.balance);
		dest.writeValue(this.availableBalance);
		dest.writeValue(this.blockedAmount);
		dest.writeValue(this.expireDate);
		// The enum travels as its ordinal, with -1 for null (e.g. SHARED becomes 2), so reordering
		// DepositOwnerType constants changes how parcels decode.
		dest.writeInt(this.depositOwnerType == null ? -1 : this.depositOwnerType.ordinal());
		dest.writeValue(this.inaugurationDate);
		// The boolean is sent as one byte: 1 for true, 0 for false.
		dest.writeByte(this.visible ? (byte) 1 : (byte) 0);
	}

	protected Deposit(Parcel in) {
		super(in);
		this.title = in.readString();
		this.depositType = in.readString();
		this.depositNumber = in.readString();
		this.depositIban = in.readString();
		this.branchName = in.readString();
		this.balance = (Long) in.readValue(Long.class.getClassLoader());
		this.availableBalance = (Long) in.readValue(Long.class.getClassLoader());
		this.blockedAmount = (Long) in.readValue(Long.class.getClassLoader());
		this.expireDate = (Long) in.readValue(Long.class.getClassLoader());
		int tmpDepositOwnerType = in.readInt();
		// -1 restores null; any other value indexes values(), the reverse of the write above.
		this.depositOwnerType = tmpDepositOwnerType == -1 ? null : DepositOwnerType.values()[tmpDepositOwnerType];
		this.inaugurationDate = (Long) in.readValue(Long.class.getClassLoader());
		this.visible = in.readByte() != 0;
	}

	/**
	 * Android's Parcelable mechanism uses this creator to rebuild Deposit objects and arrays.
	 */
	public static final Parcelable.Creator<Deposit> CREATOR = new Parcelable.Creator<Deposit>() {
		@Override
		public Deposit createFromParcel(Parcel source) {
			return new Deposit(source);
		}

		@Override
		public Deposit[] newArray(int size) {
			return new Deposit[size];
		}
	};
}
