/*
 * Drives the drawer menu list from a list of ItemMenu entries, showing each entry's name and icon.
 * The adapter is its own click listener: each row's root view carries its ItemMenu as a tag. A
 * click clears the selection on all items, marks the tapped item, redraws the list, then hands the
 * item to the registered OnMenuDrawerClickListener. setOnMenuDrawerClickListener must be called
 * before the first click, because onClick calls the listener without a null check.
 */
package in.ind.envirocare.supervisor.adaptor;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.ind.envirocare.supervisor.R;
import in.ind.envirocare.supervisor.core.core.BaseActivity;
import in.ind.envirocare.supervisor.core.interfaces.OnMenuDrawerClickListener;
import in.ind.envirocare.supervisor.ui.activity.ItemMenu;

import java.util.ArrayList;

/**
 * Menu item adapter class
 * drawer menu adapter
 */
public class NavigationMenuAdapter extends RecyclerView.Adapter<NavigationMenuAdapter.MyViewHolder> implements View.OnClickListener {
    private OnMenuDrawerClickListener onMenuDrawerClickListener;
    private BaseActivity context;
    private ArrayList<ItemMenu> arItemList;

    /**
     * Being private, this constructor stops instances from being created without a menu list and
     * an activity.
     */
    private NavigationMenuAdapter() { }

    /**
     * Menu item adapter for drawer
     * @param arItemList - drawer menu list
     * @param activity - context
     */
    public NavigationMenuAdapter(ArrayList<ItemMenu> arItemList, BaseActivity activity) {
        this.context = activity;
        this.arItemList = arItemList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // inflate item menu view
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ItemMenu itemModel = arItemList.get(position);
        // The item's index is refreshed on every bind, so the value the click callback receives
        // matches the row's current place in the list.
        itemModel.setPosition(position);

        //set menu item attributes
        holder.fet_item.setText(itemModel.getMenuItemName());
        holder.iv_item.setImageResource(itemModel.getResItemMenu());
        // Both branches set white text, so the only visible difference for the selected item is
        // its bold weight.
        if (itemModel.isSelected()) {

            // bold font for selected item
            holder.fet_item.setTypeface(null, Typeface.BOLD);
            holder.fet_item.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.fet_item.setTypeface(null, Typeface.NORMAL);
            holder.fet_item.setTextColor(context.getResources().getColor(R.color.white));
        }

        // click listener
        holder.rootView.setTag(itemModel);
        holder.rootView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return arItemList.size();
    }

    /**
     * set listener for callback when menu item click
     * @param onMenuDrawerClickListener - listener instance
     */
    public void setOnMenuDrawerClickListener(OnMenuDrawerClickListener onMenuDrawerClickListener) {
        this.onMenuDrawerClickListener = onMenuDrawerClickListener;
    }

    @Override
    public void onClick(View view) {
        // All flags are cleared first, so exactly one item is selected after the click.
        final int len = arItemList.size();
        for (int i = 0; i < len; i++) {
            arItemList.get(i).setSelected(false);
        }

        // The tag set during binding maps the clicked root view back to its ItemMenu.
        ItemMenu item = (ItemMenu) view.getTag();
        item.setSelected(true);
        // Redraws every row so the bold style moves from the old selection to the new one.
        notifyDataSetChanged();

        // callback - menu item selected
        onMenuDrawerClickListener.onDrawerItemClicked(item);
    }

    /**
     * Adapter - view holder pattern
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rootView;
        TextView fet_item;
        ImageView iv_item;

        /**
         * The root view is cast to LinearLayout, so the item_menu layout's root must be a
         * LinearLayout; any other root throws a ClassCastException here.
         */
        MyViewHolder(View view) {
            super(view);
            this.rootView = (LinearLayout) view;
            this.fet_item = view.findViewById(R.id.fet_item);
            this.iv_item = view.findViewById(R.id.iv_item);
        }
    }
}
