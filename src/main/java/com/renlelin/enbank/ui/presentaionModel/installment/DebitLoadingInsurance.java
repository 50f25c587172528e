/*
 * Marker presentation model with no state or behaviour of its own.
 */
package com.renlelin.enbank.ui.presentaionModel.installment;

import com.renlelin.enbank.mvvm.base.model.PresentationModel;

public class DebitLoadingInsurance implements PresentationModel {
}
