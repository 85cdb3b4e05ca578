/*
 * Empty class with no members; instances carry no data, only their type.
 */
package com.dorroro.greenpic.bean;

public class StoreBackEvent {
}
