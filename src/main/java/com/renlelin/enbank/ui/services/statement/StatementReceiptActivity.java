/*
 * Shows a receipt screen that also lists a statement's transactions under the receipt. getIntent
 * stores the statement in the launching intent next to the receipt, and getSheetContentView later
 * reads it back by the same key to build that list.
 */
package com.renlelin.enbank.ui.services.statement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.receipt.Receipt;
import com.renlelin.enbank.model.statement.Statement;
import com.renlelin.enbank.model.transaction.StatementAdapter;
import com.renlelin.enbank.mvvm.feature.receipt.view.ReceiptActivity;

public class StatementReceiptActivity extends ReceiptActivity {

    /**
     * The "statement" extra key must match the key read in getSheetContentView, or the statement
     * is not found there.
     */
    public static Intent getIntent(Context context, Receipt receipt, Statement statement) {
        Intent intent = new Intent(context, StatementReceiptActivity.class);
        fillIntent(intent, receipt);
        intent.putExtra("statement", statement);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View getSheetContentView(ViewGroup parent) {
        Statement statement = getIntent().getParcelableExtra("statement");
        // An unsuccessful statement yields null, so no transaction list is inflated for it.
        if (!statement.isSuccess()) {
            return null;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.content_statement_receipt, parent, false);
        RecyclerView statementContainer = view.findViewById(R.id.statement_container);
        // LinearLayoutManager with default settings lays the adapter's items out in a vertical
        // scrolling list.
        statementContainer.setLayoutManager(new LinearLayoutManager(this));
        StatementAdapter adapter = new StatementAdapter(this, statement.getTransactions());
        statementContainer.setAdapter(adapter);

        return view;
    }
}
