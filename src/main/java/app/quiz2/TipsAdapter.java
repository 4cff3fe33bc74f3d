/*
 * List adapter that shows each Tip constant in enum order, one row per constant, with its icon,
 * its text formatted with the cost, and a cost label. The row position serves as the item id and
 * as the index TipPurchaseListener uses to pick the tip.
 */
package app.quiz2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import de.calvinor.introquiz.R;
import app.tips.Tip;

public final class TipsAdapter extends BaseAdapter {

    public final Context context;
    public final LayoutInflater inflater;

    public TipsAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override public int getCount() {
        return Tip.values().length;
    }

    @Override public Object getItem(int position) {
        return Tip.values()[position];
    }

    @Override public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ViewHolder") @Override public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not reused; the view-holder
        // lint warning is suppressed for this reason.
        convertView = inflater.inflate(R.layout.dialog_tips, parent, false);
        Tip tip = Tip.values()[position];

        ((ImageView) convertView.findViewById(R.id.iv_tip_item)).setImageResource(tip.iconRes);
        ((TextView) convertView.findViewById(R.id.tv_tip_item_text)).setText(context.getString(tip.textRes, tip.cost));
        ((TextView) convertView.findViewById(R.id.tv_tip_item_costs)).setText(String.valueOf(tip.cost));
        // Every row except the one for the last enum constant shows its divider, so no divider
        // follows the final tip.
        int divVis = tip.equals(Tip.values()[Tip.values().length - 1]) ? View.GONE : View.VISIBLE;
        convertView.findViewById(R.id.divider_tips).setVisibility(divVis);

        return convertView;
    }
}
