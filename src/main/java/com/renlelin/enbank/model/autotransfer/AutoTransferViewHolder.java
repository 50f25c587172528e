/*
 * Shows one auto transfer as a list row and reports clicks on it. The constructor looks up the
 * row's views once and attaches a single click listener, either to the details button if the
 * layout has one or to the whole row. The listener reads whichever transfer was bound most
 * recently. bind fills the columns in a normal or an ACH arrangement according to the transfer's
 * runtime type. Several column views are optional, and null checks let one holder serve layouts
 * that leave them out.
 */
package com.renlelin.enbank.model.autotransfer;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackgroundHalfLeft;
import com.renlelin.enbank.view.shadow.ShadowDrawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AutoTransferViewHolder extends RecyclerView.ViewHolder {

    /**
     * Always throws; rows are built through the constructor, which needs the item view and the
     * click callback.
     */
    @Deprecated
    public static AutoTransferViewHolder newInstance() {
        throw new UnsupportedOperationException();
    }

    private final View mBox;

    private final TextView mTextFirstColumn;

    private final TextView mTextSecondColumn;

    private final TextView mTextThirdColumn;

    private final TextView mTextForthColumn;

    private final TextView mTextFifthColumn;

    private final LoadingButton mButtonDetails;

    private final View mImageLeftArrow;

    /**
     * The last transfer passed to bind. The click listener reads it at click time, so a recycled
     * row reports the item it currently shows.
     */
    private AutoTransfer mAutoTransfer;

    public AutoTransferViewHolder(View itemView, final Function1<? super AutoTransfer, Unit> onItemClick) {
        super(itemView);
        this.mBox = itemView.findViewById(R.id.auto_transfer_item_box);
        this.mTextFirstColumn = itemView.findViewById(R.id.auto_transfer_item_text_front1);
        this.mTextSecondColumn = itemView.findViewById(R.id.auto_transfer_item_text_front2);
        // The view ids don't follow the column names: the third column uses text_back, and the
        // fourth and fifth use front3 and front4.
        this.mTextThirdColumn = itemView.findViewById(R.id.auto_transfer_item_text_back);
        this.mTextForthColumn = itemView.findViewById(R.id.auto_transfer_item_text_front3);
        this.mTextFifthColumn = itemView.findViewById(R.id.auto_transfer_item_text_front4);
        this.mButtonDetails = itemView.findViewById(R.id.auto_transfer_item_btn_details);
        this.mImageLeftArrow = itemView.findViewById(R.id.item_transaction_item_arrow_left);
        // The arrow view is optional. When present, it gets a rounded left-half background in the
        // theme's itemBackgroundLight color.
        if (mImageLeftArrow != null) {
            this.mImageLeftArrow.setBackground(new RoundBackgroundHalfLeft(ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.itemBackgroundLight), itemView.getResources().getDimensionPixelSize(R.dimen.auto_transfer_item_left_arrow_corner_radius)));
        }
        final View.OnClickListener listener = v -> {
            // Clicks before the first bind do nothing, since no transfer has been set yet.
            if (mAutoTransfer != null) {
                onItemClick.invoke(mAutoTransfer);
            }
        };
        if (this.mButtonDetails != null) {
            this.mButtonDetails.setOnClickListener(listener);
        } else {
            itemView.setOnClickListener(listener);
        }
    }


    public void bind(AutoTransfer autoTransfer, final boolean highlighted) {
        // Dispatches on the runtime type. A null, or any other AutoTransfer subtype, matches
        // neither branch and leaves the row unchanged.
        if (autoTransfer instanceof AutoNormalTransfer)
            bind((AutoNormalTransfer) autoTransfer, highlighted);
        else if (autoTransfer instanceof AutoAchTransfer)
            bind((AutoAchTransfer) autoTransfer, highlighted);
    }

    public void bind(final AutoNormalTransfer autoTransfer, final boolean highlighted) {
        this.mAutoTransfer = autoTransfer;
        final Context context = itemView.getContext();
        mBox.setBackground(ShadowDrawable.getAutoTransferItemBackground(context, highlighted));
        mTextFirstColumn.setText(autoTransfer.getDestinationDepositNumber());
        // The status supplies both the label text and its color, and the color uses the same
        // highlighted flag as the background.
        final AutoNormalTransferStatus status = autoTransfer.getDetail().getStatus();
        mTextSecondColumn.setTextColor(ContextCompat.getColor(context, status.getColorResourceNoBackground(context, highlighted)));
        mTextSecondColumn.setText(status.getNameResource());
        // The amount is shown with thousand separators. This arrangement puts it in the third
        // column, while the ACH arrangement puts it in the second.
        mTextThirdColumn.setText(Utils.addThousandSeparator(autoTransfer.getAmount()));
        if (mTextForthColumn != null) {
            final String countStr = String.valueOf(autoTransfer.getDetail().getTransactionCount());
            mTextForthColumn.setText(countStr);
        }
        if (mTextFifthColumn != null) {
            final String countStr = String.valueOf(autoTransfer.getDetail().getSuccessTransactionNumber());
            mTextFifthColumn.setText(countStr);
        }
    }

    public void bind(final AutoAchTransfer autoTransfer, final boolean highlighted) {
        this.mAutoTransfer = autoTransfer;
        final Context context = itemView.getContext();
        mBox.setBackground(ShadowDrawable.getAutoTransferItemBackground(context, highlighted));
        mTextFirstColumn.setText(autoTransfer.getDestinationIbanNumber());
        mTextSecondColumn.setText(Utils.addThousandSeparator(autoTransfer.getAmount()));
        // The third column holds the number of scheduled transaction dates, not an amount.
        mTextThirdColumn.setText(String.valueOf(autoTransfer.getTransactionDates().size()));
        if (mTextForthColumn != null)
            mTextForthColumn.setText(autoTransfer.getReferenceId());
        if (mTextFifthColumn != null) {
            // ACH rows have no fifth value, so that column is hidden.
            mTextFifthColumn.setVisibility(View.GONE);
        }
    }

}
