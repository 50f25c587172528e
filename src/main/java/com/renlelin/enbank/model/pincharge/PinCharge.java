/*
 * One selectable PIN charge amount with its id, filled from JSON by Gson and Serializable so
 * AvailablePinCharges can store lists of it in one database column; both title methods format the
 * amount with thousand separators plus a fixed unit suffix.
 */
package com.renlelin.enbank.model.pincharge;

import android.content.Context;

import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.input.SpinnerInput;
import com.renlelin.enbank.view.viewholder.TitleValueModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PinCharge implements SpinnerInput.SpinnerInputItem, TitleValueModel, Serializable {
    @Expose
    @SerializedName("amount")
    private Long amount;
    @Expose
    @SerializedName("id")
    private Long id;

    /**
     * amount is a boxed Long, so this unboxing throws NullPointerException if the value was never
     * set or was absent from the JSON; getId behaves the same.
     */
    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public CharSequence getTitle() {
        return Utils.addThousandSeparator(String.valueOf(amount)) + " ریال";
    }

    @Override
    public String getTitle(Context context) {
        return Utils.addThousandSeparator(String.valueOf(amount)) + " ریال";
    }

    @Override
    public CharSequence getValue() {
        return "";
    }
}
