/*
 * Holds one map region as an Android Path, along with its fill and outline colors, stroke width
 * and display name, and draws it onto a Canvas. draw outlines and fills the shape. drawName works
 * out a label anchor from the path's bounds, shifted by fixed offsets chosen by which substring
 * dataName contains, and stores it in centerx/centery. Some of those branches also copy the anchor
 * into specialTextCenterX/Y, which isTextTap reads, so isTextTap can only report a hit after
 * drawName has run. isTaped tests a point against the path's area, or against its bounding box for
 * names containing "三沙". path and dataName must be set before any of these methods is called.
 */
package com.dorroro.greenpic.bean;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;

import com.dorroro.greenpic.activity.MainActivity;
import com.dorroro.greenpic.utils.UIUtils;

public class MapPathItem {
	/**
	 * Shape in canvas coordinates, used for drawing, for the label bounds and for hit testing;
	 * draw, drawName and isTaped all dereference it.
	 */
	private Path path;
	/**
	 * Fill color for the second pass in draw; the outline and most labels use strokeColor instead.
	 */
	private int  color;
	private int  strokeColor;
	private String dataName;
	private int strokeWidth;
	
	/**
	 * Label anchor, recomputed from the path bounds on every drawName call, so a value passed to
	 * the setters lasts only until the next call.
	 */
	private float centerx;
	private float centery;
	/**
	 * Stay 0 until drawName takes one of the pixel-offset branches (内蒙古 through 那曲); the dip-based
	 * branches and the default branch never set them, and once set they keep their last value.
	 */
	private float specialTextCenterY;
	private float specialTextCenterX;
	
	private Context context;
	
	public float getCenterx() {
		return centerx;
	}
	public void setCenterx(float centerx) {
		this.centerx = centerx;
	}
	public float getCentery() {
		return centery;
	}
	public void setCentery(float centery) {
		this.centery = centery;
	}
	/**
	 * Only the context is stored; path, dataName and the colors keep their defaults (null or 0)
	 * until their setters are called.
	 */
	public MapPathItem(Context context){
		this.context = context;
	}
	
	public Path getPath() {
		return path;
	}
	public void setPath(Path path) {
		this.path = path;
	}
	public int getColor() {
		return color;
	}
	public void setColor(int color) {
		this.color = color;
	}
	public int getStrokeColor() {
		return strokeColor;
	}
	public void setStrokeColor(int strokeColor) {
		this.strokeColor = strokeColor;
	}
	public String getDataName() {
		return dataName;
	}
	public void setDataName(String dataName) {
		this.dataName = dataName;
	}
	
	
	public int getStrokeWidth() {
		return strokeWidth;
	}
	public void setStrokeWidth(int strokeWidth) {
		this.strokeWidth = strokeWidth;
	}
	/**
	 * The name argument, not dataName, picks the test mode; otherwise the test uses the exact
	 * filled shape clipped to its integer bounds.
	 */
	public boolean isTaped(float x, float y, String name) {
		RectF r = new RectF();
		path.computeBounds(r, true);   //  path是你要绘制的路径
		Region region = new Region();
		// Region.setPath needs a clip region, so the bounds are truncated to int; for example, a
		// right edge of 120.7 becomes 120, which drops the last fractional column from the hit
		// area.
		region.setPath(path, new Region((int) r.left, (int) r.top,
				(int) r.right, (int) r.bottom));
		// The comparisons are strict, so a point lying exactly on an edge of the box counts as
		// outside.
		boolean del = (x > r.left && x < r.right) ? true : false;
		boolean rect = (y < r.bottom && y > r.top) ? true : false;
		// scattered islands: hit-test against the bounding box instead of the exact shape
		if(name.contains("三沙")){
			return del == true && rect == true;
		}
		// The point is truncated before testing, so x = 35.9 is tested as 35; the path's fill type
		// also matters here, and draw switches it to EVEN_ODD.
		return region.contains((int) x, (int) y);
	}
	
	
	/**
	 * Accepts a box 30 wide and 10 tall centred on the special anchor; for an anchor at (200,150),
	 * x must lie in (185,215) and y in (145,155), with both bounds exclusive.
	 */
	public boolean isTextTap(float x, float y) {
		boolean del = (x > specialTextCenterX - 15 && x < specialTextCenterX + 15) ? true : false;
		boolean rect = (y > specialTextCenterY - 5 && y < specialTextCenterY + 5) ? true : false;
		// A zero coordinate is read as "never set by drawName", so an anchor that really lies on x
		// = 0 or y = 0 also reports no tap.
		if(specialTextCenterX != 0 && specialTextCenterY != 0){
			return del && rect;
		}else{
			return false;
		}
	}
	
	
	/**
	 * Paints twice with the caller's paint, first the stroke and then the fill, so the fill covers
	 * the inner half of the outline; the paint is left in FILL style with this item's color.
	 */
	public  void draw(Canvas canvas, Paint paint) {
		// Changes the shared Path itself, so overlapping subpaths become holes both here and in
		// later isTaped region tests.
		path.setFillType(Path.FillType.EVEN_ODD);
		paint.setStrokeWidth(strokeWidth);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(strokeColor);
		// Makes the outline fully opaque; the later setColor(color) replaces the alpha with the
		// fill color's own alpha.
		paint.setAlpha(255);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeJoin(Paint.Join.ROUND);
		canvas.drawPath(path, paint);
		
		
		paint.setColor(color);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawPath(path, paint);
		
	}
	
