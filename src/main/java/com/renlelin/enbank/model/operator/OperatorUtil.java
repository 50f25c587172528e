/*
 * Static lookups over the operator list cached by the OperatorDataHolder registered in
 * Environment. Every method reads the data with getDataImmediately and returns null when no list
 * is loaded or nothing matches.
 */
package com.renlelin.enbank.model.operator;

import android.text.TextUtils;

import com.renlelin.enbank.environment.Environment;

import java.util.ArrayList;
import java.util.List;

public class OperatorUtil {

    private static OperatorDataHolder getDataHolder() {
        return ((OperatorDataHolder) Environment.dataController(Operator.class));
    }

    /**
     * Picks the operator whose pre-code is the longest prefix of phoneNumber: with "091" on one
     * operator and "0912" on another, "09121234567" matches lengths 3 and 4, so the second wins.
     * Ties keep the earliest match.
     */
    public static Operator findOperatorByPhoneNumber(String phoneNumber) {
        ArrayList<Operator> operators = new ArrayList<>();
        // Parallel to operators: entry i is the length of the pre-code that added operators entry
        // i, so an operator can appear more than once.
        ArrayList<Integer> matches = new ArrayList<>();
        List<Operator> allOperators = getDataHolder().getDataImmediately();
        if (allOperators == null)
            return null;
        for (Operator operator : allOperators) {
            for (int i = 0; i < operator.getPreCodes().size(); i++) {
                if (phoneNumber.startsWith(operator.getPreCodes().get(i))) {
                    operators.add(operator);
                    matches.add(operator.getPreCodes().get(i).length());
                }
            }
        }
        int index = 0;
        if (operators.size() == 0)
            return null;
        // the longest matching pre-code wins
        for (int i = 0; i < matches.size(); i++) {
            if (matches.get(i) > matches.get(index))
                index = i;
        }
        return operators.get(index);
    }

    public static Operator findOperatorByName(final String name) {
        List<Operator> operators = getDataHolder().getDataImmediately();
        if (operators == null)
            return null;
        for (final Operator operator : operators) {
            // TextUtils.equals treats two nulls as equal, so a null name matches an operator whose
            // getNameFa() is null.
            if (TextUtils.equals(operator.getNameFa(), name)) {
                return operator;
            }
        }
        return null;
    }

    public static Operator findOperatorByKey(final String key) {
        List<Operator> operators = getDataHolder().getDataImmediately();
        if (operators == null)
            return null;
        for (final Operator operator : operators) {
            if (TextUtils.equals(operator.getKey(), key)) {
                return operator;
            }
        }
        return null;
    }
}
