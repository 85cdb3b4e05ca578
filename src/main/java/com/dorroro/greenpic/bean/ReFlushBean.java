/*
 * Empty class with no fields or methods; instances carry only their type.
 */
package com.dorroro.greenpic.bean;

public class ReFlushBean {
}
