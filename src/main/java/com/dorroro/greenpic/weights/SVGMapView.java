/*
 * Renders a map built from SVG path strings, one MapPathItem per region, and lets the user pan,
 * pinch-zoom and tap regions. setData parses each CityBean into a styled path and grows a box that
 * bounds all the paths. onDraw positions that box once, then draws every shape and its name
 * through one shared transform matrix. Touches go first to a tap detector and then to a scale
 * detector; move events translate the map by the change in the mean pointer position, after which
 * checkBounds pulls it back into view. Taps are mapped back to map coordinates and reported
 * through the ChooseCity callback.
 */
package com.dorroro.greenpic.weights;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.core.graphics.PathParser;

import com.dorroro.greenpic.R;
import com.dorroro.greenpic.app.MyApp;
import com.dorroro.greenpic.bean.CityBean;
import com.dorroro.greenpic.bean.MapPathItem;

import java.util.ArrayList;
import java.util.List;

public class SVGMapView extends View implements View.OnTouchListener {
    private Paint mPaint;
    private Paint namePaint;
    private List<MapPathItem> pathItemList = new ArrayList<>();
    /**
     * Map-to-view transform shared by drawing, panning, zooming and tap mapping; only uniform
     * scales and translations are ever applied to it.
     */
    private Matrix mTransformMatrix;
    /**
     * 手势管理类
     */
    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleGestureDetector;

    /**
     * Set once initPosition has fitted the map, so later draws keep the user's pan and zoom.
     */
    private boolean hasInit;

    private int viewWidth, viewHeight;
    /**
     * initPosition overwrites this, so a value set through setInitScale before the first draw is
     * replaced.
     */
    private float initScale = 2f;
    /**
     * Scratch buffer for getScale, reused instead of allocating on each call.
     */
    private final float[]  matrixValues = new float[9];
    /**
     * Zoom limits on the matrix's x scale, enforced only by onScale.
     */
    private float minScale = 0.5f;
    private float maxScale = 5.6f;
    /**
     * Read from the first attribute of the SVGMapView styleable; it picks the vertical divisor
     * used in initPosition.
     */
    private boolean isAlignCenter;


    /**
     * Last mean pointer position; each move translates the map by the difference from it.
     */
    private float mLastX;

    private float mLastY;

    /**
     * Pointer count of the previous event; when the count changes, the last position is reset, so
     * adding or lifting a finger does not make the mean jump and shift the map.
     */
    private int lastPointerCount;
    private Context mContext;

    public void setInitScale(float f){
        initScale = f;
    }
    public SVGMapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SVGMapView(Context context) {
        this(context, null);
    }

    /**
     * Box bounding every path, in untransformed map coordinates; built by setData and null until
     * then.
     */
    private RectF mapRectF;

