package co.mobiwise.library;

/**
 * Progress drag event listener
 */
public interface OnProgressDraggedListener {

    public void onProgressDragged(int progress);

    public void onProgressDragging(int progress);

}
