/*
 * Provides a vertical list of label/value rows, filled from raw date strings, from an
 * AutoTransferTerm's payments, or from a ready KeyValue list; each setter builds a fresh Adapter
 * and installs it. While there is no adapter or it has no items, a centered "no data" TextView is
 * drawn by hand. A rounded mask frame and an outline stroke are painted in onDraw. That TextView
 * is never added as a child: onMeasure measures it and stores its rectangle, onLayout sizes it,
 * and onDraw translates the canvas to draw it.
 */
package com.renlelin.enbank.model.autotransfer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.adapter.BaseRecyclerAdapter;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackgroundOutline;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PaymentPreviewList extends RecyclerView {
    private static final String TAG = "PaymentPreviewList";
    /**
     * Null until a setter or clear() runs; onDraw treats null the same as an empty adapter.
     */
    private Adapter mAdapter;
    private TextView mTextStatus;
    /**
     * Written in onMeasure and read in onLayout, so the status text's layout follows the latest
     * measure pass.
     */
    private Rect mRectStatus;
    private ShapeDrawable mDrawableMask;
    private Drawable mDrawableStroke;

    public PaymentPreviewList(Context context) {
        super(context);
        initialize(context, null, 0);
    }

    public PaymentPreviewList(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs, 0);
    }

    public PaymentPreviewList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs, defStyleAttr);
    }

    /**
     * Runs from every constructor; calling it again would stack a second divider decoration and
     * rebuild the drawables.
     */
    public void initialize(Context context, AttributeSet attrs, int defStyle) {
        setLayoutManager(new LinearLayoutManager(context));
        addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

        // Ensures onDraw runs, since the status text, mask and stroke are all painted there.
        setWillNotDraw(false);

        mRectStatus = new Rect();

        int rectRadius = getResources().getDimensionPixelSize(R.dimen.list_background_image_corner_radius);
        // Eight values: an x and y radius for each of the four corners, all equal.
        float[] radii = new float[]{
                rectRadius, rectRadius,
                rectRadius, rectRadius,
                rectRadius, rectRadius,
                rectRadius, rectRadius,
        };
        int padding = getResources().getDimensionPixelSize(R.dimen.send_checkout_payment_content_left_right_margin);
        // Used as per-side insets for the inner hole, not as coordinates.
        RectF rectFPadding = new RectF(padding, padding, padding, padding);
        // Null outer radii give square outer corners, and the inner hole is inset by padding with
        // rounded corners, so only the frame between the view edge and a rounded window is filled
        // with the background colour.
        mDrawableMask = new ShapeDrawable(new RoundRectShape(null, rectFPadding, radii));
        mDrawableMask.getPaint().setColor(ContextCompat.getColor(getContext(),
                ThemeUtil.getAttributeColorResId(getContext(), R.attr.payBackgroundColor)));

        mDrawableStroke = new RoundBackgroundOutline(context, ThemeUtil.getAttributeColor(context, R.attr.payOutlineColor),
                context.getResources().getDimensionPixelSize(R.dimen.send_outline_stroke_width));

        setupStatusText(context);
    }

    /**
     * Builds a detached TextView with the app font at 18sp; it is measured and drawn manually,
     * never attached.
     */
    private void setupStatusText(Context context) {
        mTextStatus = new TextView(context);
        mTextStatus.setText(getContext().getString(R.string.msgNoData));
        mTextStatus.setTypeface(ResourcesCompat.getFont(context, R.font.iransans));
        mTextStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTextStatus.setTextColor(ContextCompat.getColor(context, ThemeUtil.getAttributeColorResId(context, R.attr.textColorPrimarySecondary)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both drawables cover the full measured area, so they track every size change.
        mDrawableMask.setBounds(0, 0, getMeasuredWidth(), getMeasuredHeight());
        mDrawableStroke.setBounds(0, 0, getMeasuredWidth(), getMeasuredHeight());

        // Spec sizes, not measured sizes, are used to place the status text.
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int padding = getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);

        // The text may use the width minus the margin on both sides; e.g. 1080 with a 48 margin
        // allows at most 984.
        int statusWidthSpec = MeasureSpec.makeMeasureSpec(widthSpecSize - padding * 2, MeasureSpec.AT_MOST);
        int statusHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mTextStatus.measure(statusWidthSpec, statusHeightSpec);

        int statusHeight = mTextStatus.getMeasuredHeight();
        // Centers the text vertically; e.g. height 600 and text height 60 give top 270 and bottom
        // 330.
        mRectStatus.set(padding, (heightSpecSize - statusHeight) / 2, widthSpecSize - padding, (heightSpecSize + statusHeight) / 2);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Gives the detached TextView real bounds so its draw() has a size to render into.
        mTextStatus.layout(mRectStatus.left, mRectStatus.top, mRectStatus.right, mRectStatus.bottom);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Show the centered "no data" text when the list is empty
        if (mAdapter == null || mAdapter.getItemCount() == 0) {
            // save/restore keeps the translation from shifting the mask and stroke drawn
            // afterwards.
            canvas.save();

            int statusWidth = mTextStatus.getMeasuredWidth();
            int statusHeight = mTextStatus.getMeasuredHeight();

            int centerX = getMeasuredWidth() / 2;
            int centerY = getMeasuredHeight() / 2;

            // Centers using the measured size; e.g. width 1080 and text width 400 give an x offset
            // of 340.
            canvas.translate(centerX - statusWidth / 2, centerY - statusHeight / 2);
            mTextStatus.draw(canvas);
            canvas.restore();
        }

        // Drawn whether or not the list is empty, after the status text.
        mDrawableMask.draw(canvas);
        mDrawableStroke.draw(canvas);
    }

    /**
     * Each string is parsed with AutoTransferTerm.DATE_FORMAT and reformatted as a Jalali date. A
     * failing entry is logged and skipped, while labels keep the input index; e.g. three dates
     * with the second bad give rows "1" and "3".
     */
    public void setTransactionDates(List<String> dates) {
        List<KeyValue> keyValueList = new ArrayList<>(dates.size());
        for (int i = 0; i < dates.size(); i++) {
            try {
                String date = dates.get(i);
                Date gregorianDate = AutoTransferTerm.DATE_FORMAT.parse(date);
                String jalaliDate = Utils.getJalaliFormattedDate(gregorianDate, false, false);
                keyValueList.add(new KeyValue(getTransactionItemLabel(i + 1), jalaliDate));
            } catch (ParseException e) {
                Log.e(TAG, "Failed to parse auto transfer transaction date");
                AppLogger.logCaughtException(new Exception("Failed to parse auto transfer transaction date", e));
            }
        }

        // Replaces any previous adapter on every call.
        mAdapter = new Adapter(keyValueList);
        setAdapter(mAdapter);
    }

    /**
     * Rows are numbered from 1 in payment-list order, each showing that payment's due date in
     * Jalali form.
     */
    public void setAutoTransferTerm(AutoTransferTerm autoTransferTerm) {
        List<AutoPaymentItem> autoPaymentItems = autoTransferTerm.getPaymentList();
        List<KeyValue> keyValueList = new ArrayList<>(autoPaymentItems.size());
        for (int i = 0; i < autoPaymentItems.size(); i++) {
            String jalaliDate = Utils.getJalaliFormattedDate(autoPaymentItems.get(i).getDueDate(), false, false);
            keyValueList.add(new KeyValue(getTransactionItemLabel(i + 1), jalaliDate));
        }

        mAdapter = new Adapter(keyValueList);
        setAdapter(mAdapter);
    }

    private String getTransactionItemLabel(int number) {
        String numberString = String.valueOf(number);
        // The 1-based number is passed as a string into the format resource.
        return getContext().getString(R.string.hint_transaction_number, numberString);
    }

    public void setKeyValueList(List<KeyValue> paymentDetails) {
        mAdapter = new Adapter(paymentDetails);
        setAdapter(mAdapter);
    }

    /**
     * Installs an empty adapter rather than null, then invalidates so onDraw repaints with the
     * status text.
     */
    public void clear() {
        mAdapter = new Adapter(new ArrayList<KeyValue>());
        setAdapter(mAdapter);
        invalidate();
    }

    /**
     * Both forwarders do nothing before any setter has installed an adapter.
     */
    public void bindData() {
        if (mAdapter != null) {
            mAdapter.bindData();
        }
    }

    public void unbindData() {
        if (mAdapter != null) {
            mAdapter.unbindData();
        }
    }

    /**
     * Inflates one row layout and caches its label and value views for reuse across bindings.
     */
    static class PaymentListViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView mTextLabel;
        private AppCompatTextView mTextValue;

        static PaymentListViewHolder newInstance(ViewGroup parent) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_payment_details_item, parent, false);
            return new PaymentListViewHolder(view);
        }

        PaymentListViewHolder(View itemView) {
            super(itemView);
            mTextLabel = itemView.findViewById(R.id.text_label);
            mTextValue = itemView.findViewById(R.id.text_value);
        }

        void bind(KeyValue keyValue) {
            mTextLabel.setText(keyValue.getKey());
            mTextValue.setText(keyValue.getValue());
        }
    }

    /**
     * Single view type; rows come from the list passed at construction, read through
     * getItemAtPosition.
     */
    private class Adapter extends BaseRecyclerAdapter<PaymentListViewHolder, KeyValue> {

        private Adapter(List<KeyValue> data) {
            super(data);
        }

        @NonNull
        @Override
        public PaymentListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return PaymentListViewHolder.newInstance(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull PaymentListViewHolder holder, int position) {
            holder.bind(getItemAtPosition(position));
        }
    }
}
