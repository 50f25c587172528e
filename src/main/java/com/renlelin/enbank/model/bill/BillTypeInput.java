/*
 * Spinner field for choosing a bill type. Every constructor runs initialize, which sets the title
 * and an adapter listing every BillType except Unknown; the selected position is then turned back
 * into a BillType.
 */
package com.renlelin.enbank.model.bill;

import android.content.Context;
import android.util.AttributeSet;

import com.renlelin.enbank.R;
import com.renlelin.enbank.view.input.SpinnerInput;

public class BillTypeInput extends SpinnerInput {

    public BillTypeInput(Context context) {
        super(context);
        initialize(context, null, 0);
    }

    public BillTypeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs, 0);
    }

    public BillTypeInput(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs, defStyle);
    }

    public void initialize(Context context, AttributeSet attrs, int defStyle) {
        setTitle(R.string.select_bill_type_title);

        setAdapter(new BillTypeInputAdapter(context));
    }

    @Override
    protected void updateText(Object value) {
        super.updateText(((BillType) value).getName(getContext()));
    }

    public BillType getSelectedBillType() {
        if(getSelectedPosition() == -1)
            return null;
        // Positions index values() directly. This works because Unknown is the last constant, so
        // removing it from the adapter list leaves every other position unchanged.
        return BillType.values()[getSelectedPosition()];
    }
}
