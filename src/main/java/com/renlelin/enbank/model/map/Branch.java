/*
 * Models a bank branch or ATM read through Gson, with each field mapped to its JSON key. Static
 * helpers build mock branches from fixed candidate values. getStringDistance turns the distance
 * into a short text with a unit. Equality and hashing both rest on code, terminal code and type
 * name.
 */
package com.renlelin.enbank.model.map;

import android.text.TextUtils;

import com.renlelin.enbank.network.BaseRestResponseType;
import com.renlelin.enbank.util.MockUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Branch extends BaseRestResponseType {
    /**
     * Type names expected inside BranchType; the mock builder picks one of these two.
     */
    public static final String BRANCH_TYPE_ATM = "ATM";
    public static final String BRANCH_TYPE_BANK = "Bank";
    @SerializedName("branchAddress")
    @Expose
    private String branchAddress;
    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("distance")
    @Expose
    private int distance;
    @SerializedName("location")
    @Expose
    private BranchLocation location;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;
    @SerializedName("terminalCode")
    @Expose
    private int terminalCode;
    @SerializedName("type")
    @Expose
    private BranchType type;

    /**
     * Builds count independent mock branches. A count of 0 gives an empty list, and a negative
     * count throws from the ArrayList capacity check.
     */
    public static List<Branch> generateMockBranch(int count) {
        List<Branch> branches = new ArrayList<>(count);
        for (int index = 0; index < count; index++)
            branches.add(getMockBranch());

        return branches;
    }

    /**
     * Each field is picked by MockUtils.pickOne from the listed candidates, so repeated calls may
     * return branches that are equal under equals.
     */
    public static Branch getMockBranch() {
        Branch branch = new Branch();
        double lat = MockUtils.getMockCoordination(51);
        double lng = MockUtils.getMockCoordination(35);
        BranchLocation location = new BranchLocation(lat, lng);
        branch.setLocation(location);
        branch.setCode(MockUtils.pickOne(323, 23115, 5123842));
        branch.setName(MockUtils.pickOne("شعبه مطهری", "شعبه خردمند جنوبی", "شعبه زعفرانیه"));
        branch.setTerminalCode(MockUtils.pickOne(23323, 2313, 66344, 634521345));
        branch.setPhoneNumber(MockUtils.pickOne("23234189234", "38921429341", "8329140234"));
        branch.setType(new BranchType(MockUtils.pickOne(BRANCH_TYPE_ATM, BRANCH_TYPE_BANK)));
        branch.setBranchAddress(MockUtils.pickOne("کمی دور", "نزدیک ناکجاآباد"));
        branch.setDistance(MockUtils.pickOne(2323, 32948, 23094123));
        return branch;
    }

    public String getBranchAddress() {
        return branchAddress;
    }

    public void setBranchAddress(String branchAddress) {
        this.branchAddress = branchAddress;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getDistance() {
        return distance;
    }

    /**
     * Below 1000 the raw value is shown. From 1000 up, integer division truncates before rounding,
     * e.g. 2323 gives 2 and 32948 gives 32.
     */
    public String getStringDistance() {
        if (getDistance() < 1000) {
            return distance + " متر";
        } else {
            int kilometers = Math.round(getDistance() / 1000);
            return kilometers + " کیلومتر";
        }
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public BranchLocation getLocation() {
        return location;
    }

    public void setLocation(BranchLocation location) {
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getTerminalCode() {
        return terminalCode;
    }

    public void setTerminalCode(int terminalCode) {
        this.terminalCode = terminalCode;
    }

    public BranchType getType() {
        return type;
    }

    public void setType(BranchType type) {
        this.type = type;
    }

    /**
     * Two branches are equal when code, terminal code and type name all match; distance, name,
     * address, phone and location are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        boolean equal;
        equal = obj != null && obj instanceof Branch;
        if (equal) {
            Branch branch = (Branch) obj;
            equal = this.code == branch.code
                    && (this.terminalCode == branch.terminalCode)
                    && TextUtils.equals(this.getType().getType(), branch.getType().getType());
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields that equals compares, so equal branches hash alike. For
        // example, code 323 and terminal 2313 give 31*323+2313 = 12326 before the type name's hash
        // is folded in.
        String typeName = type != null ? type.getType() : null;
        int result = code;
        result = 31 * result + terminalCode;
        result = 31 * result + (typeName != null ? typeName.hashCode() : 0);
        return result;
    }


}
