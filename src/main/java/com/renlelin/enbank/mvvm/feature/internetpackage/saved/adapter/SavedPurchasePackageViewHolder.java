/*
 * Shows one saved package per row: an operator icon chosen by operator name and the selected
 * theme, the title, and the VAT-inclusive price with a currency label. The theme is read once when
 * the holder is built, so a recycled holder keeps that theme across binds. The constructor wires
 * the row click to this holder, and bind stores the package that the click later hands to the
 * listener.
 */
package com.renlelin.enbank.mvvm.feature.internetpackage.saved.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.domain.model.pack.PackageResponse;
import com.renlelin.enbank.AppStatus;
import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.feature.theme.model.ThemeKey;
import com.renlelin.enbank.util.Utils;

public class SavedPurchasePackageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private AppCompatImageView imgChargeType;
    private AppCompatTextView textSavedPacakge, textPrice;
    /**
     * Null until the first bind, then replaced on each bind, so a click always reports the package
     * most recently bound to this row.
     */
    private PackageResponse packageResponse;
    private SavedPurchasedPackageAdapter.OnItemClickListener mListener;
    private String theme;

    public SavedPurchasePackageViewHolder(@NonNull View itemView, SavedPurchasedPackageAdapter.OnItemClickListener listener) {
        super(itemView);
        this.mListener = listener;
        initializeUi();
    }

    private void initializeUi() {
        theme = AppStatus.getInstance(itemView.getContext()).getSelectedTheme();
        imgChargeType = itemView.findViewById(R.id.img_item_history);
        textSavedPacakge = itemView.findViewById(R.id.title_item_history);
        textPrice = itemView.findViewById(R.id.txt_item_saved);
        itemView.setOnClickListener(this);
    }

    public void bind(PackageResponse packageResponse) {
        this.packageResponse = packageResponse;
        setOperatorTypeTextIcon(packageResponse);
        textSavedPacakge.setText(packageResponse.getTitle());
        // The cost must be non-null. longValue drops any fractional part before formatting, so
        // 125000.75 is shown from 125000, followed by a space and the fixed currency word.
        String price = Utils.addThousandSeparator(packageResponse.getCostWithVat().longValue()) + " " + "ریال";
        textPrice.setText(price);
    }

    private void setOperatorTypeTextIcon(PackageResponse item) {
        this.packageResponse = item;
        // The operator is matched against exact name strings. For any other name the icon is
        // cleared. The operator type must be
        // non-null.
        if (item.getOperatorType().equals("ایرانسل")) {
            // Only the ORIGINAL theme gets the coloured icon. Every other theme value falls to the
            // white variant, and each operator branch below follows the same pattern.
            imgChargeType.setImageResource(theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_package_irancell :
                    R.drawable.ic_package_irancell_white);
        } else if (item.getOperatorType().equals("همراه اول")) {
            imgChargeType.setImageResource(theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_pacage_mci :
                    R.drawable.ic_pacage_mci_white);
        } else if (item.getOperatorType().equals("رایتل")) {
            imgChargeType.setImageResource(theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_pacage_rightel :
                    R.drawable.ic_pacage_rightel_white);
        } else {
            imgChargeType.setImageDrawable(null);
        }
    }

    @Override
    public void onClick(View view) {
        // With no listener, taps are ignored rather than failing.
        if (mListener != null)
            mListener.onItemClick(packageResponse);
    }
}
