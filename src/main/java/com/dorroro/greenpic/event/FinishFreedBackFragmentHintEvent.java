/*
 * Empty marker event; its type alone carries the signal to subscribers.
 */
package com.dorroro.greenpic.event;

public class FinishFreedBackFragmentHintEvent {
}
