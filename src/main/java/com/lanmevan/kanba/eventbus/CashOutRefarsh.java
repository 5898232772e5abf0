/*
 * Event with no fields; posting it is itself the whole signal.
 */
package com.lanmevan.kanba.eventbus;

public class CashOutRefarsh {
}