	//绘制说明文字
	//针对特殊的字，手动居中
	public  void drawName(Canvas canvas, Paint paint, float scale) {
		RectF rectF = new RectF();
		path.computeBounds(rectF, true);
		
		// Branches are tested in order and the first match wins, because contains also matches
		// longer names; for example, bounds centred at (300,200) for 内蒙古 give an anchor of
		// (280,250).
		if(dataName.contains("内蒙古")){
			centerx = rectF.centerX() - 20;
			centery = rectF.centerY() + 50;
			
			specialTextCenterX = centerx;
			specialTextCenterY = centery;
		}else if(dataName.contains("甘肃")){
			centerx = rectF.centerX() + 20;
			centery = rectF.centerY() + 30;
			
			specialTextCenterX = centerx;
			specialTextCenterY = centery;
		}else if(dataName.contains("海南") && !dataName.contains("海南藏族")){
			centerx = rectF.centerX() - 35;
			centery = rectF.centerY() - 55;
			
			specialTextCenterX = centerx;
			specialTextCenterY = centery;
		}else if(dataName.contains("台湾")){
			centerx = rectF.centerX() - 10;
			centery = rectF.centerY() - 65;
			
			specialTextCenterX = centerx;
			specialTextCenterY = centery;
		}else if(dataName.contains("陕西")){
			centerx = rectF.centerX();
			centery = rectF.centerY() + 15;
			
			specialTextCenterX = centerx;
			specialTextCenterY = centery;
		}else if(dataName.contains("河北")){
			centerx = rectF.centerX() - 20;
			centery = rectF.centerY() + 15;
			
			specialTextCenterX = centerx;
			specialTextCenterY = centery;
		}else if(dataName.contains("山西")){
			centerx = rectF.centerX() - 10;
			centery = rectF.centerY();
			
			specialTextCenterX = centerx;
			specialTextCenterY = centery;
		}else if(dataName.contains("北京")){
			centerx = rectF.centerX() - 5;
			centery = rectF.centerY();
			
			specialTextCenterX = centerx;
			specialTextCenterY = centery;
		}else if(dataName.contains("天津")){
			centerx = rectF.centerX() - 5;
			centery = rectF.centerY();
			
			specialTextCenterX = centerx;
			specialTextCenterY = centery;
		}else if(dataName.contains("山东")){
			centerx = rectF.centerX() - 10;
			centery = rectF.centerY();
			
			specialTextCenterX = centerx;
			specialTextCenterY = centery;
		}else if(dataName.contains("安徽")){
			centerx = rectF.centerX() - 10;
			centery = rectF.centerY();
			
			specialTextCenterX = centerx;
			specialTextCenterY = centery;
		}else if(dataName.contains("浙江")){
			centerx = rectF.centerX() - 10;
			centery = rectF.centerY();
			
			specialTextCenterX = centerx;
			specialTextCenterY = centery;
		}else if(dataName.contains("江西")){
			centerx = rectF.centerX() - 10;
			centery = rectF.centerY();
			
			specialTextCenterX = centerx;
			specialTextCenterY = centery;
		}else if(dataName.contains("云南")){
			centerx = rectF.centerX() - 10;
			centery = rectF.centerY() + 10;
			
			specialTextCenterX = centerx;
			specialTextCenterY = centery;
		}else if(dataName.contains("福建")){
			centerx = rectF.centerX() - 10;
			centery = rectF.centerY() + 5;
			
			specialTextCenterX = centerx;
			specialTextCenterY = centery;
		}else if(dataName.contains("湖北")){
			centerx = rectF.centerX() - 10;
			centery = rectF.centerY();
			
			specialTextCenterX = centerx;
			specialTextCenterY = centery;
		}else if(dataName.contains("黑龙江")){
			centerx = rectF.centerX() - 20;
			centery = rectF.centerY() + 10;
			
			specialTextCenterX = centerx;
			specialTextCenterY = centery;
		}else if(dataName.contains("吉林")){
			centerx = rectF.centerX() - 10;
			centery = rectF.centerY();
			
			specialTextCenterX = centerx;
			specialTextCenterY = centery;
		}else if(dataName.contains("上海")){
			centerx = rectF.centerX() - 5;
			centery = rectF.centerY() + 3;
			
			specialTextCenterX = centerx;
			specialTextCenterY = centery;
		}else if(dataName.contains("河南")){
			centerx = rectF.centerX() - 5;
			centery = rectF.centerY();
			
			specialTextCenterX = centerx;
			specialTextCenterY = centery;
		}else if(dataName.contains("澳门")){
			centerx = rectF.centerX() - 8;
			centery = rectF.centerY() + 7;
			
			specialTextCenterX = centerx;
			specialTextCenterY = centery;
		}else if(dataName.contains("香港")){
			centerx = rectF.centerX() + 10;
			centery = rectF.centerY() + 12;
			
			specialTextCenterX = centerx;
			specialTextCenterY = centery;
		}else if(dataName.contains("那曲")){
			
			centerx = rectF.centerX() - 100;
			centery = rectF.centerY() - 22;
			
			specialTextCenterX = centerx;
			specialTextCenterY = centery;
		}else if(dataName.contains("南海诸岛")){
			// From here on, offsets are in dp, converted through UIUtils.dip2Px with
			// MainActivity.instance rather than the stored context, and these branches leave the
			// special text anchor untouched.
			centerx = rectF.centerX() - UIUtils.dip2Px(10, MainActivity.instance);
			centery = rectF.centerY() + UIUtils.dip2Px(20, MainActivity.instance);
		}else if(dataName.contains("汕尾")){
			centerx = rectF.centerX() - UIUtils.dip2Px(15, MainActivity.instance);
			centery = rectF.centerY() - UIUtils.dip2Px(35, MainActivity.instance);
		}else if(dataName.contains("珠海")){
			centerx = rectF.centerX() - UIUtils.dip2Px(12, MainActivity.instance);
			centery = rectF.centerY();
		}else if(dataName.contains("安阳")){
			centerx = rectF.centerX();
			centery = rectF.centerY() - UIUtils.dip2Px(10, MainActivity.instance);
		}else if(dataName.contains("红河哈尼族彝族")){
			centerx = rectF.centerX() - UIUtils.dip2Px(10, MainActivity.instance);
			centery = rectF.centerY() + UIUtils.dip2Px(10, MainActivity.instance);
		}else if(dataName.contains("阿勒泰")){
			centerx = rectF.centerX();
			centery = rectF.centerY() + UIUtils.dip2Px(10, MainActivity.instance);
		}else if(dataName.contains("塔城地区")){
			centerx = rectF.centerX() - UIUtils.dip2Px(10, MainActivity.instance);
			centery = rectF.centerY() - UIUtils.dip2Px(10, MainActivity.instance);
		}else if(dataName.contains("克拉玛依")){
			centerx = rectF.centerX() - UIUtils.dip2Px(5, MainActivity.instance);
			centery = rectF.centerY() - UIUtils.dip2Px(5, MainActivity.instance);
		}else if(dataName.contains("博尔塔拉")){
			centerx = rectF.centerX() - UIUtils.dip2Px(5, MainActivity.instance);
			centery = rectF.centerY() + UIUtils.dip2Px(3, MainActivity.instance);
		}else if(dataName.contains("胡杨河")){
			centerx = rectF.centerX() - UIUtils.dip2Px(5, MainActivity.instance);
			centery = rectF.centerY();
		}else if(dataName.contains("伊犁哈萨克")){
			centerx = rectF.centerX() - UIUtils.dip2Px(10, MainActivity.instance);
			centery = rectF.centerY();
		}else if(dataName.contains("可克达拉")){
			centerx = rectF.centerX() - UIUtils.dip2Px(5, MainActivity.instance);
			centery = rectF.centerY();
		}else if(dataName.contains("阿克苏")){
			centerx = rectF.centerX();
			centery = rectF.centerY() - UIUtils.dip2Px(5, MainActivity.instance);
		}else if(dataName.contains("克孜勒苏柯")){
			centerx = rectF.centerX() - UIUtils.dip2Px(10, MainActivity.instance);
			centery = rectF.centerY() - UIUtils.dip2Px(5, MainActivity.instance);
		}else if(dataName.contains("喀什")){
			centerx = rectF.centerX() - UIUtils.dip2Px(5, MainActivity.instance);
			centery = rectF.centerY();
		}else if(dataName.contains("石河子")){
			centerx = rectF.centerX() - UIUtils.dip2Px(7, MainActivity.instance);
			centery = rectF.centerY();
		}else if(dataName.contains("昌吉回族")){
			centerx = rectF.centerX();
			centery = rectF.centerY() - UIUtils.dip2Px(5, MainActivity.instance);
		}else if(dataName.contains("乌鲁木齐")){
			centerx = rectF.centerX() - UIUtils.dip2Px(5, MainActivity.instance);
			centery = rectF.centerY() + UIUtils.dip2Px(5, MainActivity.instance);
		}else if(dataName.contains("临高")){
			centerx = rectF.centerX() - UIUtils.dip2Px(5, MainActivity.instance);
			centery = rectF.centerY();
		}else if(dataName.contains("昌江黎族")){
			centerx = rectF.centerX() - UIUtils.dip2Px(5, MainActivity.instance);
			centery = rectF.centerY() - UIUtils.dip2Px(5, MainActivity.instance);
		}else if(dataName.contains("白沙黎族")){
			centerx = rectF.centerX() - UIUtils.dip2Px(5, MainActivity.instance);
			centery = rectF.centerY();
		}else if(dataName.contains("东方")){
			centerx = rectF.centerX() - UIUtils.dip2Px(5, MainActivity.instance);
			centery = rectF.centerY();
		}else if(dataName.contains("五指山")){
			centerx = rectF.centerX() - UIUtils.dip2Px(3, MainActivity.instance);
			centery = rectF.centerY();
		}else if(dataName.contains("乐东黎族")){
			centerx = rectF.centerX() - UIUtils.dip2Px(7, MainActivity.instance);
			centery = rectF.centerY() + UIUtils.dip2Px(3, MainActivity.instance);
			
		}else if(dataName.contains("三亚")){
			centerx = rectF.centerX() - UIUtils.dip2Px(3, MainActivity.instance);
			centery = rectF.centerY() + UIUtils.dip2Px(3, MainActivity.instance);
		}else if(dataName.contains("保亭黎族苗族")){
			centerx = rectF.centerX() - UIUtils.dip2Px(3, MainActivity.instance);
			centery = rectF.centerY() + UIUtils.dip2Px(1, MainActivity.instance);
		}else if(dataName.contains("陵水黎族")){
			centerx = rectF.centerX() - UIUtils.dip2Px(2, MainActivity.instance);
			centery = rectF.centerY() + UIUtils.dip2Px(4, MainActivity.instance);
		}else if(dataName.contains("琼中黎族苗族")){
			centerx = rectF.centerX() - UIUtils.dip2Px(3, MainActivity.instance);
			centery = rectF.centerY() + UIUtils.dip2Px(2, MainActivity.instance);
		}else if(dataName.contains("屯昌")){
			centerx = rectF.centerX() - UIUtils.dip2Px(1, MainActivity.instance);
			centery = rectF.centerY() + UIUtils.dip2Px(2, MainActivity.instance);
		}else if(dataName.contains("黔东南苗族侗族")){
			centerx = rectF.centerX() - UIUtils.dip2Px(5, MainActivity.instance);
			centery = rectF.centerY() - UIUtils.dip2Px(5, MainActivity.instance);
		}else if(dataName.contains("黔南布依族苗族")){
			centerx = rectF.centerX() - UIUtils.dip2Px(5, MainActivity.instance);
			centery = rectF.centerY() + UIUtils.dip2Px(7, MainActivity.instance);
		}else if(dataName.contains("六盘水")){
			centerx = rectF.centerX() - UIUtils.dip2Px(2, MainActivity.instance);
			centery = rectF.centerY() - UIUtils.dip2Px(3, MainActivity.instance);
		}else if(dataName.contains("黔西南布依族苗族")){
			centerx = rectF.centerX() - UIUtils.dip2Px(5, MainActivity.instance);
			centery = rectF.centerY() + UIUtils.dip2Px(3, MainActivity.instance);
		}else if(dataName.contains("海北藏族")){
			centerx = rectF.centerX() - UIUtils.dip2Px(3, MainActivity.instance);
			centery = rectF.centerY() + UIUtils.dip2Px(3, MainActivity.instance);
		}else if(dataName.contains("海南藏族")){
			centerx = rectF.centerX();
			centery = rectF.centerY() + UIUtils.dip2Px(5, MainActivity.instance);
		}else if(dataName.contains("海东")){
			centerx = rectF.centerX() - UIUtils.dip2Px(2, MainActivity.instance);
			centery = rectF.centerY();
		}else if(dataName.contains("黄南藏族")){
			centerx = rectF.centerX() - UIUtils.dip2Px(2, MainActivity.instance);
			centery = rectF.centerY() + UIUtils.dip2Px(2, MainActivity.instance);
		}else if(dataName.contains("兴安盟")){
			centerx = rectF.centerX() - UIUtils.dip2Px(2, MainActivity.instance);
			centery = rectF.centerY() - UIUtils.dip2Px(2, MainActivity.instance);
		}else if(dataName.contains("巴彦淖尔")){
			centerx = rectF.centerX() - UIUtils.dip2Px(5, MainActivity.instance);
			centery = rectF.centerY();
		}else if(dataName.contains("鄂尔多斯")){
			centerx = rectF.centerX() - UIUtils.dip2Px(5, MainActivity.instance);
			centery = rectF.centerY();
		}else if(dataName.contains("乌兰察布")){
			centerx = rectF.centerX() - UIUtils.dip2Px(5, MainActivity.instance);
			centery = rectF.centerY() + UIUtils.dip2Px(2, MainActivity.instance);
		}else if(dataName.contains("锡林郭勒")){
			centerx = rectF.centerX() - UIUtils.dip2Px(5, MainActivity.instance);
			centery = rectF.centerY();
		}else if(dataName.contains("包头")){
			centerx = rectF.centerX() - UIUtils.dip2Px(2, MainActivity.instance);
			centery = rectF.centerY() - UIUtils.dip2Px(2, MainActivity.instance);
		}else if(dataName.contains("鹤岗")){
			centerx = rectF.centerX() - UIUtils.dip2Px(5, MainActivity.instance);
			centery = rectF.centerY();
		}else if(dataName.contains("大庆")){
			centerx = rectF.centerX() - UIUtils.dip2Px(5, MainActivity.instance);
			centery = rectF.centerY();
		}else if(dataName.contains("双鸭山")){
			centerx = rectF.centerX() - UIUtils.dip2Px(5, MainActivity.instance);
			centery = rectF.centerY() + UIUtils.dip2Px(5, MainActivity.instance);
		}else if(dataName.contains("鞍山")){
			centerx = rectF.centerX() - UIUtils.dip2Px(3, MainActivity.instance);
			centery = rectF.centerY();
		}else if(dataName.contains("三门峡")){
			centerx = rectF.centerX() - UIUtils.dip2Px(15, MainActivity.instance);
			centery = rectF.centerY();
		}else if(dataName.contains("新乡")){
			centerx = rectF.centerX() - UIUtils.dip2Px(10, MainActivity.instance);
			centery = rectF.centerY();
		}else if(dataName.contains("阜阳")){
			centerx = rectF.centerX() - UIUtils.dip2Px(10, MainActivity.instance);
			centery = rectF.centerY();
		}else if(dataName.contains("益阳")){
			centerx = rectF.centerX();
			centery = rectF.centerY() + UIUtils.dip2Px(10, MainActivity.instance);
		}
		
		else{
			// A name with no listed substring is drawn at the exact centre of its bounds.
			centerx = rectF.centerX();
			centery = rectF.centerY();
		}
		
		// An exact match, unlike the contains tests above, so only this name gets the white label.
		if(dataName.equals("南海诸岛")){
			paint.setColor(Color.parseColor("#ffffff"));
		}else{
			paint.setColor(strokeColor);
		}
		
		paint.setStyle(Paint.Style.FILL);
		// The size is a fixed 12 pixels; it is not converted for screen density.
		paint.setTextSize(12);
		// The shadow stays set on the paint after this method returns, so a later draw with the
		// same paint will also cast it.
		paint.setShadowLayer(1, -1, 1, Color.BLACK);
		// Every branch assigns centerx, so this is 0 only when the computed value is 0; for
		// example, 内蒙古 with a bounds centre x of 20 gives 20 − 20 = 0, and the label then falls
		// back to the plain bounds centre for both axes.
		if(centerx !=0 ){
			canvas.drawText(dataName, centerx, centery, paint);
		}else{
			canvas.drawText(dataName, rectF.centerX(), rectF.centerY(), paint);
		}
		
	}
}
