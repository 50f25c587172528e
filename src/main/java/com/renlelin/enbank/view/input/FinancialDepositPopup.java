/*
 * Shows a list popup under a deposit text view so the user can pick a financial source, or all
 * deposits at position 0. The popup height comes from the adapter: one row is measured, multiplied
 * by the item count, capped at a dimension resource, and the background padding is added. An
 * observer on the adapter remeasures and resizes an open popup when its data changes, and a layout
 * listener on the list does the same after each layout. showDepositSpinner remeasures before
 * showing and does nothing when the measured height is zero.
 */
package com.renlelin.enbank.view.input;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.FinancialSourceAdapter;
import com.renlelin.enbank.view.PopupBackgroundDrawable;
import com.renlelin.enbank.view.viewholder.PopupBackgroundAlignment;

public class FinancialDepositPopup {
    /**
     * Recreated on every showDepositSpinner call, so listeners tied to an older window's list are
     * told apart by identity.
     */
    private ListPopupWindow mPopupWindow;
    private Context mContext;
    private TextView mTextView;
    private View mAnchorView;

    /**
     * Item count times one measured row height, in pixels; 0 means there is nothing to show.
     */
    private int mPopupDesiredHeight;
    /**
     * Grandparent of the text view, used only as the parent when creating the view holder for
     * measuring.
     */
    private ViewGroup mParent;

    /**
     * Upper limit for the list height, not counting the background padding.
     */
    private int mPopupMaxHeight;
    private FinancialSourceAdapter mSpinnerDataAdapter;

    private boolean mIsShowing;

    /**
     * Position of the last clicked row; stays -1 until a row is clicked.
     */
    private int mSelectedItem = -1;

