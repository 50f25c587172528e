/*
 * A list row that shows a NoContentView with caller-supplied text. newInstance inflates
 * view_empty_transaction without attaching it to the parent and gives it a middle shadow box
 * background. setText must be called for each bind, since the holder keeps no text of its own.
 */
package com.renlelin.enbank.model.usercard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.view.NoContentView;
import com.renlelin.enbank.view.shadow.MiddleShadowDrawable;

class EmptyTransactionViewHolder extends RecyclerView.ViewHolder {
    private final NoContentView mViewNoContent;

    public static EmptyTransactionViewHolder newInstance(ViewGroup parent) {
        Context context = parent.getContext();
        View content = LayoutInflater.from(context).inflate(R.layout.view_empty_transaction, parent, false);
        content.setBackground(MiddleShadowDrawable.getBox(context));
        return new EmptyTransactionViewHolder(content);
    }

    public EmptyTransactionViewHolder(View itemView) {
        super(itemView);
        mViewNoContent = itemView.findViewById(R.id.view_no_content);
    }

    /**
     * Forwards the text directly to the NoContentView found in the constructor.
     */
    public void setText(CharSequence text) {
        mViewNoContent.setText(text);
    }
}
