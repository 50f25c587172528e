/*
 * Turns a Sayad service's answer model into display lines of the form "label: value" and can put
 * such lines into a LinearLayout. of() picks a branch by the model's runtime type and chains the
 * private helpers. The helpers append to one list in call order and drop any field whose text is
 * null or empty. Before reaching add, amount formats a Long as currency, date formats a Long as a
 * Persian short date, and list joins strings. A null model or one of no listed type gives an empty
 * list. show() replaces the container's children with one TextView per line.
 */
package com.renlelin.enbank.mvvm.feature.check.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlelin.domain.model.check.CheckCartableActionResponseDomainModel;
import com.renlelin.domain.model.check.CheckCartableDetailDomainModel;
import com.renlelin.domain.model.check.CheckHolderDomainModel;
import com.renlelin.domain.model.check.CheckHolderInquiryDomainModel;
import com.renlelin.domain.model.check.CheckIssuerInquiryDomainModel;
import com.renlelin.domain.model.check.CheckTransferInquiryDomainModel;
import com.renlelin.domain.model.check.ConfirmCheckDomainModel;
import com.renlelin.domain.model.check.IssueCheckDomainModel;
import com.renlelin.domain.model.check.TransferCheckDomainModel;
import com.renlelin.enbank.R;
import com.renlelin.enbank.util.Utils;

import ir.hamsaa.persiandatepicker.util.PersianCalendar;

import java.util.ArrayList;
import java.util.List;

/**
 * The labelled lines a Sayad service's answer shows: each field of the result model that holds a
 * value, as "label: value".
 */
public final class CheckFields {

    /**
     * Resolves the label strings, formats currency and gives the yes/no text for the locked flag.
     */
    private final Context context;
    /**
     * Filled in helper call order and returned as-is by of(). It is an ArrayList so
     * CheckResultFragment can store it in a Bundle with putStringArrayList.
     */
    private final ArrayList<String> lines = new ArrayList<>();

    private CheckFields(Context context) {
        this.context = context;
    }

    /**
     * The first matching instanceof decides the branch; instanceof is false for null, so a null
     * model falls through to an empty list.
     */
    public static ArrayList<String> of(Context context, Object model) {
        CheckFields f = new CheckFields(context);
        if (model instanceof IssueCheckDomainModel) {
            IssueCheckDomainModel m = (IssueCheckDomainModel) model;
            // Chain order sets line order. For example, an issued cheque with a message, a Sayad
            // id and an amount but no bank name gives the message line, then the Sayad id line,
            // then the amount line; the bank-name line is left out. The tracking id comes from
            // getId().
            f.add(R.string.sayad_message, m.getMessage()).add(R.string.sayad_id, m.getSayadId()).add(R.string.sayad_bank_name, m.getBankName())
                    .add(R.string.sayad_check_number, m.getCheckNumber()).amount(m.getAmount()).add(R.string.sayad_due_date, m.getDueDate())
                    .list(R.string.sayad_receivers, m.getReceivers()).date(R.string.sayad_creation_date, m.getCreationDate())
                    .add(R.string.sayad_tracking_id, m.getId()).add(R.string.sayad_status, m.getTransactionStatus());
        } else if (model instanceof TransferCheckDomainModel) {
            TransferCheckDomainModel m = (TransferCheckDomainModel) model;
            f.add(R.string.sayad_message, m.getMessage()).add(R.string.sayad_id, m.getSayadId()).add(R.string.sayad_bank_name, m.getBankName())
                    .add(R.string.sayad_check_number, m.getCheckNumber()).amount(m.getAmount()).add(R.string.sayad_due_date, m.getDueDate())
                    .list(R.string.sayad_receivers, m.getReceivers()).date(R.string.sayad_creation_date, m.getCreationDate())
                    .add(R.string.sayad_tracking_id, m.getId()).add(R.string.sayad_status, m.getTransactionStatus());
        } else if (model instanceof ConfirmCheckDomainModel) {
            ConfirmCheckDomainModel m = (ConfirmCheckDomainModel) model;
            // Unlike issue and transfer, a confirmation adds an issuer line from getName() and has
            // no receivers line.
            f.add(R.string.sayad_message, m.getMessage()).add(R.string.sayad_issuer, m.getName()).add(R.string.sayad_id, m.getSayadId())
                    .add(R.string.sayad_bank_name, m.getBankName()).add(R.string.sayad_check_number, m.getCheckNumber()).amount(m.getAmount())
                    .add(R.string.sayad_due_date, m.getDueDate()).date(R.string.sayad_creation_date, m.getCreationDate())
                    .add(R.string.sayad_tracking_id, m.getId()).add(R.string.sayad_status, m.getTransactionStatus());
        } else if (model instanceof CheckHolderInquiryDomainModel) {
            CheckHolderInquiryDomainModel m = (CheckHolderInquiryDomainModel) model;
            // The three inquiry answers share their ten common fields through inquiry(), then each
            // adds its own list line.
            f.inquiry(m.getSayadId(), m.getBankName(), m.getCheckNumber(), m.getAmount(), m.getDueDate(), m.getDescription(),
                    m.getCheckStatus(), m.getGuaranteeStatus(), m.getBlockStatus(), m.getLocked()).list(R.string.sayad_holders, m.getHolders());
        } else if (model instanceof CheckIssuerInquiryDomainModel) {
            CheckIssuerInquiryDomainModel m = (CheckIssuerInquiryDomainModel) model;
            f.inquiry(m.getSayadId(), m.getBankName(), m.getCheckNumber(), m.getAmount(), m.getDueDate(), m.getDescription(),
                    m.getCheckStatus(), m.getGuaranteeStatus(), m.getBlockStatus(), m.getLocked()).list(R.string.sayad_receivers, m.getReceivers());
        } else if (model instanceof CheckTransferInquiryDomainModel) {
            CheckTransferInquiryDomainModel m = (CheckTransferInquiryDomainModel) model;
            f.inquiry(m.getSayadId(), m.getBankName(), m.getCheckNumber(), m.getAmount(), m.getDueDate(), m.getDescription(),
                    m.getCheckStatus(), m.getGuaranteeStatus(), m.getBlockStatus(), m.getLocked());
            // Transfer-inquiry holders are objects, so each is first formatted with the
            // sayad_holder_row template from its name, transfer acceptance and last action date. A
            // null holder list leaves this list empty, which joins to an empty string and so adds
            // no holders line.
            List<String> holders = new ArrayList<>();
            if (m.getHolders() != null)
                for (CheckHolderDomainModel h : m.getHolders())
                    holders.add(context.getString(R.string.sayad_holder_row, h.getName(), h.getAcceptTransfer(), h.getLastActionDate()));
            f.list(R.string.sayad_holders, holders);
        } else if (model instanceof CheckCartableDetailDomainModel) {
            CheckCartableDetailDomainModel m = (CheckCartableDetailDomainModel) model;
            // Here the due date is a Long and goes through date(), and the status line shows the
            // result message.
            f.add(R.string.sayad_id, m.getSayadId()).add(R.string.sayad_check_number, m.getCheckNumber()).amount(m.getAmount())
                    .date(R.string.sayad_due_date, m.getDueDate()).add(R.string.sayad_issuer, m.getIssuer()).list(R.string.sayad_signers, m.getSigners())
                    .list(R.string.sayad_receivers, m.getReceivers()).add(R.string.sayad_description, m.getDescription())
                    .date(R.string.sayad_creation_date, m.getCreationDate()).add(R.string.sayad_status, m.getResultMessage());
        } else if (model instanceof CheckCartableActionResponseDomainModel) {
            CheckCartableActionResponseDomainModel m = (CheckCartableActionResponseDomainModel) model;
            // Matches the detail branch except that the last line is the request id, labelled as
            // tracking id, instead of a status.
            f.add(R.string.sayad_id, m.getSayadId()).add(R.string.sayad_check_number, m.getCheckNumber()).amount(m.getAmount())
                    .date(R.string.sayad_due_date, m.getDueDate()).add(R.string.sayad_issuer, m.getIssuer()).list(R.string.sayad_signers, m.getSigners())
                    .list(R.string.sayad_receivers, m.getReceivers()).add(R.string.sayad_description, m.getDescription())
                    .date(R.string.sayad_creation_date, m.getCreationDate()).add(R.string.sayad_tracking_id, m.getRequestId());
        }
        return f.lines;
    }

