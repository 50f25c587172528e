/*
 * Each name must equal, case included, the key string of a stored Constant.
 */
package com.renlelin.enbank.model.constant;

public enum ConstantKey {
    maxPurchaseAmountWithoutCvv2,
    minPurchaseAmountWithoutCvv2,
    applicationDownloadUrl,
    maxInvitationCount,
    invitationSmsSharedMessage,
    invitationSocialMediaSharedMessage,
    transactionReceiptText
}
