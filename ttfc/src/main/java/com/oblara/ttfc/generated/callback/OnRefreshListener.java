package com.oblara.ttfc.generated.callback;

/** Forwards a pull-to-refresh to the binding that made it, with the id of the bound expression. */
public final class OnRefreshListener implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
  final Listener mListener;
  final int mSourceId;

  public OnRefreshListener(Listener listener, int sourceId) {
    mListener = listener;
    mSourceId = sourceId;
  }

  @Override
  public void onRefresh() {
    mListener._internalCallbackOnRefresh(mSourceId);
  }

  public interface Listener {
    void _internalCallbackOnRefresh(int sourceId);
  }
}
