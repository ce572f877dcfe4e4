/*
 * Turns a list of HashMap rows into list item views. getView reuses or inflates a row, copies five
 * text fields from the map and styles the row by its "idmutasi" and "jenis" values. A row whose
 * idmutasi is "showmore" gets centred plain text and an empty f6. Other rows get a bold f2, a
 * background and description colour chosen by jenis and position, and an optional note in f6.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;

public class MutationAdapter extends BaseAdapter {
	private Activity activity;
	private ArrayList items;
	/**
	 * Static and overwritten by every constructor call, so all instances use the inflater from the
	 * most recently built adapter's activity.
	 */
	private static LayoutInflater inflater = null;

	public MutationAdapter(Activity activity, ArrayList items) {
		this.activity = activity;
		this.items = items;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Tests the low bit: 3 & 1 is 1, so position 3 is odd and gets row2, while position 4 gets
	 * row1.
	 */
	boolean isOddPosition(int position){
		return (position & 1) != 0;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the row map; the data has to be read from items.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		// A recycled row keeps the styling of the row it last showed, which is why every branch
		// below resets gravity, colour, typeface, background, f6 text and f2's centring rules.
		if (convertView == null) vi = inflater.inflate(R.layout.mutation_row_template, null);

		TextView f1 = (TextView) vi.findViewById(R.id.f1);
		TextView f2 = (TextView) vi.findViewById(R.id.f2);
		TextView f3 = (TextView) vi.findViewById(R.id.f3);
		TextView f4 = (TextView) vi.findViewById(R.id.f4);
		TextView f5 = (TextView) vi.findViewById(R.id.f5);
		TextView f6 = (TextView) vi.findViewById(R.id.f6);
		View bg = vi.findViewById(R.id.list_mutation_background);
		
		// Each value read with a CharSequence cast must be a String or other CharSequence.
		// idmutasi must be non-null because equals is called on it, and rows other than showmore
		// also need a non-null jenis.
		HashMap mutation = (HashMap)items.get(position);

		f1.setText((CharSequence) mutation.get("idmutasi"));
		f2.setText((CharSequence) mutation.get("jumlah"));
		f3.setText((CharSequence) mutation.get("keterangan"));
		f4.setText((CharSequence) mutation.get("tanggal"));
		f5.setText((CharSequence) mutation.get("saldo"));
		String jenis = (String) mutation.get("jenis");
		String piutang = (String) mutation.get("piutang");

		bg.setPadding(bg.getPaddingLeft(), bg.getPaddingTop(), bg.getPaddingRight(), bg.getPaddingBottom());

		String idmutasi = (String) mutation.get("idmutasi");
		// "showmore" row: amount centred in plain text
		if (idmutasi.equals("showmore"))
		{
			f2.setGravity(Gravity.CENTER);
			f2.setTextColor(ContextCompat.getColor(activity, R.color.mutoranye));
			f2.setTypeface(null, Typeface.NORMAL);
			bg.setBackgroundResource(R.drawable.row4);
			RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) f2.getLayoutParams();
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
			f2.setLayoutParams(layoutParams);
			f6.setText("");
		}
		else
		{
			f2.setGravity(Gravity.NO_GRAVITY);
			f2.setTextColor(ContextCompat.getColor(activity, R.color.fightbright));
			f2.setTypeface(null, Typeface.BOLD);

			int tcolor;
			// Type "G" gets rowtrk whatever the position. "T" and any other type alternate row1
			// and row2 and differ only in description colour; for example, position 4 with type
			// "X" gets row1 and teksgrey3.
			if (jenis.equals("G"))
			{
				bg.setBackgroundResource(R.drawable.rowtrk);
				tcolor = R.color.teksgrey4;
			}
			else if (jenis.equals("T"))
			{
				boolean posOdd = isOddPosition(position);
				bg.setBackgroundResource(posOdd ? R.drawable.row2 : R.drawable.row1);
				// description colour for type "T" entries
				tcolor = R.color.tekstransfer;
			}
			else
			{
				boolean posOdd = isOddPosition(position);
				bg.setBackgroundResource(posOdd ? R.drawable.row2 : R.drawable.row1);
				tcolor = R.color.teksgrey3;
			}

			// piutang is read only when jenis is "1", because of the short-circuit, so it may
			// be null on other rows.
			if (jenis.equals("1") && piutang.equals("1")) {
				f6.setText("(" + activity.getString(R.string.mutationgrosir) + ")");
			}
			else
			{
				f6.setText("");
			}
			f3.setTextColor(ContextCompat.getColor(activity, tcolor));

			RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) f2.getLayoutParams();
			// addRule with subject 0 removes the rule, undoing the centring that a recycled
			// showmore row may have left on f2.
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
			layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
			f2.setLayoutParams(layoutParams);
		}

		return vi;
	}
}
