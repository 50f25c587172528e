package com.renlelin.enbank.events;

/**
 * Posted on the EventBus when the festival screen sends the user to pay a loan installment.
 */
public class FestivalLoanPaymentEvent {
}
