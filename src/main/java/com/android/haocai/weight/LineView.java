/*
 * Scrollable chart that draws a dashed grid, bottom axis labels, a grey curve, a red live curve
 * and numbered step markers with popups. Callers set labels first with setBottomTextList, which
 * fixes the column x positions. They then call setDataList, which sets the row count and the label
 * step, while onMeasure supplies the height that turns rows into y positions. Curve and marker
 * positions are computed once, when setCurveList, addRedDot or addStepPoint runs, and are kept in
 * three point lists that onDraw paints in layers. Touches on markers are reported by index to an
 * OnPopupClickListener.
 */
package com.android.haocai.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.android.haocai.R;
import com.android.haocai.model.CurveModel;
import com.android.haocai.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class LineView extends ScrollView {
    private boolean autoScaleY = true;
    private boolean autoWidth = true;
    /**
     * Bottom axis labels, one per vertical grid line; their count minus one sets the number of
     * columns.
     */
    private ArrayList<String> bottomTextList;
    /**
     * These values only set the number of grid rows and, with autoScaleY, the label step; they are
     * not plotted.
     */
    private ArrayList<Integer> dataList;
    /**
     * Largest descent below the baseline among the labels; the label baseline is raised by this
     * much above the bottom edge.
     */
    private int bottomTextBottom;
    private int viewHeight;
    /**
     * Only every yScaleUnit-th row gets a horizontal line and a level number; setDataList picks a
     * power of ten here when autoScaleY is on.
     */
    private int yScaleUnit = 10;
    /**
     * Tallest label height seen so far; it only grows, because setBottomTextList never resets it.
     */
    private int bottomTextMaxHeight = 0;
    /**
     * Pixel x of each vertical grid line, from left to right, rebuilt by image_x.
     */
    private ArrayList<Integer> x = new ArrayList<>();
    /**
     * Pixel y of each grid row, from top (index 0) to bottom, rebuilt by image_y on every measure.
     */
    private ArrayList<Integer> y = new ArrayList<>();

    private ArrayList<CurvePoint> points = new ArrayList<>();
    /**
     * Red live curve, appended one point at a time by addRedDot and not cleared by setCurveList.
     */
    private ArrayList<CurvePoint> redPoints = new ArrayList<>();
    /**
     * Step markers from all three point setters; a marker's position in this list gives its popup
     * number and its click index.
     */
    private ArrayList<CurvePoint> drawRedPoint = new ArrayList<>();
    private Paint paint = new Paint();//画popup文字
    private Paint yPaint = new Paint();
    /**
     * Despite its name, this paint draws the bottom labels centred on each grid line and measures
     * them in setBottomTextList.
     */
    private Paint circlePaint = new Paint();

    
    /**
     * Field initializers run after the ScrollView constructor, so getContext is already available
     * for these dp and sp conversions.
     */
    private final int marginTop = DensityUtils.dp2px(getContext(), 12);
    private int marginLeft = DensityUtils.dp2px(getContext(), 45);
    private final int marginX = DensityUtils.dp2px(getContext(), 2);
    private final int marginY = DensityUtils.dp2px(getContext(), 5);
    private final int topGap = DensityUtils.sp2px(getContext(), 5);
    private final int bottomGap = DensityUtils.sp2px(getContext(), 5);
    /**
     * Pixel width of one column, which setBottomTextList or setStepWidth may replace; one fifth of
     * it, truncated, is one time unit of a curve point.
     */
    private int defaultColumnWidth = DensityUtils.dp2px(getContext(), 45);
    private final int lineWith = DensityUtils.dp2px(getContext(), 2);
    private final int markPopup = DensityUtils.dp2px(getContext(), 5);
    private final int textPopupLineWith = DensityUtils.dp2px(getContext(), 12);
    /**
     * Minimum row count, used until the data values go higher.
     */
    private final int demoYScaleCount = 4;//默认有4个yView
    private final int defaultScaleCount = 1;
    private final int lineColor = Color.parseColor("#EEEEEE");
    private final int textColor = Color.parseColor("#9B9A9B");

    //显示y坐标时的横向偏移
    private final int yCoordinateMarginLeft = DensityUtils.dp2px(getContext(),10);
    private boolean showY = false;//是否显示y坐标

    //绘制点
    private final int circle_solid_radius = DensityUtils.dp2px(getContext(),6);

    private final int defaultTextSize = 12;

    /**
     * Returns the live red-curve list itself, not the step markers.
     */
    public ArrayList<CurvePoint> getDrawRedDotList() {
        return redPoints;
    }

    /**
     * When false, onTouchEvent consumes every touch without reporting it.
     */
    private boolean popupCanClick =false;

    public void setPopupCanClick(boolean popupCanClick) {
        this.popupCanClick = popupCanClick;
    }

    private Runnable lineViewRefreshRunnable;
    private Runnable lineViewInvalidateRunnable;

    public LineView(Context context) {
        this(context, null);
    }

    /**
     * Configures the three shared paints once; the line-drawing helpers build their own paints on
     * each call.
     */
    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        lineViewRefreshRunnable = new LineViewRefreshRunnable(this);
        lineViewInvalidateRunnable = new LineViewInvalidateRunnable(this);


        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setTextSize(DensityUtils.sp2px(getContext(),13));//popup文字大小
        paint.setStrokeWidth(5);//popup宽度
        paint.setTextAlign(Paint.Align.CENTER);

        circlePaint.setAntiAlias(true);
        circlePaint.setTextSize(DensityUtils.sp2px(getContext(),defaultTextSize));
        circlePaint.setTextAlign(Paint.Align.CENTER);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(textColor);
        
        yPaint.setAntiAlias(true);
        yPaint.setTextSize(DensityUtils.sp2px(getContext(),defaultTextSize));
        //左上角显示
        yPaint.setTextAlign(Paint.Align.LEFT);
        yPaint.setStyle(Paint.Style.FILL);
        yPaint.setColor(textColor);

        setBackgroundResource(android.R.color.white);
    }

    /**
     *
     * @param bottomTextList 设置底部的文字信息
     */
    public void setBottomTextList(ArrayList<String> bottomTextList) {
        // Old data is dropped, so row counting falls back to the minimum of 4 until setDataList
        // runs again.
        dataList = null;//需要先清除数据
        this.bottomTextList = bottomTextList;

        String longText = "";
        bottomTextBottom = 0;
        // Despite its name, this holds the widest label width in pixels, and longText holds the
        // label that has it.
        int bottomTextHeight = 0;
        for (String text : bottomTextList) {
            Rect rect = new Rect();
            //取包含text区域的矩形，赋给rect
            circlePaint.getTextBounds(text, 0, text.length(), rect);
            if (bottomTextMaxHeight < rect.height()) {
                bottomTextMaxHeight = rect.height();
            }
            if (autoWidth && bottomTextHeight < rect.width()) {
                bottomTextHeight = rect.width();
                longText = text;
            }
            if (bottomTextBottom < Math.abs(rect.bottom)) {
                bottomTextBottom = Math.abs(rect.bottom);
            }
        }

        if (autoWidth) {
            if (defaultColumnWidth < bottomTextHeight) {
                // The column grows to the widest label plus the width of its first character: a 90
                // px column, a 100 px label and an 8 px first character give 108 px.
                defaultColumnWidth = bottomTextHeight + (int) circlePaint.measureText(longText, 0, 1);
            }
            if (marginLeft < bottomTextHeight / 2) {
                //取之前已经marginLeft和底部文字长度中的一半的最大值
                //整个View左边增加margin
                marginLeft = bottomTextHeight / 2;
            }
        }
        //计算横向格子的位置
        image_x(getHorizontalGridNum());
    }

    /**
     *
     * @param list 设置左侧y坐标的值
     */
    public void setDataList(ArrayList<Integer> list) {
        // setBottomTextList must have run first, because the size check reads bottomTextList.
        dataList = list;

        if (dataList.size() > bottomTextList.size()) {
            throw new RuntimeException("dacer.LineView error: dataList.size() > bottomTextList.size() !!!");
        }

        // Picks the smallest power of ten that is at least a tenth of the largest value: a maximum
        // of 250 gives 25, so 1, 10, 100 and a step of 100; 90 gives 10; anything under 20 gives
        // 1.
        if (autoScaleY) {
            int scale = 0;
            for (Integer data : list) {
                scale = scale < data ? data : scale;
            }
            scale /= 10;
            yScaleUnit = 1;
            while (scale > yScaleUnit) {
                yScaleUnit *= 10;
            }
        }
        //高度已经知道，开始画格子
        refreshVerticalGrid();
        setMinimumWidth(0);
        // Schedules a redraw, and may be called from any thread.
        postInvalidate();
    }

    /**
     * At draw time, shifts every drawing right by yCoordinateMarginLeft and adds level numbers;
     * touch positions are shifted back to match.
     */
    public void setShowYCoordinate(boolean showYCoordinate){
        showY = showYCoordinate;
    }

    /**
     * Sets the width of one grid column (five seconds of curve).
     */
    public void setStepWidth(int stepWidth) {
        // Points already added keep their old x positions; only the grid lines and the measured
        // width follow the new value.
        defaultColumnWidth = stepWidth;
        image_x(getHorizontalGridNum());
        requestLayout();
    }

    /**
     * 画竖直方向的格子
     */
    private void refreshVerticalGrid() {
        int yGridlNum = getVerticalGridlNum();
        image_y(yGridlNum);
    }

    /**
     * Row count is the largest value plus one, but never below 4, so values up to 7 give 8 rows; a
     * point whose value equals this count lands on the top row.
     */
    private int getVerticalGridlNum(){
        int yGridlNum = demoYScaleCount;
        if(dataList != null && !dataList.isEmpty()){
            for (Integer data : dataList) {
                yGridlNum = yGridlNum < data + 1 ? data + 1 : yGridlNum;
            }
        }
        return yGridlNum;
    }

    /**
     * 以下是绘图逻辑
     */

    private int getHorizontalGridNum(){
        // Columns are the label count minus one, at least 1 once labels exist, so a single label
        // still gets one column; before any labels are set the count is 0.
        int xGridNum = 1;
        if (bottomTextList != null) {
            xGridNum = bottomTextList.size() - 1;
            if (xGridNum < 1) {
                xGridNum = 1;
            }
        }else{
            xGridNum = 0;
        }
        return xGridNum;
    }

    /**
     * 画横向的格子,X
     */
    private void image_x(int max) {
        // Fills max+1 positions from marginLeft: a margin of 45, a column of 90 and max 2 give 45,
        // 135, 225.
        x.clear();
        //根据X轴的点切割成左右两部分
        for (int i = 0; i < max + 1; i++) {
            x.add(i, marginLeft + defaultColumnWidth * i);
        }
    }

    /**
     * 画竖向的格子，Y
     */
    private void image_y(int max) {
        y.clear();
        for (int i = 0; i < max + 1; i++) {
            // The plot height is the view height less the top margin, label height, both gaps and
            // the descent, split over max rows with integer division. A 250 px plot, marginTop 12
            // and max 5 give 12, 62, 112, 162, 212, 262.
            y.add(i, marginTop + (viewHeight - marginTop - bottomTextMaxHeight - topGap - bottomGap - bottomTextBottom) * i / max);
        }

    }

    /**
     *通过设置数据画点
     */
    public void setCurveList(List<CurveModel> curveList) {
        // Replaces the grey curve and drops every step marker, including those added by addRedDot
        // and addStepPoint.
        points.clear();
        drawRedPoint.clear();
        for (CurveModel curvePointModel : curveList) {
            //点对应的X轴值
            int x_p = marginLeft + (defaultColumnWidth/5) *curvePointModel.getT();
            // x advances one fifth of a column per time unit, so a 108 px column and t 10 give
            // marginLeft + 210. c = 0 maps to the bottom row, using the height from the latest
            // onMeasure.
            int y_p = marginTop + (viewHeight - marginTop - bottomTextMaxHeight - topGap - bottomGap - bottomTextBottom) * (getVerticalGridlNum()-curvePointModel.getC()) / getVerticalGridlNum();
            CurvePoint point = new CurvePoint(this, x_p, y_p, x_p, y_p, curvePointModel.getC(),curvePointModel.isStep());
            points.add(point);
            if(curvePointModel.isStep()){
                drawRedPoint.add(point);
            }
        }
        postInvalidate();
    }

    /**
     *  设置实时更新的值
     */
    public void addRedDot(final CurveModel curvePoint) {
        // Same position formula as setCurveList; the point extends the red curve and, if it is a
        // step, also becomes a marker.
        int x_p = marginLeft + (defaultColumnWidth/5) *curvePoint.getT();
        int y_p = marginTop + (viewHeight - marginTop - bottomTextMaxHeight - topGap - bottomGap - bottomTextBottom) * (getVerticalGridlNum()-curvePoint.getC()) / getVerticalGridlNum();

        CurvePoint redPoint = new CurvePoint(this, x_p, y_p, x_p, y_p, curvePoint.getC(),curvePoint.isStep());
        redPoints.add(redPoint);
        if(curvePoint.isStep()) {
                drawRedPoint.add(redPoint);
        }
        postInvalidate();
    }

    /**
     *  折线图实时更新
     */
    public void addStepPoint(final CurveModel curvePoint) {
        // Adds a marker only, without extending either curve.
        int x_p = marginLeft + (defaultColumnWidth/5) * curvePoint.getT();
        int y_p = marginTop + (viewHeight - marginTop - bottomTextMaxHeight - topGap - bottomGap - bottomTextBottom) * (getVerticalGridlNum()-curvePoint.getC()) / getVerticalGridlNum();

        CurvePoint redPoint = new CurvePoint(this, x_p, y_p, x_p, y_p, curvePoint.getC(),curvePoint.isStep());
        if(curvePoint.isStep()) {
            drawRedPoint.add(redPoint);
        }
        postInvalidate();
    }

    /**
     *  是否显示步骤数的popup
     */
    private boolean drawPopup = true;
    /**
     * Turns the numbered popups off or on; the markers are drawn either way.
     */
    public void setDrawPopup(boolean drawPopup){
        this.drawPopup = drawPopup;
    }

    /**
     * Joins consecutive red points with 2dp segments; fewer than two points draw nothing.
     */
    private void drawRedCurve(Canvas canvas){
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        //绘制线
        paint.setColor(Color.parseColor("#FF0033"));
        paint.setStrokeWidth(DensityUtils.dp2px(getContext(), 2));

        int size = redPoints.size();
        for (int i = 0; i < size - 1; i++) {
            //原始的x坐标
            int x0 = redPoints.get(i).x;
            int x1 = redPoints.get(i+1).x;

            if(showY){
                x0 +=yCoordinateMarginLeft;
                x1 +=yCoordinateMarginLeft;
            }
            canvas.drawLine(x0, redPoints.get(i).y, x1, redPoints.get(i + 1).y, paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Layers are painted in this order, so the grid lies under the curves and the popups sit
        // on top.
        drawGrid(canvas);

        drawCurve(canvas);

        drawRedCurve(canvas);

        drawStepDots(canvas);

        if(drawPopup) {
            //画数值
            for (CurvePoint point : drawRedPoint) {
                // The popup shows the marker's 1-based position in drawRedPoint, matching the
                // index a click reports.
                String str = String.valueOf(drawRedPoint.indexOf(point)+1);
                drawPopupAt(canvas, str, point.getPoint());
            }
        }

    }

    //根据文字大小，绘制的矩形背景形状
    private void drawPopupAt(Canvas canvas, String text, Point xy) {
        //设置大小
        int hd = DensityUtils.dp2px(getContext(),8);

        //原始的x坐标
        int x = xy.x;
        if(showY){
            x += yCoordinateMarginLeft;
        }
        int y = xy.y - DensityUtils.dp2px(getContext(),5);//向上偏移5dp
        Rect r = new Rect();
        //获取文字的范围矩阵图
        paint.getTextBounds(text, 0, text.length(), r);

        // The bg_popup bitmap is stretched over a box 6 px plus 16dp wide, centred on x. Its top
        // leaves room for the text height plus 12 px and three marginX above the text baseline.
        Rect r1 = new Rect(x - 3 - hd, y - r.height() - 12 - marginX * 3 - marginY,
                x + 3 + hd, y + marginX - marginY);

        //背景的bitmap图，直接拉伸放大
        Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.bg_popup);
        BitmapDrawable bd = new BitmapDrawable(getResources(), b);
        bd.setBounds(r1);
        bd.draw(canvas);

        //画出文字
        canvas.drawText(text, x, y - 12 - marginY, paint);

    }
    /**
     * Measures a one-digit label and returns its text height plus 12 px plus three marginX.
     */
    private int getPopupHeight(){
        //按一位数估算popup的高度
        String text = "9";
        Rect r = new Rect();
        //获取文字的范围矩阵图
        paint.getTextBounds(text, 0, text.length(), r);
        Rect rect = new Rect(-r.width()/2, (-r.height()-12-marginX*2-marginY), r.width()/2, marginX-marginY);
        return rect.height();
    }

    private void drawStepDots(Canvas canvas){
        //点的图标绘制
        for (CurvePoint point : drawRedPoint) {
            int x = point.x;
            if(showY){
                x +=yCoordinateMarginLeft;
            }
            // Stretches icon_dot_circle into a square of side 2 × circle_solid_radius, centred on
            // the marker.
            Rect r = new Rect(x - circle_solid_radius, point.y - circle_solid_radius, x + circle_solid_radius, point.y + circle_solid_radius);
            Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.icon_dot_circle);
            BitmapDrawable bd = new BitmapDrawable(getResources(), b);
            bd.setBounds(r);
            bd.draw(canvas);
        }
    }

    /**
     * Joins consecutive grey points with 2dp segments; fewer than two points draw nothing.
     */
    private void drawCurve(Canvas canvas){
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        //绘制线
        paint.setColor(Color.parseColor("#9b9b9b"));
        paint.setStrokeWidth(DensityUtils.dp2px(getContext(), 2));

        int size = points.size();
        for (int i = 0; i < size - 1; i++) {
            //原始的x坐标
            int x0 = points.get(i).x;
            int x1 = points.get(i+1).x;

            if(showY){
                x0 +=yCoordinateMarginLeft;
                x1 +=yCoordinateMarginLeft;
            }
            canvas.drawLine(x0, points.get(i).y, x1, points.get(i + 1).y, paint);
        }
    }

    /**
     * 绘制格子
     */
    private void drawGrid(Canvas canvas) {
        Paint p = new Paint();
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(DensityUtils.dp2px(getContext(), 1));
        p.setColor(lineColor);
        //画虚线
        PathEffect effects = new DashPathEffect(new float[]{10,5,10,5},1);
        // Dashes alternate 10 px drawn and 5 px gap, on 1dp lines.
        p.setPathEffect(effects);

        // 切割点处画直线
        for (int i = 0; i < x.size(); i++) {
            int x_p = x.get(i);
            if(showY){
                x_p +=yCoordinateMarginLeft;
            }
            // Each vertical line runs from the top row to the bottom row, so y must already be
            // filled, as onMeasure does.
            canvas.drawLine(x_p, y.get(0), x_p,
                    y.get(y.size() - 1), p);
        }

        //中间段落画横线了,y是反向的
        for (int j = 0; j < y.size(); j++) {
            // Levels count up from the bottom as size-1-j. With 26 row positions and a unit of 10,
            // only levels 0, 10 and 20 get a full-width line and a number at the left edge.
            if((y.size()-1-j) % yScaleUnit == 0){
                int y_p = y.get(j);
                canvas.drawLine(0, y_p, getWidth(), y_p, p);

                if(showY){
                    canvas.drawText(String.valueOf(y.size()-j-1), 0, y_p, yPaint);
                }
            }
        }

        //绘制底部文字
        if (bottomTextList != null) {
            for (int i = 0; i < bottomTextList.size(); i++) {
                int x_p = marginLeft + defaultColumnWidth * i;
                if(showY){
                    x_p += yCoordinateMarginLeft;
                }
                // Labels are centred on each grid line, with the baseline raised by the largest
                // descent so no glyph crosses the bottom edge.
                canvas.drawText(bottomTextList.get(i), x_p, viewHeight-bottomTextBottom, circlePaint);
            }
        }


    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes every touch, and the ScrollView's own touch handling is not
        // called here.
        if(!popupCanClick){
            return true;
        }

        Point pos = new Point();
        pos.x = (int)event.getX();
        pos.y = (int)event.getY();
        if(showY){
            // Markers are drawn shifted right by the y labels' margin.
            pos.x -= yCoordinateMarginLeft;
        }
        Region region = new Region();
        //点击获取
        int i = defaultColumnWidth/2;


        if (drawRedPoint != null || !drawRedPoint.isEmpty()){
            for (CurvePoint xy : drawRedPoint) {
                // The hit box is a square one column wide, centred on the marker. On ACTION_UP,
                // every marker whose box holds the touch reports its index, so overlapping markers
                // can each fire.
                int left_x = xy.x - i;
                int top_y = xy.y - i;
                int right_x = xy.x + i;
                int bottom_y = xy.y + i;
                region.set(left_x, top_y, right_x, bottom_y);

                if(region.contains(pos.x, pos.y) && event.getAction() == MotionEvent.ACTION_UP){
                    popupClickListener.onPopupClick(drawRedPoint.indexOf(xy));
                }
            }
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measured size is set directly through setMeasuredDimension, without calling
        // super.onMeasure.
        int mWidth = measureWidth(widthMeasureSpec);
        // The desired height is 0, so only an EXACTLY spec gives a non-zero height; AT_MOST yields
        // min(0, size) = 0.
        viewHeight = measureHeight(heightMeasureSpec);

        // Rows are recomputed here because their positions depend on the new height.
        refreshVerticalGrid();
        setMeasuredDimension(mWidth,viewHeight);
    }

    //看外部设置
    private int measureWidth(int measureSpec){
        // Desired width is the column count times the column width, plus marginLeft on both sides:
        // 4 columns of 90 px with a margin of 45 give 450.
        return measureSize(measureSpec,getHorizontalGridNum()*defaultColumnWidth+marginLeft*2);
    }
    private int measureHeight(int measureSpec){
        return measureSize(measureSpec,0);
    }

    /**
     * UNSPECIFIED keeps the desired size, AT_MOST caps it (450 against a limit of 360 gives 360),
     * and EXACTLY takes the spec size.
     */
    private int measureSize(int measureSpec, int widthSize) {
        //这个当成base
        int result = widthSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                result = widthSize;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(widthSize, specSize);
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
        }
        return result;
    }

    /**
     * onTouchEvent calls this listener directly when a marker is hit, so set it before enabling
     * popupCanClick.
     */
    public void setOnPopupClickListener(OnPopupClickListener popupClickListener) {
        this.popupClickListener = popupClickListener;
    }

    private OnPopupClickListener popupClickListener;
}
