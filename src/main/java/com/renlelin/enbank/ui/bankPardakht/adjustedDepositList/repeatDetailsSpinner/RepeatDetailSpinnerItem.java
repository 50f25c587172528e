/*
 * Adapts a RepeatDetail to SpinnerInput's item type so it can be listed in a spinner. The title
 * comes from the wrapped detail, and the Context argument is not used.
 */
package com.renlelin.enbank.ui.bankPardakht.adjustedDepositList.repeatDetailsSpinner;

import android.content.Context;

import com.renlelin.domain.model.payment.RepeatDetail;
import com.renlelin.enbank.view.input.SpinnerInput;

import java.util.ArrayList;
import java.util.List;

public class RepeatDetailSpinnerItem implements SpinnerInput.SpinnerInputItem {
    private RepeatDetail repeatDetail;

    public RepeatDetailSpinnerItem(RepeatDetail repeatDetail) {
        this.repeatDetail = repeatDetail;
    }

    /**
     * Builds one wrapper per element, in the input's order. An empty list gives an empty list.
     */
    public static List<RepeatDetailSpinnerItem> createRepeatDetailSpinnerItemList(List<RepeatDetail> repeatDetailList){
        List<RepeatDetailSpinnerItem> repeatDetailSpinnerItems = new ArrayList<>();
        for (RepeatDetail repeatDetail : repeatDetailList){
            repeatDetailSpinnerItems.add(new RepeatDetailSpinnerItem(repeatDetail));
        }

        return repeatDetailSpinnerItems;
    }

    @Override
    public String getTitle(Context context) {
        return repeatDetail.getTitle();
    }

    /**
     * Returns the wrapped detail, for example to read the chosen value back after a selection.
     */
    public RepeatDetail getRepeatDetail() {
        return repeatDetail;
    }
}
