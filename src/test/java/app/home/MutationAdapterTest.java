package app.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.exlusoft.otoreport.HistoryMutasiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class MutationAdapterTest {
    private Activity activity;

    @Test
    public void rowsFollowTheirKindAndRecycledRowsReset() {
        activity = Robolectric.setupActivity(HistoryMutasiActivity.class);
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        rows.add(row("showmore", null, null));
        rows.add(row("M1", "T", null));
        rows.add(row("M2", "G", null));
        rows.add(row("M3", "1", "1"));
        rows.add(row("M4", "D", "0"));
        ListView list = new ListView(activity);
        MutationAdapter adapter = new MutationAdapter(activity, rows);
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        assertEquals(5, list.getChildCount());

        View showmore = list.getChildAt(0);
        assertRow(showmore, R.drawable.row4, R.color.mutoranye, Typeface.NORMAL, "");
        assertEquals(RelativeLayout.TRUE, rules(showmore)[RelativeLayout.CENTER_HORIZONTAL]);
        assertEquals("amount showmore", text(showmore, R.id.f2));
        assertRow(list.getChildAt(1), R.drawable.row2, R.color.fightbright, Typeface.BOLD, "");
        assertEquals(activity.getColor(R.color.tekstransfer), ((TextView) list.getChildAt(1).findViewById(R.id.f3)).getCurrentTextColor());
        assertRow(list.getChildAt(2), R.drawable.rowtrk, R.color.fightbright, Typeface.BOLD, "");
        assertEquals(activity.getColor(R.color.teksgrey4), ((TextView) list.getChildAt(2).findViewById(R.id.f3)).getCurrentTextColor());
        assertRow(list.getChildAt(3), R.drawable.row2, R.color.fightbright, Typeface.BOLD, "(grosir)");
        assertEquals(activity.getColor(R.color.teksgrey3), ((TextView) list.getChildAt(3).findViewById(R.id.f3)).getCurrentTextColor());
        assertRow(list.getChildAt(4), R.drawable.row1, R.color.fightbright, Typeface.BOLD, "");

        View recycled = adapter.getView(4, showmore, list);
        assertRow(recycled, R.drawable.row1, R.color.fightbright, Typeface.BOLD, "");
        assertEquals(0, rules(recycled)[RelativeLayout.CENTER_HORIZONTAL]);
        assertEquals(0, rules(recycled)[RelativeLayout.CENTER_VERTICAL]);
        assertEquals("description M4", text(recycled, R.id.f3));
        recycled = adapter.getView(0, list.getChildAt(3), list);
        assertRow(recycled, R.drawable.row4, R.color.mutoranye, Typeface.NORMAL, "");
    }

    private HashMap<String, String> row(String id, String jenis, String piutang) {
        HashMap<String, String> row = new HashMap<>();
        row.put("idmutasi", id);
        row.put("jumlah", "amount " + id);
        row.put("keterangan", "description " + id);
        row.put("tanggal", "2026-12-15");
        row.put("saldo", "50.000");
        row.put("jenis", jenis);
        row.put("piutang", piutang);
        return row;
    }

    private void assertRow(View row, int background, int amountColour, int style, String label) {
        assertEquals(background, shadowOf(row.findViewById(R.id.list_mutation_background).getBackground()).getCreatedFromResId());
        TextView amount = row.findViewById(R.id.f2);
        assertEquals(activity.getColor(amountColour), amount.getCurrentTextColor());
        assertEquals(style, amount.getTypeface() == null ? Typeface.NORMAL : amount.getTypeface().getStyle());
        assertEquals(label, text(row, R.id.f6));
    }

    private static int[] rules(View row) {
        return ((RelativeLayout.LayoutParams) row.findViewById(R.id.f2).getLayoutParams()).getRules();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
