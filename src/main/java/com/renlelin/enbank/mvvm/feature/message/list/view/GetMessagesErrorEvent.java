/*
 * Empty marker posted to the default EventBus when a message sync ends with an error message.
 */
package com.renlelin.enbank.mvvm.feature.message.list.view;

public class GetMessagesErrorEvent {
}