    private AdapterView.OnItemSelectedListener mOnItemSelectedListener = null;

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener onItemSelectedListener) {
        mOnItemSelectedListener = onItemSelectedListener;
    }

    public FinancialDepositPopup(Context context, TextView textView) {
        this.mContext = context;
        this.mTextView = textView;
        // The popup is anchored to the text view's parent, whose width is also used when measuring
        // rows.
        this.mAnchorView = (ViewGroup) textView.getParent();
        this.mParent = (ViewGroup) mAnchorView.getParent();
        this.mPopupMaxHeight = context.getResources().getDimensionPixelSize(R.dimen.financial_deposit_popup_max_height);
    }

    public boolean isShowing() {
        return mIsShowing;
    }

    public void dismiss() {
        mPopupWindow.dismiss();
        mIsShowing = false;
    }

    public void showDepositSpinner() {
        mPopupWindow = new ListPopupWindow(mContext);
        mPopupWindow.setAnchorView(mAnchorView);
        // The window background is cleared because the visible background is set on the root of
        // the popup's views after show().
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setAdapter(getAdapter());

        Drawable background = new PopupBackgroundDrawable(mContext, PopupBackgroundAlignment.CENTER);
        Rect padding = new Rect();
        background.getPadding(padding);

        // Measured again here because the text view may have had no width yet when setAdapter ran.
        measurePopupDesiredHeight();
        if (mPopupDesiredHeight == 0)
            return;

        // For example, 5 rows of 48 px want 240 px; with a 200 px cap and 8 px padding above and
        // below, the popup is 216 px tall.
        int popupHeight = Math.min(mPopupDesiredHeight, mPopupMaxHeight) + padding.top + padding.bottom;

        mPopupWindow.setHeight(popupHeight);
        mPopupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);

        mPopupWindow.setOnItemClickListener((parent, view, position, id) -> {
            if (mPopupWindow.getListView() == null)
                return;

            // Row 0 stands for all deposits and gets a fixed label instead of its item's text.
            if (position == 0) {
                mTextView.setText(mContext.getResources().getString(R.string.all_deposits));
            } else {
                updateText(mPopupWindow.getListView().getItemAtPosition(position));
            }
            mSelectedItem = position;

            if (mOnItemSelectedListener != null) {
                mOnItemSelectedListener.onItemSelected(parent, view, position, mPopupWindow.getListView().getItemIdAtPosition(mSelectedItem));
            }

            mPopupWindow.dismiss();
        });

        // Keeps mIsShowing false also when the popup closes by a path other than dismiss().
        mPopupWindow.setOnDismissListener(() -> mIsShowing = false);

        mIsShowing = true;
        mPopupWindow.show();

        // Walks up from the list view to its topmost View ancestor, the root of the popup's
        // content, which receives the background.
        View contentView;
        for (contentView = mPopupWindow.getListView();
             contentView.getParent() instanceof View;
             contentView = (View) contentView.getParent()) ;

        contentView.setBackground(new PopupBackgroundDrawable(mContext, PopupBackgroundAlignment.CENTER));

        mPopupWindow.getListView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Each show creates a new list view, so a listener left on an older one removes
                // itself instead of resizing the current popup.
                if (mPopupWindow.getListView() != v) {
                    v.removeOnLayoutChangeListener(this);
                    return;
                }
                updatePopupHeight();
            }
        });
    }

    public void setAdapter(FinancialSourceAdapter adapter) {
        if (mSpinnerDataAdapter != null)
            mSpinnerDataAdapter.unregisterDataSetObserver(mDataObserver);
        this.mSpinnerDataAdapter = adapter;
        if (adapter != null)
            adapter.registerDataSetObserver(mDataObserver);

        measurePopupDesiredHeight();
    }

    /**
     * Leaves the previous height untouched while the text view has no width, and sets 0 for a
     * missing or empty adapter.
     */
    private void measurePopupDesiredHeight() {
        // Nothing to measure against until the text view has been laid out
        if (mTextView.getWidth() == 0)
            return;

        if (mSpinnerDataAdapter == null) {
            mPopupDesiredHeight = 0;
            return;
        }
        if (mSpinnerDataAdapter.getCount() == 0) {
            mPopupDesiredHeight = 0;
            return;
        }

        // Creates and binds a throwaway holder for the first item; every row is assumed to be as
        // tall as this one.
        RecyclerView.ViewHolder holder = mSpinnerDataAdapter.onCreateViewHolder(mParent, 0);
        mSpinnerDataAdapter.onBindViewHolder(holder, mSpinnerDataAdapter.getItemAtPosition(0));

        View singleItem = holder.itemView;
        int popupWidth = mAnchorView.getWidth();
        // Rows are measured at exactly the anchor's width with unbounded height, so wrapped text
        // adds to the height.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(popupWidth, View.MeasureSpec.EXACTLY);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        singleItem.measure(widthMeasureSpec, heightMeasureSpec);
        int singleItemHeight = singleItem.getMeasuredHeight();
        mPopupDesiredHeight = mSpinnerDataAdapter.getCount() * singleItemHeight;
    }

    public FinancialSpinnerDataAdapter getAdapter() {
        return mSpinnerDataAdapter;
    }

    private void updatePopupHeight() {
        if (mPopupWindow == null || !mPopupWindow.isShowing() || mPopupWindow.getListView() == null)
            return;


        View contentView = mPopupWindow.getListView();

        View frame;
        for (frame = contentView;
             frame.getParent() instanceof View;
             frame = (View) frame.getParent()) ;

        // The padding is read from the root's background; before it is set, the height cannot be
        // computed, so nothing changes.
        Drawable background = frame.getBackground();
        if (background == null)
            return;

        Rect padding = new Rect();
        background.getPadding(padding);

        int oldPopupWidth = contentView.getHeight();
        int newPopupWidth = Math.min(mPopupDesiredHeight, mPopupMaxHeight);

        // Setting the height and calling show() lays the list out again, which calls back here;
        // the equality check ends that cycle once the height matches.
        if (oldPopupWidth != newPopupWidth) {
            mPopupWindow.setHeight(newPopupWidth + padding.top + padding.bottom);
            mPopupWindow.show();
        }
    }

    /**
     * Registered only on the adapter currently given to setAdapter, which unregisters it from the
     * previous one.
     */
    private DataSetObserver mDataObserver = new DataSetObserver() {
        public void onChanged() {
            measurePopupDesiredHeight();
            updatePopupHeight();
        }
    };

    private void updateText(Object item) {
        String newText;
        // Spinner input items supply a context-dependent title; any other item falls back to
        // toString().
        if (item instanceof SpinnerInput.SpinnerInputItem) {
            newText = ((SpinnerInput.SpinnerInputItem) item).getTitle(mContext);
        } else {
            newText = item.toString();
        }
        mTextView.setText(newText);
    }
}
