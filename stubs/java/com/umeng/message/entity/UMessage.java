/*
 * Stand-in for Umeng push's UMessage (com.umeng.message.entity): one pushed message, handed to the
 * notification click handler. No push server is reachable here, so none is ever received; the
 * app's handler reads nothing from it.
 */
package com.umeng.message.entity;

public class UMessage {
}
