/*
 * Stacks a header line, the subclass's view and a footer line, and turns touch gestures into
 * refresh and load-more calls on an OnRefreshListener. onInterceptTouchEvent watches moves and
 * takes the gesture once the finger has gone down past the touch slop while the view shows its
 * top; onTouchEvent then stretches the header to half the finger's travel and, on release past the
 * threshold, starts a refresh. The flags refreshing and loading keep at most one request of each
 * kind outstanding and clear only when the owner calls stopRefresh or stopLoadMore. Once the owner
 * sets hasMoreData false, load-more stays off until the next refresh resets it.
 */
package com.android.haocai.pullToRefresh;

import com.android.haocai.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical layout of a header line, the refreshable view and a footer line. Pulling down while
 * the view shows its top, and releasing past a threshold, refreshes; {@link #startLoadMore()},
 * called by the subclass when the end is reached, loads the next page.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
	private final TextView header;
	private final TextView footer;
	private final T refreshableView;
	private final int touchSlop;
	/**
	 * 60dp in pixels, e.g. 60 * 2.0 density = 120 px; it is the height of both lines and the
	 * halved pull distance that triggers a refresh.
	 */
	private final int threshold;
	private OnRefreshListener<T> listener;
	/**
	 * The Y the pull is measured from; set on each down and moved to the point where pulling
	 * begins.
	 */
	private float downY;
	private boolean pulling;
	private boolean refreshing;
	private boolean loading;
	private boolean scrollLoadEnabled;
	/**
	 * Starts true so the end of the first page can load more; the owner sets it false after the
	 * last page.
	 */
	private boolean hasMoreData = true;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		threshold = (int) (60 * context.getResources().getDisplayMetrics().density);
		header = createLine(context, R.string.pull_to_refresh_pull);
		footer = createLine(context, R.string.pull_to_refresh_loading);
		// Called from this constructor before any subclass fields are initialised, so
		// implementations must not rely on their own instance fields.
		refreshableView = createRefreshableView(context);
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, threshold));
		// Zero height with weight 1 gives the view all the space the two lines leave; while a line
		// is GONE it takes none.
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, threshold));
	}

	private TextView createLine(Context context, int text) {
		TextView line = new TextView(context);
		line.setGravity(Gravity.CENTER);
		line.setText(text);
		// Both lines start hidden; setHeader and startLoadMore show them.
		line.setVisibility(GONE);
		return line;
	}

	protected abstract T createRefreshableView(Context context);

	/** True when the refreshable view shows its very top. */
	protected abstract boolean isReadyForPullDown();

	public T getRefreshableView() {
		return refreshableView;
	}

	public void setOnRefreshListener(OnRefreshListener<T> listener) {
		this.listener = listener;
	}

	public void setScrollLoadEnabled(boolean enabled) {
		scrollLoadEnabled = enabled;
	}

	public void setHasMoreData(boolean hasMoreData) {
		this.hasMoreData = hasMoreData;
	}

	public void stopRefresh() {
		refreshing = false;
		// Hides the header without restoring its height; setHeader sets the height again on the
		// next pull.
		header.setVisibility(GONE);
	}

	public void stopLoadMore() {
		loading = false;
		footer.setVisibility(GONE);
	}

	/** Shows the header line and asks the listener for the first page again. */
	private void startRefresh() {
		refreshing = true;
		// A refresh reloads from the first page, so load-more is allowed again even after the
		// owner marked the end.
		hasMoreData = true;
		// Pins the header at the full threshold height while the refresh runs.
		setHeader(threshold, R.string.pull_to_refresh_refreshing);
		if (listener != null) {
			listener.onPullDownToRefresh(this);
		}
	}

	/** Asks the listener for the next page, unless one is on its way or there is no more. */
	protected void startLoadMore() {
		// Any guard drops the call without queueing it: e.g. reaching the end during a refresh
		// does nothing, and a later scroll must ask again.
		if (!scrollLoadEnabled || !hasMoreData || loading || refreshing || listener == null) {
			return;
		}
		loading = true;
		footer.setVisibility(VISIBLE);
		listener.onPullUpToRefresh(this);
	}

	private void setHeader(int height, int text) {
		// These are the params added in the constructor; requestLayout makes the new height take
		// effect.
		header.getLayoutParams().height = height;
		header.setText(text);
		header.setVisibility(VISIBLE);
		header.requestLayout();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			// A new gesture starts unpulled, so taps and upward scrolls go to the child.
			pulling = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// Down-only: an upward move gives a negative difference, which never exceeds the slop.
			if (!refreshing && ev.getY() - downY > touchSlop && isReadyForPullDown()) {
				// The pull is measured from here, where the list has reached its top.
				pulling = true;
				downY = ev.getY();
			}
			break;
		default:
			break;
		}
		// Returning true hands the rest of the gesture to onTouchEvent, and the child receives a
		// cancel.
		return pulling;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Reached when no child took the down; returning true keeps the later moves coming
			// here.
			downY = ev.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			// The same test as in the intercept, for gestures that no child took.
			if (!refreshing && ev.getY() - downY > touchSlop && isReadyForPullDown()) {
				pulling = true;
			}
			if (pulling) {
				// Half the travel damps the pull: 300 px of finger movement shows a 150 px header,
				// which with a 120 px threshold reads release; moving back above downY gives 0.
				int height = (int) Math.max(0, (ev.getY() - downY) / 2);
				setHeader(height, height >= threshold ? R.string.pull_to_refresh_release
						: R.string.pull_to_refresh_pull);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (pulling) {
				pulling = false;
				// A cancel never refreshes; the same halved distance as the header decides, so
				// letting go while the text says release starts a refresh.
				if (ev.getActionMasked() == MotionEvent.ACTION_UP && (ev.getY() - downY) / 2 >= threshold) {
					startRefresh();
				} else {
					// A short pull or a cancel only hides the header.
					header.setVisibility(GONE);
				}
			}
			return true;
		default:
			// Other actions, such as a second pointer going down, get LinearLayout's default
			// handling.
			return super.onTouchEvent(ev);
		}
	}
}
