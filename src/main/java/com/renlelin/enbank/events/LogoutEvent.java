/*
 * Empty event type with no data; its class alone is the message.
 */
package com.renlelin.enbank.events;

public class LogoutEvent {
}
