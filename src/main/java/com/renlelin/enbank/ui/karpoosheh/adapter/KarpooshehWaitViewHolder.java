/*
 * Row holder for the wait item; it adds nothing to BaseViewHolder and binds no data.
 */
package com.renlelin.enbank.ui.karpoosheh.adapter;

import android.view.View;

import com.renlelin.enbank.data.adapter.BaseViewHolder;
import com.renlelin.enbank.ui.karpoosheh.model.KarpooshehModel;

public class KarpooshehWaitViewHolder extends BaseViewHolder<KarpooshehModel> {
    public KarpooshehWaitViewHolder(View itemView) {
        super(itemView);
    }
}