    /** Puts the lines into the container, one text view each. */
    public static void show(LinearLayout container, List<String> lines) {
        // Removing old children first keeps a repeated show from stacking new lines under old
        // ones.
        container.removeAllViews();
        for (String line : lines) {
            TextView text = new TextView(container.getContext());
            text.setText(line);
            // setPadding takes pixels, so the vertical gap is 8 pixels whatever the screen
            // density.
            text.setPadding(0, 8, 0, 8);
            container.addView(text);
        }
    }

    /**
     * Adds the ten fields common to all inquiry answers in a fixed order. A null locked value adds
     * no line, and true or false shows the yes or no string.
     */
    private CheckFields inquiry(String sayadId, String bankName, String checkNumber, Long amount, String dueDate, String description,
                                String checkStatus, String guaranteeStatus, String blockStatus, Boolean locked) {
        return add(R.string.sayad_id, sayadId).add(R.string.sayad_bank_name, bankName).add(R.string.sayad_check_number, checkNumber)
                .amount(amount).add(R.string.sayad_due_date, dueDate).add(R.string.sayad_description, description)
                .add(R.string.sayad_status, checkStatus).add(R.string.sayad_guarantee_status, guaranteeStatus)
                .add(R.string.sayad_block_status, blockStatus)
                .add(R.string.sayad_locked, locked == null ? null : context.getString(locked ? R.string.sayad_yes : R.string.sayad_no));
    }

    private CheckFields add(int label, String value) {
        // TextUtils.isEmpty is true for null and for "", so a missing field adds no line. The
        // value is not trimmed, so a value of only spaces still adds one.
        if (!TextUtils.isEmpty(value)) lines.add(context.getString(label) + ": " + value);
        return this;
    }

    private CheckFields amount(Long amount) {
        // A null amount adds no line; otherwise Utils.decorateCurrency formats it.
        return add(R.string.sayad_amount, amount == null ? null : Utils.decorateCurrency(context, amount));
    }

    private CheckFields date(int label, Long date) {
        // A null date adds no line; otherwise the Long is handed to PersianCalendar and shown as
        // its Persian short date.
        return add(label, date == null ? null : new PersianCalendar(date).getPersianShortDate());
    }

    private CheckFields list(int label, List<String> values) {
        // Values are joined with an Arabic comma and a space, so ["A", "B"] gives "A، B". A null
        // list adds no line, and an empty list joins to "" and adds none either.
        return add(label, values == null ? null : TextUtils.join("، ", values));
    }
}
