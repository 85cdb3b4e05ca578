/*
 * Callbacks taking an address as three strings, plus an add-address result string.
 */
package com.dorroro.greenpic.activity.view;

public interface AddAddressView {
    void getaddress(String names, String codes, String values);
    void addAddressSuc(String result);
}
