/*
 * Empty marker event; AboutFragment posts it on EventBus when its menu image is tapped.
 */
package com.dorroro.greenpic.event;

public class DrawableEvent {
}
