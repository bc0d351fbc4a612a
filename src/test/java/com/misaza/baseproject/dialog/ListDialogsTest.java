/*
 * Robolectric tests for three dialog widgets shown over a FragmentActivity: a type popup, a list
 * dialog built on an adapter the test supplies, and a loading dialog. The popup and list tests
 * show the widget, then force a layout so the RecyclerView creates its rows. They then click a row
 * and check the position that came back through the lambda they passed in. The loading test sends
 * back key events and checks that only dismiss closes the dialog.
 */
package com.misaza.baseproject.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.degal.baseproject.R;
import com.misaza.baseproject.data.entity.TypeBean;
import com.misaza.baseproject.widget.ProgressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListDialogsTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own activity and
     * no window state carries over.
     */
    private final FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);

    /**
     * Forces a measure and a layout at exactly 480 by 800 pixels. This lets a RecyclerView inside
     * create and bind its visible rows, so getChildAt can find them without a real frame being
     * drawn.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    @Test
    public void typePopupShowsTheTypesAndReportsThePickedOne() {
        List<TypeBean> types = new ArrayList<>();
        for (String name : Arrays.asList("mp3", "wav")) {
            TypeBean type = new TypeBean();
            type.setType(name);
            types.add(type);
        }
        List<Integer> picked = new ArrayList<>();
        // picked::add records each position the popup reports. The types are mp3 then wav, so
        // picking wav should give index 1.
        TypePopupWindow popup = new TypePopupWindow(activity, types, picked::add);
        popup.showAsDropDown(activity.getWindow().getDecorView());
        // Layout comes after showAsDropDown; before that the content view has no rows to look up.
        layOut(popup.getContentView());

        RecyclerView list = popup.getContentView().findViewById(R.id.rv_type);
        // Child 1 is the second row. Reading wav there shows the rows follow the list order.
        assertEquals("wav", ((TextView) list.getChildAt(1).findViewById(R.id.tv_type)).getText().toString());
        list.getChildAt(1).findViewById(R.id.rl_item).performClick();

        assertTrue(popup.isShowing());
        assertEquals(Arrays.asList(1), picked);
    }

    @Test
    public void listDialogShowsItsAdapterRowsAndReportsTheClickedRow() {
        List<Integer> clicked = new ArrayList<>();
        BaseQuickAdapter<String, BaseViewHolder> rows =
                new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_type, Arrays.asList("first", "second")) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        helper.setText(R.id.tv_type, item);
                    }
                };
        rows.setOnItemClickListener((a, view, position) -> clicked.add(position));
        // The anonymous subclass hands the dialog the prepared adapter, so the rows, layout and
        // click listener come from the test.
        BaseListDialog dialog = new BaseListDialog(activity) {
            @Override
            protected BaseQuickAdapter<?, ? extends BaseViewHolder> createAdapterIfNoExist() {
                return rows;
            }
        };
        dialog.show();
        // Runs what show posted to the main looper before the list is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = dialog.findViewById(R.id.rv_dialog);
        layOut(list);

        assertEquals(2, list.getChildCount());
        // Clicking the row's own view goes through the adapter's item click listener, which
        // records position 1.
        list.getChildAt(1).performClick();
        assertEquals(Arrays.asList(1), clicked);
    }

    @Test
    public void loadingDialogIgnoresBackUntilItIsDismissed() {
        ProgressDialog loading = new ProgressDialog(activity);
        loading.show();

        // Both halves of a back press are sent, then the looper is drained. A dismiss posted in
        // response to the key would therefore have run before the check.
        loading.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        loading.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loading.isShowing());

        // An explicit dismiss is the only step here that closes it.
        loading.dismiss();
        assertTrue(!loading.isShowing());
    }
}
