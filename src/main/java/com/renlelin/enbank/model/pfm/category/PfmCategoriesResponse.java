/*
 * Models the server's category response (total count and items) and also builds a sorted list of
 * sample categories for use without a server. The sample list pairs each amount with the title at
 * the same index and assigns random flags, a random type and one of three ids. The list is then
 * sorted.
 */
package com.renlelin.enbank.model.pfm.category;

import com.renlelin.enbank.util.MockUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PfmCategoriesResponse {
    /**
     * Bound to the JSON key total; a missing key leaves the primitive at 0.
     */
    @Expose
    @SerializedName("total")
    private int total;
    /**
     * Stays null when the JSON has no items key.
     */
    @Expose
    @SerializedName("items")
    private List<PfmCategory> items;

    public static List<PfmCategory> getMockItems() {
        // Both arrays below hold 32 entries, so every index the loop uses is in range for both.
        int length = 16 * 2;
        List<PfmCategory> categories = new ArrayList<>(length);
        int[] amounts = new int[] {
                4500000,
                3200000,
                5800000,
                2300000,
                2200000,
                610000,
                330000,
                180000,
                220000,
                610000,
                330000,
                118000,
                3700000,
                520000,
                2300000,
                1700000,
                4500000,
                3200000,
                5800000,
                2300000,
                2200000,
                610000,
                330000,
                180000,
                220000,
                610000,
                330000,
                118000,
                3700000,
                520000,
                2300000,
                1700000
        };

        String[] titles = new String[]{
                "خوراک",
                "پوشاک",
                "مسکن",
                "مواد",
                "سیگار",
                "آب",
                "برق",
                "گاز",
                "گردش",
                "آب",
                "برق",
                "گاز",
                "گردش",
                "زکات",
                "شهریه",
                "سفر",

                "خوراک",
                "پوشاک",
                "مسکن",
                "مواد",
                "سیگار",
                "آب",
                "برق",
                "گاز",
                "گردش",
                "آب",
                "برق",
                "گاز",
                "گردش",
                "زکات",
                "شهریه",
                "سفر"
        };

        // Only the first 24 entries are turned into mock categories
        for (int i = 0; i < 24; i++) {
            PfmCategory category = new PfmCategory();
            // Only three ids are possible, so several sample categories share an id and therefore
            // count as equal under PfmCategory.equals.
            category.setId(MockUtils.pickOne(new Long[]{234123L, 23123L, 984123L}));
            category.setEditable(MockUtils.pickOne(new Boolean[]{true, false}));
            category.setDeletable(MockUtils.pickOne(new Boolean[]{true, false}));
            category.setType(MockUtils.pickOne(new PfmCategoryType[]{PfmCategoryType.Expense, PfmCategoryType.Income}));
            // Multiplying by 1L widens the int to long before it is boxed for the Long setter; for
            // example, 4500000 becomes 4500000L.
            category.setTotalAmount(amounts[i] * 1L);
            category.setTitle(titles[i]);

            categories.add(category);
        }

        // Uses PfmCategory.compareTo, which orders by absolute total amount from largest to
        // smallest, for example 5800000, then 4500000, then 118000.
        Collections.sort(categories);

        return categories;
    }

    public List<PfmCategory> getItems() {
        return items;
    }

    public void setItems(List<PfmCategory> items) {
        this.items = items;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
