/*
 * Shows one deposit as a list row with a visibility switch and a move handle. A factory inflates
 * the row, and the constructor caches the views and connects the switch to the listener. bind
 * fills the row and switches between two modes: switch mode, and move mode, where the handle
 * starts a drag through the same listener. The selected and clear callbacks tint the row
 * background and then reset it.
 */
package com.renlelin.enbank.ui.settings.depositSettings.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.domain.model.source.DepositDomainModel;
import com.renlelin.enbank.R;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.adapter.itemTouchHelper.ItemTouchHelperViewHolder;

public class DepositVisibilityViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

    private final AppCompatTextView mTextDepositNumber;
    private final AppCompatTextView mTextDepositType;
    private final SwitchCompat mSwitchVisibility;
    private DepositVisibilityChangeListener mListener;
    private DepositDomainModel mDeposit;
    private AppCompatImageView moveIcon;

    public static DepositVisibilityViewHolder newInstance(ViewGroup parent, DepositVisibilityChangeListener listener) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_deposit_visibility, parent, false);
        return new DepositVisibilityViewHolder(itemView, listener);
    }

    @Override
    public void onItemSelected() {
        itemView.setBackgroundColor(ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.lightBackgroundColor));
    }

    @Override
    public void onItemClear() {
        itemView.setBackgroundColor(0);
    }

    private DepositVisibilityViewHolder(View itemView, DepositVisibilityChangeListener listener) {
        super(itemView);
        mListener = listener;

        mTextDepositNumber = itemView.findViewById(R.id.text_deposit_number);
        mTextDepositType = itemView.findViewById(R.id.text_deposit_type);
        mSwitchVisibility = itemView.findViewById(R.id.switch_visibility);
        moveIcon = itemView.findViewById(R.id.image_move_icon);

        // setChecked in bind also fires this listener, so the guard filters those calls out.
        // Because bind stores the new deposit first, a value equal to deposit.isVisible() is
        // ignored. Only a real change, such as switching on a hidden deposit, reaches the
        // listener, along with the switch and the new state. Before the first bind mDeposit is
        // null, so nothing is reported.
        mSwitchVisibility.setOnCheckedChangeListener((buttonView, isChecked) ->
        {
            if (mDeposit != null && mDeposit.isVisible() != isChecked)
                mListener.onDepositVisibilityChanged(mSwitchVisibility, mDeposit, isChecked);
        });
    }

    /**
     * Move mode hides the switch and shows the handle, and the other mode does the reverse.
     * INVISIBLE keeps each view's space. mDeposit has to be assigned before setChecked runs, so
     * that the switch guard compares against this deposit.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void bind(DepositDomainModel deposit, boolean isEven, Boolean visibleVisibility) {
        mDeposit = deposit;

        if (visibleVisibility) {
            mSwitchVisibility.setVisibility(View.INVISIBLE);
            moveIcon.setVisibility(View.VISIBLE);
        } else {
            mSwitchVisibility.setVisibility(View.VISIBLE);
            moveIcon.setVisibility(View.INVISIBLE);
        }

        // Same rule as the card rows: in move mode a press or release starts a drag of this
        // holder, and otherwise startDrag gets null. Returning false leaves the touch unconsumed.
        moveIcon.setOnTouchListener((view, motionEvent) -> {
            if (visibleVisibility) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    mListener.startDrag(this);
                }
            } else {
                mListener.startDrag(null);
            }

            return false;
        });


        mTextDepositNumber.setText(deposit.getDepositNumber());
        mTextDepositType.setText(deposit.getDepositType());
        mSwitchVisibility.setChecked(deposit.isVisible());
    }

    /**
     * Owner's hooks for switch changes and for drags started from the handle.
     */
    public interface DepositVisibilityChangeListener {
        void onDepositVisibilityChanged(CompoundButton compoundButton, DepositDomainModel deposit, boolean makeVisible);

        void startDrag(RecyclerView.ViewHolder viewHolder);
    }
}
