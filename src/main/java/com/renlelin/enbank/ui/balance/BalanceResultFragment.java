/*
 * Shows a balance as a success receipt. The title and amount come from its arguments, are wrapped
 * in a Receipt with a single detail row, and are drawn into the status, header and detail views.
 * The detail sheet gets a paper background and margins that include WindowMeasurer's bottom
 * margin, then slides down into place. Subclasses may add content below it by overriding
 * getSheetContentView.
 */
package com.renlelin.enbank.ui.balance;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.receipt.DetailRow;
import com.renlelin.enbank.model.receipt.Receipt;
import com.renlelin.enbank.model.receipt.TransactionState;
import com.renlelin.enbank.ui.BaseWearFragment;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.TextPairsView;
import com.renlelin.enbank.view.WindowMeasurer;
import com.renlelin.enbank.view.receipt.PaperDrawable;
import com.renlelin.enbank.view.receipt.ReceiptBackgroundDrawable;

import java.util.ArrayList;
import java.util.List;

public class BalanceResultFragment extends BaseWearFragment {

    private static final String KEY_BALANCE = "balance";
    private static final String KEY_TITLE = "title";

    private View mViewDetailContainer;

    /**
     * Values travel as fragment arguments so they survive the fragment being recreated;
     * onViewCreated reads both keys back.
     */
    public static BalanceResultFragment getInstance(String title, String balance) {
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_BALANCE, balance);

        BalanceResultFragment fragment = new BalanceResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_balanceresult, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Expects the fragment to come from getInstance, which sets both keys.
        String amount = getArguments().getString(KEY_BALANCE);
        String title = getArguments().getString(KEY_TITLE);

        ImageView viewStatus = view.findViewById(R.id.image_status);
        TextView textTitle = view.findViewById(R.id.text_title);
        TextView textSubtitle = view.findViewById(R.id.text_subtitle);
        TextView textHeader = view.findViewById(R.id.text_content_header);
        TextView textSubHeader = view.findViewById(R.id.text_content_subheader);
        TextView textHeaderLabel = view.findViewById(R.id.text_content_header_label);
        TextView textHeaderValue = view.findViewById(R.id.text_content_header_value);
        mViewDetailContainer = view.findViewById(R.id.view_detail_container);
        TextPairsView viewDetail = view.findViewById(R.id.view_content_detail);

        List<DetailRow> details = new ArrayList<>();
        // The raw amount goes through addThousandSeparator first and toPersianNumber second, then
        // gets the currency word appended; the row has no third value.
        details.add(new DetailRow("موجودی سپرده", Utils.toPersianNumber(Utils.addThousandSeparator(amount)) + " ریال", null));

        // Fixed to the success state, since BalanceActivity shows this screen only from
        // onBalanceResultReceived.
        Receipt receipt = new Receipt(TransactionState.Success, "موجودی", title, null, null, null,
                details, false);

        // The success icon and the status background both follow from the success state above.
        viewStatus.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_receipt_success));

        view.findViewById(R.id.view_status_container)
                .setBackground(new ReceiptBackgroundDrawable(getActivity(), receipt.getTransactionState()));

        mViewDetailContainer.setBackground(new PaperDrawable(getContext()));
        // The cast requires the container's parent to be a FrameLayout.
        FrameLayout.LayoutParams detailContainerLayoutParams = (FrameLayout.LayoutParams) mViewDetailContainer.getLayoutParams();
        int detailContainerHorizontalMargin = getResources().getDimensionPixelSize(R.dimen.activityreceipt_detailcontainer_horizontalmargin);
        // Equal left and right margins, no top margin, and a bottom margin of the dimension plus
        // WindowMeasurer.getBottomMargin(); for example 12 px plus 20 px gives 32 px.
        detailContainerLayoutParams.setMargins(
                detailContainerHorizontalMargin, 0, detailContainerHorizontalMargin,
                getResources().getDimensionPixelSize(R.dimen.activityreceipt_detailcontainer_bottommargin) + WindowMeasurer.getBottomMargin());
        mViewDetailContainer.setLayoutParams(detailContainerLayoutParams);


        textTitle.setText(receipt.getTitle());
        textSubtitle.setText(receipt.getSubtitle());

        // These optional sections are only switched on here and never hidden by this code, so when
        // a value is absent their visibility is whatever the layout gives them.
        if (!TextUtils.isEmpty(receipt.getContentHeader())) {
            textHeader.setVisibility(View.VISIBLE);
            textHeader.setText(Utils.toPersianNumber(receipt.getContentHeader()));
        }
        if (!TextUtils.isEmpty(receipt.getContentSubHeader())) {
            textSubHeader.setVisibility(View.VISIBLE);
            // The sub-header is also wrapped with Utils.embedLTR after the number conversion.
            textSubHeader.setText(Utils.embedLTR(Utils.toPersianNumber(receipt.getContentSubHeader())));
        }
        if (receipt.getContentHeaderRow() != null) {
            textHeaderLabel.setVisibility(View.VISIBLE);
            textHeaderValue.setVisibility(View.VISIBLE);
            textHeaderLabel.setText(Utils.toPersianNumber(receipt.getContentHeaderRow().getLabel()));
            textHeaderValue.setText(Utils.toPersianNumber(receipt.getContentHeaderRow().getValue()));
        }
        // Rows are added only when details exist; here the list always holds the one balance row.
        if (receipt.getDetails() != null && !receipt.getDetails().isEmpty()) {
            viewDetail.addRows(receipt.getDetails());
        }

        // getSheetContentView returns null here, so the extra container is left untouched unless a
        // subclass supplies a view.
        View extraContent = getSheetContentView();
        if (extraContent != null) {
            FrameLayout extraContainer = view.findViewById(R.id.view_extra_content);
            extraContainer.setVisibility(View.VISIBLE);
            extraContainer.addView(extraContent);
        }

        animateDetailView();
    }

    private void animateDetailView() {
        // Measuring with UNSPECIFIED in both directions gives the container's natural height
        // before layout has run.
        mViewDetailContainer.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height = mViewDetailContainer.getMeasuredHeight();

        // Starts one full height above its place and slides to zero: with a height of 240 px it
        // moves from -240 to 0, starting after 200 ms and taking 300 ms.
        mViewDetailContainer.setTranslationY(-height);
        mViewDetailContainer.animate()
                .translationY(0)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setStartDelay(200)
                .setDuration(300)
                .start();
    }

    @Nullable
    public View getSheetContentView() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view reference because the fragment can outlive its view; animateDetailView
        // runs only from onViewCreated, after it is set again.
        mViewDetailContainer = null;
    }
}
