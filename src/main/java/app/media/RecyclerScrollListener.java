package app.media;

import android.content.Context;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import javax.inject.Inject;

/**
 * The cells list's image loading while it moves (its injector names it ImageLoader): image
 * requests pause while the list flings and resume once it settles or is touched again.
 */
public class RecyclerScrollListener extends RecyclerView.OnScrollListener implements RecyclerView.OnItemTouchListener {

    private final RequestManager requestManager;

    @Inject
    public RecyclerScrollListener(Context context) {
        requestManager = Glide.with(context.getApplicationContext());
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            requestManager.pauseRequests();
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            requestManager.resumeRequests();
        }
    }

    /** A touch stops a fling, so the images load again; the touch itself goes on to the list. */
    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            requestManager.resumeRequests();
        }
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
