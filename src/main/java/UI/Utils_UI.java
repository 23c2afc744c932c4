/*
 * Two helpers set a ListView's or GridView's height to the measured height of its content, so the
 * view shows all items at once instead of scrolling. Each asks the adapter for every item view,
 * passing the previous one back as the recycled view. It measures that view with an unspecified
 * height and adds the result into the layout params' height.
 */
package UI;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class Utils_UI {

    /**
     * Example: three items of 50 px and a 2 px divider give 150 + 2 × 2 = 154 px; an empty adapter
     * gives 0.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        int width = listView.getWidth();
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(width,
                View.MeasureSpec.UNSPECIFIED);
        View view = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // The view is measured before the next getView call, since the adapter may hand the
            // same object back for the next position.
            view = listAdapter.getView(i, view, listView);
            if (i == 0)
                view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight
                + (listView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0));

        listView.setLayoutParams(params);

    }


    /**
     * Grid variant. It adds the height of the first item of each row and the vertical spacing
     * between rows, so it must run after the adapter is set.
     */
    public static void setListViewHeightBasedOnChildren(GridView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        int width = listView.getWidth();
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(width,
                View.MeasureSpec.UNSPECIFIED);
        View view = null;
        // Before its first layout a grid reports no column count; it then counts one a row.
        int columns = Math.max(listView.getNumColumns(), 1);
        for (int i = 0; i < listAdapter.getCount(); i++) {
            view = listAdapter.getView(i, view, listView);
            if (i == 0)
                view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            // Example: 5 items in 2 columns add positions 0, 2 and 4; with 100 px items and 8 px
            // spacing that is 300 + 8 × 2 = 316 px.
            if (i % columns == 0)
                totalHeight += view.getMeasuredHeight();
        }
        int rows = (listAdapter.getCount() + columns - 1) / columns;
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight
                + (listView.getVerticalSpacing() * Math.max(rows - 1, 0));

        listView.setLayoutParams(params);

    }
}
