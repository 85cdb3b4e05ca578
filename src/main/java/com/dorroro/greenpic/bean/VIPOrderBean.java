/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.dorroro.greenpic.bean;

public class VIPOrderBean {
}
