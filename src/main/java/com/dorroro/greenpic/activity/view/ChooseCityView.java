/*
 * Interface with no methods, so implementing it requires no code at all.
 */
package com.dorroro.greenpic.activity.view;

public interface ChooseCityView {
}
