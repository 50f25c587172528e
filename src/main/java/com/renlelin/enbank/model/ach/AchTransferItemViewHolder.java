/*
 * Shows one row of the ACH transfer list: the transfer's register date as a Jalali date in the
 * first column, and its status name in the second, coloured by the status. newInstance inflates
 * the row layout, builds the holder and attaches the adapter's host. bind then fills the row and
 * routes clicks on it to that host. The showGrey flag chosen by the adapter picks the card colour
 * and feeds the status colour lookup.
 */
package com.renlelin.enbank.model.ach;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.autotransfer.Status;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackgroundHalfLeft;

public class AchTransferItemViewHolder extends RecyclerView.ViewHolder {
    private final CardView box;
    private final AppCompatTextView textFirstColumn;
    private final AppCompatTextView textSecondColumn;
    private final View mImageLeftArrow;
    /**
     * Must be set before the row is clicked, because the click listener calls it directly.
     */
    private AchTransferListAdapter.TransferAdapterHost host;

    public static AchTransferItemViewHolder newInstance(ViewGroup parent, AchTransferListAdapter.TransferAdapterHost adapterHost) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_transfere, parent, false);
        AchTransferItemViewHolder holder = new AchTransferItemViewHolder(view);
        holder.setHost(adapterHost);
        return holder;
    }

    public AchTransferItemViewHolder(View itemView) {
        super(itemView);
        box = itemView.findViewById(R.id.box);
        textFirstColumn = itemView.findViewById(R.id.text_first_column);
        textSecondColumn = itemView.findViewById(R.id.text_second_column);
        mImageLeftArrow = itemView.findViewById(R.id.image_left_arrow);
        // The arrow background is built once per holder from the theme's surface colour and the
        // large rounding radius, not on every bind.
        mImageLeftArrow.setBackground(new RoundBackgroundHalfLeft(
                ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.colorSurface),
                itemView.getResources().getDimensionPixelSize(R.dimen.rounding_radius_large)));
    }

    public void bind(AchTransferDetails transfer, boolean showGrey) {
        Context context = itemView.getContext();

        //card
        if (showGrey)
            box.setCardBackgroundColor(ThemeUtil.getAttributeColor(context, R.attr.colorCardRaised));
        else
            box.setCardBackgroundColor(ThemeUtil.getAttributeColor(context, R.attr.colorCardFlat));

        textFirstColumn.setText(Utils.getJalaliFormattedDate(transfer.getRegisterDate(), false, false));
        // Status must not be null here; getColorResourceNoBackground is called on it at once.
        Status status = transfer.getStatus();
        // The text colour resource depends on both the status and showGrey, so the same status can
        // get a different colour on grey and flat rows.
        textSecondColumn.setTextColor(ContextCompat.getColor(context, status.getColorResourceNoBackground(context, showGrey)));
        textSecondColumn.setText(status.getNameResource());

        // The listener is replaced on every bind, so a recycled holder reports the transfer it
        // shows now.
        itemView.setOnClickListener(v -> host.onTransferItemClicked(transfer));
    }

    public void setHost(AchTransferListAdapter.TransferAdapterHost host) {
        this.host = host;
    }
}
