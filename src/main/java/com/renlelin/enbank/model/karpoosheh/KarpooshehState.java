/*
 * Lists the karpoosheh states, each with two Persian labels: the first is used for filter choices
 * and the second for display. They differ only for ALL, which stands for no filtering rather than
 * a real state.
 */
package com.renlelin.enbank.model.karpoosheh;

public enum KarpooshehState {

    WAITING_OR_CREATED("در انتظار تایید", "در انتظار تایید"),
    CANCELLED("لغو شده", "لغو شده"),
    APPROVED("در انتظار اجرا", "در انتظار اجرا"),
    DENIED("رد شده", "رد شده"),
    EXECUTE_ORDERED("اجرا شده", "اجرا شده"),
    IN_PROGRESS("در حال اجرا", "در حال اجرا"),
    SUCCESSFUL("انجام موفق", "انجام موفق"),
    UNSUCCESSFUL("انجام ناموفق", "انجام ناموفق"),
    EXPIRED("منقضی شده", "منقضی شده"),
    ALL("همه موارد", "همه");

    private String persianFilterText;
    private String persianText;

    KarpooshehState(String persianFilterText, String persianText) {
        this.persianFilterText = persianFilterText;
        this.persianText = persianText;
    }

    public String getPersianFilterText() {
        return persianFilterText;
    }

    public String getPersianText() {
        return persianText;
    }
}
