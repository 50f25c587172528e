/*
 * Screen that lists pending bills in a ListCard, with an empty placeholder, a clear-all action
 * button and a help icon. The adapter takes this fragment as its row listener. A tap passes the
 * bill to the host that implements OnPendingBillClickedHost, and a long press asks for
 * confirmation before deleting that single bill. Clear-all also asks for confirmation, then
 * replaces the whole stored set through the PendingBill data controller.
 */
package com.renlelin.enbank.model.pendingbill;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlelin.enbank.R;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.HelpDialog;
import com.renlelin.enbank.view.dialog.EnDialog;
import com.renlelin.enbank.view.group.ListCard;

import java.util.ArrayList;

public class PendingBillFragment extends BaseFragment implements View.OnClickListener,
        PendingBillViewHolder.OnPendingBillClickListener {
    private PendingBillAdapter mAdapter;
    private ListCard mBillsListView;
    private View mNoContentView;

    public static PendingBillFragment newInstance() {
        return new PendingBillFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list_of_pending_bills, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mNoContentView = view.findViewById(R.id.no_content_view);
        mBillsListView = view.findViewById(R.id.list_card);
        mBillsListView.setTitle(getString(R.string.pending_bill_title));
        mBillsListView.setPlaceHolder(mNoContentView);
        mBillsListView.setActionButtonTitle(getString(R.string.clear_all));
        mBillsListView.removeDescription();
        // This fragment's onClick handles only the help icon, which opens the pending-bill help
        // dialog.
        mBillsListView.setOnHelpClickListener(this);
        mBillsListView.setActionButtonIcon(R.drawable.clear, ThemeUtil.getAttributeColor(getContext(), R.attr.enSecondaryColor));
        mBillsListView.setActionButtonBackgroundColor(ThemeUtil.getAttributeColor(getContext(), R.attr.enPrimaryColor));
        mBillsListView.setActionButtonTitleColor(ThemeUtil.getAttributeColor(getContext(), R.attr.enSecondaryColor));
        // The fragment itself receives row events through onPendingBillClicked and
        // onPendingBillLongClicked.
        mAdapter = new PendingBillAdapter(this);
        mAdapter.bindData();
        mBillsListView.setAdapter(mAdapter);

        mBillsListView.setOnActionButtonClickListener(view1 -> {
            // With no bills there is nothing to clear, so the confirmation dialog is not shown.
            if (mAdapter.getItemCount() == 0) {
                return;
            }
            showDialog();
        });
    }

    private void showDialog() {
        new EnDialog.Builder(getContext())
                .setTitle(R.string.clear_unpaid_bills_title)
                .setMessage(R.string.clear_unpaid_bills_desc)
                .setPrimaryButton(R.string.yes, 2,
                        dialog -> {
                            // Clearing replaces the stored set with an empty list in a single
                            // modify, replaceAll, apply chain instead of removing bills one at a
                            // time.
                            Environment.dataController(PendingBill.class)
                                    .modify()
                                    .replaceAll(new ArrayList<>())
                                    .apply();
                            dialog.dismiss();
                        })
                .setSecondaryButton(R.string.no, 5,
                        dialog -> {
                            dialog.dismiss();
                        })
                .build().show();
    }

    @Override
    public void onPendingBillClicked(int position, PendingBill item) {
        // findHost finds the component that implements OnPendingBillClickedHost, and opening the
        // bill is left to it.
        findHost(OnPendingBillClickedHost.class).onPendingBillClicked(item);
    }

    @Override
    public void onPendingBillLongClicked(int position, PendingBill item) {
        deleteBillDialog(item);
    }

    private void deleteBillDialog(PendingBill item) {
        // After a yes, only the long-pressed bill is deleted. The controller is cast to
        // PendingBillStoredData to call remove with the bill object.
        new EnDialog.Builder(getContext())
                .setTitle(R.string.delete_unpaid_bill_title)
                .setMessage(R.string.delete_unpaid_bill_desc)
                .setPrimaryButton(R.string.yes, 2,
                        dialog -> {
                            ((PendingBillStoredData) Environment.dataController(PendingBill.class))
                                    .remove(item);
                            dialog.dismiss();
                        })
                .setSecondaryButton(R.string.no, 5,
                        dialog -> dialog.dismiss())
                .build().show();
    }

    /**
     * The component hosting this fragment implements this, and a row tap passes it the tapped
     * bill.
     */
    public interface OnPendingBillClickedHost {
        void onPendingBillClicked(PendingBill pendingBill);
    }

    @Override
    public void onClick(View v) {
        HelpDialog.showHelpDialog(getContext(), 0, R.string.help_pending_bill, 0,
                0);
    }
}
