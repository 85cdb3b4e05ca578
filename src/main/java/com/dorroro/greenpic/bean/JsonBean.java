/*
 * getPickerViewText returns the province name, which the picker library uses as the row's label.
 * The cities and their area strings sit beneath each province for the deeper levels.
 */
package com.dorroro.greenpic.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 描述：省市区选择器中的一个省，读自 assets/province.json：省名、其下的城市，每个城市带区县名称。
 */
public class JsonBean implements IPickerViewData {

    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return city;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * 一个城市及其区县。
     */
    public static class CityBean {
        private String name;
        /**
         * Areas are plain strings, so the deepest level has no further structure.
         */
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
