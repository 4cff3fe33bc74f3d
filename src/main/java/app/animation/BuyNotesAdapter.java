/*
 * Supplies one list row per Product constant in declaration order. A row's position therefore
 * equals the Product ordinal that BuyItemClickListener reads back from the tap.
 */
package app.animation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import de.calvinor.introquiz.R;
import shop.Product;

public class BuyNotesAdapter extends BaseAdapter {
    public final LayoutInflater inflater;

    public BuyNotesAdapter(final Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return Product.values().length;
    }

    @Override
    public Object getItem(final int index) {
        return Product.values()[index];
    }

    @Override
    public long getItemId(final int index) {
        // The row position doubles as the row id.
        return index;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(final int index, final View convertView, final ViewGroup parent) {
        // Inflates a fresh row on every call and ignores convertView; each row shows the product's
        // icon beside its amount, and its price.
        final View result = inflater.inflate(R.layout.dialog_buy_notes, parent, false);

        final Product purchase = Product.values()[index];

        final TextView tvAmount = result.findViewById(R.id.tv_buy_notes_amount);
        tvAmount.setCompoundDrawablesWithIntrinsicBounds(purchase.iconRes,
                0, 0, 0);
        tvAmount.setText(String.valueOf(purchase.amount));

        final TextView tvPrice = result.findViewById(R.id.tv_buy_notes_price);
        tvPrice.setText(purchase.price);

        // The divider is hidden only on the last row, so the list ends without a trailing
        // separator.
        result.findViewById(R.id.divider_buy_notes).setVisibility(index == Product.values().length - 1 ? View.GONE : View.VISIBLE);

        return result;
    }
}
