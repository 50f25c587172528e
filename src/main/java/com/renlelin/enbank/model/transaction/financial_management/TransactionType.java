/*
 * Enumerates transaction kinds, each paired with a fixed localized label that is shown to users.
 */
package com.renlelin.enbank.model.transaction.financial_management;

import java.util.ArrayList;
import java.util.List;

public enum TransactionType {
    Bill("قبض"),
    Payment("خرید"),
    Transfer("انتقال"),
    Income("درآمد"),
    Expense("هزینه");

    private final String mName;

    TransactionType(String name){
        this.mName = name;
    }

    public String getName() {
        return mName;
    }

    /**
     * Builds a list of every constant's label in declaration order, so index i in the result
     * matches values()[i] and ordinal i.
     */
    public static List<String> getNames(){
        final int ARRAY_SIZE = TransactionType.values().length;
        List<String> names = new ArrayList<>(ARRAY_SIZE);

        for (int i=0; i<ARRAY_SIZE; i++){
            names.add(TransactionType.values()[i].getName());
        }

        return names;
    }
}
