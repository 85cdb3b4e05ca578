package com.dorroro.greenpic.bean;

/**
 * 描述：地图上的一个区域（省或市），读自 raw 中的矢量图：名称、填充色、描边、路径数据和名称的位置。
 * SVGMapView reads the public fields; a fillColor that Color.parseColor cannot read makes it throw.
 */
public class CityBean {

    public String name;
    public String fillColor;
    public String strokeColor;
    public int strokeWidth;
    public String pathData;
    public float centerX;
    public float centerY;

    public String getName() {
        return name;
    }

    public String getFillColor() {
        return fillColor;
    }

    public void setFillColor(String fillColor) {
        this.fillColor = fillColor;
    }
}
