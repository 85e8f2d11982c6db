package in.ind.envirocare.supervisor.core.interfaces;

import in.ind.envirocare.supervisor.ui.activity.ItemMenu;

/**
 * Host-side callback that receives the ItemMenu chosen in the menu drawer.
 */
public interface OnMenuDrawerClickListener {

    /**
     * Call when item is clicked
     */
    void onDrawerItemClicked(ItemMenu itemMenu);
}
