/*
 * Each value's name() text must equal a constant's key for the by-key lookup to find it.
 */
package com.renlelin.domain.interactor.Constant;

public enum ConstantKeyType {
    maxPurchaseAmountWithoutCvv2, minPurchaseAmountWithoutCvv2, applicationDownloadUrl, maxInvitationCount, invitationSmsSharedMessage, invitationSocialMediaSharedMessage, transactionReceiptText;
}