    public SVGMapView(Context context, AttributeSet attrs, int defStyleRes) {
        super(context, attrs, defStyleRes);
        mContext = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SVGMapView);
        isAlignCenter = typedArray.getBoolean(0, false);
        typedArray.recycle();
        init();
    }

    public void setData(List<CityBean> list) {
        pathItemList.clear();
        // -1 marks a bound not yet taken from any path, so the first path's bounds seed all four;
        // with an empty list the box stays (-1, -1, -1, -1).
        float maxLeft = -1f;
        float maxTop = -1f;
        float maxRight = -1f;
        float maxBottom = -1f;
        for (int i = 0; i < list.size(); i++) {
            String data = list.get(i).pathData;
            String name = list.get(i).name;
            String fillColor = list.get(i).fillColor;
            String strokeColor = list.get(i).strokeColor;
            int strokeWidth = list.get(i).strokeWidth;
            Path path = PathParser.createPathFromPathData(data);
            MapPathItem item = new MapPathItem(mContext);
            item.setPath(path);
            if (name != null) {
                item.setDataName(name);

            }
            // An empty name gets the #EEEEEE stroke and keeps the item's own fill. The 南海诸岛 item
            // gets the same stroke with its fill colour. A null name, like every other name, falls
            // to the #ffffff branch. Color.parseColor throws on a colour string it cannot parse.
            if (name != null && name.isEmpty()) {
                item.setStrokeColor(Color.parseColor("#EEEEEE"));
            } else if ("南海诸岛".equals(name)) {
                item.setStrokeColor(Color.parseColor("#EEEEEE"));
                item.setColor(Color.parseColor(fillColor));
            } else {
                item.setStrokeColor(Color.parseColor("#ffffff"));
                item.setColor(Color.parseColor(fillColor));
            }
            item.setStrokeWidth(strokeWidth);
            item.setCenterx(list.get(i).centerX);
            item.setCentery(list.get(i).centerY);
            pathItemList.add(item);


            RectF f = new RectF();
            // The exact bounds (true) of the parsed path feed the running union below.
            path.computeBounds(f, true);
            if (maxLeft == -1) {
                maxLeft = f.left;
            } else {
                maxLeft = Math.min(f.left, maxLeft);
            }
            if (maxTop == -1) {
                maxTop = f.top;
            } else {
                maxTop = Math.min(f.top, maxTop);
            }
            if (maxRight == -1) {
                maxRight = f.right;
            } else {
                maxRight = Math.max(f.right, maxRight);
            }
            if (maxBottom == -1) {
                maxBottom = f.bottom;
            } else {
                maxBottom = Math.max(f.bottom, maxBottom);
            }
        }
        mapRectF = new RectF(maxLeft, maxTop, maxRight, maxBottom);
        // postInvalidate lets setData be called from a non-UI thread.
        postInvalidate();
    }

    private void init() {
        mPaint = new Paint();
        namePaint = new Paint();
        namePaint.setAntiAlias(true);
        mTransformMatrix = new Matrix();
        this.setOnTouchListener(this);
        scaleGestureDetector = new ScaleGestureDetector(mContext, new MySimpleScaleOnGestureDetector());
        gestureDetector = new GestureDetector(mContext, new MySimpleOnGestureDetector());
    }

    /**
     * 获取当前地图RectF区域
     */
    private RectF getMatrixRectF() {
        // Returns the map box in view coordinates, or an empty rect at the origin when no data is
        // set.
        RectF rectF = new RectF();
        if (null != mapRectF) {
            mTransformMatrix.mapRect(rectF, mapRectF);
        }
        return rectF;
    }

    /**
     * 矫正地图位置
     * 平移 如果平移时上下左右超过边界进行回弹
     */
    private void checkBounds() {
        // When the map is wider than the view, no gap may show at an edge; when it is narrower,
        // the map must stay fully inside. Example: a map 800 wide in a 1080 view with its left at
        // -30 gets deltaX = 30.
        float deltaX = 0;
        float deltaY = 0;
        // 1. 获取地图
        RectF mapRectF = getMatrixRectF();
        // 2. 宽度大于屏幕宽度
        if (mapRectF.width() > viewWidth) {
            if (mapRectF.left > 0) {
                deltaX = -mapRectF.left;
            }
            if (mapRectF.right < viewWidth) {
                deltaX = viewWidth - mapRectF.right;
            }
        } else {// 宽度小于屏幕宽度
            if (mapRectF.left < 0) {
                deltaX = -mapRectF.left;
            }
            if (mapRectF.right > viewWidth) {
                deltaX = viewWidth - mapRectF.right;
            }
        }

        // 3. 高度大于屏幕的高度
        if (mapRectF.height() > viewHeight) {
            if (mapRectF.top > 0) {
                deltaY = -mapRectF.top;
            }
            if (mapRectF.bottom < viewHeight) {
                deltaY = viewHeight - mapRectF.bottom;
            }
        } else {// 高度小于屏幕高度
            if (mapRectF.top < 0) {// 顶边需要向下平移
                deltaY = -mapRectF.top;
            }
            if (mapRectF.bottom > viewHeight) {// 底边需要向上平移
                deltaY = viewHeight - mapRectF.bottom;
            }
        }
        mTransformMatrix.postTranslate(deltaX, deltaY);
    }

    /**
     * 初始位置
     */
    private void initPosition() {
        if (hasInit) {
            return;
        }
        // checkBounds and onScale reuse these sizes; they are captured only on this first fit.
        viewWidth = getWidth();
        viewHeight = getHeight();
        if (viewWidth < 0 && viewHeight < 0) {
            return;
        }
        // Requires setData to have run first, since mapRectF is read directly.
        float mapWidth = mapRectF.right - mapRectF.left;
        // Dividing MyApp.W by the map width makes the scaled map exactly MyApp.W wide, scaled
        // about the map's own centre.
        initScale =MyApp.W/mapWidth;
        mTransformMatrix.postScale(initScale, initScale, mapRectF.centerX(), mapRectF.centerY());
        // The offsets use the unscaled box and add the view's own left and top within its parent.
        // Spare vertical space is divided by 2.5 when isAlignCenter is set and by 6 otherwise; 600
        // spare pixels give 240 or 100.
        int offsetX = (int) (getLeft() - mapRectF.left) + (int) (viewWidth - mapRectF.width()) / 2;
        int offsetY = (int) (getTop() - mapRectF.top) + (int) ((viewHeight - mapRectF.height()) / (isAlignCenter ? 2.5 : 6));
        mTransformMatrix.postTranslate(offsetX, offsetY);
        hasInit = true;
    }

    ChooseCity chooseCity;

    public void setChooseCity(ChooseCity chooseCity) {
        this.chooseCity = chooseCity;
    }

    public interface ChooseCity {
        void choose(String name,int index, float x, float y);
        void hideAllAD();

    }
    private Rect clipBounds;
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs here, lazily, because the view size is known only after layout.
        initPosition();
        canvas.concat(mTransformMatrix);
        for (MapPathItem item : pathItemList) {
            item.draw(canvas, mPaint);
        }
        // The current x scale is passed on to each name drawing.
        float softScale = getScale();
        for (MapPathItem item : pathItemList) {
            item.drawName(canvas, namePaint,softScale);
        }
        // Read after concat, so these bounds are in map coordinates; the tap handler uses their
        // left and top as the map offset.
        clipBounds = canvas.getClipBounds();
    }



    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        // When the gesture detector reports the event as handled, pinch and pan handling are
        // skipped for it.
        if (gestureDetector.onTouchEvent(motionEvent)) {
            return true;
        }
        scaleGestureDetector.onTouchEvent(motionEvent);
        float x = 0, y = 0;
        // 拿到触摸点的个数
        final int pointerCount = motionEvent.getPointerCount();
        // 得到多个触摸点的x与y均值
        for (int i = 0; i < pointerCount; i++) {
            x += motionEvent.getX(i);
            y += motionEvent.getY(i);
        }
        // Averaging over all pointers makes a two-finger drag pan by the movement of the midpoint.
        x = x / pointerCount;
        y = y / pointerCount;


        if (pointerCount != lastPointerCount) {
            mLastX = x;
            mLastY = y;
        }
        lastPointerCount = pointerCount;
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - mLastX;
                float dy = y - mLastY;
                mLastX = x;
                mLastY = y;
                mTransformMatrix.postTranslate(dx, dy);
                checkBounds();
                postInvalidate();
                break;
            // UP notifies the callback and then falls through to CANCEL, so the pointer count
            // resets and the next touch starts fresh.
            case MotionEvent.ACTION_UP:
                if(chooseCity != null){
                    chooseCity.hideAllAD();
                }
            case MotionEvent.ACTION_CANCEL:
                lastPointerCount = 0;
                break;
        }
        // Always true, so the view keeps receiving the rest of the gesture.
        return true;
    }

    /**
     * Reads MSCALE_X; since only uniform scales and translations are applied, this is the overall
     * zoom.
     */
    public final float getScale() {
        mTransformMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    /**
     * 手势缩放
     */
    class MySimpleScaleOnGestureDetector extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        public boolean onScale(ScaleGestureDetector detector) {
            //得到当前的缩放比例
            final float scale = getScale();
            float scaleFactor = detector.getScaleFactor();
            // Zooming in is allowed only below maxScale and zooming out only above minScale, and
            // the factor is then clamped so the result lands on the limit. Example: a scale of 5.0
            // with a factor of 1.3 would give 6.5, so the factor becomes 5.6/5.0 = 1.12.
            if (((scale < maxScale && scaleFactor > 1) || (scale > minScale && scaleFactor < 1))) {
                if (scaleFactor * scale < minScale) {
                    scaleFactor = minScale / scale;
                }
                if (scaleFactor * scale > maxScale) {
                    scaleFactor = maxScale / scale;
                }
                // Zooms about the view's centre rather than the fingers' focal point.
                mTransformMatrix.postScale(scaleFactor, scaleFactor, viewWidth / 2, viewHeight / 2);
                postInvalidate();
            }
            return true;
        }
    }

    /**
     * 手势点击
     */
    class MySimpleOnGestureDetector extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            //获取缩放比例
            float scale = getScale();
            // Maps the tap by dividing by the scale and adding the clip origin from the last draw;
            // a tap at x 300, scale 2 and clip left 100 gives a map x of 250.
            float mapx = e.getX() / scale + clipBounds.left;
            float mapy = e.getY() / scale + clipBounds.top;
            boolean textTaped = false;
            // Name labels are tested first and take priority; region shapes are tested only when
            // no label was hit. The first match wins, and items with empty names are skipped.
            for (int i = 0; i < pathItemList.size(); i++) {
                MapPathItem item = pathItemList.get(i);
                if (item.isTextTap(mapx, mapy) && !TextUtils.isEmpty(item.getDataName())) {
                    textTaped = true;
                    if(chooseCity != null){
                        // The index is the item's position in the list given to setData; x and y
                        // are raw view coordinates.
                        chooseCity.choose(item.getDataName(),i,e.getX(),e.getY());
                        invalidate();
                    }
                    break;
                }
            }
            if(!textTaped){
                for (int i = 0; i < pathItemList.size(); i++) {
                    MapPathItem item = pathItemList.get(i);
                    if (item.isTaped(mapx, mapy, item.getDataName()) && !TextUtils.isEmpty(item.getDataName())) {
                        if(chooseCity != null){
                            chooseCity.choose(item.getDataName(),i,e.getX(),e.getY());
                            invalidate();
                        }
                        break;
                    }
                }
            }

            return true;
        }
    }

}
