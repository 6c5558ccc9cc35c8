/*
 * Content coordinates run from 0 at the first row. firstPosition and firstLeft place the first
 * child in them, and maxX stays unbounded until the last row has been laid out. handleDown and
 * handleFling react to a press and a fling; a fling starts the Scroller and requests layout. Each
 * onLayout reads the Scroller, clamps scrollOffset into [0, maxX], fills the visible width from
 * the adapter and positions the children. While the fling lasts, it also posts layoutRunnable for
 * the next frame.
 */
package com.android.haocai.weight;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * A list that lays its rows out side by side and scrolls horizontally. Touches go to a gesture
 * detector (HorizontalListViewTouchListener, HorizontalListViewGestureListener); scrollOffset is
 * the content position of the left edge, and each layout fills the visible width from the
 * adapter, recycling the views that leave it.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

	/** Holds the scroll states a horizontal list passes through. */
	public interface OnScrollStateChangedListener {
		enum ScrollState {
			SCROLL_STATE_IDLE, SCROLL_STATE_TOUCH_SCROLL, SCROLL_STATE_FLING
		}
	}

	ListAdapter adapter;
	/**
	 * When set, the next onLayout clears it and sends every child to the recycler, so all rows are
	 * bound afresh.
	 */
	boolean dataChanged;
	boolean layoutPending;
	/** A touch that stopped a fling selects nothing. */
	boolean blockTouch;
	/**
	 * onLayout keeps this within [0, maxX]; a child's left edge is its content position minus this
	 * value.
	 */
	int scrollOffset;
	/** Adapter position of the first child. */
	int firstPosition;
	View.OnClickListener emptyClickListener;
	GestureDetector gestureDetector;

	private final HorizontalListViewDataObserver dataObserver = new HorizontalListViewDataObserver(this);
	private final HorizontalListViewLayoutRunnable layoutRunnable = new HorizontalListViewLayoutRunnable(this);
	/**
	 * One deque of spare views for each adapter view type, indexed by getItemViewType; setAdapter
	 * sizes it.
	 */
	private final List<ArrayDeque<View>> recycled = new ArrayList<ArrayDeque<View>>();
	private final Rect hitRect = new Rect();
	private Scroller scroller;
	/** Content position of the first child's left edge. */
	private int firstLeft;
	/** Largest scrollOffset, known once the last row has been laid out. */
	private int maxX = Integer.MAX_VALUE;
	private int selectedPosition = INVALID_POSITION;
	private View touchedChild;
	private OnScrollStateChangedListener.ScrollState scrollState = OnScrollStateChangedListener.ScrollState.SCROLL_STATE_IDLE;

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(context, new HorizontalListViewGestureListener(this));
		setOnTouchListener(new HorizontalListViewTouchListener(this));
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(dataObserver);
		}
		this.adapter = adapter;
		removeAllViewsInLayout();
		recycled.clear();
		if (adapter != null) {
			adapter.registerDataSetObserver(dataObserver);
			for (int i = 0; i < adapter.getViewTypeCount(); i++) {
				recycled.add(new ArrayDeque<View>());
			}
		}
		// Any running fling is stopped and every position is reset, so the new data starts at its
		// first row.
		scroller.forceFinished(true);
		scrollOffset = 0;
		firstPosition = 0;
		firstLeft = 0;
		maxX = Integer.MAX_VALUE;
		dataChanged = false;
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		// getChildAt gives null for an out-of-range index, so this returns null when nothing is
		// selected (INVALID_POSITION, -1) or when the selection is scrolled out of view.
		return getChildAt(selectedPosition - firstPosition);
	}

	@Override
	public void setSelection(int position) {
		selectedPosition = position;
	}

	/** Releases the child shown as pressed, if any. */
	void resetState() {
		if (touchedChild != null) {
			touchedChild.setPressed(false);
			touchedChild = null;
		}
	}

	/** Moves every child into the recycler; the next layout binds them anew. */
	void recycleViews() {
		while (getChildCount() > 0) {
			// Recycling from the end leaves the other children's indexes unchanged, and so also
			// the adapter positions that push looks up.
			recycle(getChildCount() - 1);
		}
	}

	void shiftChildren(int dx) {
		for (int i = 0; i < getChildCount(); i++) {
			// Moves only the children: a dx of 10 shifts every child 10 pixels left, and
			// scrollOffset is not changed here.
			getChildAt(i).offsetLeftAndRight(-dx);
		}
	}

	void setParentInterceptDisallowed(boolean disallowed) {
		ViewParent parent = getParent();
		if (parent != null) {
			parent.requestDisallowInterceptTouchEvent(disallowed);
		}
	}

	void setCurrentScrollState(OnScrollStateChangedListener.ScrollState state) {
		scrollState = state;
	}

	boolean handleDown(MotionEvent e) {
		// Whether a fling was running must be read before forceFinished, because afterwards
		// isFinished is always true.
		blockTouch = !scroller.isFinished();
		scroller.forceFinished(true);
		setCurrentScrollState(OnScrollStateChangedListener.ScrollState.SCROLL_STATE_IDLE);
		resetState();
		if (!blockTouch) {
			int index = getChildIndexAt((int) e.getX(), (int) e.getY());
			if (index >= 0) {
				touchedChild = getChildAt(index);
				touchedChild.setPressed(true);
			}
		}
		return true;
	}

	boolean handleFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// The Scroller works in scrollOffset units, so the velocity is negated: a leftward swipe
		// (negative velocityX) raises the offset. maxX may still be MAX_VALUE if the last row has
		// not been seen, so onLayout clamps later.
		scroller.fling(scrollOffset, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
		setCurrentScrollState(OnScrollStateChangedListener.ScrollState.SCROLL_STATE_FLING);
		requestLayout();
		return true;
	}

	/** Index of the child under the point, or -1. */
	int getChildIndexAt(int x, int y) {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).getHitRect(hitRect);
			if (hitRect.contains(x, y)) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean handled = super.dispatchTouchEvent(ev);
		int action = ev.getActionMasked();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			resetState();
			// Once the gesture ends, the parent may intercept again; if a fling is still running,
			// the state stays FLING until onLayout sees the Scroller finish.
			setParentInterceptDisallowed(false);
			if (scroller.isFinished()) {
				setCurrentScrollState(OnScrollStateChangedListener.ScrollState.SCROLL_STATE_IDLE);
			}
		}
		return handled;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && adapter != null
				&& adapter.getCount() > 0) {
			// Without a fixed height the list is as high as its first row.
			View row = adapter.getView(0, pop(0), this);
			// The first row is measured without limits and then returned to the pool; for example,
			// a row of 120 with paddings of 8 and 8 gives 136, which AT_MOST 100 cuts to 100.
			row.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			push(0, row);
			int height = row.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
			if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
				height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
			}
			setMeasuredDimension(getMeasuredWidth(), height);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (adapter == null) {
			return;
		}
		if (dataChanged) {
			dataChanged = false;
			recycleViews();
		}
		int count = adapter.getCount();
		// The data shrank, so the first child's position no longer exists, and the list starts
		// over from row 0.
		if (firstPosition >= count) {
			recycleViews();
			firstPosition = 0;
			firstLeft = 0;
			maxX = Integer.MAX_VALUE;
		}
		// computeScrollOffset advances a running fling to the current frame; when it returns
		// false, the offset stays as it was set.
		if (scroller.computeScrollOffset()) {
			scrollOffset = scroller.getCurrX();
		}
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		boolean clamped;
		// maxX is firstLeft plus the children's width minus the visible width, and at least 0. For
		// example, children from 100 totalling 400 in a width of 400 give a maxX of 100, so an
		// offset of 250 is clamped and the list is filled again at 100.
		do {
			clamped = false;
			if (scrollOffset < 0 || scrollOffset > maxX) {
				scrollOffset = Math.max(0, Math.min(scrollOffset, maxX));
				scroller.forceFinished(true);
			}
			fill(count, width);
			if (firstPosition + getChildCount() == count) {
				maxX = Math.max(0, firstLeft + childrenWidth() - width);
				clamped = scrollOffset > maxX;
			} else {
				maxX = Integer.MAX_VALUE;
			}
		} while (clamped);

		// With a left padding of 10, firstLeft 300 and offset 350, the first child starts at -40
		// and is partly hidden.
		int x = getPaddingLeft() + firstLeft - scrollOffset;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
			x += child.getMeasuredWidth();
		}
		if (!scroller.isFinished()) {
			// While the Scroller runs, the next layout pass is posted for the next animation
			// frame.
			postOnAnimation(layoutRunnable);
		} else if (scrollState == OnScrollStateChangedListener.ScrollState.SCROLL_STATE_FLING) {
			setCurrentScrollState(OnScrollStateChangedListener.ScrollState.SCROLL_STATE_IDLE);
		}
	}

	/** Makes the children cover [scrollOffset, scrollOffset + width) of the content. */
	private void fill(int count, int width) {
		// Children wholly left of the offset go to the recycler, and firstLeft moves past each
		// one. firstPosition rises only after recycle, because recycle needs the old position.
		while (getChildCount() > 0 && firstLeft + getChildAt(0).getMeasuredWidth() <= scrollOffset) {
			firstLeft += getChildAt(0).getMeasuredWidth();
			recycle(0);
			firstPosition++;
		}
		while (firstLeft > scrollOffset && firstPosition > 0) {
			firstPosition--;
			firstLeft -= obtain(firstPosition, 0).getMeasuredWidth();
		}
		int end = firstLeft + childrenWidth();
		while (end < scrollOffset + width && firstPosition + getChildCount() < count) {
			end += obtain(firstPosition + getChildCount(), -1).getMeasuredWidth();
			// After a jump that left no children, a lone appended row that still ends at or before
			// the offset is dropped and the start moves on.
			if (getChildCount() == 1 && end <= scrollOffset) {
				firstLeft = end;
				recycle(0);
				firstPosition++;
			}
		}
		// Trailing children that begin at or past the right edge are recycled, but one child is
		// always kept.
		while (getChildCount() > 1 && end - getChildAt(getChildCount() - 1).getMeasuredWidth() >= scrollOffset + width) {
			end -= getChildAt(getChildCount() - 1).getMeasuredWidth();
			recycle(getChildCount() - 1);
		}
	}

	private int childrenWidth() {
		int sum = 0;
		for (int i = 0; i < getChildCount(); i++) {
			sum += getChildAt(i).getMeasuredWidth();
		}
		return sum;
	}

	private View obtain(int position, int index) {
		View child = adapter.getView(position, pop(position), this);
		ViewGroup.LayoutParams params = child.getLayoutParams();
		if (params == null) {
			params = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		}
		// With preventRequestLayout set to true, the child is added without asking for another
		// layout while one is running; an index of 0 prepends and -1 appends.
		addViewInLayout(child, index, params, true);
		int height = getHeight() - getPaddingTop() - getPaddingBottom();
		// For width, a fixed size is exact, MATCH_PARENT is the list's inner width, and anything
		// else is measured unbounded to get the natural width. For height, a fixed size is exact;
		// otherwise the inner height is used, exactly for MATCH_PARENT and as a cap for
		// WRAP_CONTENT.
		int widthSpec = params.width >= 0 ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
				: params.width == LayoutParams.MATCH_PARENT
						? MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY)
						: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		int heightSpec = params.height >= 0 ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(height,
						params.height == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
		child.measure(widthSpec, heightSpec);
		return child;
	}

	private void recycle(int index) {
		View child = getChildAt(index);
		// The view is removed without a layout request. Its pool is chosen by the view type at
		// firstPosition + index, so firstPosition must not have moved yet.
		removeViewInLayout(child);
		push(firstPosition + index, child);
	}

	private View pop(int position) {
		int type = adapter.getItemViewType(position);
		// An empty deque gives null, so the adapter builds a new view; types outside the pooled
		// range are never pooled or reused.
		return type >= 0 && type < recycled.size() ? recycled.get(type).poll() : null;
	}

	private void push(int position, View view) {
		int type = adapter.getItemViewType(position);
		if (type >= 0 && type < recycled.size()) {
			recycled.get(type).offer(view);
		}
	}
}
