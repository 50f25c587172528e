/*
 * Binds one PfmResource row: the deposit number, a star and a status label that mark the default
 * resource, and a background highlight. The highlight depends on two shared preferences written
 * elsewhere, the stored selected position and the "all_deposit_is_selected" flag. Rows are rebound
 * whenever the adapter calls notifyDataSetChanged.
 */
package com.renlelin.enbank.ui.financialmanagement.defaultDepositAdapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.data.cache.util.SharedPrefsUtils;
import com.renlelin.enbank.R;
import com.renlelin.enbank.model.transaction.financial_management.PfmResource;
import com.renlelin.enbank.util.theme.ThemeUtil;

public class DepositViewHolder extends RecyclerView.ViewHolder {
    public AppCompatTextView textDepositStatus;
    public AppCompatTextView textDepositNumber;
    public AppCompatImageView imageDefaultStar;

    public DepositViewHolder(@NonNull View itemView) {
        super(itemView);
        initViews(itemView);
    }

    private void initViews(View itemView) {
        textDepositStatus = itemView.findViewById(R.id.text_deposit_status);
        textDepositNumber = itemView.findViewById(R.id.text_deposit_number);
        imageDefaultStar = itemView.findViewById(R.id.image_deposit_default_star);
    }

    public void bind(PfmResource pfmResource, boolean isEditable) {
        textDepositNumber.setText(pfmResource.getDepositNumber());
        // Edit mode shows the star on every row. Outside edit mode, a default row still forces the
        // star visible in the branch below.
        if (isEditable)
            imageDefaultStar.setVisibility(View.VISIBLE);
        else
            imageDefaultStar.setVisibility(View.INVISIBLE);
        if (pfmResource.getDefaultResource()) {
            textDepositNumber.setTextAppearance(itemView.getContext(), R.style.text_appearance_default_deposit_number);
            imageDefaultStar.setVisibility(View.VISIBLE);
            imageDefaultStar.setImageResource(R.drawable.ic_default_deposit_star_full);
            textDepositStatus.setVisibility(View.VISIBLE);
        } else {
            textDepositNumber.setTextAppearance(itemView.getContext(), R.style.text_appearance_deposit_number);
            imageDefaultStar.setImageResource(R.drawable.ic_default_deposit_star_empty);
            textDepositStatus.setVisibility(View.INVISIBLE);
        }

        // The stored int is widened to long, and the comparison with the int adapter position
        // widens too. The value is -1 when nothing has been stored.
        long selectedPosition = SharedPrefsUtils.getInt(itemView.getContext(), "deposit_has_been_selected", -1);
        boolean allDepositsSelected = SharedPrefsUtils.getBoolean(itemView.getContext(), "all_deposit_is_selected", false);
        // There are three cases. If the stored position matches this row and not all deposits are
        // selected, the row is highlighted. If nothing is stored, the default row is highlighted.
        // Otherwise the background is transparent. For example, with stored 2, row 2 is
        // highlighted and a default row at 0 is not. With stored -1, only the default row is
        // highlighted. With the all flag set, no row is.
        if (selectedPosition == getAdapterPosition() && !allDepositsSelected) {
            itemView.setBackgroundColor(ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.colorItemSelectedBackground));
        } else if (selectedPosition == -1 && !allDepositsSelected && pfmResource.getDefaultResource()) {
            itemView.setBackgroundColor(ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.colorItemSelectedBackground));
        } else {
            // The background is reset explicitly because a recycled view would otherwise keep the
            // highlight from its previous row.
            itemView.setBackgroundColor(Color.TRANSPARENT);

        }

    }

}
