package com.lanmevan.kanba.eventbus;

/**
 * Posted when the safe code has been checked by the server.
 */
public class SecurityCodeEvent {
}
