/*
 * Shows AutoTransfer items in a RecyclerView. Each row is inflated from item_autotransfer and
 * given the click callback. appendItems merges newly loaded items into the current list, and the
 * diff callback matches rows by id so only changed rows are redrawn.
 */
package com.renlelin.enbank.ui.autotransfer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.renlelin.enbank.R
import com.renlelin.enbank.model.autotransfer.AutoTransfer
import com.renlelin.enbank.model.autotransfer.AutoTransferViewHolder

class AutoTransferAdapter(private val onClick: (item: AutoTransfer) -> Unit) : ListAdapter<AutoTransfer, AutoTransferViewHolder>(AutoTransferDiffUtil) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AutoTransferViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_autotransfer, parent, false)
            , onClick)

    override fun onBindViewHolder(holder: AutoTransferViewHolder, position: Int) {
        // Passes true for even positions (0, 2, 4) and false for odd ones.
        holder.bind(getItem(position), position and 1 == 0)
    }

    fun appendItems(newItems: List<AutoTransfer>?) {
        // Drops incoming items whose id is already shown, so repeated pages add nothing twice;
        // null input does nothing.
        newItems?.asSequence()?.filterNot { newItem ->
            currentList.map { oldItem -> oldItem.id }.contains(newItem.id)
        }?.toMutableList()?.let {
            // Submits only when something new remains, keeping existing items first and the new
            // ones after.
            if (it.isNotEmpty()) submitList(currentList + it)
        }
    }

    private object AutoTransferDiffUtil : DiffUtil.ItemCallback<AutoTransfer>() {
        override fun areItemsTheSame(oldItem: AutoTransfer, newItem: AutoTransfer) = oldItem.id == newItem.id

        /**
         * Uses equals on AutoTransfer, so any changed field redraws the row.
         */
        override fun areContentsTheSame(oldItem: AutoTransfer, newItem: AutoTransfer) = oldItem == newItem
    }
}
