/*
 * Callback through which a tapped branch row reports its branch.
 */
package com.renlelin.enbank.model.map;

public interface OnBranchSelectedListener {
    void onBranchSelected(Branch branch);
}
