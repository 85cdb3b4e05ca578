/*
 * Single callback that receives the name string of the item to open.
 */
package com.dorroro.greenpic.activity.view;

public interface OpenPdfView {
    void open(String name);
}
